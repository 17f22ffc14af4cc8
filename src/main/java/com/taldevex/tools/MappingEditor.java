package com.taldevex.tools;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The column selection dialog of the privilege wizards: the object's columns as check boxes. OK
 * gives back the privilege paired with the chosen columns, comma separated; Cancel gives null.
 */
class MappingEditor extends JDialog {

    private NamePair result = null;

    MappingEditor(WizardDialog owner, String privilege, Vector<String> columns, String chosen) {
        super(owner, owner.text("Title_Main_ColumnDialog"), true);
        List<String> before = Arrays.asList(chosen.split(", "));
        Vector<ToggleItem> items = new Vector<ToggleItem>();
        for (String column : columns) {
            ToggleItem item = new ToggleItem(this, column);
            item.setSelected(before.contains(column));
            items.add(item);
        }
        JButton ok = new JButton(owner.text("OK_Button"));
        ok.addActionListener(ae -> {
            Vector<String> selected = new Vector<String>();
            for (ToggleItem item : items) {
                if (item.isSelected()) {
                    selected.add(item.toString());
                }
            }
            result = new NamePair(this, privilege, String.join(", ", selected));
            dispose();
        });
        JButton cancel = new JButton(owner.text("Cancel_Button"));
        cancel.addActionListener(ae -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(owner.titled("Title_Select_Columns",
          WizardDialog.checkList(items, ToggleItem::isSelected, ToggleItem::toggleSelected)), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /** Shows the dialog and returns the choice once it is closed. */
    NamePair edit() {
        pack();
        // Wide enough for its title.
        setSize(Math.max(getWidth(), 320), getHeight());
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return result;
    }
}
