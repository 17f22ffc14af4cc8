/*
 * Builds a GRANT or a REVOKE of the roles chosen in the list, with the grantees and the grantor,
 * and runs it through the base class's finish before reporting. The role list is read from
 * SYSROLES once, at construction, and the role the wizard was opened for is preselected and
 * scrolled into view.
 */
package com.taldevex.tools;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JList;

/**
 * The grant and the revoke role wizards, whose bundles share their keys: the roles, the
 * grantees, the grantor, then the statement.
 */
class GrantRoleWizard extends WizardDialog {

    static final String GRANT = "com.taldevex.resource.resourceGrantRoleWizard";
    static final String REVOKE = "com.taldevex.resource.resourceRevokeRoleWizard";

    private final boolean revoke;
    private final JList<String> roles;

    GrantRoleWizard(toolsConsole console, String roleName, boolean revoke) throws SQLException {
        super(console, revoke ? REVOKE : GRANT);
        this.revoke = revoke;
        roles = new JList<String>(names("SELECT ROLENAME FROM SYSROLES"));
        roles.setSelectedValue(roleName, true);
        addPage("R_Message", null);
        addPage("Table2_Message_Roles", titled("Role_Names", roles));
        addPage("Table3_Message", granteeLists());
        addPage("Table4_Message", form("Select_current_Title", grantorBox));
        addStatementPage("Table5_Message", "Label_GrantRole_Final");
    }

    @Override
    String statement() {
        Vector<String> chosen = new Vector<String>();
        // Each chosen role is quoted, and several roles are joined by commas. The REVOKE form
        // always ends in CASCADE.
        for (String role : roles.getSelectedValuesList()) {
            chosen.add(console.quote(role));
        }
        if (revoke) {
            return "REVOKE " + String.join(", ", chosen) + " FROM " + grantees() + grantor() + " CASCADE";
        }
        return "GRANT " + String.join(", ", chosen) + " TO " + grantees() + grantor();
    }

    @Override
    void finish() throws SQLException {
        super.finish();
        say(text("MSG_ROLE_GRANTED_OK"), "MSG_HEADER_GRANT_ROLE");
    }
}
