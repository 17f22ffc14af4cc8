package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * The console window's own texts. Its result and error texts come from resourceCommander.
 */
public class resourceConsole extends ListResourceBundle {

    static final Object [][] consoleMessages =
    {
    {"Title_Console", "{0} Console"},
    {"Button_Execute", "Execute"},
    {"Title_Error", "Error"},
    {"Title_Create_Schema", "Create Schema"},
    {"Prompt_Schema_Name", "Name of the new schema:"},
    {"Title_Alter_User", "Alter User"},
    {"Prompt_New_Password", "New password for {0}:"}
    };

    public Object [][] getContents() {
        return consoleMessages;
    }
}
