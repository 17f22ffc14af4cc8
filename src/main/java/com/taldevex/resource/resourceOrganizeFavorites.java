/*
 * Provides the English captions for an organize-favorites dialog, where saved SQL text is added,
 * updated or deleted from a list. It is a ListResourceBundle keyed by name.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceOrganizeFavorites extends ListResourceBundle
{
	public resourceOrganizeFavorites()
	{
  	}

	public Object[][] getContents() {
		return organizeFavoritesStrings;
	}

	/**
	 * MSG_Header is one constant joined from five pieces with +, and its line breaks come only
	 * from the embedded \n.
	 */
	static final Object[][] organizeFavoritesStrings = {
		{ "Title_Organize_favorites",		 "Organize Favorites..."				},
		{ "MSG_Header",			             "To add the SQL, type the new SQL below \n"+
		 								     " and click add. To update any SQL, select \n"+
		 								     "the item from the list, update the sql below \n"+
		 								     "and click update. To delete any SQL, select \n"+
		 								     "the item in the list and click delete."		},
		{ "BUTTON_ADD",			             "Add"									},
		{ "BUTTON_UPDATE",                   "Update"								},
		{ "BUTTON_DELETE",                   "Delete"								},
		{ "BUTTON_CLOSE",                    "Close"								},
		{ "GUI_MSG_SelectSQL",               "Select SQL"							}
	};

}
