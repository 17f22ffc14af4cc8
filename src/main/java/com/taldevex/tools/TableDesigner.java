/*
 * Collects a table definition over the wizard's pages and turns it into SQL. definitions joins the
 * complete columns with the constraints held in keys, relationships and checks, and statement
 * wraps them in one CREATE TABLE, or in one ALTER TABLE ADD for each item when a table name was
 * given. finish splits the shown statement text at line-ending semicolons and runs each part. The
 * constraint tabs are built anew on each Properties click, so those three lists are the state that
 * the tabs, the name checks and the statement share.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The create-table wizard, which also alters a table. Its pages: the introduction, the schema and
 * the table name, the column grid (ColumnTableModel), and the statement. The grid's Properties
 * button opens the constraints: the primary constraint (Keys), the relationships and the check
 * constraints. Altering, the table's own columns are shown above the grid and kept as they are;
 * Finish then runs one ALTER TABLE for each column and constraint added.
 */
class TableDesigner extends WizardDialog {

    /**
     * These are the SQL type editor's choices; columnDefinition writes the chosen name as it is,
     * followed by the length and the scale when they are set.
     */
    static final String[] SQL_TYPES = {"INTEGER", "SMALLINT", "BIGINT", "NUMERIC", "DECIMAL", "REAL",
        "FLOAT", "DOUBLE PRECISION", "CHARACTER", "VARCHAR", "DATE", "TIME", "TIMESTAMP", "BOOLEAN",
        "BLOB", "CLOB"};
    /**
     * The same rules are offered for ON DELETE and ON UPDATE, and definitions writes the chosen
     * text right after those keywords.
     */
    static final String[] RULES = {ForeignKeyInfo.NO_ACTION, ForeignKeyInfo.CASCADE,
        ForeignKeyInfo.RESTRICT, ForeignKeyInfo.SET_DEFAULT, ForeignKeyInfo.SET_NULL};

    /** The table altered; null for a new table. */
    private final String alteredTable;
    private final JComboBox<String> schemaBox;
    private final JTextField nameField = new JTextField(20);
    private final ColumnTableModel columnModel;
    /**
     * Filled only when altering, from the table's metadata. allColumns puts these first, so the
     * name checks and the key and relationship tabs see them as well.
     */
    private final Vector<ColumnSpec> existing = new Vector<ColumnSpec>();
    /**
     * Starts at -1, meaning no grid row is chosen; the remove button passes it to deleteRow.
     */
    int selectedRow = -1;
    final JButton removeButton;

    /**
     * Holds at most one entry, because the keys tab's onAdd refuses a second primary key.
     */
    private final Vector<KeyDefinition> keys = new Vector<KeyDefinition>();
    private final Vector<ForeignKeyInfo> relationships = new Vector<ForeignKeyInfo>();
    /**
     * Each entry is a {name, expression} pair.
     */
    private final Vector<String[]> checks = new Vector<String[]>();

    TableDesigner(toolsConsole console, String schemaName, String tableName) throws SQLException {
        super(console, "com.taldevex.resource.resourceCreateTable");
        alteredTable = tableName;

        Vector<String> schemas = new Vector<String>();
        ResultSet rs = metaData().getSchemas();
        while (rs.next()) {
            // getSchemas gives TABLE_SCHEM in column 1.
            schemas.add(rs.getString(1));
        }
        rs.close();
        schemaBox = new JComboBox<String>(schemas);
        schemaBox.setToolTipText(text("Select_TABLE_SchemaName"));
        // A quoted schema name is unquoted so it matches the names from getSchemas. Example: with
        // the quote character ", "APP" in quotes becomes APP.
        schemaBox.setSelectedItem(schemaName.replace(console.identifierQuote, ""));
        if (tableName != null) {
            // When altering, the table name is shown quoted and locked with the schema, so the
            // name that tableRef uses as typed still names the same table.
            nameField.setText(console.quote(tableName));
            schemaBox.setEnabled(false);
            nameField.setEditable(false);
            // getColumns gives COLUMN_NAME in column 4, TYPE_NAME in column 6 and IS_NULLABLE in
            // column 18, which is YES, NO or empty. Only YES counts as nullable, so an unknown
            // value is read as not nullable.
            rs = metaData().getColumns(null, schemaName, tableName, null);
            while (rs.next()) {
                existing.add(new ColumnSpec(this, rs.getString(4), rs.getString(6),
                  Boolean.valueOf("YES".equals(rs.getString(18)))));
            }
            rs.close();
        }

        columnModel = new ColumnTableModel(this);
        JTable columnTable = new JTable(columnModel);
        // Adding a row reports a changed structure; the SQL type editor must outlive it.
        columnTable.setAutoCreateColumnsFromModel(false);
        JComboBox<String> types = new JComboBox<String>(SQL_TYPES);
        types.setToolTipText(text("TableSQLType_Combo_ToolTip"));
        columnTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(types));
        columnTable.getTableHeader().setToolTipText(text("TableSQLType_Header_ToolTip"));
        columnTable.addMouseListener(new ColumnHeaderClickListener(this, columnTable));
        columnTable.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));

        JButton addButton = new JButton(text("TableButton_Add"));
        addButton.addActionListener(ae -> {
            // A row is added only while all named columns are distinct ignoring case;
            // duplicateColumn shows the warning itself.
            if (!duplicateColumn()) {
                columnModel.addRow();
            }
        });
        removeButton = new JButton(text("TableButton_Delete"));
        removeButton.addActionListener(ae -> deleteRow(columnModel.getRowCount(), selectedRow, columnModel::removeRow,
          "MSG_HEADER_CREATE_TABLE"));
        JButton propertiesButton = new JButton(text("TableButton_Properties"));
        // The tabs are built anew on each click, so they reflect the grid as it is now. Choices
        // made in them last only as far as they are stored in keys, relationships or checks.
        propertiesButton.addActionListener(ae -> JOptionPane.showMessageDialog(this, constraintTabs(),
          text("TableButton_Properties"), JOptionPane.PLAIN_MESSAGE));
        JPanel buttons = new JPanel();
        buttons.add(addButton);
        buttons.add(removeButton);
        buttons.add(propertiesButton);
        JPanel columns = new JPanel(new BorderLayout());
        columns.add(titled("SP_Parameters_Columns_Title", columnTable), BorderLayout.CENTER);
        columns.add(buttons, BorderLayout.SOUTH);
        if (tableName != null) {
            Object[][] rows = new Object[existing.size()][];
            for (int i = 0; i < rows.length; i++) {
                ColumnSpec c = existing.get(i);
                rows[i] = new Object[] {c.getName(), c.getSqlType(), Boolean.valueOf(c.isNullable())};
            }
            JTable shown = new JTable(rows, new Object[] {text("TableColNames_Name"),
                text("TableColNames_SQLType"), text("TableColNames_Null")});
            // The existing columns are shown for reference only and cannot be edited.
            shown.setEnabled(false);
            JScrollPane scroll = titled("LABEL_TABLE", shown);
            scroll.setPreferredSize(new java.awt.Dimension(600, 120));
            columns.add(scroll, BorderLayout.NORTH);
        }

        addPage("R_Message", null);
        addPage("Table2_Message", form("TABLE_SchemaName", schemaBox, "Label_Table_Name", nameField));
        addPage("Table3_Message", columns);
        addStatementPage("Table7_Message", "Table_GeneratedTable_Title");
    }

    @Override
    boolean pageDone(int page) {
        // Leaving the column page, index 2, is refused while two columns share a name ignoring
        // case. Every other page passes.
        return page != 2 || !duplicateColumn();
    }

    /** The table's own columns, then the named rows of the grid. */
    Vector<ColumnSpec> allColumns() {
        // The copy keeps existing unchanged. Grid rows with an empty name are skipped, so a
        // freshly added blank row does not count as a column.
        Vector<ColumnSpec> all = new Vector<ColumnSpec>(existing);
        for (Object row : columnModel.rows) {
            if (!((ColumnSpec)row).getName().equals("")) {
                all.add((ColumnSpec)row);
            }
        }
        return all;
    }

    private boolean duplicateColumn() {
        Vector<String> names = new Vector<String>();
        for (ColumnSpec c : allColumns()) {
            // Example: an existing column ID and a grid row named id clash, so the warning shows
            // and true is returned at the second name.
            if (names.contains(c.getName().toUpperCase())) {
                warn(text("Message_cannot_add_column_samename"));
                return true;
            }
            names.add(c.getName().toUpperCase());
        }
        return false;
    }

    /**
     * Keys, relationships and checks share one namespace, compared ignoring case. A clash warns
     * and returns true, so callers add a constraint only on false.
     */
    private boolean constraintNameTaken(String name) {
        Vector<String> names = new Vector<String>();
        for (KeyDefinition k : keys) {
            names.add(k.getName().toUpperCase());
        }
        for (ForeignKeyInfo f : relationships) {
            names.add(f.name.toUpperCase());
        }
        for (String[] c : checks) {
            names.add(c[0].toUpperCase());
        }
        if (names.contains(name.toUpperCase())) {
            warn(text("Message_cannot_add_constraint_samename"));
            return true;
        }
        return false;
    }

    /** The Keys, Relationships and Check Constraints tabs, made from the columns as they are now. */
    JTabbedPane constraintTabs() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab(text("GUI_STR_keys"), keysTab());
        tabs.addTab(text("GUI_STR_relationship"), relationshipsTab());
        tabs.addTab(text("GUI_STR_check"), checksTab());
        return tabs;
    }

    /**
     * A tab: the form with the chosen constraint's box, its New, Add and Delete buttons, then the
     * rest. Delete removes the chosen constraint from the list and the box, then clears the form.
     */
    private JPanel tab(JComponent top, Vector<?> constraints, JComboBox<String> chosen, Runnable onNew,
      Runnable onAdd, JComponent rest) {
        JButton newButton = new JButton(text("BUTTON_NEW"));
        newButton.addActionListener(ae -> onNew.run());
        JButton addButton = new JButton(text("BUTTON_ADD"));
        addButton.addActionListener(ae -> onAdd.run());
        JButton deleteButton = new JButton(text("BUTTON_DELETE"));
        deleteButton.addActionListener(ae -> {
            int i = chosen.getSelectedIndex();
            if (i >= 0) {
                // Cleared first, the box does not choose a neighbour by an index the shorter list lacks.
                chosen.setSelectedIndex(-1);
                // The list and the box stay index-aligned, item i of the box being constraint i of
                // the list, because each box listener looks its constraint up by the selected
                // index.
                constraints.remove(i);
                chosen.removeItemAt(i);
                // onNew then empties the form fields.
                onNew.run();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(newButton);
        buttons.add(addButton);
        buttons.add(deleteButton);
        JPanel north = new JPanel(new BorderLayout());
        north.add(top, BorderLayout.CENTER);
        north.add(buttons, BorderLayout.SOUTH);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(north, BorderLayout.NORTH);
        if (rest != null) {
            panel.add(rest, BorderLayout.CENTER);
        }
        return panel;
    }

    private JComboBox<String> chosen(Vector<String> names) {
        JComboBox<String> box = new JComboBox<String>(names);
        // Nothing is chosen at first, so the form starts empty and the box listeners act only on a
        // real choice.
        box.setSelectedIndex(-1);
        return box;
    }

    private JPanel keysTab() {
        Vector<String> names = new Vector<String>();
        for (KeyDefinition k : keys) {
            names.add(k.getName());
        }
        JComboBox<String> keyBox = chosen(names);
        JTextField keyName = new JTextField(15);
        // Only a primary key can be made on this tab.
        JLabel typeLabel = new JLabel("PRIMARY KEY");
        Vector<SelectableItem> items = new Vector<SelectableItem>();
        for (ColumnSpec c : allColumns()) {
            items.add(new SelectableItem(this, c.getName()));
        }
        JList<SelectableItem> columnList = checkList(items, SelectableItem::isSelected,
          SelectableItem::toggleSelected);
        JTable keyColumns = new JTable(new NameListModel(this, new Vector<String>(), false));
        keyBox.addActionListener(ae -> {
            // Index -1 comes from onNew or Delete clearing the box, and the form is then left
            // alone.
            if (keyBox.getSelectedIndex() >= 0) {
                KeyDefinition k = keys.get(keyBox.getSelectedIndex());
                keyName.setText(k.getName());
                keyColumns.setModel(new NameListModel(this, k.getItems(), false));
            }
        });
        Runnable onNew = () -> {
            keyBox.setSelectedIndex(-1);
            keyName.setText("");
            for (SelectableItem item : items) {
                item.setSelected(false);
            }
            // The check states live in the items, so the list must be repainted to show them
            // cleared.
            columnList.repaint();
            keyColumns.setModel(new NameListModel(this, new Vector<String>(), false));
        };
        Runnable onAdd = () -> {
            Vector<String> chosenColumns = new Vector<String>();
            for (SelectableItem item : items) {
                if (item.isSelected()) {
                    chosenColumns.add(item.toString());
                }
            }
            String name = keyName.getText().trim();
            // The checks run in this order: a name is given, no key exists yet, columns are
            // chosen, the name is unused, and no chosen column allows nulls. Example: ID and CODE
            // chosen give KIND_COMPOSITE with both, while ID alone gives KIND_SIMPLE.
            if (name.equals("")) {
                warn(text("MSG_Specify_key_name"));
            }
            else if (!keys.isEmpty()) {
                warn(text("Message_cannot_add_primary_constraint_AlreadyExists"));
            }
            else if (chosenColumns.isEmpty()) {
                warn(text("MSG_Primarykey_NoColumnsavailable"));
            }
            else if (!constraintNameTaken(name) && !nullsAllowed(chosenColumns)) {
                keys.add(new KeyDefinition(this, name, chosenColumns.size() > 1
                  ? KeyDefinition.KIND_COMPOSITE : KeyDefinition.KIND_SIMPLE, chosenColumns));
                keyBox.addItem(name);
                // Selecting the new item fires keyBox's listener, which fills the name and the
                // key's column grid from the stored KeyDefinition.
                keyBox.setSelectedIndex(keys.size() - 1);
            }
        };
        JPanel lists = new JPanel(new GridLayout(1, 2));
        lists.add(new JScrollPane(columnList));
        lists.add(new JScrollPane(keyColumns));
        // The label shows the table name as the field held it when the tabs were built.
        return tab(form("LABEL_TABLE", new JLabel(nameField.getText()), "LABEL_INDEX", keyBox,
          "LABEL_INDEX_NAME", keyName, "LABEL_INDEX_TYPE", typeLabel), keys, keyBox, onNew, onAdd, lists);
    }

    /**
     * Any chosen column that allows nulls blocks the key, and only the first one found is named in
     * the warning.
     */
    private boolean nullsAllowed(Vector<String> chosenColumns) {
        for (ColumnSpec c : allColumns()) {
            if (chosenColumns.contains(c.getName()) && c.isNullable()) {
                warn(text("MSG_Primarykey_NullsAllowedSelected", c.getName()));
                return true;
            }
        }
        return false;
    }

    /**
     * The referenced table's primary key columns, or else those of its first unique index, with
     * the key's name first.
     */
    private Vector<String> referencedKey(String schemaTable) throws SQLException {
        // The text is split at its first dot, so SCHEMA.TABLE gives SCHEMA and TABLE.
        int dot = schemaTable.indexOf('.');
        String schema = schemaTable.substring(0, dot);
        String table = schemaTable.substring(dot + 1);
        Vector<String> key = new Vector<String>();
        // The rows come in column name order; KEY_SEQ gives the key's own order.
        TreeMap<Short, String> primary = new TreeMap<Short, String>();
        ResultSet rs = metaData().getPrimaryKeys(null, schema, table);
        while (rs.next()) {
            // getPrimaryKeys gives COLUMN_NAME in column 4, KEY_SEQ in column 5 and PK_NAME in
            // column 6; the key's name is taken from the first row only.
            if (key.isEmpty()) {
                key.add(rs.getString(6));
            }
            primary.put(rs.getShort(5), rs.getString(4));
        }
        rs.close();
        // Example: the rows (B, 2) and (A, 1) from a key named PK give [PK, A, B].
        key.addAll(primary.values());
        if (key.isEmpty()) {
            // Only unique indexes are asked for, with exact statistics. Column 6 is INDEX_NAME and
            // column 9 is COLUMN_NAME, and the loop stops at the first row of another index, so
            // only the first unique index's columns are taken, in the order the result gives them.
            rs = metaData().getIndexInfo(null, schema, table, true, false);
            while (rs.next() && (key.isEmpty() || key.get(0).equals(rs.getString(6)))) {
                if (key.isEmpty()) {
                    key.add(rs.getString(6));
                }
                key.add(rs.getString(9));
            }
            rs.close();
        }
        // The result is empty when the table has neither kind of key; otherwise element 0 is the
        // key's name and the rest are its columns.
        return key;
    }

    private JPanel relationshipsTab() {
        Vector<String> names = new Vector<String>();
        for (ForeignKeyInfo f : relationships) {
            names.add(f.name);
        }
        JComboBox<String> relationBox = chosen(names);
        JTextField relationName = new JTextField(15);
        Vector<String> tables;
        try {
            tables = tables();
        }
        catch (SQLException sqle) {
            // A failed lookup shows the error and leaves the table box empty, which onAdd reports
            // as no table being available.
            console.handleSQLException(sqle);
            tables = new Vector<String>();
        }
        JComboBox<String> tableBox = chosen(tables);
        JComboBox<String> onDelete = new JComboBox<String>(RULES);
        JComboBox<String> onUpdate = new JComboBox<String>(RULES);
        JTable primaryColumns = new JTable(new PrimaryNameListModel(this, new String[0], false, 0));
        JTable foreignColumns = new JTable(new ForeignNameListModel(this, new Vector<String>(), true, 0));
        Vector<String> choices = new Vector<String>();
        // <NONE> is always choice 0, so choices.size() == 1 in onAdd means the table has no
        // columns yet.
        choices.add("<NONE>");
        for (ColumnSpec c : allColumns()) {
            choices.add(c.getName());
        }
        foreignColumns.setDefaultEditor(Object.class, new DefaultCellEditor(new JComboBox<String>(choices)));
        Vector<String> key = new Vector<String>();
        Vector<String> foreign = new Vector<String>();
        tableBox.addActionListener(ae -> {
            // Choosing a table rebuilds both grids: the referenced key's columns on the left and n
            // empty cells on the right for the matching columns of this table. Example: the key
            // [PK, A, B] gives n = 2 and two empty cells. A cleared box leaves key empty and both
            // grids with no rows.
            key.clear();
            foreign.clear();
            if (tableBox.getSelectedIndex() >= 0) {
                try {
                    key.addAll(referencedKey((String)tableBox.getSelectedItem()));
                }
                catch (SQLException sqle) {
                    console.handleSQLException(sqle);
                }
                if (key.isEmpty()) {
                    warn(text("MSG_No_Unique_PrimaryKey_Available"));
                }
            }
            // An empty key would give -1; max keeps n at 0.
            int n = Math.max(key.size() - 1, 0);
            for (int i = 0; i < n; i++) {
                foreign.add("");
            }
            primaryColumns.setModel(new PrimaryNameListModel(this,
              key.isEmpty() ? new Vector<String>() : new Vector<String>(key.subList(1, key.size())), false, n));
            foreignColumns.setModel(new ForeignNameListModel(this, foreign, true, n));
        });
        relationBox.addActionListener(ae -> {
            if (relationBox.getSelectedIndex() >= 0) {
                ForeignKeyInfo f = relationships.get(relationBox.getSelectedIndex());
                relationName.setText(f.name);
                onDelete.setSelectedItem(f.onDelete);
                onUpdate.setSelectedItem(f.onUpdate);
                // Showing a stored relationship passes its own column vectors to the two grid
                // models.
                primaryColumns.setModel(new PrimaryNameListModel(this, f.referencedColumns, false,
                  f.referencedColumns.size()));
                foreignColumns.setModel(new ForeignNameListModel(this, f.columns, false, f.columns.size()));
            }
        });
        Runnable onNew = () -> {
            relationBox.setSelectedIndex(-1);
            relationName.setText("");
            // Clearing the table box fires its listener, which empties key, foreign and both
            // grids.
            tableBox.setSelectedIndex(-1);
        };
        Runnable onAdd = () -> {
            stopEditing(foreignColumns);
            Vector<String> chosenColumns = new Vector<String>();
            // Empty cells are skipped, and a column chosen twice stops the add with a warning.
            for (String c : foreign) {
                if (!c.equals("")) {
                    if (chosenColumns.contains(c)) {
                        warn(text("MSG_DuplicateColumns"));
                        return;
                    }
                    chosenColumns.add(c);
                }
            }
            String name = relationName.getText().trim();
            if (name.equals("")) {
                warn(text("MSG_Specify_relation_name"));
            }
            else if (tableBox.getItemCount() == 0 || tableBox.getSelectedIndex() < 0) {
                warn(text("MSG_No_primaryTable_available"));
            }
            else if (key.isEmpty()) {
                warn(text("MSG_No_Unique_PrimaryKey_Available"));
            }
            else if (choices.size() == 1) {
                warn(text("MSG_No_Colums_Available_to_add"));
            }
            else if (chosenColumns.size() != key.size() - 1) {
                warn(i18nManager.getString(resources, "MSG_Column_No_Mismatch",
                  new Object[] {Integer.valueOf(key.size() - 1), Integer.valueOf(chosenColumns.size())}));
            }
            else if (!constraintNameTaken(name)) {
                // The referenced key's name goes in as key.get(0) and its columns as a copy of the
                // rest; the update rule is passed before the delete rule.
                relationships.add(new ForeignKeyInfo(this, name, chosenColumns,
                  (String)tableBox.getSelectedItem(), key.get(0), new Vector<String>(key.subList(1, key.size())),
                  (String)onUpdate.getSelectedItem(), (String)onDelete.getSelectedItem(), null));
                relationBox.addItem(name);
                // Selecting the new item fires relationBox's listener, which shows the stored
                // relationship.
                relationBox.setSelectedIndex(relationships.size() - 1);
            }
        };
        JPanel references = new JPanel(new GridLayout(1, 2));
        references.add(new JScrollPane(primaryColumns));
        references.add(new JScrollPane(foreignColumns));
        JTabbedPane clauses = new JTabbedPane();
        clauses.addTab(text("Tabbed_Title_References"), references);
        clauses.addTab(text("Tabbed_Title_OnDelete"), titledForm("Label_Select_OnDelete", "Label_OnDelete", onDelete));
        clauses.addTab(text("Tabbed_Title_OnUpdate"), titledForm("Label_Select_OnUpdate", "Label_OnUpdate", onUpdate));
        return tab(form("LABEL_RELATIONSHIP", relationBox, "LABEL_RELATIONSHIP_NAME", relationName,
          "LABEL_PRIMARY_KEY_TABLE", tableBox, "LABEL_FOREIGN_KEY_TABLE", new JLabel(nameField.getText())),
          relationships, relationBox, onNew, onAdd, clauses);
    }

    private JPanel titledForm(String titleKey, String labelKey, JComponent c) {
        JPanel panel = form(labelKey, c);
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(text(titleKey)));
        return panel;
    }

    private JPanel checksTab() {
        Vector<String> names = new Vector<String>();
        for (String[] c : checks) {
            names.add(c[0]);
        }
        JComboBox<String> checkBox = chosen(names);
        JTextField checkName = new JTextField(15);
        JTextArea expression = new JTextArea(4, 30);
        checkBox.addActionListener(ae -> {
            if (checkBox.getSelectedIndex() >= 0) {
                // Element 0 of the pair is the name and element 1 the expression.
                checkName.setText(checks.get(checkBox.getSelectedIndex())[0]);
                expression.setText(checks.get(checkBox.getSelectedIndex())[1]);
            }
        });
        Runnable onNew = () -> {
            checkBox.setSelectedIndex(-1);
            checkName.setText("");
            expression.setText("");
        };
        Runnable onAdd = () -> {
            String name = checkName.getText().trim();
            if (name.equals("")) {
                warn(text("MSG_Specify_constraint_name"));
            }
            else if (expression.getText().trim().equals("")) {
                warn(text("MSG_Specify_constraint_expression"));
            }
            else if (!constraintNameTaken(name)) {
                // The expression is stored trimmed, and definitions writes it inside CHECK ( ) as
                // it is.
                checks.add(new String[] {name, expression.getText().trim()});
                checkBox.addItem(name);
                checkBox.setSelectedIndex(checks.size() - 1);
            }
        };
        return tab(form("LABEL_CONSTRAINT", checkBox, "LABEL_CONSTRAINT_NAME", checkName,
          "LABEL_CONSTRAINT_EXPRESSION", new JScrollPane(expression)), checks, checkBox, onNew, onAdd, null);
    }

    /** The table as schema.table, the table's name as typed. */
    private String tableRef() {
        // The schema is quoted and the table name is used as typed; when altering, the field
        // already holds the quoted name.
        return console.quote((String)schemaBox.getSelectedItem()) + "." + nameField.getText().trim();
    }

    private static String columnDefinition(ColumnSpec c) {
        // Example: the name PRICE, type DECIMAL, length 10, scale 2, no default and not nullable
        // give PRICE DECIMAL(10, 2) NOT NULL. A scale without a length is left out.
        StringBuffer sb = new StringBuffer(c.getName() + " " + c.getSqlType());
        if (!c.getLength().equals("")) {
            sb.append("(" + c.getLength() + (c.getScale().equals("") ? "" : ", " + c.getScale()) + ")");
        }
        if (!c.defaultValue().equals("")) {
            sb.append(" DEFAULT " + c.defaultValue());
        }
        if (c.identity()) {
            sb.append(" GENERATED BY DEFAULT AS IDENTITY");
            // Example: seed 1 and increment 5 give (START WITH 1, INCREMENT BY 5), an increment
            // alone gives (INCREMENT BY 5), and with neither set no parentheses are added.
            String start = c.getIdentitySeed().equals("") ? "" : "START WITH " + c.getIdentitySeed();
            String step = c.getIdentityIncrement().equals("") ? "" : "INCREMENT BY " + c.getIdentityIncrement();
            if (!(start + step).equals("")) {
                sb.append(" (" + start + (start.equals("") || step.equals("") ? "" : ", ") + step + ")");
            }
        }
        if (!c.isNullable()) {
            sb.append(" NOT NULL");
        }
        return sb.toString();
    }

    /** The new columns, then the constraints, each a definition for CREATE or ALTER TABLE. */
    private Vector<String> definitions() {
        Vector<String> definitions = new Vector<String>();
        for (ColumnSpec c : allColumns()) {
            // Only columns whose complete() holds are written, so blank or unfinished rows drop
            // out of the statement.
            if (c.complete()) {
                definitions.add(columnDefinition(c));
            }
        }
        // The primary key comes after the columns, then the relationships, then the checks, each
        // in the order it was added.
        for (KeyDefinition k : keys) {
            definitions.add("CONSTRAINT " + k.getName() + " PRIMARY KEY (" + String.join(", ", k.getItems()) + ")");
        }
        for (ForeignKeyInfo f : relationships) {
            definitions.add("CONSTRAINT " + f.name + " FOREIGN KEY (" + String.join(", ", f.columns)
              + ") REFERENCES " + qualified(f.referencedTable) + " (" + String.join(", ", f.referencedColumns)
              + ") ON DELETE " + f.onDelete + " ON UPDATE " + f.onUpdate);
        }
        for (String[] c : checks) {
            definitions.add("CONSTRAINT " + c[0] + " CHECK (" + c[1] + ")");
        }
        return definitions;
    }

    @Override
    String statement() {
        if (alteredTable == null) {
            // Example: the definitions ID INTEGER NOT NULL and CONSTRAINT PK PRIMARY KEY (ID) give
            // CREATE TABLE with the table, then each definition on its own indented line,
            // separated by commas, and a closing parenthesis.
            return "CREATE TABLE " + tableRef() + " (\n    " + String.join(",\n    ", definitions()) + "\n)";
        }
        StringBuffer sb = new StringBuffer();
        for (String d : definitions()) {
            // Constraints are told from columns by their CONSTRAINT prefix, and columns get ADD
            // COLUMN. Each statement ends with a semicolon and a newline, which is what finish
            // splits on.
            sb.append("ALTER TABLE " + tableRef() + " ADD " + (d.startsWith("CONSTRAINT ") ? "" : "COLUMN ") + d + ";\n");
        }
        return sb.toString();
    }

    /** Runs each statement that ends a line with a semicolon on its own. */
    @Override
    void finish() throws SQLException {
        // The split needs a semicolon followed only by spaces or tabs and then a line end or the
        // end of the text, so a semicolon inside a line, as in a check expression, stays in its
        // statement. The CREATE form has no such semicolon and runs whole.
        for (String sql : statementArea.getText().split(";[ \\t]*(\\n|$)")) {
            if (!sql.trim().equals("")) {
                console.runSQL(sql);
            }
        }
        if (alteredTable == null) {
            // Only a new table is reported and added to the viewer, as the schema and the name
            // that storedName gives for the typed text.
            String table = schemaBox.getSelectedItem() + "." + toolsConsole.storedName(nameField.getText());
            say(text("MSG_TABLE_Created_OK", table), "MSG_HEADER_CREATE_TABLE");
            console.viewer.addTable(table);
        }
    }
}
