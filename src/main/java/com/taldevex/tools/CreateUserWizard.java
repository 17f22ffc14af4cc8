package com.taldevex.tools;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The create-user wizard: the name, the password and a default role, NONE or one of the
 * database's roles. Finish creates the user and grants the role; a granted role is active at
 * each login.
 */
class CreateUserWizard extends WizardDialog {

    static final String NONE = "NONE";

    private final JTextField nameField = new JTextField(20);
    private final JPasswordField passwordField = new JPasswordField(20);
    private final JComboBox<String> roleBox;

    CreateUserWizard(toolsConsole console) throws SQLException {
        super(console, "com.taldevex.resource.resourceCreateUserWizard");
        Vector<String> roles = names("SELECT ROLENAME FROM SYSROLES");
        roles.add(0, NONE);
        roleBox = new JComboBox<String>(roles);
        roleBox.setToolTipText(text("Select_Role"));
        addPage("R_Message", null);
        addPage("p2_Message", form("Specify_Name", nameField, "Specify_Password", passwordField,
          "Select_Default_Role", roleBox));
    }

    /** DDL takes no parameters, so the password goes into the statement as a quoted literal. */
    @Override
    void finish() throws SQLException {
        String name = nameField.getText().trim();
        console.runSQL("CREATE USER " + name + " PASSWORD "
          + toolsConsole.literal(new String(passwordField.getPassword())));
        if (roleBox.getSelectedIndex() > 0) {
            console.runSQL("GRANT " + console.quote((String)roleBox.getSelectedItem()) + " TO " + name);
        }
        say(text("MSG_User_Created", name), "MSG_HEADER_CREATE_USER");
    }
}
