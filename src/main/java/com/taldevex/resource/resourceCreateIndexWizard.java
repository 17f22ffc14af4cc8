/*
 * Holds the English text for a multi-page wizard that builds a CREATE INDEX statement. The intro
 * text lists the five steps. Table2_Message through Table5_Message instruct the later pages in
 * turn: table and index name, then columns and uniqueness, then sort direction and page size, then
 * the final editable statement. The remaining keys label those pages and report results; in INDEX
 * {0} CREATED OK, {0} takes the index name.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

public class resourceCreateIndexWizard extends ListResourceBundle {

    /**
     * The comma after the last row is legal in a Java array initializer and adds no empty row. The
     * page-size limits stated in Table4_Message (1 KB to 32 KB, 4 KB default) are only wording,
     * and nothing in this class checks them.
     */
    static final Object [][] createIndexWizardMessages = 
    {
    {"Main_Title_Wizard", "Create Index Wizard..."},
    {"R_Message", "This wizard helps you to create an Index\n\n1) Select the Table Name.\n\n2) Select the Index Type. Unique/NonUnique\n\n3) Select the Columns.\n\n4) Select the sort order for the column.\n\n5) Specify the index pagesize."},
    {"Table2_Message","Please select the table you would like to create Index on.\nSpecify Schema.Index Name below in the Index name text.\nPress Next to continue or press Cancel to abort this operation."},
    {"Table3_Message","Select the Columns. Select Index Type as to be Unique or NonUnique.\nIf the UNIQUE is specified, then the index will be defined as a unique\nindex where duplicate values of the keys are not allowed.\nPress Next to continue or press Cancel to abort this operation."},
    {"Table4_Message","Select the columns sort direction. Click on Table column \"Sort Direction\"\nto select the sort direction for the select column. The default is ASCENDING \nfor all the columns selected. Specify the INDEX PAGESIZE. The index size \nidentifies the number of digits, KB, or MB reserved for the \nindex. Size can be a number, such as 1024 KiloBytes, such as 1K. The index \npage size should be less than or equal to 32KB and the minimum is 1 KB. The \ndefault pagesize is 4KB unless a specific size has been set in the pointbase.ini."},
    {"Table5_Message","Below is the index that will be created. You can go ahead and \nand modify the index if you wish.\nPress Finish to complete or press Cancel to abort this operation."},
    {"TABLE_Name", "Table Name"},
    {"Label_Index_Name","Index Name:"},
    {"Title_Select_Columns", "Select Columns"},
    {"Title_Index_Type","Select Index Type"},
    {"Title_Select_Sort_Order","Select Sort Direction"},
    {"Title_Index_Size","Specify Index Pagesize"},
    {"MSG_Deleted_Sucessful","Deleted::OK."},
    {"MSG_No_Rows_To_Delete","No row to delete from the above table."},
    {"MSG_Please_Select_A_Row","Please select a row from the table."},
    {"MSG_INDEX_Created_OK", "INDEX {0} CREATED OK"},
    {"MSG_HEADER_CREATE_INDEX","CREATE INDEX"},
    {"Label_Index_Final","Complete Index Statement"},
    {"TableSortType_Combo_ToolTip", "Click to select the sort type"},
    {"Title_Select_sort_direction", "Sort Direction"},
    {"Title_Column_Name", "Column Name"},
    };
    
    /**
     * Returns the static table itself, so changes made through the returned array alter the shared
     * table.
     */
    public Object [][] getContents() {
        return createIndexWizardMessages; 
    }
}
