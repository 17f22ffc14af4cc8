/*
 * Supplies the text of the Create User wizard: its title, the two page messages, the prompts for
 * name, password and default role, and the success message with its header, all held in one static
 * table that ListResourceBundle turns into its key lookup.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * 
 * Resource strings for the Create User Wizard
 *
 */

public class resourceCreateUserWizard extends ListResourceBundle
{
	/**
	*
   * Resource String Strings 
	*
	*/
	static final Object[][] createUserWizardStrings =
	{
	//----------------------------------------------------------------
	{"Main_Title_Wizard","Create User Wizard..." },
	{"R_Message","This wizard will let you do the following:\n\n" +
	"1) Specify the username that you wish to create.\n\n" +
	"2) Specify the password for the user.\n\n"+
	"3) Select the default role for the user"},


	{"p2_Message","Please specify a username and password. You have an option \n" +
	"of selecting the default role for the user. The default role \n" +
	"for the user is NONE"},
	
	{"Specify_Name", "Specify Name"},
	{"Specify_Password", "Specify Password"},
	{"Select_Default_Role", "Select Default Role"},
	{"Select_Role", "Select Role"},
	{"MSG_User_Created", "User {0} Created, OK"},
	{"MSG_HEADER_CREATE_USER", "Create User..."},


//----------------------------------------------------------------
  };

/**
*
* Returns Strings and Values
*
*/
  public Object[][] getContents()
    {
    // Returns the static array itself; MSG_User_Created keeps its {0} for the caller to fill, so
    // with the name BOB it reads User BOB Created, OK.
    return createUserWizardStrings;
    }

}  // End of resourceCreateUserWizard class
