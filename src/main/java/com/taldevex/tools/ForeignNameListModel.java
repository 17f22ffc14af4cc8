/*
 * Shows a Vector of names as a one-column table of foreign-side names, limited to at most maxRows
 * rows. Edits write straight into the same Vector, with the "<NONE>" choice stored as an empty
 * string, and the row count is computed once in the constructor and not updated afterwards.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class ForeignNameListModel extends AbstractTableModel
{

    public ForeignNameListModel(TableDesigner owner, Vector names, boolean editable, int maxRows)
    {
        super();
        this.owner = owner;
        columnNames = new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Foreign")
        };
        columnCount = columnNames.length;
        this.names = names;
        // For example, 5 names with maxRows = 3 shows rows 0-2. The extra entries stay in the Vector
        // untouched.
        rowCount = names.size() < maxRows ? names.size() : maxRows;
        this.editable = editable;
        // Fired from the constructor, when no listener can yet be registered on this model.
        fireTableChanged(null);
    }

    @Override
	public Class getColumnClass(int column)
    {
        // Uses row 0's value, or "" when there are no rows, so an empty model reports String.
        return getValueAt(0, column).getClass();
    }

    @Override
	public int getRowCount()
    {
        return rowCount;
    }

    @Override
	public int getColumnCount()
    {
        return columnCount;
    }

    @Override
	public String getColumnName(int column)
    {
        return columnNames[column];
    }

    @Override
	public boolean isCellEditable(int row, int column)
    {
        return editable;
    }

    @Override
	public Object getValueAt(int row, int column)
    {
        // Ignores the column, since there is only one.
        if(row < 0 || row >= getRowCount())
            return "";
        else
            return names.elementAt(row);
    }

    @Override
	public void setValueAt(Object value, int row, int column)
    {
        if(((String)value).equals("<NONE>"))
            names.setElementAt("", row);
        else
            names.setElementAt(value, row);
    }

    String columnNames[];
    protected Vector names;
    protected int columnCount;
    protected int rowCount;
    protected boolean editable;
    private final TableDesigner owner;
}
