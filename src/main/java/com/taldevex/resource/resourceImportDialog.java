/*
 * Holds the English labels, button captions, dialog titles and status messages for an import-data
 * dialog. It is served as a ListResourceBundle that builds its lookup table from getContents.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceImportDialog extends ListResourceBundle
{
	/**
	 * Public and parameterless so that ResourceBundle.getBundle can create the bundle by
	 * reflection.
	 */
	public resourceImportDialog()
	{
  	}

	public Object[][] getContents() {
		return importDialogStrings;
	}

	/**
	 * Entries with {0} and {1} markers are templates that the bundle returns unchanged, so the
	 * caller supplies the values. For example, 250 and 1.5 in MSG_Rows_Imported_TimingOn give "250
	 * Rows Imported. (Time: 1.5 seconds.)".
	 */
	static final Object[][] importDialogStrings = {
		{ "CheckBox_BulkMode",		     "Bulk Mode: "					},
		{ "CheckBox_QuotedStringData",	 "Quoted String Data: "			},
		{ "Main_Title",			         "Import Data..."				},
		{ "Dialog_Header_Title",         "Import Data..."				},
		{ "Dialog_labelPickTable",	     "Pick Table to Import Into:"	},
		{ "Button_Cancel",	    	     "Cancel"						},
		{ "Button_Ok",         		     "OK"							},
		{ "Main_Title_Header",   		 "Import data from a file."		},
		{ "Label_Delimiter",             "Delimiter: "					},
		{ "Label_SourceURL",             "Source URL: "					},
		{ "Button_Browse",               "Browse..."					},
		{ "JFileChooser_Filter_DataFiles",		"Data Files"			},
		{ "Dialog_Title",                "Import from Database..."		},
		{ "MSG_Rows_Imported_TimingOn",  "{0} Rows Imported. (Time: {1} seconds.)" },
		{ "MSG_Rows_Imported_TimingOff", "{0} Rows Imported."			},
		{ "MSG_Rows_Imported_JOptionPane",	 	 "SUCCEEDED {0} Rows Imported"	},
		{ "MSG_File_Not_Exists",	 	 "The File \"{0} \" Does not exist."		},
		{ "JOptionTitle_Import",	   	 "Import"						},
		{ "JOptionTitle_Error",    	     "ERROR"						},
		{ "JOptionTitle_SQLError",     	 "SQL ERROR"					},
		{ "Title_Import_from_Database",	 "Import data from a Database."	},
		{ "MSG_No_TableFound_Create",	 "No table was found in the database. Please create a table first."}
		};

}
