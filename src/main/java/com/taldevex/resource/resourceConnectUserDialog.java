/*
 * Supplies the text for a database connection dialog. It covers titles for connecting or creating,
 * driver, URL, user and password labels, OK and Cancel, and three radio choices: open, create, or
 * drop and recreate a database.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceConnectUserDialog extends ListResourceBundle {

    static final Object [][] connectUserDialogMessages = 
    {
    {"BUTTON_CANCEL", "Cancel"},
    {"BUTTON_OK", "OK"},

    {"MAIN_TITLE_NEW", "New Database"},
    {"MAIN_TITLE_CONNECT", "Connect To Database"},
    {"LABEL_DRIVER", "Driver: "},
    {"LABEL_URL", "URL: "},
    {"LABEL_USER", "User: "},
    {"LABEL_PASSWORD", "Password: "},

    {"RADIO_connect", "Open specified Database"},
    {"RADIO_new", "Create new Database"},
    {"RADIO_force", "Drop specified Database and recreate"}

    };
    
    /**
     * Keys are matched exactly, case included, so RADIO_connect and its siblings must be requested
     * with their lowercase suffix.
     */
    public Object [][] getContents() { return connectUserDialogMessages; } 
}
