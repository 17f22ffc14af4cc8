package com.taldevex.tools;

import java.sql.SQLException;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Loads the children of an expanded node off the event thread, then tells the tree model on the
 * event thread. A node that was loaded before is left as it is; a node left empty is refreshed
 * too, so a failed load does not keep showing the wait text.
 */
class NodeLoaderThread extends Thread {

    public NodeLoaderThread(ResourceCatalogViewer viewer, DefaultMutableTreeNode node) {
        this.viewer = viewer;
        this.node = node;
    }

    @Override
    public void run() {
        try {
            if (viewer.expandNode(node) || node.getChildCount() == 0) {
                SwingUtilities.invokeLater(() -> viewer.treeModel.nodeStructureChanged(node));
            }
        }
        catch (SQLException sqle) {
            // expandNode catches its own failures and returns false.
        }
    }

    private final ResourceCatalogViewer viewer;
    private final DefaultMutableTreeNode node;
}
