/*
 * Presents a Vector of names as a single column, one row per name, editable or read-only as a
 * whole, with the header label taken from the owner's resources. Writes go straight into the
 * shared Vector.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class NameListModel extends AbstractTableModel
{

    public NameListModel(TableDesigner owner, Vector names, boolean editable)
    {
        super();
        this.owner = owner;
        columnNames = new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names")
        };
        columnCount = columnNames.length;
        this.names = names;
        // The row count is taken once here; entries added to or removed from the Vector later are
        // not reflected by getRowCount.
        rowCount = names.size();
        this.editable = editable;
        fireTableChanged(null);
    }

    @Override
	public Class getColumnClass(int column)
    {
        // Class of row 0's value, or String through the "" fallback when the Vector was empty at
        // construction.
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
        // One flag, fixed at construction, governs every cell.
        return editable;
    }

    @Override
	public Object getValueAt(int row, int column)
    {
        if(row < 0 || row >= getRowCount())
            return "";
        else
            return names.elementAt(row);
    }

    @Override
	public void setValueAt(Object value, int row, int column)
    {
        // The "<NONE>" choice is stored as an empty string. value must be a String.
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
