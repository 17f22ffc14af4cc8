/*
 * Holds the English labels for a database-properties settings window: main and section titles,
 * Save and Cancel buttons, a description heading, and a settings-file write error whose {0} slot
 * is filled by the caller.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceConfigure extends ListResourceBundle {

    static final Object [][] configureMessages = 
    {
    {"Main_Title", "Database Properties"},
    {"Setting_Title","Settings"},
    {"Button_Cancel", "Cancel"},
    {"Button_Save", "Save"},
    {"MSG_ERORR_Setting_File","Error writing settings file: {0}"},
    {"Description_Title","Description"},
    };
     
    public Object [][] getContents()
    {   
        return configureMessages;  
    }  
}
