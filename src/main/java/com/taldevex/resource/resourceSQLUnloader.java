/*
 * Supplies English status and error message templates for unloading and importing rows. The {0},
 * {1} and {2} markers stand for values the caller supplies.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Messages for the SQLUnloader, which provides functionality for unloading
 * a database.
 *
 */
public class resourceSQLUnloader extends ListResourceBundle
{
	public resourceSQLUnloader()
	{
  	}

	public Object[][] getContents() {
		return sqlUnloaderStrings;
	}

	/**
	 * In MSG_Rows_Schema_Table_Unloaded the markers are a row count and then two names joined by a
	 * dot. For example, 40, SALES and ORDERS give "40 Row(s) Unloaded. (SALES.ORDERS)".
	 */
	static final Object[][] sqlUnloaderStrings = {
		{ "MSG_Rows_Schema_Table_Unloaded",	    	"{0} Row(s) Unloaded. ({1}.{2})"},
	{ "ERR_Unload_Database",				"UNLOAD DATABASE ERROR: {0}"},
	{ "MSG_Rows_Exported",				"{0} Exported..."},
	{ "MSG_Rows_Imported",				"{0} Imported..."},
	{ "MSG_Rows_Imported_Per_Second",	    	"{0} Imported... Rows per Second: {1}"},
	{ "MSG_Done_Rows_Imported",				"Done, {0} Imported."				},
	{ "ERR_Unable_to_Unload",				"ERROR: UNABLE TO UNLOAD TABLE: {0}" },
	{ "ERR_Reading_Stream",				"ERROR: while reading stream: {0}"  },
	{ "ERR_Class_Instantiation",				"Class Instantiation Error: {0}"	}
	};
  }
