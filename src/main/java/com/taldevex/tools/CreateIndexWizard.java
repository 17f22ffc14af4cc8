/*
 * Builds a CREATE INDEX statement from the wizard's pages and runs it through the base class's
 * finish, then reports the new index's name. The columns chosen on the columns page become rows of
 * sortModel when that page is left, and statement reads the table, the name, the uniqueness and
 * each row's direction from the widgets when it is asked. The page number tested in pageDone
 * follows the order of the addPage calls in the constructor, so reordering the pages means
 * changing that number too.
 */
package com.taldevex.tools;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The create-index wizard: the table and the index name, the columns and whether the index is
 * unique, a sort direction for each chosen column, then the statement.
 */
class CreateIndexWizard extends WizardDialog {

    /**
     * statement tests these arrays by position, through typeBox's index 0 and DIRECTIONS[1], so
     * their order matters.
     */
    static final String[] INDEX_TYPES = {"UNIQUE", "NONUNIQUE"};
    static final String[] DIRECTIONS = {"ASCENDING", "DESCENDING"};

    private final JComboBox<String> tableBox;
    private final JTextField nameField = new JTextField(20);
    private final JList<String> columnList = new JList<String>();
    private final JComboBox<String> typeBox = new JComboBox<String>(INDEX_TYPES);
    private final DefaultTableModel sortModel;

    CreateIndexWizard(toolsConsole console, String schemaTable) throws SQLException {
        super(console, "com.taldevex.resource.resourceCreateIndexWizard");
        tableBox = tableChooser(columnList, schemaTable);
        sortModel = new DefaultTableModel(new Object[] {text("Title_Column_Name"),
            text("Title_Select_sort_direction")}, 0) {
            // Only the direction column can be edited; column 0 holds the column name that
            // statement quotes, so it stays exactly as relist put it.
            public boolean isCellEditable(int row, int column) {
                return column == 1;
            }
        };
        JTable sortTable = new JTable(sortModel);
        JComboBox<String> directions = new JComboBox<String>(DIRECTIONS);
        directions.setToolTipText(text("TableSortType_Combo_ToolTip"));
        sortTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(directions));

        JPanel columnsPage = new JPanel(new BorderLayout());
        columnsPage.add(titled("Title_Select_Columns", columnList), BorderLayout.CENTER);
        columnsPage.add(titled("Title_Index_Type", typeBox), BorderLayout.SOUTH);

        addPage("R_Message", null);
        addPage("Table2_Message", form("TABLE_Name", tableBox, "Label_Index_Name", nameField));
        addPage("Table3_Message", columnsPage);
        addPage("Table4_Message", titled("Title_Select_Sort_Order", sortTable));
        addStatementPage("Table5_Message", "Label_Index_Final");
    }

    /** Leaving the columns, the sort grid lists the chosen ones, keeping the directions set before. */
    @Override
    boolean pageDone(int page) {
        // Page 2 is the third addPage call, the columns page; the introduction is page 0.
        if (page == 2) {
            relist(sortModel, columnList.getSelectedValuesList(), DIRECTIONS[0]);
        }
        return true;
    }

    @Override
    String statement() {
        Vector<String> columns = new Vector<String>();
        for (int i = 0; i < sortModel.getRowCount(); i++) {
            // Example: the rows ("ID", "DESCENDING") and ("NAME", "ASCENDING") give the quoted ID
            // followed by DESC and the quoted NAME followed by ASC. Any value other than
            // DESCENDING, an unset cell included, becomes ASC.
            columns.add(console.quote((String)sortModel.getValueAt(i, 0))
              + (DIRECTIONS[1].equals(sortModel.getValueAt(i, 1)) ? " DESC" : " ASC"));
        }
        // Index 0 of typeBox is UNIQUE and adds the keyword; NONUNIQUE adds nothing. The index
        // name goes in trimmed and unquoted.
        return "CREATE " + (typeBox.getSelectedIndex() == 0 ? "UNIQUE " : "") + "INDEX "
          + nameField.getText().trim() + " ON " + qualified((String)tableBox.getSelectedItem())
          + " (" + String.join(", ", columns) + ")";
    }

    @Override
    void finish() throws SQLException {
        super.finish();
        // The name in the message is trimmed the same way as in the statement, so both show the
        // same text.
        say(text("MSG_INDEX_Created_OK", nameField.getText().trim()), "MSG_HEADER_CREATE_INDEX");
    }
}
