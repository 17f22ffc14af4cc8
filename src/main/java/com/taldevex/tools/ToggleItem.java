/*
 * Wraps a value with a selection flag for a MappingEditor; the flag starts false, and toString
 * casts the value to String, so the value must be a String to be shown.
 */
package com.taldevex.tools;

class ToggleItem
{
    public ToggleItem(MappingEditor owner, Object value)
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
    private final MappingEditor owner;
}
