package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Model columns 0-8 are name, type, length, scale, null, default, identity, seed and increment.
 * This matches the order of columnNames and of every switch below.
 */
class ColumnTableModel extends AbstractTableModel
{

    public ColumnTableModel(TableDesigner owner)
    {
        super();
        this.owner = owner;
        columnNames = (new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Name"), i18nManager.getString(this.owner.resources, "TableColNames_SQLType"), i18nManager.getString(this.owner.resources, "TableColNames_Length"), i18nManager.getString(this.owner.resources, "TableColNames_Scale"), i18nManager.getString(this.owner.resources, "TableColNames_Null"), i18nManager.getString(this.owner.resources, "TableColNames_Default"), i18nManager.getString(this.owner.resources, "TableColNames_Identity"), i18nManager.getString(this.owner.resources, "TableColNames_Identity_Seed"), i18nManager.getString(this.owner.resources, "TableColNames_Identity_Increment")
        });
        columnCount = columnNames.length;
        rows = new Vector();
    }

    @Override
	public Class getColumnClass(int i)
    {
        // Reads row 0, so with no rows getValueAt gives "" and every column reports String.
        // Boolean columns get the checkbox renderer only once a row exists.
        return getValueAt(0, i).getClass();
    }

    @Override
	public int getRowCount()
    {
        return rows != null ? rows.size() : 0;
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
        // Type and default open only after a name is entered. Length, scale and identity depend on
        // the type text, compared ignoring case.
        switch(j)
        {
        case 1: // '\001'
        case 5: // '\005'
            if(((String)getValueAt(i, 0)).equals(""))
                return false;
            else
                return true;

        // Length stays closed until a type is chosen, and for fixed-size types such as INTEGER or
        // DATE.
        case 2: // '\002'
        {
            String type = (String)getValueAt(i, 1);
            if(type.equalsIgnoreCase("") || type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN"))
                return false;
            else
                return true;
        }

        // Scale opens only for types outside this list, such as NUMERIC or DECIMAL. An empty type
        // keeps it closed.
        case 3: // '\003'
        {
            boolean flag = false;
            String type = (String)getValueAt(i, 1);
            if(type.equalsIgnoreCase("") || type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN") || type.equalsIgnoreCase("CHARACTER") || type.equalsIgnoreCase("VARCHAR") || type.equalsIgnoreCase("FLOAT") || type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("BLOB") || type.equalsIgnoreCase("CLOB"))
                flag = false;
            else
            if(type.equalsIgnoreCase("BLOB") || type.equalsIgnoreCase("CLOB"))
                flag = true;
            else
                flag = true;
            return flag;
        }

        // Identity is offered only for INTEGER, SMALLINT, BIGINT, NUMERIC and DECIMAL.
        case 6: // '\006'
        {
            String name = (String)getValueAt(i, 0);
            String type = (String)getValueAt(i, 1);
            if(type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("NUMERIC") || type.equalsIgnoreCase("DECIMAL"))
                return true;
            else
                return false;
        }

        // Seed and increment follow the identity checkbox of the same row.
        case 7: // '\007'
        case 8: // '\b'
            if(((Boolean)getValueAt(i, 6)).booleanValue())
                return true;
            else
                return false;

        case 0: // '\0'
        case 4: // '\004'
        default:
            return true;
        }
    }

    @Override
	public Object getValueAt(int i, int j)
    {
        // Out-of-range rows read as "", which callers compare against "" to mean unset.
        if(i < 0 || i >= getRowCount())
            return "";
        ColumnSpec columnspec = (ColumnSpec)rows.elementAt(i);
        switch(j)
        {
        case 0: // '\0'
            return columnspec.name;

        case 1: // '\001'
            return columnspec.sqlType;

        case 2: // '\002'
            return columnspec.length;

        case 3: // '\003'
            return columnspec.scale;

        case 4: // '\004'
            return columnspec.nullable;

        case 5: // '\005'
            return columnspec.defaultValue;

        case 6: // '\006'
            return columnspec.identity;

        case 7: // '\007'
            return columnspec.identitySeed;

        case 8: // '\b'
            return columnspec.identityIncrement;
        }
        return "";
    }

    @Override
	public void setValueAt(Object obj, int i, int j)
    {
        // Each edit rebuilds the row through the full constructor from the current cells, so any
        // edited row becomes complete().
        switch(j)
        {
        case 0: // '\0'
            rows.setElementAt(new ColumnSpec(owner, (String)obj, (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 1: // '\001'
            // changing the type resets length, scale and the identity settings, so the whole row is redrawn
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)obj, "", "", (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), new Boolean(false), "", ""), i);
            fireTableRowsUpdated(i, i);
            break;

        case 2: // '\002'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)obj, (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 3: // '\003'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)obj, (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 4: // '\004'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)obj, (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 5: // '\005'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)obj, (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 6: // '\006'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)obj, (String)getValueAt(i, 7), (String)getValueAt(i, 8)), i);
            break;

        case 7: // '\007'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)obj, (String)getValueAt(i, 8)), i);
            break;

        case 8: // '\b'
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(i, 0), (String)getValueAt(i, 1), (String)getValueAt(i, 2), (String)getValueAt(i, 3), (Boolean)getValueAt(i, 4), (String)getValueAt(i, 5), (Boolean)getValueAt(i, 6), (String)getValueAt(i, 7), (String)obj), i);
            break;
        }
    }

    public void addRow()
    {
        // A new row starts blank, nullable and without identity. Every field is a non-null String
        // or Boolean, so the casts in isCellEditable and setValueAt hold.
        rows.addElement(new ColumnSpec(owner, "", "", "", "", new Boolean(true), "", new Boolean(false), "", ""));
        fireTableChanged(null);
    }

    public void removeRow(int i)
    {
        // Vector.removeElementAt throws ArrayIndexOutOfBoundsException if i is not a current row.
        rows.removeElementAt(i);
        fireTableChanged(null);
    }

    @Override
	public void fireTableChanged(TableModelEvent tablemodelevent)
    {
        super.fireTableChanged(tablemodelevent);
    }

    String columnNames[];
    protected Vector rows;
    protected int columnCount;
    private final TableDesigner owner;
}
