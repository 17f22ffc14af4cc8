/*
 * Builds and runs a GRANT or a REVOKE on a table or a routine. chooseType fills the object box and
 * the privilege check boxes for the chosen object type, once at construction and again whenever
 * the type changes. pageDone turns the checked privileges that can take columns into rows of
 * columnModel, whose second cell is filled by clicking it and choosing columns in MappingEditor.
 * statement then reads every widget to assemble the SQL. The revoke flag switches the bundle, the
 * grant-option label and the statement's shape.
 */
package com.taldevex.tools;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The grant and the revoke privilege wizards, whose bundles share their keys: the object, the
 * privileges, the columns of the privileges that take them (chosen in MappingEditor), the
 * grantees, the grantor, then the statement.
 */
class GrantPrivilegeWizard extends WizardDialog {

    static final String GRANT = "com.taldevex.resource.resourceGrantPrivilegeWizard";
    static final String REVOKE = "com.taldevex.resource.resourceRevokePrivilegeWizard";
    static final String[] OBJECT_TYPES = {"TABLE", "ROUTINE"};
    /**
     * DELETE and ALL PRIVILEGES are not column privileges, so they never get a row in the column
     * grid and statement never gives them a column list.
     */
    static final String[] TABLE_PRIVILEGES = {"SELECT", "INSERT", "UPDATE", "DELETE", "REFERENCES",
        "ALL PRIVILEGES"};
    static final String[] ROUTINE_PRIVILEGES = {"EXECUTE"};
    /** The privileges that may name columns. */
    static final List<String> COLUMN_PRIVILEGES = java.util.Arrays.asList("SELECT", "INSERT", "UPDATE",
        "REFERENCES");

    private final boolean revoke;
    private final JComboBox<String> typeBox = new JComboBox<String>(OBJECT_TYPES);
    private final JComboBox<String> objectBox = new JComboBox<String>();
    private final JPanel privilegePanel = new JPanel();
    /**
     * Rebuilt by chooseType. pageDone and statement walk it in the order of the privilege arrays,
     * which sets the order of the privileges in the statement.
     */
    private final Vector<JCheckBox> privileges = new Vector<JCheckBox>();
    private final DefaultTableModel columnModel;
    private final JCheckBox grantOption;
    /** The object that the column grid's choices were made for. */
    private Object columnsOf;

    GrantPrivilegeWizard(toolsConsole console, String schemaTable, boolean revoke) throws SQLException {
        super(console, revoke ? REVOKE : GRANT);
        this.revoke = revoke;
        privilegePanel.setLayout(new BoxLayout(privilegePanel, BoxLayout.Y_AXIS));
        // The listener refreshes the lists on later type changes; the direct call fills them the
        // first time, because adding a listener fires nothing.
        typeBox.addActionListener(ae -> chooseType());
        chooseType();
        // JComboBox selects an item only if it is in the model, so a name that is not among the
        // listed objects leaves the first object chosen.
        objectBox.setSelectedItem(schemaTable);

        columnModel = new DefaultTableModel(new Object[] {text("Title_Privilege"), text("Title_Select_Columns")}, 0) {
            // No cell is typed into; the columns cell changes only through the mouse listener and
            // MappingEditor.
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable columnTable = new JTable(columnModel);
        columnTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                int row = columnTable.rowAtPoint(me.getPoint());
                // rowAtPoint gives -1 for a click below the last row. Only a click on the columns
                // cell of a real row opens the editor.
                if (row >= 0 && columnTable.columnAtPoint(me.getPoint()) == 1) {
                    chooseColumns(row);
                }
            }
        });

        grantOption = new JCheckBox(revoke ? "GRANT OPTION FOR" : "WITH GRANT OPTION");
        JPanel grantees = new JPanel(new BorderLayout());
        grantees.add(granteeLists(), BorderLayout.CENTER);
        grantees.add(grantOption, BorderLayout.SOUTH);

        addPage("R_Message", null);
        addPage("Table2_Message_Objects", form("ObjectType_Names", typeBox, "Object_Names", objectBox));
        addPage("Table3_Message", titled("Title_Privilege", privilegePanel));
        addPage("Table4_Message", titled("Title_Select_Columns", columnTable));
        addPage("Table5_Message", grantees);
        addPage("Table6_Message", form("Select_current_Title", grantorBox));
        addStatementPage("Table7_Message", "Label_GrantPrivilege_Final");
    }

    /** Lists the objects and the privileges of the chosen object type. */
    private void chooseType() {
        boolean table = typeBox.getSelectedIndex() == 0;
        try {
            // A failed lookup shows the error and leaves the previous object list in place, and
            // the privilege boxes are still rebuilt below.
            objectBox.setModel(new javax.swing.DefaultComboBoxModel<String>(table ? tables() : procedures()));
        }
        catch (SQLException sqle) {
            console.handleSQLException(sqle);
        }
        // Both the vector and the panel are emptied, so any privileges checked for the other
        // object type are dropped on a type change.
        privileges.clear();
        privilegePanel.removeAll();
        for (String privilege : table ? TABLE_PRIVILEGES : ROUTINE_PRIVILEGES) {
            JCheckBox box = new JCheckBox(privilege);
            privileges.add(box);
            privilegePanel.add(box);
        }
        // The panel may already be shown, so it has to be laid out and painted again after its
        // boxes are replaced.
        privilegePanel.revalidate();
        privilegePanel.repaint();
    }

    /** The routines the tree lists under Procedures, as schema.name. */
    private Vector<String> procedures() throws SQLException {
        Vector<String> procedures = new Vector<String>();
        // With null catalog, schema pattern and name pattern, getProcedures lists every procedure.
        // Column 2 is PROCEDURE_SCHEM and column 3 is PROCEDURE_NAME, which gives the schema.name
        // form.
        ResultSet rs = metaData().getProcedures(null, null, null);
        while (rs.next()) {
            procedures.add(rs.getString(2) + "." + rs.getString(3));
        }
        rs.close();
        return procedures;
    }

    private void chooseColumns(int row) {
        try {
            // The cell's current value is passed so that MappingEditor checks the columns chosen
            // before. A null result, from Cancel, leaves the cell as it was.
            NamePair pair = new MappingEditor(this, (String)columnModel.getValueAt(row, 0),
              columns((String)objectBox.getSelectedItem()), (String)columnModel.getValueAt(row, 1)).edit();
            if (pair != null) {
                columnModel.setValueAt(pair.target, row, 1);
            }
        }
        catch (SQLException sqle) {
            console.handleSQLException(sqle);
        }
    }

    /**
     * Leaving the object, the column choices made for another object are cleared; leaving the
     * privileges, the column grid lists those chosen that may name columns.
     */
    @Override
    boolean pageDone(int page) {
        // Objects.equals also covers the first pass, when columnsOf is still null. Example: choose
        // T1, pick columns, go back and choose T2, and leaving page 1 empties the grid, since T1's
        // column names may not exist in T2. Going back without changing the object keeps the rows.
        if (page == 1 && !java.util.Objects.equals(columnsOf, objectBox.getSelectedItem())) {
            columnsOf = objectBox.getSelectedItem();
            columnModel.setRowCount(0);
        }
        if (page == 2) {
            Vector<String> chosen = new Vector<String>();
            for (JCheckBox box : privileges) {
                if (box.isSelected() && COLUMN_PRIVILEGES.contains(box.getText())) {
                    chosen.add(box.getText());
                }
            }
            // New rows start with an empty column text, which statement reads as no column list.
            relist(columnModel, chosen, "");
        }
        return true;
    }

    @Override
    String statement() {
        Vector<String> chosen = new Vector<String>();
        for (JCheckBox box : privileges) {
            if (box.isSelected()) {
                String privilege = box.getText();
                for (int i = 0; i < columnModel.getRowCount(); i++) {
                    String columns = (String)columnModel.getValueAt(i, 1);
                    // Example: SELECT checked and the row (SELECT, "A, B") give SELECT followed by
                    // the quoted A and B in parentheses. MappingEditor joins names with ", ", so
                    // splitting on the same separator gets them back. An empty cell leaves the
                    // privilege bare.
                    if (privilege.equals(columnModel.getValueAt(i, 0)) && columns.length() > 0) {
                        Vector<String> quoted = new Vector<String>();
                        for (String column : columns.split(", ")) {
                            quoted.add(console.quote(column));
                        }
                        privilege = privilege + " (" + String.join(", ", quoted) + ")";
                    }
                }
                chosen.add(privilege);
            }
        }
        // The object type's text, TABLE or ROUTINE, goes into the ON clause as it is.
        String object = typeBox.getSelectedItem() + " " + qualified((String)objectBox.getSelectedItem());
        if (revoke) {
            // GRANT OPTION FOR goes before the privilege list and CASCADE always ends the REVOKE;
            // on a GRANT, WITH GRANT OPTION follows the grantees and comes before the grantor.
            return "REVOKE " + (grantOption.isSelected() ? "GRANT OPTION FOR " : "") + String.join(", ", chosen)
              + " ON " + object + " FROM " + grantees() + grantor() + " CASCADE";
        }
        return "GRANT " + String.join(", ", chosen) + " ON " + object + " TO " + grantees()
          + (grantOption.isSelected() ? " WITH GRANT OPTION" : "") + grantor();
    }

    @Override
    void finish() throws SQLException {
        super.finish();
        say(text("MSG_PRIVILEGE_GRANTED_OK"), "MSG_HEADER_GRANT_PRIVILEGE");
    }
}
