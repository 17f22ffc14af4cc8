/*
 * Supplies the English text for a revoke-privilege wizard as a ListResourceBundle. The text covers
 * a title, an intro listing six steps, instructions for each step page, titles for the object,
 * privilege, column, user and role choosers, and the final-statement label.
 * ResourceBundle.getBundle creates it through the public no-argument constructor, and the
 * inherited code reads getContents to build the key-to-text table. Some keys keep grant wording,
 * such as MSG_PRIVILEGE_GRANTED_OK and MSG_HEADER_GRANT_PRIVILEGE, while their values carry revoke
 * wording.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceRevokePrivilegeWizard extends ListResourceBundle
{
	/**
	 * Must stay public and parameterless, since bundle loading creates the class reflectively.
	 */
	public resourceRevokePrivilegeWizard()
	{
  	}

	/**
	 * Returns the static array itself each time, and ListResourceBundle reads it to build its own
	 * table. A key absent here and from any parent bundle makes getString throw
	 * MissingResourceException.
	 */
	public Object[][] getContents() {
		return revokePrivilegeWizardStrings;
	}

	/**
	 * Rows pair a key with display text, and neither may be null when ListResourceBundle loads
	 * them. Two keys occur twice: Title_Privilege has the same text both times, and
	 * Title_Select_Columns is first "Select Column(s)" and later "Select Columns". The rows go
	 * into a hash map in order, so the later row replaces the earlier one and
	 * getString("Title_Select_Columns") returns "Select Columns". Long texts are constant pieces
	 * joined with + and broken by \n, and R_Message also uses \t to indent its object-name line.
	 */
	static final Object[][] revokePrivilegeWizardStrings = {
		{ "Main_Title_Wizard",		              "Revoke Privilege Wizard..."									},
		{ "R_Message",		                      "This wizard helps you to revoke Privilege(s)\n\n"+		                                     
		                                     	  "1) Select the Database object, Tables/Routines.\n\n"+
		                                     	  "2) Select the database object name, \n"+
		                                     	  "\t<Table_Name>/<Routine_Name>.\n\n"+
		                                     	  "3) Select the Privilege(s).\n\n"+
		                                     	  "4) Select the column(s).\n\n"+
		                                     	  "5) Select Grantee, User(s)/Role(s).\n\n"+
		                                     	  "6) Select Grantor, User/Role."						},
		{ "Table2_Message_Objects",		          "Please select the database object, Routines or Tables.\n"+
		 										  "By default table is selected and a list of tables \n"+
		 										  "is displayed. Select the table you wish to revoke privilege(s) on"	},
		{ "Table2_Message_Object",		          "Please specify the database Object"									},
		{ "Table3_Message",                       "Please select the privilege(s) you wish to revoke from the table or routine \n"+
		 										  "that you selected. For routine there is only one privilege that can be \n"+
		 										  "granted called \"execute \". You can also select \"ALL PRIVILEGES\" if \n"+
		 										  "you wish to grant all privileges."									},
		{ "Table4_Message",                       "Please select the columns by clicking on the table column \n"+
		 										  "\"Select Columns\".Column selection is only allowed for \n"+
		 										  "privileges named \"Select\", \"Insert\",\"Update\", \"References\", \n"+
		 										  "\"Trigger\". If you do not wish to select column(s) for\n"+
		 										  "privileges you have selected than the REVOKE is a table-level\n"+
		 										  "revoke that won't allows access to all present and future \n"+
		 										  "columns of the table. If you don't have the right to revoke \n"+
		 										  "the selected privilege(s) , then PointBase raises an error."			},
		{ "Table5_Message",     				     "Please select the Grantee(s) Users/Roles you wish to revoke the selected\n"+
													 "privilege(s) from. If the optional GRANT OPTION FOR clause is used, the \n"+
											 		 "WITH GRANT OPTION right is revoked, but the actual privilege itself is \n"+
											 		 "not revoked. Granting a privilege to PUBLIC revoke the \n"+
													 "privilege(s) from all users granted these privileges as PUBLIC. PUBLIC \n"+
													 "is a keyword, representing all users in the database."				},
		{ "Table6_Message",                       "Please Specify the Grantor. If you do not specify <grantor>, then the\n"+
		 										  "grantor is the CURRENT_USER. If you specify CURRENT_ROLE, then the current \n"+
		 										  "role must not be NULL."												},
		{ "Table6_Message2",                      "You must select Explicit User/Role only if you must are a PBSYSADMIN\n"+
		 										  "or the database owner. Or, you must either have the PBDBA role, or\n"+
		 										  "you must have admin option for every role that they grant. A <grantor>\n"+
		 										  "of user_name is not ANSI standard. Only the PBSYSADMIN, database owner,\n"+
		 										  "or someone in the PBDBA role can specify a <grantor> of user name."	},
		{ "Table7_Message",                       "Below is the Revoke Privilege statement that will be executed. You can go \n"+
		 										  "ahead and and modify the statement if you wish.\n"+
		 										  "Press Finish to complete or press Cancel to abort this operation."	},
		{ "Object_Name",                     	  "Specify Object Name"						},
		{ "Object_Names",                     	  "Select Object Name"						},
		{ "ObjectType_Names",                     "Select Object Type"						},
		{ "Title_Privilege",                      "Select Privilege(s)"						},
		{ "Title_Users",                          "Select User(s)"							},
	 	{ "GeneratedList_Title",		          "Select Explicit User/Role"				},
		{ "MSG_PRIVILEGE_GRANTED_OK",		      "PRIVILEGE REVOKED OK"					},
		{ "MSG_HEADER_GRANT_PRIVILEGE",		      "REVOKE PRIVILEGE..."						},
		{ "Select_current_Title",		          "Select Current User/Role"				},		
		{ "Select_explicit_Title",		          "Select Explicit User/Role Name"			},		
		{ "Select_User",		     		      "Select a User/Role"						},
		{ "Label_GrantPrivilege_Final",           "Final Revoke Privilege Statement"		},
		{ "Title_Privilege",     				  "Select Privilege(s)"						},
		{ "Title_Select_Columns",     			  "Select Column(s)"   						},
		{ "Title_Roles",     					  "Select Role(s)"							},
		{ "OK_Button",                            "Ok"										},
		{ "Cancel_Button",                        "Cancel"									},
		{ "Title_Select_Columns",                 "Select Columns"							},
		{ "Title_Main_ColumnDialog",              "Column Selection Dialog..."				}
		};

}
