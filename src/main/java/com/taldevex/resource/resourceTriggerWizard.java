/*
 * Supplies the English text for a create-trigger wizard as a ListResourceBundle. The text covers a
 * title, an intro listing eight steps, instructions for each step page, labels and tooltips for
 * the alias table, row-delete messages, and the success and final-statement labels.
 * ResourceBundle.getBundle creates it through the public no-argument constructor, and the
 * inherited code reads getContents to build its key-to-text table.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceTriggerWizard extends ListResourceBundle
{
	/**
	 * Must remain public with no parameters, because bundle loading instantiates the class
	 * reflectively.
	 */
	public resourceTriggerWizard()
	{
  	}

	/**
	 * Returns the static array itself. A key missing here and from any parent bundle makes
	 * getString throw MissingResourceException.
	 */
	public Object[][] getContents() {
		return triggerWizardStrings;
	}

	/**
	 * Rows pair a key with display text, and ListResourceBundle throws NullPointerException on
	 * load if either is null. Row order does not affect lookups, because the rows are copied into
	 * a hash map. Keys are case-sensitive, so TABLE_Name and MSG_TRIGGER_Created_OK must be
	 * requested exactly as written. MSG_TRIGGER_Created_OK carries a {0} marker for the caller's
	 * value; for example, SALES.AUDIT_TRG gives "TRIGGER SALES.AUDIT_TRG CREATED OK". Long texts
	 * are constant pieces joined with + and split only by their embedded \n.
	 */
	static final Object[][] triggerWizardStrings = {
		{ "Main_Title_Wizard",		         "Create Trigger Wizard..."							},
		{ "R_Message",		                 "This wizard helps you to create a trigger\n\n"+
		                                     "1) Select the Table Name.\n\n"+
		                                     "2) Specify the Trigger Name.\n\n"+
		                                     "3) Specify the Trigger Action Time.\n\n"+
		                                     "4) Specify the Trigger Event.\n\n"+
		                                     "5) Select the Columns for Trigger creation.\n\n"+
		                                     "6) Specify the Triggered Action.\n\n"+
		                                     "7) Specify aliases for new and old rows or statements.\n\n"+
		                                     "8) Specify Triggered Body."							},
		{ "Table2_Message",				     "Please select the table you would like to create trigger on.\n"+
		 									 "Specify Schema.Trigger Name below in the Trigger name text.\n"+
		 									 "Press Next to continue or press Cancel to abort this operation."		},
		{ "Table3_Message", 				 "Select the Trigger Action Time. And also select the \n"+
		                                     "Trigger Event from the drop down lists below.\n"+
		                                     "Press Next to continue or press Cancel to abort this operation."		},
		{ "Table4_Message",                  "Select the columns that you would like to add to your trigger.\n"+
		 									 "For Insert and Update no columns will be displayed.\n"+
		 									 "Select the Triggered Action as For Each Row or For Each Statement.\n"+
		 									 "Press Next to continue or press Cancel to abort this operation."		},
		{ "Table5_Message",                  "Specify the old or new values alias for row or table below.\n"+
		 									 "For Before Statement Trigger adding alias(s) is disabled.\n"+
		 									 "Specify the when clause.\n"+
		 									 "Press Next to continue or press Cancel to abort this operation."		},
		{ "Table6_Message",                  "Specify the body for the trigger. Make sure statements are \n"+
		 									 "seperated with semicolon.\n"+
		 									 "Press Next to continue or press Cancel to abort this operation."		},
		{ "Table7_Message",                  "Below is the trigger that will be created. You can go ahead and \n"+
		 									 "and modify the trigger if you wish.\n"+
		 									 "Press Finish to complete or press Cancel to abort this operation."},
		{ "TABLE_Name",                      "Table Name"											},
		{ "Label_Trigger_Name",              "Trigger Name:"										},
		{ "Title_Trigger_Action_Time",       "Select Trigger Action Time"							},
		{ "Title_Trigger_Event",             "Select Trigger Event"									},
		{ "Title_Trigger_Action",            "Select Trigger Action"						        },
		{ "SP_Parameters_Alias_Title",	     "Old or New Alias"				},
		{ "TableColNames_AliasType",	     "Alias Type"					},
		{ "TableColNames_AliasName",	     "Alias Name"					},
		{ "TableButton_Add",			     "Add"							},
		{ "TableButton_Delete",			     "Delete"						},
		{ "GeneratedList_Title",		     "Select Columns"				},
		{ "TableAliasType_Combo_ToolTip",	 "Click for Alias Types"		},
		{ "TableAliasType_Header_ToolTip",	 "Click Alias Type to see a list of choices"	},
		{ "MSG_Deleted_Sucessful",           "Deleted::OK."											},
		{ "MSG_No_Rows_To_Delete",           "No row to delete from the above table."				},
		{ "MSG_Please_Select_A_Row",         "Please select a row from the table."					},
		{ "MSG_TRIGGER_Created_OK",		     "TRIGGER {0} CREATED OK"								},
		{ "MSG_HEADER_CREATE_TRIGGER",		 "CREATE TRIGGER"										},
		{ "Label_Trigger_When_Clause",       "When Clause"											},
		{ "Label_Trigger_BeginAtomic",       "SQL Statement(s)"										},
		{ "Label_Trigger_Final",             "Complete Trigger Statement"							}
		};

}
