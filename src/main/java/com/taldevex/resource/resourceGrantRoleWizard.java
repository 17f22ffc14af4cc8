/*
 * Supplies the English text for a multi-step grant-role wizard as a Java resource bundle keyed by
 * string names. ResourceBundle.getBundle creates the class through its public no-argument
 * constructor. The inherited ListResourceBundle code then calls getContents to build a key-to-text
 * table, and later lookups such as getString("Main_Title_Wizard") read from that table. The
 * entries cover the title, an intro listing three steps, per-step instructions, chooser titles,
 * the success and header messages, and the final-statement label.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceGrantRoleWizard extends ListResourceBundle
{
	/**
	 * Left empty but kept public with no parameters, because ResourceBundle.getBundle creates
	 * bundle classes reflectively through such a constructor.
	 */
	public resourceGrantRoleWizard()
	{
  	}

	/**
	 * Returns the shared static array itself, not a copy. A key absent here and from any parent
	 * bundle makes getString throw MissingResourceException.
	 */
	public Object[][] getContents() {
		return grantRoleWizardStrings;
	}

	/**
	 * Each row pairs a key with its display text, and ListResourceBundle throws
	 * NullPointerException on load if either is null. Long texts are constant pieces joined with +
	 * and broken only by their embedded \n, so their line layout is set here.
	 */
	static final Object[][] grantRoleWizardStrings = {
		{ "Main_Title_Wizard",		         "Grant Role Wizard..."							},
		{ "R_Message",		                 "This wizard helps you to grant a Role\n\n"+
		                                     "1) Select the Role Name(s).\n\n"+
		                                     "2) Select the Grantee(s).\n\n"+
		                                     "3) Select the Grantor."							},
		{ "Table2_Message_Role",		     "Please Specify the role you wish to grant."		},
		{ "Table2_Message_Roles",		     "Please select the role(s) you wish to grant."		},
		{ "Table3_Message",					 "Please select the Grantee(s) Users/Roles you wish to grant the selected\n"+
											 "role(s) to. A role can be granted to users or other roles. You cannot\n"+
											 "grant a role to itself. Granting to PUBLIC grants the role to all present\n"+
											 "and future roles. If WITH ADMIN OPTION is specified, then the <grantee> \n"+
											 "can grant the role to other users or roles. It also gives the <grantee> \n"+
											 "the right to drop the role."						},
		{ "Table4_Message",                  "Please Specify the Grantor. If you do not specify <grantor>, then the\n"+
		 									 "grantor is the CURRENT_USER. If you specify CURRENT_ROLE, then the current \n"+
		 									 "role must not be NULL."							},
		{ "Table4_Message2",                 "You must select Explicit User/Role only if you must are a PBSYSADMIN\n"+
		 									 "or the database owner. Or, you must either have the PBDBA role, or\n"+
		 									 "you must have admin option for every role that they grant. A <grantor>\n"+
		 									 "of user_name is not ANSI standard. Only the PBSYSADMIN, database owner,\n"+
		 									 "or someone in the PBDBA role can specify a <grantor> of user name."},
		{ "Table5_Message",                  "Below is the Grant Role that will be executed. You can go ahead and \n"+
		 									 "and modify the statement if you wish.\n"+
		 									 "Press Finish to complete or press Cancel to abort this operation."},
		{ "Role_Name",                     	 "Specify Role Name"								},
		{ "Role_Names",                      "Select Role Names"								},
		{ "Title_Roles",                     "Select Role(s)"									},
		{ "Title_Users",                     "Select User(s)"									},
	 	{ "GeneratedList_Title",		     "Select Explicit User/Role"						},
		{ "MSG_ROLE_GRANTED_OK",		     "ROLE GRANTED OK"									},
		{ "MSG_HEADER_GRANT_ROLE",		     "GRANT ROLE..."									},
		{ "Select_current_Title",		     "Select Current User/Role"							},		
		{ "Select_explicit_Title",		     "Select Explicit User/Role Name"					},		
		{ "Select_User",		     		 "Select a User/Role"								},
		{ "Label_GrantRole_Final",           "Final Grant Role Statement"						}
		};

}
