/*
 * Holds the text for a wizard that creates a role. The first page lists what the wizard does, the
 * second asks for the role name and grantor, and further labels cover choosing the current user or
 * role or an explicit one.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceCreateRoleWizard extends ListResourceBundle {

    /**
     * In MSG_Role_Created, {0} takes the role name, so a role named R1 reads "Role R1 Created,
     * OK". The trailing comma after the last row adds no entry.
     */
    static final Object [][] createRoleWizardMessages = 
    {
    {"Main_Title_Wizard", "Create Role Wizard..."},
    {"p1_Message", "This wizard will let you do the following:\n\n1) Specify the rolename that you wish to create.\n\n2) Specify the grantor for the role."},
    {"p2_Message","Please specify a rolename. Please Specify the Grantor. If you do not\nspecify <grantor>, then the grantor is the CURRENT_USER. If you specify\nCURRENT_ROLE, then the current role must not be NULL. You must select \nExplicit User/Role only if you are a PBSYSADMIN or the database owner.\nOr, you must either have the PBDBA role."},
    {"Specify_Name", "Specify Role Name"},
    {"Specify_Grantor","Specify Grantor"},
    {"MSG_Role_Created","Role {0} Created, OK"},
    {"MSG_HEADER_CREATE_ROLE","Create Role..."},
    {"Select_explicit_Title","Select Explicit User/Role Name"},
    {"GeneratedList_Title", "Select Explicit User/Role"},
    {"Select_current_Title","Select Current User/Role"},
    };
    
    public Object [][] getContents() {
        return createRoleWizardMessages; 
    }
}
