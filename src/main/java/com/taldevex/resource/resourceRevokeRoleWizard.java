/*
 * Supplies the English text for a revoke-role wizard as a ListResourceBundle. The text covers a
 * title, a three-step intro, per-step instructions, chooser titles, result and header messages,
 * and the final-statement label. Its 19 keys are exactly those of resourceGrantRoleWizard, with
 * revoke wording as values, so one key yields grant or revoke text depending on which bundle is
 * loaded. The public no-argument constructor lets ResourceBundle.getBundle create it, and the
 * inherited code reads getContents to fill its lookup table.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceRevokeRoleWizard extends ListResourceBundle
{
	/**
	 * Kept public and parameterless for reflective creation during bundle loading.
	 */
	public resourceRevokeRoleWizard()
	{
  	}

	/**
	 * Returns the shared static array, not a copy, and the inherited ListResourceBundle code reads
	 * it to fill its key table.
	 */
	public Object[][] getContents() {
		return revokeRoleWizardStrings;
	}

	/**
	 * Multi-line texts are constant pieces joined with + at compile time, and line breaks come
	 * only from the embedded \n, not from the joins. Table2_Message_Role and Table2_Message_Roles
	 * hold identical text. A key must be looked up exactly as written, since keys are
	 * case-sensitive.
	 */
	static final Object[][] revokeRoleWizardStrings = {
		{ "Main_Title_Wizard",		         "Revoke Role Wizard..."							},
		{ "R_Message",		                 "This wizard helps you to revoke Role(s)\n\n"+
		                                     "1) Select the Role Name(s).\n\n"+
		                                     "2) Select the Grantee(s).\n\n"+
		                                     "3) Select the Grantor."							},
		{ "Table2_Message_Role",		     "Please Specify the role you wish to revoke.\n"+
		 									 "If ADMIN OPTION FOR is specified, then only the\n"+
		 									 "admin option for the role is revoked.\n"+
		 									 "NOTE:You may only revoke roles, which you have granted."							},
		{ "Table2_Message_Roles",		     "Please select the role(s) you wish to revoke.\n"+
		 									 "If ADMIN OPTION FOR is specified, then only the\n"+
		 									 "admin option for the role is revoked.\n"+
		 									 "NOTE:You may only revoke roles, which you have granted."							},
		{ "Table3_Message",					 "Please select the Grantee(s) Users/Roles you wish to revoke the selected\n"+
											 "role(s) from. A role can be revoked from users or other roles. You cannot\n"+
											 "revoke a role from itself. Revoke from PUBLIC revokes the role\n"+
											 "from users/roles that was granted the roles using PUBLIC"						},
		{ "Table4_Message",                  "Please Specify the Grantor. If you do not specify <grantor>, then the\n"+
		 									 "grantor is the CURRENT_USER. If you specify CURRENT_ROLE, then the current \n"+
		 									 "role must not be NULL."							},
		{ "Table4_Message2",                 "You must select Explicit User/Role only if you must are a PBSYSADMIN\n"+
		 									 "or the database owner. Or, you must either have the PBDBA role, or\n"+
		 									 "you must have admin option for every role that they grant. A <grantor>\n"+
		 									 "of user_name is not ANSI standard. Only the PBSYSADMIN, database owner,\n"+
		 									 "or someone in the PBDBA role can specify a <grantor> of user name."},
		{ "Table5_Message",                  "Below is the Revoke Role that will be executed. You can go ahead and \n"+
		 									 "and modify the statement if you wish. If you specify the RESTRICT, only\n"+
		 									 "the role granted by you, will be revoked from the specified <grantee>.\n"+
		 									 "If the specified <grantee> had the ADMIN OPTION and granted the same \n"+
		 									 "privilege to other users, they will retain the privilege. PointBase uses\n"+
		 									 "CASCADE by default, which means only the role granted by you, will be \n"+
		 									 "revoked from the specified <grantee> and any other roles dependent on \n"+
		 									 "your grant."+
		 									 "Press Finish to complete or press Cancel to abort this operation."	},
		{ "Role_Name",                     	 "Specify Role Name"								},
		{ "Role_Names",                      "Select Role Names"								},
		{ "Title_Roles",                     "Select Role(s)"									},
		{ "Title_Users",                     "Select User(s)"									},
	 	{ "GeneratedList_Title",		     "Select Explicit User/Role"				        },
		{ "MSG_ROLE_GRANTED_OK",		     "ROLE REVOKED OK"									},
		{ "MSG_HEADER_GRANT_ROLE",		     "REVOKE ROLE..."									},
		{ "Select_current_Title",		     "Select Current User/Role"							},		
		{ "Select_explicit_Title",		     "Select Explicit User/Role Name"					},		
		{ "Select_User",		     		 "Select a User/Role"								},
		{ "Label_GrantRole_Final",           "Final Revoke Role Statement"						}
		};

}
