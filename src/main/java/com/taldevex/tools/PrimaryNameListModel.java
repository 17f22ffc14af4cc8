package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Shows the primary-side names, built from either an array or a shared Vector, capped to i rows.
 */
class PrimaryNameListModel extends AbstractTableModel
{

    public PrimaryNameListModel(TableDesigner owner, String list[], boolean flag, int i)
    {
        super();
        this.owner = owner;
        columnNames = (new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Primary")
        });
        columnCount = columnNames.length;
        rowCount = 0;
        editable = true;
        // The array form copies into a new Vector, so edits never reach the array. The Vector form
        // below writes into the caller's Vector.
        names = new Vector();
        for(int j = 0; j < list.length; j++)
            names.addElement(list[j]);

        // For example, 2 names with i = 4 gives 2 rows. No blank rows are added to reach i.
        rowCount = list.length < i ? list.length : i;
        editable = flag;
        fireTableChanged(null);
    }

    public PrimaryNameListModel(TableDesigner owner, Vector vector, boolean flag, int i)
    {
        super();
        this.owner = owner;
        columnNames = (new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Names_Primary")
        });
        columnCount = columnNames.length;
        rowCount = 0;
        editable = true;
        names = vector;
        // Same cap as the array form: the smaller of the Vector size and i.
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
        // "<NONE>" becomes an empty string. obj must be a String.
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
