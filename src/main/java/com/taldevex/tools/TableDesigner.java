package com.taldevex.tools;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * The create-table wizard, owner of the column grid and the constraint parts.
 */
class TableDesigner extends JDialog {

    String resources = "com.taldevex.resource.resourceCreateTable";

    private int selectedRow = -1;
    private JButton removeButton = new JButton();

    static void setSelectedRow(TableDesigner designer, int row) {
        designer.selectedRow = row;
    }

    static JButton getRemoveButton(TableDesigner designer) {
        return designer.removeButton;
    }
}
