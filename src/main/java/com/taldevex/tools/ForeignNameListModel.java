package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Like NameListModel, but the visible row count is capped by the last constructor argument.
 */
class ForeignNameListModel extends AbstractTableModel
{

    public ForeignNameListModel(TableDesigner owner, Vector vector, boolean flag, int i)
    {
        super();
        this.owner = owner;
        columnNames = (new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Foreign")
        });
        columnCount = columnNames.length;
        rowCount = 0;
        editable = true;
        names = vector;
        // For example, 5 names with i = 3 shows rows 0-2. The extra entries stay in the Vector
        // untouched.
        rowCount = vector.size() < i ? vector.size() : i;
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
        // The "<NONE>" choice is stored as "". Writes go into the caller's Vector.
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
