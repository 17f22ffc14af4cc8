/*
 * Drives the create table wizard from the Tables folder, and the same wizard in alter mode from a
 * table's menu, through the column grid and the Properties dialog with its primary key,
 * relationship and check tabs. Expected messages are read from the wizard's resource bundle, so
 * the asserts follow the bundle's wording. The first test builds a table with an identity,
 * defaults, a composite key, a cascading foreign key and a check, then verifies each through the
 * catalogue and inserts. The second triggers each validation message, and the third checks the
 * alter statements.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldevex.i18n.i18nManager;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

public class TableDesignerTest extends ConsoleFixture {

    static final String BUNDLE = "com.taldevex.resource.resourceCreateTable";

    private String text(String key, Object... args) {
        // Arguments fill the bundle text's placeholders, as with MSG_Column_No_Mismatch and its 1
        // and 0 below.
        return i18nManager.getString(BUNDLE, key, args);
    }

    /** Opens the wizard from the Tables folder and comes to the column grid. */
    private JDialog openOnColumns(String table) throws Exception {
        // DEPT has a one-column key, NOKEY has none and PAIR has a two-column key declared B then
        // A; the relationship checks choose among them as primary tables.
        sql("CREATE TABLE DEPT (ID INT PRIMARY KEY, NAME VARCHAR(20))", "CREATE TABLE NOKEY (A INT)",
          "CREATE TABLE PAIR (B INT, A INT, PRIMARY KEY (B, A))");
        expand("Schemas", "PUBLIC", "Tables");
        menu("Create Table...", "Schemas", "PUBLIC", "Tables");
        JDialog wizard = dialog("Create Table Wizard");
        click(wizard, "Next >");
        assertEquals("PUBLIC", showing(wizard, JComboBox.class, 0).getSelectedItem());
        // Field 1 takes the table name; the lowercase orders later appears as ORDERS.
        type(wizard, 1, table);
        click(wizard, "Next >");
        return wizard;
    }

    /** Adds a grid row as a user fills its cells: name, type, length, scale, nulls, default, identity. */
    private void column(JDialog wizard, Object... cells) throws Exception {
        click(wizard, "Add");
        JTable grid = showing(wizard, JTable.class, 0);
        edt(() -> {
            int row = grid.getRowCount() - 1;
            for (int i = 0; i < cells.length; i++) {
                // Cells go straight into the model, so the grid's click handling runs only through
                // clickCell; cells after the given ones are left as Add made them.
                grid.getModel().setValueAt(cells[i], row, i);
            }
        });
    }

    private JDialog properties(JDialog wizard, int tab) throws Exception {
        click(wizard, "Properties");
        JDialog properties = dialog("Properties");
        // Tab 0 of the outer pane is the primary key, 1 is relationships and 2 is checks, as the
        // tests use them.
        tab(properties, 0, tab);
        return properties;
    }

    /** Chooses a tab of the index-th showing tabbed pane. */
    private void tab(JDialog properties, int index, int tab) throws Exception {
        JTabbedPane tabs = showing(properties, JTabbedPane.class, index);
        edt(() -> tabs.setSelectedIndex(tab));
    }

    private void check(JList<?> columns, String... names) throws Exception {
        edt(() -> {
            for (int i = 0; i < columns.getModel().getSize(); i++) {
                SelectableItem item = (SelectableItem)columns.getModel().getElementAt(i);
                item.setSelected(Arrays.asList(names).contains(item.toString()));
            }
        });
    }

    private void relationship(JDialog properties, String name, String table, String column, String onDelete)
      throws Exception {
        type(properties, 0, name);
        JComboBox<?> tables = showing(properties, JComboBox.class, 1);
        edt(() -> tables.setSelectedItem(table));
        JTable foreign = showing(properties, JTable.class, 1);
        edt(() -> {
            for (int row = 0; row < foreign.getRowCount(); row++) {
                // Every row of the foreign-column grid gets the same column.
                foreign.getModel().setValueAt(column, row, 0);
            }
        });
        // The delete rule sits on tab 1 of the second tabbed pane, and its combo is the third
        // showing one.
        tab(properties, 1, 1);
        JComboBox<?> rule = showing(properties, JComboBox.class, 2);
        edt(() -> rule.setSelectedItem(onDelete));
    }

    @Test
    public void createsTheTableAsSpecifiedAndAddsItToTheTree() throws Exception {
        JDialog wizard = openOnColumns("orders");
        // Cells in order are name, type, length, scale, nulls allowed, default and identity; for
        // ID the last two, 5 and 2, become START WITH and INCREMENT BY.
        column(wizard, "ID", "INTEGER", "", "", false, "", true, "5", "2");
        column(wizard, "LINE", "SMALLINT", "", "", false);
        column(wizard, "NAME", "VARCHAR", "10", "", false, "'none'");
        column(wizard, "PRICE", "DECIMAL", "8", "2", true, "1.5");
        // DEPT_ID sets only a name and a type, and it stays nullable, as the NOT NULL query below
        // shows.
        column(wizard, "DEPT_ID", "INTEGER");

        JDialog properties = properties(wizard, 0);
        type(properties, 0, "ORDERS_PK");
        check(showing(properties, JList.class, 0), "ID", "LINE");
        click(properties, "Add");
        tab(properties, 0, 1);
        relationship(properties, "ORDERS_DEPT", "PUBLIC.DEPT", "DEPT_ID", "CASCADE");
        click(properties, "Add");
        tab(properties, 0, 2);
        for (String name : new String[] {"PRICE_NEGATIVE", "PRICE_POSITIVE"}) {
            type(properties, 0, name);
            type(properties, 1, name.endsWith("POSITIVE") ? "PRICE > 0" : "PRICE < 0");
            click(properties, "Add");
        }
        JComboBox<?> checks = showing(properties, JComboBox.class, 0);
        JTextArea expression = showing(properties, JTextArea.class, 0);
        // Deleting the selected first check, PRICE_NEGATIVE, leaves one check, no selection and an
        // empty expression.
        edt(() -> checks.setSelectedIndex(0));
        click(properties, "Delete");
        assertEquals(Arrays.asList(1, -1, ""), onEdt(() -> Arrays.asList(checks.getItemCount(),
          checks.getSelectedIndex(), expression.getText())));
        click(properties, "OK");

        click(wizard, "Next >");
        String statement = showing(wizard, JTextArea.class, 1).getText();
        assertTrue(statement, statement.contains("ID INTEGER GENERATED BY DEFAULT AS IDENTITY (START WITH 5, INCREMENT BY 2) NOT NULL"));
        click(wizard, "Finish");
        assertEquals(text("MSG_TABLE_Created_OK", "PUBLIC.ORDERS"), answer("OK"));
        // The new table shows in the tree without a refresh.
        assertTrue(children("Schemas", "PUBLIC", "Tables").contains("ORDERS"));

        sql("INSERT INTO DEPT VALUES (1, 'Sales')", "INSERT INTO ORDERS (LINE, DEPT_ID) VALUES (1, 1), (2, 1)");
        // The two rows get identity values 5 and 7: start 5, step 2.
        assertEquals(Arrays.asList("5", "7"), query("SELECT ID FROM ORDERS"));
        // Row 5 takes both defaults; PRICE 1.5 reads 1.50 at scale 2, and these rows were accepted
        // only because PRICE_NEGATIVE was deleted.
        assertEquals(Arrays.asList("none|1.50"), query("SELECT NAME || '|' || PRICE FROM ORDERS WHERE ID = 5"));
        assertEquals(Arrays.asList("ID", "LINE"), query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE"
          + " WHERE CONSTRAINT_NAME = 'ORDERS_PK' ORDER BY ORDINAL_POSITION"));
        // False in the nulls cell gave NOT NULL to ID, LINE and NAME, while PRICE and DEPT_ID stay
        // nullable.
        assertEquals(Arrays.asList("NAME", "LINE", "ID"), query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS"
          + " WHERE TABLE_NAME = 'ORDERS' AND IS_NULLABLE = 'NO' ORDER BY COLUMN_NAME DESC"));
        assertEquals(Arrays.asList("10"), query("SELECT CHARACTER_MAXIMUM_LENGTH FROM INFORMATION_SCHEMA.COLUMNS"
          + " WHERE TABLE_NAME = 'ORDERS' AND COLUMN_NAME = 'NAME'"));
        try {
            sql("INSERT INTO ORDERS (LINE, PRICE) VALUES (3, -1)");
            throw new AssertionError("the check constraint must refuse");
        }
        catch (java.sql.SQLException expected) {
            // The value -1 breaks PRICE_POSITIVE, and the error names that constraint.
            assertTrue(expected.getMessage(), expected.getMessage().contains("PRICE_POSITIVE"));
        }
        sql("DELETE FROM DEPT");
        // ON DELETE CASCADE removes both orders together with their department.
        assertEquals(Arrays.asList("0"), query("SELECT COUNT(*) FROM ORDERS"));
    }

    @Test
    public void columnAndConstraintRulesAnswerWithTheirMessages() throws Exception {
        JDialog wizard = openOnColumns("T");
        click(wizard, "Delete");
        // Delete with an empty grid answers with a message instead of removing anything.
        assertEquals(text("MSG_No_Rows_To_Delete"), answer("OK"));
        column(wizard, "A", "INTEGER", "", "", false);
        column(wizard, "a", "INTEGER");
        click(wizard, "Next >");
        // Column names compare without case, so A and a clash when leaving the page.
        assertEquals(text("Message_cannot_add_column_samename"), answer("OK"));
        JTable grid = showing(wizard, JTable.class, 0);
        edt(() -> {
            grid.getModel().setValueAt("B", 1, 0);
            grid.setRowSelectionInterval(1, 1);
        });
        click(wizard, "Delete");
        // Row 1, renamed to B and selected, is deleted, leaving only A; the next three rows become
        // rows 1, 2 and 3.
        assertEquals(text("MSG_Deleted_Sucessful"), answer("OK"));
        column(wizard, "B", "INTEGER");
        column(wizard, "C", "BIGINT");
        column(wizard, "D", "DATE");
        // Column 6 is the identity cell: BIGINT at row 2 takes it silently, while DATE at row 3
        // answers with a message naming the type.
        clickCell(grid, 2, 6);
        clickCell(grid, 3, 6);
        assertEquals(text("Specify_IdentityProperty_NotSelected", "DATE"), answer("OK"));
        // Checked after the DATE message is gone: no option pane remains, so the BIGINT click
        // opened none.
        assertTrue("BIGINT takes identity", onEdt(() -> Arrays.stream(Window.getWindows())
          .noneMatch(w -> w.isShowing() && !all(w, JOptionPane.class).isEmpty())));

        JDialog properties = properties(wizard, 0);
        click(properties, "Add");
        assertEquals(text("MSG_Specify_key_name"), answer("OK"));
        type(properties, 0, "PK");
        click(properties, "Add");
        assertEquals(text("MSG_Primarykey_NoColumnsavailable"), answer("OK"));
        check(showing(properties, JList.class, 0), "A", "B");
        click(properties, "Add");
        // B was added without a nulls cell, so it allows nulls and cannot join the key; A alone is
        // then accepted.
        assertEquals(text("MSG_Primarykey_NullsAllowedSelected", "B"), answer("OK"));
        check(showing(properties, JList.class, 0), "A");
        click(properties, "Add");
        type(properties, 0, "PK2");
        click(properties, "Add");
        // A second primary key is refused whatever its name.
        assertEquals(text("Message_cannot_add_primary_constraint_AlreadyExists"), answer("OK"));

        tab(properties, 0, 1);
        click(properties, "Add");
        assertEquals(text("MSG_Specify_relation_name"), answer("OK"));
        type(properties, 0, "FK");
        click(properties, "Add");
        assertEquals(text("MSG_No_primaryTable_available"), answer("OK"));
        JComboBox<?> tables = showing(properties, JComboBox.class, 1);
        // Choosing NOKEY shows its message at once, so the selection goes through later and leaves
        // the test thread free to answer.
        later(() -> tables.setSelectedItem("PUBLIC.NOKEY"));
        assertEquals(text("MSG_No_Unique_PrimaryKey_Available"), answer("OK"));
        edt(() -> tables.setSelectedItem("PUBLIC.PAIR"));
        JTable primary = showing(properties, JTable.class, 0);
        // PAIR's key columns show in declared order, B before A.
        assertEquals(Arrays.asList("B", "A"), Arrays.asList(primary.getValueAt(0, 0), primary.getValueAt(1, 0)));
        edt(() -> tables.setSelectedItem("PUBLIC.DEPT"));
        click(properties, "Add");
        // DEPT's key has one column while no foreign column is chosen yet, hence the arguments 1
        // and 0.
        assertEquals(text("MSG_Column_No_Mismatch", 1, 0), answer("OK"));
        type(properties, 0, "PK");
        relationship(properties, "PK", "PUBLIC.DEPT", "A", "CASCADE");
        click(properties, "Add");
        // A relationship named PK clashes with the primary key added above.
        assertEquals(text("Message_cannot_add_constraint_samename"), answer("OK"));

        tab(properties, 0, 2);
        click(properties, "Add");
        assertEquals(text("MSG_Specify_constraint_name"), answer("OK"));
        type(properties, 0, "CK");
        click(properties, "Add");
        assertEquals(text("MSG_Specify_constraint_expression"), answer("OK"));
        click(properties, "OK");
        click(wizard, "Cancel");
    }

    @Test
    public void alterTableShowsTheColumnsAndAddsAColumnAndAConstraint() throws Exception {
        sql("CREATE TABLE ITEM (ID INT PRIMARY KEY, NAME VARCHAR(20))");
        expand("Schemas", "PUBLIC", "Tables");
        // The alter item names the table in quotes, and it opens a wizard with the same title as
        // create.
        menu("Alter Table \"PUBLIC\".\"ITEM\"...", "Schemas", "PUBLIC", "Tables", "ITEM");
        JDialog wizard = dialog("Create Table Wizard");
        click(wizard, "Next >");
        click(wizard, "Next >");
        // The second grid lists the table's existing columns; the first grid is where new columns
        // are added.
        JTable shown = showing(wizard, JTable.class, 1);
        assertEquals("ID", shown.getValueAt(0, 0));
        assertEquals("VARCHAR", shown.getValueAt(1, 1));
        column(wizard, "QTY", "INTEGER", "", "", true, "1");
        JDialog properties = properties(wizard, 2);
        type(properties, 0, "QTY_SMALL");
        type(properties, 1, "QTY < 10");
        click(properties, "Add");
        click(properties, "OK");
        click(wizard, "Next >");
        // Only the added column and the check appear, one ALTER per change, each ended by a
        // semicolon and a newline; nulls allowed gives no NOT NULL.
        assertEquals("ALTER TABLE \"PUBLIC\".\"ITEM\" ADD COLUMN QTY INTEGER DEFAULT 1;\n"
          + "ALTER TABLE \"PUBLIC\".\"ITEM\" ADD CONSTRAINT QTY_SMALL CHECK (QTY < 10);\n",
          showing(wizard, JTextArea.class, 1).getText());
        click(wizard, "Finish");
        sql("INSERT INTO ITEM (ID) VALUES (1)");
        // An insert without QTY gets its default of 1.
        assertEquals(Arrays.asList("1"), query("SELECT QTY FROM ITEM"));
        assertEquals(Arrays.asList("QTY_SMALL"), query("SELECT CONSTRAINT_NAME FROM INFORMATION_SCHEMA.CHECK_CONSTRAINTS"
          + " WHERE CONSTRAINT_NAME = 'QTY_SMALL'"));
    }
}
