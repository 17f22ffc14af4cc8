/*
 * Holds each icon as a static constant, made once when the class is first used. Each comes from
 * its own blank() call, so no two constants share an ImageIcon.
 */
package com.taldevex.tools;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The tree's icons. The product's art is missing, so each is a blank 16 by 16 placeholder.
 */
class toolsImageResource {

    static final Icon ICON_CAT_DATABASE = blank();
    static final Icon ICON_CAT_SCHEMA = blank();
    static final Icon ICON_CAT_ADDTABLES = blank();
    static final Icon ICON_CAT_TABLE = blank();
    static final Icon ICON_CAT_COLUMN = blank();
    static final Icon ICON_CAT_COLUMN_DETAIL = blank();
    static final Icon ICON_CAT_COLUMN_HEADER = blank();
    static final Icon ICON_CAT_PAGE_SIZE_HEADER = blank();
    static final Icon ICON_CAT_LOB_PAGE_SIZE_HEADER = blank();
    static final Icon ICON_FUNCTION = blank();
    static final Icon ICON_SECURITY = blank();
    static final Icon ICON_FOLDER = blank();
    static final Icon ICON_USER = blank();
    static final Icon ICON_ROLE = blank();

    private static Icon blank() {
        // A new TYPE_INT_ARGB image has every pixel zero, alpha included, so the icon fills a 16
        // by 16 cell and draws nothing.
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
