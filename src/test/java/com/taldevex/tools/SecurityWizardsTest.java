/*
 * Drives the security wizards opened from the tree's Security folder: creating roles and users,
 * and granting and revoking a role. Results are judged by logging in anew as the user and trying
 * to read a table whose SELECT was granted to a role. The first test also checks that a new role
 * appears in the tree only after a refresh. The second tries a circular grant first and checks
 * that the database's refusal is shown.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.Test;

/** The create user and role wizards, and the grant and revoke role wizards. */
public class SecurityWizardsTest extends ConsoleFixture {

    /** Whether the user may read the table at a new login. */
    private boolean reads(String user, String password) throws SQLException {
        // A new connection is opened on each call, so the user's grants at that moment apply.
        Connection c = DriverManager.getConnection(url, user, password);
        try {
            query(c, "SELECT * FROM PUBLIC.ITEM");
            return true;
        }
        catch (SQLException e) {
            // Only the refusal state counts as no access; any other failure fails the test.
            assertEquals("42501", e.getSQLState());
            return false;
        }
        finally {
            c.close();
        }
    }

    private void createUser(String name, String password, String role) throws Exception {
        menu("Create User...", "Security", "Users");
        JDialog wizard = dialog("Create User Wizard");
        click(wizard, "Next >");
        type(wizard, 1, name);
        // Text field 1 takes the name and field 2 the password.
        type(wizard, 2, password);
        JComboBox<?> roles = showing(wizard, JComboBox.class, 0);
        // The chosen item becomes the user's default role; the test passes NONE for a user who
        // should get no role.
        edt(() -> roles.setSelectedItem(role));
        click(wizard, "Finish");
        assertEquals("User " + name + " Created, OK", answer("OK"));
    }

    @Test
    public void usersGetTheirDefaultRoleAndRolesShowAfterARefresh() throws Exception {
        sql("CREATE TABLE ITEM (ID INT)");
        expand("Security", "Roles");
        menu("Create Role...", "Security", "Roles");
        JDialog wizard = dialog("Create Role Wizard");
        click(wizard, "Next >");
        type(wizard, 1, "auditor");
        click(wizard, "Finish");
        // The message repeats the name as typed, while the tree lists it as AUDITOR after the
        // refresh.
        assertEquals("Role auditor Created, OK", answer("OK"));
        menu("Refresh", "Security", "Roles");
        expand("Security", "Roles");
        assertTrue(children("Security", "Roles").contains("AUDITOR"));

        sql("GRANT SELECT ON ITEM TO AUDITOR");
        expand("Security", "Users");
        // The single quote in the password must survive the wizard's statement, as the later login
        // with that password shows.
        createUser("AUDIT1", "a'1", "AUDITOR");
        createUser("PLAIN1", "p1", "NONE");
        assertTrue(reads("AUDIT1", "a'1"));
        assertFalse(reads("PLAIN1", "p1"));
    }

    private JDialog roleWizard(String item, String title, int user, int role) throws Exception {
        menu(item, "Security", "Roles", "AUDITOR");
        JDialog wizard = dialog(title);
        click(wizard, "Next >");
        // Opened from the AUDITOR node, the role list comes preselected with that role.
        assertEquals(Arrays.asList("AUDITOR"), showing(wizard, JList.class, 0).getSelectedValuesList());
        click(wizard, "Next >");
        JList<?> users = showing(wizard, JList.class, 0);
        JList<?> roles = showing(wizard, JList.class, 1);
        edt(() -> {
            // A negative index selects nobody in that list.
            users.setSelectedIndices(user < 0 ? new int[0] : new int[] {user});
            roles.setSelectedIndices(role < 0 ? new int[0] : new int[] {role});
        });
        click(wizard, "Next >");
        JComboBox<?> grantor = showing(wizard, JComboBox.class, 0);
        edt(() -> grantor.setSelectedItem("CURRENT_USER"));
        click(wizard, "Next >");
        return wizard;
    }

    @Test
    public void grantedRoleGivesItsPrivilegeUntilRevoked() throws Exception {
        sql("CREATE TABLE ITEM (ID INT)", "CREATE ROLE AUDITOR", "GRANT SELECT ON ITEM TO AUDITOR",
          "CREATE USER CLERK PASSWORD 'pw'");
        expand("Security", "Roles");
        // The role's position in SYSROLES is taken as its index in the wizard's role list.
        int auditor = query("SELECT ROLENAME FROM SYSROLES").indexOf("AUDITOR");
        JDialog wizard = roleWizard("Grant Role AUDITOR...", "Grant Role Wizard", -1, auditor);
        assertEquals("GRANT \"AUDITOR\" TO \"AUDITOR\" GRANTED BY CURRENT_USER",
          showing(wizard, JTextArea.class, 1).getText());
        click(wizard, "Finish");
        // Granting AUDITOR to itself is refused by the database, and the wizard shows that refusal
        // in an option pane.
        assertTrue(answer("OK").contains("circular grant"));
        click(wizard, "Cancel");

        int clerk = query("SELECT USERNAME FROM SYSUSERS").indexOf("CLERK");
        wizard = roleWizard("Grant Role AUDITOR...", "Grant Role Wizard", clerk, -1);
        click(wizard, "Finish");
        assertEquals("ROLE GRANTED OK", answer("OK"));
        assertTrue(reads("CLERK", "pw"));

        wizard = roleWizard("Revoke Role AUDITOR...", "Revoke Role Wizard", clerk, -1);
        assertEquals("REVOKE \"AUDITOR\" FROM \"CLERK\" GRANTED BY CURRENT_USER CASCADE",
          showing(wizard, JTextArea.class, 1).getText());
        click(wizard, "Finish");
        assertEquals("ROLE REVOKED OK", answer("OK"));
        assertFalse(reads("CLERK", "pw"));
    }
}
