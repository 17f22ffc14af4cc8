/*
 * Holds the settings of one column being designed: its name, SQL type, length, scale, nullability,
 * default value, and identity flag, seed and increment. The values are kept as given, with the two
 * Boolean settings boxed.
 */
package com.taldevex.tools;

// One row of the column definition table; "complete" is set only by the full constructor.
class ColumnSpec
{
     /**
      * Sets every field, so all getters return the stored values; ColumnTableModel builds each row
      * through this form.
      */
     public ColumnSpec(TableDesigner owner, String name, String sqlType, String length, String scale, Boolean nullable, String defaultValue, Boolean identity, String identitySeed, String identityIncrement)
    {
        super();
        this.owner = owner;
        this.name = name;
        this.sqlType = sqlType;
        this.length = length;
        this.scale = scale;
        this.nullable = nullable;
        this.defaultValue = defaultValue;
        this.identity = identity;
        this.identitySeed = identitySeed;
        this.identityIncrement = identityIncrement;
        complete = true;
    }

    /**
     * Leaves length, scale, default value and the identity settings null, so identity(), which
     * unboxes the Boolean, needs a spec made by the full form.
     */
    public ColumnSpec(TableDesigner owner, String name, String sqlType, Boolean nullable)
    {
        super();
        this.owner = owner;
        this.name = name;
        this.sqlType = sqlType;
        this.nullable = nullable;
        complete = false;
    }

    public boolean complete()
    {
        return complete;
    }

    public boolean isNullable()
    {
        // Unboxes the stored Boolean, so nullable must have been given a value.
        return nullable.booleanValue();
    }

    public boolean identity()
    {
        return identity.booleanValue();
    }

    public String getName()
    {
        return name;
    }

    public String getSqlType()
    {
        return sqlType;
    }

    public String getLength()
    {
        return length;
    }

    public String getScale()
    {
        return scale;
    }

    public String defaultValue()
    {
        return defaultValue;
    }

    public String getIdentitySeed()
    {
        return identitySeed;
    }

    public String getIdentityIncrement()
    {
        return identityIncrement;
    }

    String name;
    String sqlType;
    String length;
    String scale;
    Boolean nullable;
    String defaultValue;
    Boolean identity;
    String identitySeed;
    String identityIncrement;
    boolean complete;
    private final TableDesigner owner;
}
