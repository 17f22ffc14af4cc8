/*
 * Pairs a source name with a target name for a MappingEditor, keeping both as package-visible
 * fields.
 */
package com.taldevex.tools;

class NamePair
{
    public NamePair(MappingEditor owner, String source, String target)
    {
        super();
        this.owner = owner;
        this.source = source;
        this.target = target;
    }

    String source;
    String target;
    private final MappingEditor owner;
}
