package com.taldevex.tools;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws an IconLabel node with its icon and text, and a placeholder node, whose user object is a
 * Boolean, as the wait text while its parent loads.
 */
class WaitCellRenderer extends DefaultTreeCellRenderer {

    public WaitCellRenderer(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
      boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        Object userObject = ((DefaultMutableTreeNode)value).getUserObject();
        if (userObject instanceof IconLabel) {
            setIcon(((IconLabel)userObject).getIcon());
        }
        else if (userObject instanceof Boolean) {
            setIcon(null);
            setText(waitMessage);
        }
        return this;
    }

    private final String waitMessage;
}
