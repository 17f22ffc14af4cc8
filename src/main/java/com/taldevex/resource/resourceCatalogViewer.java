/*
 * Supplies the catalog tree viewer's texts as a ListResourceBundle whose getContents hands
 * ResourceBundle the key and text table, so i18nManager.getString with this class's full name and
 * a key finds a row here. Rows whose text holds {0} are meant for the three-argument getString,
 * whose MessageFormat puts args[0] in that place; the other rows are read as they stand.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * Texts for the catalog tree viewer. The viewer tells node kinds apart by comparing node text with
 * the TREE_Parent_ rows, ignoring case, so those labels must stay distinct from one another.
 */
public class resourceCatalogViewer extends ListResourceBundle {

    /**
     * Each row is a {key, text} pair. A key that the viewer asks for but that is missing here
     * makes ResourceBundle.getString throw MissingResourceException, so keys must stay spelled
     * exactly as the callers spell them. Texts formatted through MessageFormat treat a single
     * quote as an escape, so an apostrophe added to one of the {0} texts would have to be doubled.
     */
    static final Object [][] catalogViewerMessages =
    {
    {"MSG_Not_DBConnected", "Not connected to a database"},
    {"Retrieving_data_wait_message", "Retrieving data, please wait..."},
    {"TREE_Parent_Schema_node", "Schemas"},
    {"TREE_Parent_Security_node", "Security"},
    {"TREE_Parent_User_node", "Users"},
    {"TREE_Parent_Role_node", "Roles"},
    {"TREE_Parent_Table_node", "Tables"},
    {"TREE_Parent_Trigger_node", "Triggers"},
    {"TREE_Parent_View_node", "Views"},
    {"TREE_Parent_Procedure_node", "Procedures"},
    {"TREE_Parent_Column_node", "Columns"},
    {"TREE_Parent_Indexes_node", "Indexes"},
    {"TREE_Parent_PageSize_node", "Page Size"},
    {"TREE_Parent_LobPageSize_node", "LOB Page Size"},
    {"TREE_ToolTip_catalog", "Right-click to refresh the catalog"},
    {"TREE_ToolTip_createTable", "Expand to browse; right-click the Tables folder to create a table"},
    {"TREE_ToolTip_perfrom_SQL", "Right-click to run SQL on this table"},
    {"POPUP_MENU_ITEM_REFRESH", "Refresh"},
    {"POPUP_MENU_ITEM_CREATE_SCHEMA", "Create Schema..."},
    {"POPUP_MENU_ITEM_DROP_SCHEMA", "Drop Schema {0}"},
    {"POPUP_MENU_ITEM_CREATE_USER", "Create User..."},
    {"POPUP_MENU_ITEM_ALTER_USER", "Alter User {0}..."},
    {"POPUP_MENU_ITEM_DROP_USER", "Drop User {0}"},
    {"POPUP_MENU_ITEM_CREATE_ROLE", "Create Role..."},
    {"POPUP_MENU_ITEM_DROP_ROLE", "Drop Role {0}"},
    {"POPUP_MENU_ITEM_GRANT_ROLE", "Grant Role {0}..."},
    {"POPUP_MENU_ITEM_REVOKE_ROLE", "Revoke Role {0}..."},
    {"POPUP_MENU_ITEM_CREATE_TABLE", "Create Table..."},
    {"POPUP_MENU_ITEM_ALTER_TABLE", "Alter Table {0}..."},
    {"POPUP_MENU_ITEM_DROP_TABLE", "Drop Table {0}"},
    {"POPUP_MENU_ITEM_CREATE_TRIGGER", "Create Trigger..."},
    {"POPUP_MENU_ITEM_DROP_TRIGGER", "Drop Trigger {0}"},
    {"POPUP_MENU_ITEM_DROP_VIEW", "Drop View {0}"},
    {"POPUP_MENU_ITEM_CREATE_INDEX", "Create Index..."},
    {"POPUP_MENU_ITEM_GRANT_PRIVILEGE", "Grant Privilege..."},
    {"POPUP_MENU_ITEM_REVOKE_PRIVILEGE", "Revoke Privilege..."},
    {"POPUP_MENU_ITEM_SELECT", "Select Rows from {0}"},
    {"POPUP_MENU_ITEM_COUNT_ROWS", "Count Rows of {0}"},
    {"POPUP_MENU_ITEM_INDEXES", "Show Indexes"},
    {"POPUP_MENU_ITEM_PRIMARY_KEYS", "Show Primary Keys"},
    {"POPUP_MENU_ITEM_EXPORTED_KEYS", "Show Exported Keys"},
    {"POPUP_MENU_ITEM_IMPORTED_KEYS", "Show Imported Keys"},
    {"OptionPane_dropTable_Header", "DROP TABLE"},
    {"OptionPane_dropTable_Question", "Do you want to drop this table?"},
    {"OptionPane_dropSchema_Question", "Do you want to drop this schema?"},
    {"OptionPane_dropView_Question", "Do you want to drop this view?"},
    {"OptionPane_dropTrigger_Question", "Do you want to drop this trigger?"},
    {"OptionPane_dropUser_Question", "Do you want to drop this user?"},
    {"OptionPane_dropRole_Question", "Do you want to drop this role?"}
    };

    /**
     * The shared static array itself is returned; ListResourceBundle reads it to build its key
     * lookup.
     */
    public Object [][] getContents() {
        return catalogViewerMessages;
    }
}
