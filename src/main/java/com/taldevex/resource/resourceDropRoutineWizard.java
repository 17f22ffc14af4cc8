/*
 * Supplies the text of the Drop Routine wizard, laid out with the same keys as the role bundle
 * apart from GUI_MSG_SelectRoutines and MSG_Routine_Dropped: a multi-item cascade confirmation
 * naming No and No All, a single-item one naming only No, and the five answer labels those dialogs
 * use.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * 
 * Resource strings for the Drop Routine Wizard
 *
 */

public class resourceDropRoutineWizard extends ListResourceBundle
{
	/**
	*
   * Resource String Strings 
	*
	*/
	static final Object[][] dropRoutineWizardStrings =
	{
	//----------------------------------------------------------------
	{"Main_Title_Wizard","Drop Routine(s)" },
	{"R_Message","This wizard will let you do the following:\n\n" +
	"1) Select the list of Routine(s) you would like to drop\n\n" +
	"2) Select if you would like to cascade all Routine(s)\n"},

	{"GUI_MSG_SelectRoutines","Select Routine(s)..."},
	{"MSG_Cascade_All","Cascade All Selected"},
	{"MSG_Cascade_Confirmation_Title","Cascade Confirmation..."},
	{"MSG_Cascade_Confirmation","The Routine {0} will be dropped with cascade option."+
         "\nWould you like to go ahead. Pressing No or No All will use\n" +
         "  restrict option. Press cancel to abort this operation. "},

	{"MSG_Cascade_Single_Confirmation","The Routine {0} will be dropped with cascade option."+
         "\nWould you like to go ahead. Pressing No will use \n" +
         "  restrict option. Press cancel to abort this operation. "},
	
	{"YES_Label","Yes"},
	{"YESAll_Label","Yes All"},
	{"No_Label","No"},
	{"NoAll_Label","No All"},
	{"Cancel_Label","Cancel"},
	{"MSG_Routine_Dropped","Routine Dropped : {0}:{1}, Ready"},


//----------------------------------------------------------------
  };

/**
*
* Returns Strings and Values
*
*/
  public Object[][] getContents()
    {
    // Returns the static array itself; the confirmations fill {0} with the routine, and
    // MSG_Routine_Dropped fills {0} and {1}, so A and B give Routine Dropped : A:B, Ready.
    return dropRoutineWizardStrings;
    }

}  // End of resourceDropRoutineWizard class
