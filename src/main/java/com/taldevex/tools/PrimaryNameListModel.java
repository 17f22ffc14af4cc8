package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Shows the primary-side names, built from either an array or a shared Vector, capped to maxRows
 * rows.
 */
class PrimaryNameListModel extends AbstractTableModel
{

    public PrimaryNameListModel(TableDesigner owner, String list[], boolean editable, int maxRows)
    {
        super();
        this.owner = owner;
        columnNames = new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Primary")
        };
        columnCount = columnNames.length;
        // The array form copies into a new Vector, so edits never reach the array. The Vector form
        // below writes into the caller's Vector.
        names = new Vector();
        for(int i = 0; i < list.length; i++)
            names.addElement(list[i]);

        // For example, 2 names with maxRows = 4 gives 2 rows. No blank rows are added to reach
        // maxRows.
        rowCount = list.length < maxRows ? list.length : maxRows;
        this.editable = editable;
        fireTableChanged(null);
    }

    public PrimaryNameListModel(TableDesigner owner, Vector names, boolean editable, int maxRows)
    {
        super();
        this.owner = owner;
        columnNames = new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Primary")
        };
        columnCount = columnNames.length;
        this.names = names;
        // Same cap as the array form: the smaller of the Vector size and maxRows.
        rowCount = names.size() < maxRows ? names.size() : maxRows;
        this.editable = editable;
        fireTableChanged(null);
    }

    @Override
	public Class getColumnClass(int column)
    {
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
        if(row < 0 || row >= getRowCount())
            return "";
        else
            return names.elementAt(row);
    }

    @Override
	public void setValueAt(Object value, int row, int column)
    {
        // "<NONE>" becomes an empty string. value must be a String.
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
