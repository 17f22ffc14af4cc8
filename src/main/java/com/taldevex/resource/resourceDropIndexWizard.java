/*
 * Supplies the text of the Drop Index wizard: title, two page messages, the Yes, Yes All, No, No
 * All and Cancel labels, and the message shown after each drop. Unlike the other drop bundles it
 * has no cascade keys, and its selection prompt sits under GUI_MSG_SelectRoles.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * 
 * Resource strings for the Drop Index Wizard
 *
 */

public class resourceDropIndexWizard extends ListResourceBundle
{
	/**
	*
   * Resource String Strings 
	*
	*/
	static final Object[][] dropIndexWizardStrings =
	{
	//----------------------------------------------------------------
	{"Main_Title_Wizard","Drop Index(s)" },
	{"R_Message","This wizard will let you do the following:\n\n" +
	"1) Select the list of index(s) you would like to drop."},
	{"R_Message2","The index(s) are shown as \n<Schema_Name>.<Table_Name>.<Index_Name>. \n"+
               "Please select the index(s) that you wish to drop."},

	{"GUI_MSG_SelectRoles","Select Index(s)..."},

	{"YES_Label","Yes"},
	{"YESAll_Label","Yes All"},
	{"No_Label","No"},
	{"NoAll_Label","No All"},
	{"Cancel_Label","Cancel"},
	{"MSG_INDEX_Dropped","Index Dropped : {0}, Ready"},


//----------------------------------------------------------------
  };

/**
*
* Returns Strings and Values
*
*/
  public Object[][] getContents()
    {
    // Returns the static array itself; MSG_INDEX_Dropped takes one value, the dropped index, as
    // {0}.
    return dropIndexWizardStrings;
    }

}  // End of resourceDropIndexWizard class
