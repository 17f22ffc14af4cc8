package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Single-column model over a shared Vector, so setValueAt writes into the caller's list.
 */
class NameListModel extends AbstractTableModel
{

    public NameListModel(TableDesigner owner, Vector vector, boolean flag)
    {
        super();
        this.owner = owner;
        columnNames = (new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names")
        });
        columnCount = columnNames.length;
        rowCount = 0;
        editable = true;
        names = vector;
        // The row count is fixed here. Names appended to the Vector later stay hidden until a new
        // model is built.
        rowCount = vector.size();
        editable = flag;
        fireTableChanged(null);
    }

    @Override
	public Class getColumnClass(int i)
    {
        return getValueAt(0, i).getClass();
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
	public String getColumnName(int i)
    {
        return columnNames[i];
    }

    @Override
	public boolean isCellEditable(int i, int j)
    {
        return editable;
    }

    @Override
	public Object getValueAt(int i, int j)
    {
        if(i < 0 || i >= getRowCount())
            return "";
        else
            return (String)names.elementAt(i);
    }

    @Override
	public void setValueAt(Object obj, int i, int j)
    {
        // The "<NONE>" choice is stored as an empty string. obj must be a String.
        if(((String)obj).equals("<NONE>"))
            names.setElementAt("", i);
        else
            names.setElementAt(obj, i);
    }

    String columnNames[];
    protected Vector names;
    protected int columnCount;
    protected int rowCount;
    protected boolean editable;
    private final TableDesigner owner;
}
