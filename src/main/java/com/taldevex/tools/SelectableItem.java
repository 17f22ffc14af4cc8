/*
 * Wraps a value with a selection flag that starts false and can be set or toggled; toString casts
 * the value to String, so only String values can be displayed.
 */
package com.taldevex.tools;

class SelectableItem
{
    public SelectableItem(TableDesigner owner, Object value)
    {
        super();
        this.owner = owner;
        this.value = value;
        selected = false;
    }

    public Object getValue()
    {
        return value;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public void toggleSelected()
    {
        selected = !selected;
    }

    public boolean isSelected()
    {
        return selected;
    }

    @Override
	public String toString()
    {
        return (String)value;
    }

    protected Object value;
    protected boolean selected;
    private final TableDesigner owner;
}
