package com.taldevex.tools;

import java.sql.SQLException;

import javax.swing.JTextField;

/**
 * The create-role wizard: the role's name. The database takes no grantor for a new role.
 */
class CreateRoleWizard extends WizardDialog {

    private final JTextField nameField = new JTextField(20);

    CreateRoleWizard(toolsConsole console) {
        super(console, "com.taldevex.resource.resourceCreateRoleWizard");
        addPage("p1_Message", null);
        addPage("p2_Message", form("Specify_Name", nameField));
    }

    @Override
    void finish() throws SQLException {
        console.runSQL("CREATE ROLE " + nameField.getText().trim());
        say(text("MSG_Role_Created", nameField.getText().trim()), "MSG_HEADER_CREATE_ROLE");
    }
}
