package com.taldevex.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Looks texts up by bundle name and key. The bundles are the ListResourceBundle classes of
 * com.taldevex.resource, found by ResourceBundle.getBundle for the default locale.
 */
public class i18nManager {

    public static String getString(String bundleName, String key) {
        return ResourceBundle.getBundle(bundleName).getString(key);
    }

    /**
     * Formats the text with MessageFormat, so {0} takes args[0] and so on.
     */
    public static String getString(String bundleName, String key, Object[] args) {
        return MessageFormat.format(getString(bundleName, key), args);
    }
}
