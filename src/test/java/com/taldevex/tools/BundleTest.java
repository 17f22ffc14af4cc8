/*
 * Checks the resource bundles against the tools package's sources by plain text search. Regular
 * expressions pull bundle base names and keys out of each .java file, and ResourceBundle lookups
 * confirm that each key is present. The sources are read from a path relative to the working
 * directory, so the test must run from the project root. The second test checks formatting through
 * i18nManager, distinct tree labels and that an unknown key throws.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldevex.i18n.i18nManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class BundleTest {

    /**
     * Matches a quoted full base name in the resource package, which is why toolsConsole keeps its
     * bundle names as string constants.
     */
    static final Pattern BUNDLE = Pattern.compile("\"(com\\.taldevex\\.resource\\.\\w+)\"");
    /**
     * Captures a literal key given as the second argument of getString, with the first argument a
     * name, field or call, e.g. getString(consoleBundle, "Title_Error") gives Title_Error. A key
     * held in a variable is not seen.
     */
    static final Pattern KEY = Pattern.compile("getString\\([\\w.()]+,\\s*\"(\\w+)\"");
    static final Pattern TEXT = Pattern.compile("text\\(\"(\\w+)\"");

    /**
     * Each key a class asks for is in one of the bundles the class names. A class that names none
     * asks the bundles of the wizards that make it, each of them; the shared wizard dialog asks
     * the bundle of the wizard it is, so one of them.
     */
    @Test
    public void everyKeyACallerAsksForIsInItsBundles() throws Exception {
        Map<String, String> sources = new HashMap<String, String>();
        for (File f : new File("src/main/java/com/taldevex/tools").listFiles()) {
            sources.put(f.getName().replace(".java", ""), new String(Files.readAllBytes(f.toPath()), "UTF-8"));
        }
        List<String> missing = new ArrayList<String>();
        for (String name : sources.keySet()) {
            String source = sources.get(name);
            Set<String> own = matches(BUNDLE, source);
            Set<String> makers = new HashSet<String>();
            for (String other : sources.values()) {
                // A class's makers are the sources that construct it, e.g. toolsConsole for
                // CreateUserWizard through "new CreateUserWizard(". For WizardDialog they are also
                // every source that extends it.
                if (other.contains("new " + name + "(") || name.equals("WizardDialog") && other.contains("extends WizardDialog")) {
                    makers.addAll(matches(BUNDLE, other));
                }
            }
            // A class with bundles of its own is checked against them with any-match. Without its
            // own bundles, it is checked against all of its makers' bundles, each of which must
            // hold the key.
            missing.addAll(absent(name, matches(KEY, source), own.isEmpty() ? makers : own, own.isEmpty()));
            missing.addAll(absent(name, matches(TEXT, source), own.isEmpty() || name.equals("WizardDialog") ? makers : own,
              own.isEmpty()));
        }
        assertTrue(missing.toString(), missing.isEmpty());
    }

    /** The keys in none of the bundles, or, where every one must hold them, missing from any. */
    static List<String> absent(String file, Set<String> keys, Set<String> bundles, boolean every) {
        List<String> absent = new ArrayList<String>();
        for (String key : keys) {
            // Starting from every means that an empty bundle set passes each key when every is
            // true and fails each key when it is false.
            boolean found = every;
            for (String bundle : bundles) {
                boolean has = ResourceBundle.getBundle(bundle).containsKey(key);
                found = every ? found && has : found || has;
            }
            if (!found) {
                absent.add(file + ": " + key);
            }
        }
        return absent;
    }

    static Set<String> matches(Pattern pattern, String source) {
        Set<String> found = new HashSet<String>();
        Matcher m = pattern.matcher(source);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    @Test
    public void patternsFormatWithTheirArgumentsAndTreeLabelsDiffer() {
        String viewer = "com.taldevex.resource.resourceCatalogViewer";
        assertEquals("Drop Table \"S\".\"T\"",
          i18nManager.getString(viewer, "POPUP_MENU_ITEM_DROP_TABLE", new Object[] {"\"S\".\"T\""}));
        assertEquals("Column Name", i18nManager.getString("com.taldevex.resource.resourceCreateTable",
          "TableColNames_Name"));
        Set<String> labels = new HashSet<String>();
        ResourceBundle bundle = ResourceBundle.getBundle(viewer);
        for (String key : bundle.keySet()) {
            if (key.startsWith("TREE_Parent_")) {
                // add returns false for a repeat, so two TREE_Parent_ labels equal apart from case
                // fail with that key as the message.
                assertTrue(key, labels.add(bundle.getString(key).toUpperCase()));
            }
        }
        // Returning from the catch is the pass; if getString comes back normally, the
        // AssertionError below fails the test.
        try {
            i18nManager.getString(viewer, "NO_SUCH_KEY");
        }
        catch (MissingResourceException expected) {
            return;
        }
        throw new AssertionError("a missing key must not pass unseen");
    }
}
