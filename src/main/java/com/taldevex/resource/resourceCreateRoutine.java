/*
 * Supplies the text for a wizard that creates SQL routines, starting from a page where the user
 * picks procedure or function. The procedure path uses SP2_Message to SP4_Message: name and
 * external Java body, then parameters, then the generated statement. The function path uses
 * F2_Message to F5_Message, with one extra page, F3_Message, for the return type and its length.
 * Shared keys label the parameter table's columns, its Add and Delete buttons and tooltips, plus
 * the result messages.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceCreateRoutine extends ListResourceBundle {

    /**
     * Keys are matched exactly, case included, so F_Externalname and SP_ExternalName differ in
     * more than their prefix, and each must be requested as spelled. MSG_Deleted_Sucessful,
     * MSG_No_Rows_To_Delete and MSG_Please_Select_A_Row repeat keys and text from the index wizard
     * bundle. Each bundle has its own table, so editing one leaves the other unchanged. Given S.P1
     * for {0}, MSG_Procedure_Created_OK reads PROCEDURE " S.P1 " CREATED OK, with spaces kept
     * inside the quotes.
     */
    static final Object [][] createRoutineMessages = 
    {
    {"Main_Title_Wizard", "Wizard..."},
    {"R_Message", "This wizard helps you to create SQL Routines\n(Procedures and Functions) supported by PointBase.\n Please select the type of routine you want to create."},
    {"SP2_Message","Please specify the parameters for the Procedure. Specify .\nprocedure name below in the name text And Specify information \nabout a Java method for procedures in the External Body Text. The \nfull path (package, class, and method) of the name needs to be \nspecified, as in for example: companyname.dbapps::ordermgr"},
    {"SP3_Message","Parameters are variables used to hold input and \n output values required by the procedure. \nYou can add, and delete items."},
    {"SP4_Message","Below is the Procedure that will be created. \nMake sure you have the correct parameters. If not, \n press Back Button to correct the Parameters. \nIf yes, Press Finish Button to create the procedure"},
    {"F2_Message","Please specify the parameters for the Functions. Specify .\nfunction name below in the name text And Specify information \nabout a Java method for procedures in the External Body Text. The \nfull path (package, class, and method) of the name needs to be \nspecified, as in for example: companyname.dbapps::ordermgr"},
    {"F3_Message","Select the return type for the Function you  \n want to create. Also specify the length of the return. \ntype where it applies."},
    {"F4_Message","Parameters are variables used to hold input \n values required by function. \nYou can add, and delete items."},
    {"F5_Message","Below is the Function that will be created. \nMake sure you have the correct parameters. If not, \n press Back Button to correct the Parameters. \nIf yes, Press Finish Button to create the procedure"},
    {"RadioButton_Procedures", "Procedures"},
    {"RadioButton_Functions", "Functions"},
    {"BorderTitle_SQLRoutines", "SQL Routines"},
    {"SP_ProcedureName", "<schema_name>.<procedure_name>:"},
    {"SP_ProcedureName_Title", "Procedure Name"},
    {"SP_ExternalName","External Name:"},
    {"SP_ExternalName_Title","External Body"},
    {"SP_Parameters_Columns_Title","Parameters/Columns"},
    {"TableColNames_Name","Name"},
    {"TableColNames_SQLType","SQL Type"},
    {"TableColNames_Type", "Type"},
    {"TableColNames_Length", "Length"},
    {"TableColNames_Scale","Scale"},
    {"TableButton_Add", "Add"},
    {"TableButton_Delete", "Delete"},
    {"SP_GeneratedStoredProcedure_Title","Generated Stored Procedure"},
    {"F_FunctionName","<schema_name>.<function_name>:"},
    {"F_FunctionName_Title","Function Name"},
    {"F_Externalname","External Name:"},
    {"F_ExternalBody_Title","External Body"},
    {"F_ReturnType_Title","Return Type"},
    {"F_ReturnType_Size","Size:<length,scale>"},
    {"F_ReturnType_Size_Title","Size"},
    {"F_Parameter_Column_Title","Parameters/Columns"},
    {"F_GeneratedFunction_Title","Generated Function"},
    {"TableSQLType_Combo_ToolTip", "Click for SQL Types"},
    {"TableSQLType_Header_ToolTip", "Click SQL Type to see a list of choices"},
    {"TableParameterType_Combo_ToolTip", "Click for Parameter Type IN, OUT, IN/OUT"},
    {"Main_Title_Procedure","Create Procedure Wizard.."},
    {"Main_Title_Function","Create Function Wizard.."},
    {"MSG_Deleted_Sucessful","Deleted::OK."}, 
    {"MSG_No_Rows_To_Delete","No row to delete from the above table."}, 
    {"MSG_Please_Select_A_Row","Please select a row from the table."},
    {"MSG_Create_Function", "FUNCTION CREATED"},
    {"MSG_Create_Procedure", "PROCEDURE CREATED"},
    {"MSG_Label_Return_Type", "Return Type:      "},
    {"MSG_Procedure_Created_OK", "PROCEDURE \" {0} \" CREATED OK"}, 
    {"MSG_Function_Created_OK", "FUNCTION \" {0} \" CREATED OK"}, 
    };
    
    /**
     * Returns the static table itself, so changes made through the returned array alter the shared
     * table.
     */
    public Object [][] getContents() {
        return createRoutineMessages; 
    }
}
