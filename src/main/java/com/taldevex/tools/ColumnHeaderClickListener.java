/*
 * Explains, through error dialogs, why a clicked cell in the length, scale, null or identity
 * column of the column definition table cannot be used yet. It maps the click to a model column
 * and a row, reads that row's name and SQL type from the table model, and reports a missing name
 * first, then a missing type, then a type that does not allow the setting. Messages come from the
 * owner's resources through i18nManager, and the view is repainted after any click that does not
 * return early.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

class ColumnHeaderClickListener extends MouseAdapter
{

    /**
     * The designer serves as the dialog parent and as the source of the localized resources.
     */
    public ColumnHeaderClickListener(TableDesigner owner, JTable table)
    {
        super();
        this.owner = owner;
        this.table = table;
    }

    @Override
	public void mouseClicked(MouseEvent event)
    {
        Point point = new Point(event.getX(), event.getY());
        TableColumnModel columnModel = table.getColumnModel();
        int columnIndex = columnModel.getColumnIndexAtX(event.getX());
        // clicked outside of any column
        if(columnIndex < 0)
            return;
        // getModelIndex turns the view column into the model column, so the checks keep working
        // after columns are dragged into a new order.
        int modelIndex = columnModel.getColumn(columnIndex).getModelIndex();
        int row = table.rowAtPoint(point);
        if(modelIndex < 0)
            return;
        // Column 2 is the length column; this type list matches the one for which
        // ColumnTableModel.isCellEditable locks the length cell.
        if(modelIndex == 2)
        {
            // Model column 0 holds the name and column 1 the SQL type; both are cast to String.
            String name = (String)table.getModel().getValueAt(row, 0);
            if(name.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnName_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            String type = (String)table.getModel().getValueAt(row, 1);
            if(type.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnType_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Matching ignores case, so "integer" counts as INTEGER; a type outside the list, such
            // as VARCHAR, shows no dialog and goes on to the repaint.
            if(type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN"))
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnLength_NotSelected", new Object[] {
                    type
                }), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
        }
        // Column 3 is the scale column; its list also holds the character, approximate and
        // large-object types, so only types such as NUMERIC or DECIMAL pass silently.
        if(modelIndex == 3)
        {
            String name = (String)table.getModel().getValueAt(row, 0);
            if(name.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnName_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            String type = (String)table.getModel().getValueAt(row, 1);
            if(type.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnType_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(type.equalsIgnoreCase("INTEGER") || type.equalsIgnoreCase("SMALLINT") || type.equalsIgnoreCase("BIGINT") || type.equalsIgnoreCase("DOUBLE PRECISION") || type.equalsIgnoreCase("DATE") || type.equalsIgnoreCase("TIME") || type.equalsIgnoreCase("TIMESTAMP") || type.equalsIgnoreCase("BOOLEAN") || type.equalsIgnoreCase("CHARACTER") || type.equalsIgnoreCase("VARCHAR") || type.equalsIgnoreCase("FLOAT") || type.equalsIgnoreCase("REAL") || type.equalsIgnoreCase("BLOB") || type.equalsIgnoreCase("CLOB"))
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnScale_NotSelected", new Object[] {
                    type
                }), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
        }
        // Column 4 is the null column, which only needs a name and a type before it shows nothing.
        if(modelIndex == 4)
        {
            String name = (String)table.getModel().getValueAt(row, 0);
            if(name.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnName_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            String type = (String)table.getModel().getValueAt(row, 1);
            if(type.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnType_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }
        // Identity is reported for every type except INTEGER, SMALLINT, BIGINT, NUMERIC and DECIMAL.
        if(modelIndex == 6)
        {
            String name = (String)table.getModel().getValueAt(row, 0);
            if(name.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnName_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            String type = (String)table.getModel().getValueAt(row, 1);
            if(type.equals(""))
            {
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_ColumnType_first"), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // For example, BIGINT passes silently, while VARCHAR gets the identity message with
            // VARCHAR filled in.
            if(!type.equalsIgnoreCase("INTEGER") && !type.equalsIgnoreCase("SMALLINT") && !type.equalsIgnoreCase("BIGINT") && !type.equalsIgnoreCase("NUMERIC") && !type.equalsIgnoreCase("DECIMAL"))
                JOptionPane.showMessageDialog(owner, i18nManager.getString(owner.resources, "Specify_IdentityProperty_NotSelected", new Object[] {
                    type
                }), i18nManager.getString(owner.resources, "MSG_Error"), JOptionPane.ERROR_MESSAGE);
        }
        // Reached after every click that does not return early, including after an error dialog
        // for an unsuitable type.
        table.getTableHeader().repaint();
        table.repaint();
    }

    protected JTable table;
    private final TableDesigner owner;
}
