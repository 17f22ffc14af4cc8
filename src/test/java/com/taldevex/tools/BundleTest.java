package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldevex.i18n.i18nManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class BundleTest {

    static final Pattern BUNDLE = Pattern.compile("\"(com\\.taldevex\\.resource\\.\\w+)\"");
    static final Pattern KEY = Pattern.compile("getString\\([\\w.()]+,\\s*\"(\\w+)\"");

    /**
     * Each key a class asks for is in one of the bundles the class names; the table designer's
     * parts ask the designer's bundle.
     */
    @Test
    public void everyKeyACallerAsksForIsInItsBundles() throws Exception {
        List<String> missing = new ArrayList<String>();
        for (File f : new File("src/main/java/com/taldevex/tools").listFiles()) {
            String source = new String(Files.readAllBytes(f.toPath()), "UTF-8");
            Set<String> bundles = new HashSet<String>();
            Matcher b = BUNDLE.matcher(source);
            while (b.find()) {
                bundles.add(b.group(1));
            }
            if (bundles.isEmpty()) {
                bundles.add("com.taldevex.resource.resourceCreateTable");
            }
            Matcher k = KEY.matcher(source);
            while (k.find()) {
                boolean found = false;
                for (String bundle : bundles) {
                    found |= ResourceBundle.getBundle(bundle).containsKey(k.group(1));
                }
                if (!found) {
                    missing.add(f.getName() + ": " + k.group(1));
                }
            }
        }
        assertTrue(missing.toString(), missing.isEmpty());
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
                assertTrue(key, labels.add(bundle.getString(key).toUpperCase()));
            }
        }
        try {
            i18nManager.getString(viewer, "NO_SUCH_KEY");
        }
        catch (MissingResourceException expected) {
            return;
        }
        throw new AssertionError("a missing key must not pass unseen");
    }
}
