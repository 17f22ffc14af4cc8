package com.taldevex.tools;

/**
 * A list value with a checked flag that starts unchecked.
 */
class SelectableItem
{
    public SelectableItem(TableDesigner owner, Object obj)
    {
        super();
        this.owner = owner;
        value = obj;
        selected = false;
    }

    public Object getValue()
    {
        return value;
    }

    public void setSelected(boolean flag)
    {
        selected = flag;
    }

    public void toggleSelected()
    {
        selected = selected ? false : true;
    }

    public boolean isSelected()
    {
        return selected;
    }

    @Override
	public String toString()
    {
        // value must be a String, otherwise this cast throws ClassCastException.
        return (String)value;
    }

    protected Object value;
    protected boolean selected;
    private final TableDesigner owner;
}
