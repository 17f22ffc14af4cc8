/*
 * Holds the English messages for a load and unload tool as a resource bundle. Success, failure and
 * exception texts are kept separately for each direction.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourcetoolsLoad extends ListResourceBundle
{
	/**
	 * Lookups stay within this bundle, so sharing key names such as MSG_Usage with the compress
	 * tool's bundle links nothing. No text here has a placeholder, so the caller joins any
	 * variable part itself.
	 */
	static final Object[][] loadToolMessages = {
                  {"MSG_Unknown_para", "Unknown parameter: " },
                  {"MSG_loading_with_op", "Loading with the following options\n" },
                  {"MSG_load_successful", "Load completed successfully" },
                  {"MSG_load_unsuccessful", "Load completed unsuccessfully" },
                  {"MSG_Unloading_with_op", "Unloading with the following options\n"},
                  {"MSG_Unload_successful", "Unload completed successfully"},
                  {"MSG_Unload_unsuccessful", "Unload completed unsuccessfully"},
		    {"MSG_Usage", "Usage:" },
		    {"MSG_Options", "options are:" },
                  {"MSG_Exception_Check", "caught while loading.\n Please check command line parameters and try again." },
                  {"MSG_Exception_CheckUnload", "caught while Unloading.\n Please check command line parameters and try again." }
                };

  public Object[][] getContents()
  {
		return loadToolMessages;	
	}
}
