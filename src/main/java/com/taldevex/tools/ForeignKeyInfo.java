/*
 * Holds one foreign key: its name, its own columns, the referenced table, name and columns, the
 * update and delete actions and the match type. The column Vectors are stored as passed, not
 * copied.
 */
package com.taldevex.tools;

import java.util.Vector;

class ForeignKeyInfo
{
    public ForeignKeyInfo(TableDesigner owner, String name, Vector columns, String referencedTable, String referencedName, 
            Vector referencedColumns, String onUpdate, String onDelete, String matchType)
    {
        super();
        this.owner = owner;
        this.name = name;
        this.columns = columns;
        this.referencedTable = referencedTable;
        this.referencedName = referencedName;
        this.referencedColumns = referencedColumns;
        this.onUpdate = onUpdate;
        this.onDelete = onDelete;
        this.matchType = matchType;
    }

    String name;
    Vector columns;
    String referencedTable;
    String referencedName;
    Vector referencedColumns;
    String onUpdate;
    String onDelete;
    String matchType;
    /**
     * The SQL referential action keywords as they are written in a foreign key clause.
     */
    static final String NO_ACTION = "NO ACTION";
    static final String CASCADE = "CASCADE";
    static final String RESTRICT = "RESTRICT";
    static final String SET_DEFAULT = "SET DEFAULT";
    static final String SET_NULL = "SET NULL";
    private final TableDesigner owner;
}
