/*
 * Supplies the captions for the five wizard navigation buttons, Back, Next, Finish, Cancel and
 * Help, as a ListResourceBundle.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceWizard extends ListResourceBundle
{
	public resourceWizard()
	{
  	}

	public Object[][] getContents() {
		return wizardStrings;
	}

	static final Object[][] wizardStrings = {
		{ "Button_Back",		       "< Back"	},
		{ "Button_Next",		       "Next >"	},
		{ "Button_Finish",	  		   "Finish"	},
		{ "Button_Cancel",             "Cancel"	},
		{ "Button_Help",	           "Help"	}
		};

}
