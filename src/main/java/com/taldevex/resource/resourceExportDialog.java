/*
 * Supplies the labels, titles and messages of the Export Data dialog, held in one static table
 * that ListResourceBundle turns into its key lookup.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Carries no locale suffix, so ResourceBundle.getBundle falls back to it when no variant for the
 * requested locale exists.
 */
public class resourceExportDialog extends ListResourceBundle
{

	/**
	*
   * Resource String Strings 
	*
	*/
	static final Object[][] exportDialogStrings =
	{
	//----------------------------------------------------------------
	{"CheckBox_BulkMode","Bulk Mode: "},
	{"CheckBox_QuoteStringData","Quote String Data: "},
	{"Main_Title","Export Data..." },
	{"Button_Cancel","Cancel"},
	{"Button_Ok","OK"},
	{"MSG_Title_Export","Export data from a query to a file."},
	{"ComboLabel_Delimiter","Delimiter: "},
   {"OutputFile_Label","Output File: "},
	{"Button_Browse","Browse..."},
	{"JFileChooser_Filter","Data Files"},
	{"MSG_Rows_Exported_TimingOn","{0} Rows Exported. (Time: {1} seconds.)"},
	{"MSG_Rows_Exported_TimingOff","{0} Rows Exported."},
	{"MSG_Rows_Exported_JOptionPane","SUCCEEDED {0} Rows Exported"},
	{"JOptionTitle_Export","Export"},
	{"JOptionTitle_Error","ERROR"},
	{"MSG_fileAlreadyExists","\"{0}\" already exists. Do you wish to overwrite"},
	{"Title_fileAlreadyExists","File already exists..."},

//----------------------------------------------------------------
  };

/**
*
* Returns Strings and Values
*
*/
  public Object[][] getContents()
    {
    // Returns the static array itself; MSG_Rows_Exported_TimingOn with 120 and 0.5 reads 120 Rows
    // Exported. (Time: 0.5 seconds.), while TimingOff takes only the count.
    return exportDialogStrings;
    }

}  // End of resourceExportDialog class
