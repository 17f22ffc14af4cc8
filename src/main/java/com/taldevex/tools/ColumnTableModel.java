/*
 * Backs the column definition grid with a Vector of ColumnSpec rows shown as nine columns: name,
 * SQL type, length, scale, null, default, identity, seed and increment. Reads map a column index
 * to one ColumnSpec field, and each edit swaps in a new ColumnSpec that copies the row's other
 * eight values through getValueAt. isCellEditable links the columns: a name unlocks type and
 * default, the type decides whether length, scale and identity apply, and the identity flag
 * unlocks seed and increment.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class ColumnTableModel extends AbstractTableModel
{

    public ColumnTableModel(TableDesigner owner)
    {
        super();
        this.owner = owner;
        // Label order fixes the meaning of each column index used in the switches below.
        columnNames = new String[] {
            i18nManager.getString(this.owner.resources, "TableColNames_Name"), i18nManager.getString(this.owner.resources, "TableColNames_SQLType"), i18nManager.getString(this.owner.resources, "TableColNames_Length"), i18nManager.getString(this.owner.resources, "TableColNames_Scale"), i18nManager.getString(this.owner.resources, "TableColNames_Null"), i18nManager.getString(this.owner.resources, "TableColNames_Default"), i18nManager.getString(this.owner.resources, "TableColNames_Identity"), i18nManager.getString(this.owner.resources, "TableColNames_Identity_Seed"), i18nManager.getString(this.owner.resources, "TableColNames_Identity_Increment")
        };
        columnCount = columnNames.length;
        rows = new Vector();
    }

    @Override
	public Class getColumnClass(int column)
    {
        // Uses the class of the value in row 0, so columns 4 and 6 report Boolean once a row
        // exists and JTable draws them as check boxes; with no rows getValueAt gives "" and every
        // column reports String.
        return getValueAt(0, column).getClass();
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
	public String getColumnName(int column)
    {
        return columnNames[column];
    }

    @Override
	public boolean isCellEditable(int row, int column)
    {
        switch(column)
        {
        // Type and default open only after the row has a non-empty name.
        case 1:
        case 5:
            if(((String)getValueAt(row, 0)).equals(""))
                return false;
            else
                return true;

        case 2:
        {
            // Length stays locked for an empty type and for these fixed-size types; for example
            // "varchar" matches none and opens, while "Date" matches DATE ignoring case and stays
            // locked.
            String type = (String)getValueAt(row, 1);
            if(type.equalsIgnoreCase("") || type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN"))
                return false;
            else
                return true;
        }

        case 3:
        {
            String type = (String)getValueAt(row, 1);
            // Scale also locks the character, approximate and large-object types, leaving it open
            // for types such as NUMERIC or DECIMAL.
            if(type.equalsIgnoreCase("") || type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN") || type.equalsIgnoreCase("CHARACTER") || type.equalsIgnoreCase("VARCHAR") || type.equalsIgnoreCase("FLOAT") || type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("BLOB") || type.equalsIgnoreCase("CLOB"))
                return false;
            else
                return true;
        }

        case 6:
        {
            String type = (String)getValueAt(row, 1);
            // Identity opens only for these integer and exact numeric types; an empty type matches
            // none and stays locked.
            if(type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("NUMERIC") || type.equalsIgnoreCase("DECIMAL"))
                return true;
            else
                return false;
        }

        case 7:
        case 8:
            // Seed and increment follow the identity check box in column 6.
            if(((Boolean)getValueAt(row, 6)).booleanValue())
                return true;
            else
                return false;

        case 0:
        case 4:
        // Name, null and any index outside 0 to 8 are always editable.
        default:
            return true;
        }
    }

    @Override
	public Object getValueAt(int row, int column)
    {
        // Out-of-range rows yield "" rather than an exception, which getColumnClass relies on for
        // an empty table.
        if(row < 0 || row >= getRowCount())
            return "";
        ColumnSpec spec = (ColumnSpec)rows.elementAt(row);
        switch(column)
        {
        case 0:
            return spec.name;

        case 1:
            return spec.sqlType;

        case 2:
            return spec.length;

        case 3:
            return spec.scale;

        case 4:
            return spec.nullable;

        case 5:
            return spec.defaultValue;

        case 6:
            return spec.identity;

        case 7:
            return spec.identitySeed;

        case 8:
            return spec.identityIncrement;
        }
        return "";
    }

    @Override
	public void setValueAt(Object value, int row, int column)
    {
        // Every case builds a new ColumnSpec from the other columns' current values and replaces
        // the row in the Vector.
        switch(column)
        {
        case 0:
            rows.setElementAt(new ColumnSpec(owner, (String)value, (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 1:
            // changing the type resets length, scale and the identity settings, so the whole row is redrawn
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)value, "", "", (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), new Boolean(false), "", ""), row);
            // Only the type change notifies listeners. For example, NUMERIC with length 10 and
            // scale 2 changed to INTEGER ends with empty length and scale and identity false,
            // keeping name, null and default.
            fireTableRowsUpdated(row, row);
            break;

        case 2:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)value, (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 3:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)value, (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 4:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)value, (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 5:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)value, (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 6:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)value, (String)getValueAt(row, 7), (String)getValueAt(row, 8)), row);
            break;

        case 7:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)value, (String)getValueAt(row, 8)), row);
            break;

        case 8:
            rows.setElementAt(new ColumnSpec(owner, (String)getValueAt(row, 0), (String)getValueAt(row, 1), (String)getValueAt(row, 2), (String)getValueAt(row, 3), (Boolean)getValueAt(row, 4), (String)getValueAt(row, 5), (Boolean)getValueAt(row, 6), (String)getValueAt(row, 7), (String)value), row);
            break;
        }
    }

    public void addRow()
    {
        // A new row has empty text, nullable true and identity false, so by isCellEditable only
        // its name and null cells open until a name is typed.
        rows.addElement(new ColumnSpec(owner, "", "", "", "", new Boolean(true), "", new Boolean(false), "", ""));
        // Listeners get a null event instead of a row-specific one.
        fireTableChanged(null);
    }

    public void removeRow(int row)
    {
        // Vector.removeElementAt throws ArrayIndexOutOfBoundsException if row is not a current row.
        rows.removeElementAt(row);
        fireTableChanged(null);
    }

    @Override
	public void fireTableChanged(TableModelEvent event)
    {
        super.fireTableChanged(event);
    }

    /**
     * Localized header labels, indexed by model column.
     */
    String columnNames[];
    protected Vector rows;
    protected int columnCount;
    private final TableDesigner owner;
}
