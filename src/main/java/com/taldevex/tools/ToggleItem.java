package com.taldevex.tools;

/**
 * A value with a checked flag that starts clear. toString needs value to be a String.
 */
class ToggleItem
{
    public ToggleItem(MappingEditor owner, Object obj)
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
        return (String)value;
    }

    protected Object value;
    protected boolean selected;
    private final MappingEditor owner;
}
