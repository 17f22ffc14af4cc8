package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceConstants extends ListResourceBundle {

    /**
     * The delimiter names COMMA, TAB, BAR and SPACE match the choices listed in the commander's
     * INSERT syntax message. SQL has no counterpart in that list.
     */
    static final Object [][] constantMessages = 
    {
    {"Main_Copyright","\n(C) Copyright 2004 Example Data Systems, Inc. All rights reserved.\n\n"},
    {"CONTACT_MESSAGE", "For commercial version contact Example Data Systems at: "},
    {"CONTACT_WWW", "EMAIL: info@vendor.example"},
    {"CONTACT_TOLL_FREE", "PHONE: 1-800-555-0100 (US & CANADA)\n       1-800-555-0199 (International)"},
    {"CONTACT_WEBSITE", "WEBSITE: www.vendor.example"},
    {"Delimiter_String_Comma","COMMA"},
    {"Delimiter_String_Tab", "TAB"},
    {"Delimiter_String_Bar", "BAR"},
    {"Delimiter_String_Space", "SPACE"},
    {"Delimiter_String_Sql", "SQL"}
    };   

    public Object [][] getContents() 
    { 
        return constantMessages; 
    } 
}
