/*
 * Drives the grant and revoke privilege wizards from a table's tree menu, then checks through
 * fresh logins as the grantee what the database actually allows. Helpers walk the pages in order:
 * object type and object, privilege boxes, a grid of privileges with optional column lists,
 * grantees, grantor, and the statement summary. One test grants table and column privileges to a
 * user and a role and then revokes one of them. The other grants EXECUTE on a procedure, first
 * with a grantor the database refuses.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

public class GrantPrivilegeWizardTest extends ConsoleFixture {

    static final String[] ITEM = {"Schemas", "PUBLIC", "Tables", "ITEM"};

    private void makeItems() throws Exception {
        // ITEM gets one row so the clerk's reads and updates have something to act on; CLERK and
        // READER are the grantees that are later picked by list index.
        sql("CREATE TABLE ITEM (ID INT PRIMARY KEY, NAME VARCHAR(20), NOTE VARCHAR(20), PRICE INT)",
          "INSERT INTO ITEM VALUES (1, 'a', 'b', 2)", "CREATE USER CLERK PASSWORD 'pw'", "CREATE ROLE READER");
        expand("Schemas", "PUBLIC", "Tables");
    }

    /** Ticks the privileges by name on the privileges page, then goes to the columns page. */
    private void privileges(JDialog wizard, String... names) throws Exception {
        List<String> wanted = Arrays.asList(names);
        edt(() -> {
            // Every showing box is set, so boxes not named are unticked rather than left as they
            // were.
            for (JCheckBox box : all(wizard, JCheckBox.class)) {
                if (box.isShowing()) {
                    box.setSelected(wanted.contains(box.getText()));
                }
            }
        });
        click(wizard, "Next >");
    }

    /** Chooses grantees by index in the user and role lists, and the grantor by index. */
    private String grantees(JDialog wizard, int[] users, int[] roles, int grantor) throws Exception {
        JList<?> userList = showing(wizard, JList.class, 0);
        JList<?> roleList = showing(wizard, JList.class, 1);
        edt(() -> {
            userList.setSelectedIndices(users);
            roleList.setSelectedIndices(roles);
        });
        click(wizard, "Next >");
        JComboBox<?> grantors = showing(wizard, JComboBox.class, 0);
        // As the statements below show, grantor index 0 adds no GRANTED BY clause, 1 gives
        // CURRENT_USER and 2 gives CURRENT_ROLE.
        edt(() -> grantors.setSelectedIndex(grantor));
        click(wizard, "Next >");
        return showing(wizard, JTextArea.class, 1).getText();
    }

    /** Picks the columns for the grid's second privilege in the column selection dialog. */
    private void chooseColumns(JTable columns, String... names) throws Exception {
        // Row 1, column 1 is the column-list cell of the second ticked privilege; clickCell goes
        // through later because the click opens the modal chooser.
        clickCell(columns, 1, 1);
        JDialog chooser = dialog("Column Selection Dialog");
        JList<?> list = showing(chooser, JList.class, 0);
        edt(() -> {
            for (int i = 0; i < list.getModel().getSize(); i++) {
                ToggleItem item = (ToggleItem)list.getModel().getElementAt(i);
                item.setSelected(Arrays.asList(names).contains(item.toString()));
            }
        });
        click(chooser, "Ok");
    }

    private JDialog open(String item, String title) throws Exception {
        menu(item, ITEM);
        JDialog wizard = dialog(title);
        click(wizard, "Next >");
        // The object combo is the second one on the page; the first holds the object type.
        assertEquals("PUBLIC.ITEM", showing(wizard, JComboBox.class, 1).getSelectedItem());
        click(wizard, "Next >");
        return wizard;
    }

    private void update(Connection c, String column) throws SQLException {
        c.createStatement().executeUpdate("UPDATE PUBLIC.ITEM SET " + column + " = 'z'");
    }

    @Test
    public void grantsColumnPrivilegesToAUserAndARoleAndRevokesThem() throws Exception {
        makeItems();
        sql("CREATE TABLE LOG (MSG VARCHAR(20))");
        JDialog wizard = open("Grant Privilege...", "Grant Privilege Wizard");
        privileges(wizard, "SELECT", "UPDATE");
        JTable columns = showing(wizard, JTable.class, 0);
        assertEquals("UPDATE", columns.getValueAt(1, 0));
        chooseColumns(columns, "PRICE");
        // Switching the object away and back must clear the chosen columns: PRICE, picked for
        // ITEM, is gone even after ITEM is chosen again.
        for (String table : new String[] {"PUBLIC.LOG", "PUBLIC.ITEM"}) {
            click(wizard, "< Back");
            // Two steps back lead from the columns page to the object page.
            click(wizard, "< Back");
            JComboBox<?> object = showing(wizard, JComboBox.class, 1);
            edt(() -> object.setSelectedItem(table));
            click(wizard, "Next >");
            click(wizard, "Next >");
            assertEquals(table, "", columns.getValueAt(1, 1));
        }
        chooseColumns(columns, "NAME", "NOTE");
        assertEquals("NAME, NOTE", columns.getValueAt(1, 1));
        click(wizard, "Next >");
        // User index 0 is CLERK and role index 5 is READER in this database; SELECT stays
        // table-wide while UPDATE is limited to NAME and NOTE.
        assertEquals("GRANT SELECT, UPDATE (\"NAME\", \"NOTE\") ON TABLE \"PUBLIC\".\"ITEM\" TO \"CLERK\", \"READER\""
          + " GRANTED BY CURRENT_USER", grantees(wizard, new int[] {0}, new int[] {5}, 1));
        click(wizard, "Finish");
        assertEquals("PRIVILEGE GRANTED OK", answer("OK"));
        assertEquals(Arrays.asList("NAME", "NOTE"), query("SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMN_PRIVILEGES"
          + " WHERE GRANTEE = 'READER' AND PRIVILEGE_TYPE = 'UPDATE' ORDER BY 1"));

        Connection clerk = DriverManager.getConnection(url, "CLERK", "pw");
        // A fresh login sees the new grants: table-wide SELECT and an UPDATE of NAME succeed,
        // while an UPDATE of PRICE is refused.
        assertEquals(Arrays.asList("1"), query(clerk, "SELECT ID FROM PUBLIC.ITEM"));
        update(clerk, "NAME");
        try {
            update(clerk, "PRICE");
            fail("PRICE was not granted");
        }
        catch (SQLException expected) {
            assertEquals("42501", expected.getSQLState());
        }
        clerk.close();

        wizard = open("Revoke Privilege...", "Revoke Privilege Wizard");
        privileges(wizard, "UPDATE");
        // No columns are chosen on the columns page, so the revoke covers the whole table.
        click(wizard, "Next >");
        assertEquals("REVOKE UPDATE ON TABLE \"PUBLIC\".\"ITEM\" FROM \"CLERK\" CASCADE",
          grantees(wizard, new int[] {0}, new int[0], 0));
        click(wizard, "Finish");
        assertEquals("PRIVILEGE REVOKED OK", answer("OK"));
        clerk = DriverManager.getConnection(url, "CLERK", "pw");
        try {
            update(clerk, "NAME");
            fail("UPDATE was revoked");
        }
        catch (SQLException expected) {
            assertEquals("42501", expected.getSQLState());
        }
        // Revoking UPDATE leaves the SELECT granted earlier in place.
        assertEquals(Arrays.asList("1"), query(clerk, "SELECT ID FROM PUBLIC.ITEM"));
        clerk.close();
    }

    @Test
    public void proceduresTakeExecuteAndACurrentRoleGrantorShowsTheDatabaseError() throws Exception {
        makeItems();
        sql("CREATE PROCEDURE TOUCH() MODIFIES SQL DATA UPDATE PUBLIC.ITEM SET PRICE = PRICE + 1");
        JDialog wizard = open("Grant Privilege...", "Grant Privilege Wizard");
        // Back from the privileges page to the object page, where the type and the object are
        // chosen.
        click(wizard, "< Back");
        JComboBox<?> type = showing(wizard, JComboBox.class, 0);
        JComboBox<?> object = showing(wizard, JComboBox.class, 1);
        edt(() -> {
            type.setSelectedItem("ROUTINE");
            object.setSelectedItem("PUBLIC.TOUCH");
        });
        click(wizard, "Next >");
        // A routine offers only the EXECUTE box.
        assertEquals(Arrays.asList("EXECUTE"), Arrays.asList(showing(wizard, JCheckBox.class, 0).getText()));
        privileges(wizard, "EXECUTE");
        click(wizard, "Next >");
        assertEquals("GRANT EXECUTE ON ROUTINE \"PUBLIC\".\"TOUCH\" TO \"CLERK\" GRANTED BY CURRENT_ROLE",
          grantees(wizard, new int[] {0}, new int[0], 2));
        click(wizard, "Finish");
        // The database refuses the grant made by CURRENT_ROLE; after the error message the wizard
        // stays open, so another grantor can be tried.
        assertTrue(answer("OK").contains("Error SQLState: 0P000"));
        assertTrue(wizard.isShowing());

        click(wizard, "< Back");
        JComboBox<?> grantors = showing(wizard, JComboBox.class, 0);
        edt(() -> grantors.setSelectedIndex(0));
        click(wizard, "Next >");
        click(wizard, "Finish");
        answer("OK");
        Connection clerk = DriverManager.getConnection(url, "CLERK", "pw");
        clerk.createStatement().execute("CALL PUBLIC.TOUCH()");
        clerk.close();
        // The clerk's single call raises PRICE from 2 to 3, which proves EXECUTE was granted.
        assertEquals(Arrays.asList("3"), query("SELECT PRICE FROM ITEM"));
    }
}
