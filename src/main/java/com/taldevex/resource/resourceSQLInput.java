/*
 * Provides the English labels for a dialog where the user enters a source database driver, user,
 * password and SQL query whose results act as the import source. The labels are read through
 * ListResourceBundle from getContents.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceSQLInput extends ListResourceBundle
{
	public resourceSQLInput()
	{
  	}

	public Object[][] getContents() {
		return sqlInputStrings;
	}

	static final Object[][] sqlInputStrings = {
		{ "Main_Title_Header",		     	   "Enter the SQL statement that acts as the import source"	},
		{ "Border_Title_Source_Database_Driver",	"Source Database Driver:"				},
		{ "Border_Title_Source_Database_User",   	"Source Database User:"					},
		{ "Border_Title_Source_Database_Password",  "Source Database Password:"				},
		{ "Border_Title_Query",    					"Query:"									},
		{ "Button_Cancel",	    	     			"Cancel"									},
		{ "Button_Ok",         		     			"OK"										}
	};

}
