/*
 * Describes a named key, simple or composite, over a Vector of items that is kept by reference and
 * returned as is by getItems.
 */
package com.taldevex.tools;

import java.util.Vector;

class KeyDefinition
{
    public KeyDefinition(TableDesigner owner, String name, int kind, Vector items)
    {
        super();
        this.owner = owner;
        this.name = name;
        this.kind = kind;
        this.items = items;
    }

    public String getName()
    {
        return name;
    }

    public int getKind()
    {
        return kind;
    }

    public Vector getItems()
    {
        return items;
    }

    public boolean isComposite()
    {
        // Any kind other than KIND_COMPOSITE, not just KIND_SIMPLE, counts as not composite.
        return kind == KIND_COMPOSITE;
    }

    static final int KIND_SIMPLE = 0;
    static final int KIND_COMPOSITE = 1;
    String name;
    int kind;
    Vector items;
    private final TableDesigner owner;
}
