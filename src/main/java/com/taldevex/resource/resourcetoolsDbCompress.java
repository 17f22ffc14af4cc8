/*
 * Holds the English messages for a database compress tool as a resource bundle. The texts name its
 * steps as opening a connection, unloading, creating and loading a temporary database, and
 * cleaning up.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourcetoolsDbCompress extends ListResourceBundle
{
/**
 * MSG_Unknown_para ends with a colon and a space, and MSG_Exception_Check starts with a space, so
 * both sit beside text the caller adds. BackupDatabaseExists needs two arguments.
 */
static final Object[][] compressToolMessages = {
	{"MSG_Unknown_para", "Unknown parameter: " },
	{"MSG_Usage", "Usage:" },
	{"MSG_Options", "options are:" },
	{"MSG_Exception_Check", " caught.\n Please check command line parameters and try again." },
  {"BackupDatabaseExists", "A backup copy of the database \"{0}\" exists in \"{1}\". Move or delete this backup copy." },
  {"MSG_OpenConnection", "Opening connection with the database \"{0}\". Please wait..." },
  {"MSG_Complete", "Finished" },
  {"MSG_Unloading", "Unloading the database in \"{0}\" at \"{1}\". Please wait..." },
  {"MSG_CreateNewDatabase", "Creating a tmp database. Please wait..." },
  {"MSG_Loading", "Loading the tmp database. Please wait..." },
  {"MSG_CleanUp", "Cleaning up. Please wait..." }
	};
  public Object[][] getContents()
  {
		return compressToolMessages;
	}
}
