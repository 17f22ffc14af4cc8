/*
 * Builds a CREATE TRIGGER statement from six input pages and shows it on a final, editable page,
 * where Finish runs it and then reports success. The constructor takes the table from the
 * inherited chooser, which refills the column list whenever the chosen table changes. pageDone
 * runs on every Next and enables or clears the column list and the alias controls to match the
 * event and action choices. statement() reads each control's state when the last page opens, so
 * aliases reach the statement only while pageDone has left the alias table enabled.
 */
package com.taldevex.tools;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The create-trigger wizard: the table and the trigger's name, the action time and the event, the
 * columns of an UPDATE and whether it acts for each row or statement, the aliases and the WHEN
 * clause, the body, then the statement.
 */
class TriggerWizard extends WizardDialog {

    /**
     * statement() appends the chosen items verbatim, so these strings are the SQL keywords
     * themselves; pageDone relies on their order, with EVENTS index 1 being UPDATE and ACTIONS
     * index 0 being the row trigger.
     */
    static final String[] TIMES = {"BEFORE", "AFTER"};
    static final String[] EVENTS = {"INSERT", "UPDATE", "DELETE"};
    static final String[] ACTIONS = {"FOR EACH ROW", "FOR EACH STATEMENT"};
    /**
     * Row aliases only: the database keeps no table alias, so a statement trigger takes no alias
     * at all (the bundle disables them for a BEFORE statement trigger).
     */
    static final String[] ALIAS_TYPES = {"OLD ROW", "NEW ROW"};

    private final JComboBox<String> tableBox;
    private final JTextField nameField = new JTextField(20);
    private final JComboBox<String> timeBox = new JComboBox<String>(TIMES);
    private final JComboBox<String> eventBox = new JComboBox<String>(EVENTS);
    private final JList<String> columnList = new JList<String>();
    private final JComboBox<String> actionBox = new JComboBox<String>(ACTIONS);
    private final DefaultTableModel aliasModel;
    private final JTable aliasTable;
    private final JButton addButton;
    private final JButton deleteButton;
    private final JTextField whenField = new JTextField(30);
    private final JTextArea bodyArea = new JTextArea(8, 50);

    /** The table is schema.table, or null to choose it from the database's tables. */
    TriggerWizard(toolsConsole console, String schemaTable) throws SQLException {
        super(console, "com.taldevex.resource.resourceTriggerWizard");
        // The chooser presets its selection, to the first table when schemaTable is null, so
        // columnList already holds that table's columns before any page shows.
        tableBox = tableChooser(columnList, schemaTable);

        // Two columns and no rows; column 0 is edited through the ALIAS_TYPES combo set just
        // below.
        aliasModel = new DefaultTableModel(new Object[] {text("TableColNames_AliasType"),
            text("TableColNames_AliasName")}, 0);
        aliasTable = new JTable(aliasModel);
        JComboBox<String> aliasTypes = new JComboBox<String>(ALIAS_TYPES);
        aliasTypes.setToolTipText(text("TableAliasType_Combo_ToolTip"));
        aliasTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(aliasTypes));
        aliasTable.getTableHeader().setToolTipText(text("TableAliasType_Header_ToolTip"));
        addButton = new JButton(text("TableButton_Add"));
        // A new row starts as OLD ROW with an empty name for the user to fill in.
        addButton.addActionListener(ae -> aliasModel.addRow(new Object[] {ALIAS_TYPES[0], ""}));
        deleteButton = new JButton(text("TableButton_Delete"));
        // deleteRow warns instead of removing when the grid is empty or no row is selected.
        deleteButton.addActionListener(ae -> deleteRow(aliasModel.getRowCount(), aliasTable.getSelectedRow(),
          aliasModel::removeRow, "MSG_HEADER_CREATE_TRIGGER"));
        JPanel buttons = new JPanel();
        buttons.add(addButton);
        buttons.add(deleteButton);
        JPanel aliases = new JPanel(new BorderLayout());
        aliases.add(titled("SP_Parameters_Alias_Title", aliasTable), BorderLayout.CENTER);
        aliases.add(buttons, BorderLayout.NORTH);
        aliases.add(form("Label_Trigger_When_Clause", whenField), BorderLayout.SOUTH);

        JPanel columns = new JPanel(new BorderLayout());
        columns.add(titled("GeneratedList_Title", columnList), BorderLayout.CENTER);
        columns.add(form("Title_Trigger_Action", actionBox), BorderLayout.SOUTH);

        // Pages are indexed 0 to 6 in this order; the statement page is the last, so showing index
        // 6 rebuilds the text.
        addPage("R_Message", null);
        addPage("Table2_Message", form("TABLE_Name", tableBox, "Label_Trigger_Name", nameField));
        addPage("Table3_Message", form("Title_Trigger_Action_Time", timeBox, "Title_Trigger_Event", eventBox));
        addPage("Table4_Message", columns);
        addPage("Table5_Message", aliases);
        addPage("Table6_Message", titled("Label_Trigger_BeginAtomic", bodyArea));
        addStatementPage("Table7_Message", "Label_Trigger_Final");
    }

    /** Only an UPDATE lists columns, and only a row trigger takes aliases. */
    @Override
    boolean pageDone(int page) {
        // The page argument is ignored: the state is recomputed on every Next from whatever the
        // combos hold.
        boolean update = eventBox.getSelectedIndex() == 1;
        columnList.setEnabled(update);
        if (!update) {
            // Clearing matters because statement() adds an OF clause for any selected column;
            // without it, columns picked under UPDATE would stay after switching to INSERT or
            // DELETE.
            columnList.clearSelection();
        }
        // Disabling keeps the alias rows in the model; statement() skips them while disabled, and
        // they return if FOR EACH ROW is chosen again.
        boolean row = actionBox.getSelectedIndex() == 0;
        aliasTable.setEnabled(row);
        addButton.setEnabled(row);
        deleteButton.setEnabled(row);
        return true;
    }

    @Override
    String statement() {
        // The trigger name goes in as typed, unquoted, while the columns and the table pass
        // through console.quote.
        StringBuffer sb = new StringBuffer("CREATE TRIGGER " + nameField.getText().trim() + " "
          + timeBox.getSelectedItem() + " " + eventBox.getSelectedItem());
        Vector<String> columns = new Vector<String>();
        for (String column : columnList.getSelectedValuesList()) {
            columns.add(console.quote(column));
        }
        if (!columns.isEmpty()) {
            sb.append(" OF " + String.join(", ", columns));
        }
        sb.append(" ON " + qualified((String)tableBox.getSelectedItem()));
        if (aliasTable.isEnabled() && aliasModel.getRowCount() > 0) {
            // Two rows give, for example, "REFERENCING OLD ROW AS o NEW ROW AS n", with the pairs
            // separated by spaces.
            sb.append("\nREFERENCING");
            for (int i = 0; i < aliasModel.getRowCount(); i++) {
                sb.append(" " + aliasModel.getValueAt(i, 0) + " AS " + aliasModel.getValueAt(i, 1));
            }
        }
        sb.append("\n" + actionBox.getSelectedItem());
        // A blank WHEN field leaves the clause out; otherwise its text is wrapped in parentheses.
        if (!whenField.getText().trim().equals("")) {
            sb.append("\nWHEN (" + whenField.getText().trim() + ")");
        }
        String body = bodyArea.getText().trim();
        // A missing final semicolon is supplied, so "SET x = 1" becomes "SET x = 1;", and an empty
        // body becomes a lone ";".
        return sb + "\nBEGIN ATOMIC\n" + body + (body.endsWith(";") ? "" : ";") + "\nEND";
    }

    @Override
    void finish() throws SQLException {
        // If the run throws, the success message is skipped and the dialog's handler shows the
        // error.
        super.finish();
        say(text("MSG_TRIGGER_Created_OK", nameField.getText().trim()), "MSG_HEADER_CREATE_TRIGGER");
    }
}
