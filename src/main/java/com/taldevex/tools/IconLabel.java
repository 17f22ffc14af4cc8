package com.taldevex.tools;

import javax.swing.Icon;

/**
 * The user object of a real tree node: an icon and a text. toString gives the text, which is what
 * the viewer compares to tell node kinds apart.
 */
class IconLabel {

    /**
     * The viewer passes null as the second argument everywhere.
     */
    public IconLabel(Icon icon, Object data, String text) {
        this.icon = icon;
        this.text = text;
    }

    public Icon getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return text;
    }

    private final Icon icon;
    private final String text;
}
