/*
 * Shows a database catalog as a lazily filled Swing tree, and turns right-clicks on its nodes into
 * context menus whose actions run SQL or open prompts on the owning toolsConsole. A node whose
 * children are not loaded yet holds a single child whose user object is a Boolean. Expanding any
 * node starts a NodeLoaderThread, and expandNode replaces that placeholder with children read from
 * DatabaseMetaData or from system-table queries, choosing the loader by path depth and folder
 * labels. setConnection must supply a live connection before any loader or menu can work, because
 * it sets metaData and rebuilds the top folders. showPopupMenu records the clicked names in fields
 * and keeps the items it built; actionPerformed matches the event source against those items and
 * reads the same fields.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Every menu item built in showPopupMenu registers this panel as its listener, so all menu actions
 * arrive in actionPerformed.
 */
public class ResourceCatalogViewer extends JPanel implements ActionListener {

    /**
     * Base name of the resource bundle passed to i18nManager for every label. The folder labels
     * from this bundle are both displayed and compared against by expandNode, showPopupMenu, the
     * tooltip code and the add methods, so the bundle text also decides how the tree is routed.
     */
    String bundleName = "com.taldevex.resource.resourceCatalogViewer";

    /**
     * Owner that runs SQL, shows result sets, opens the create, alter, grant and revoke prompts,
     * and reports SQLExceptions for this viewer.
     */
    private toolsConsole console;

    /**
     * The catalog tree; the mouse listener, the tooltip override and removeSelectedNode all read
     * its paths and selection.
     */
    private JTree tree = null;
    /**
     * Top node of the tree. Its label is the connection URL when connected and the not-connected
     * text otherwise; setConnection rewrites it.
     */
    private DefaultMutableTreeNode root = null;
    private JMenuItem defaultMenuItem;
    private TreePath[] treePaths = null;
    /**
     * Set from the connection in setConnection. The schema, table, procedure, column and index
     * loaders, the quote lookup in showPopupMenu and the key and index menu actions all read it,
     * so a connection must be set first.
     */
    private DatabaseMetaData metaData = null;

    /**
     * The identifier fields here are captured by showPopupMenu when a menu is shown and read later
     * by actionPerformed. Each one keeps the value from the last menu that set it.
     */
    private String tableRef = null;
    private String tableName = null;
    /**
     * Quoted when it was set by the schema menu or the Tables folder menu, and left as the plain
     * label when it was set by a table's menu.
     */
    private String schemaName = null;
    private String userName = null;
    private String roleName = null;
    /**
     * View and trigger names are stored schema-qualified, with each part wrapped in the identifier
     * quote string.
     */
    private String viewName = null;
    private String triggerName = null;

    private TreeActionHandler treeActions = null;
    private JScrollPane scrollPane;

    /**
     * Menu items are recreated on every popup. actionPerformed compares event sources against
     * these fields by identity, so only the items of the most recently built menu of each kind can
     * match.
     */
    private JMenuItem refreshItem = null;
    private JMenuItem createSchemaItem = null;
    private JMenuItem dropSchemaItem = null;
    private JMenuItem schemaMenuItem = null;
    private JMenuItem selectRowsItem = null;
    private JMenuItem createIndexItem = null;
    private JMenuItem createTableItem = null;
    private JMenuItem countRowsItem = null;
    private JMenuItem dropTableItem = null;
    private JMenuItem exportedKeysItem = null;
    private JMenuItem importedKeysItem = null;
    private JMenuItem primaryKeysItem = null;
    private JMenuItem indexesItem = null;
    private JMenuItem createTriggerItem = null;
    private JMenuItem createTableTriggerItem = null;

    private JMenuItem createUserItem = null;
    private JMenuItem createRoleItem = null;
    private JMenuItem dropUserItem = null;
    private JMenuItem dropRoleItem = null;
    private JMenuItem dropViewItem = null;
    private JMenuItem dropTriggerItem = null;

    private JMenuItem grantRoleItem = null;
    private JMenuItem revokeRoleItem = null;
    private JMenuItem alterUserItem = null;

    private JMenuItem grantPrivilegeItem = null;
    private JMenuItem revokePrivilegeItem = null;
    private JMenuItem alterTableItem = null;


    /**
     * Null until setConnection is given one. The constructor passes this still-null field, so the
     * viewer starts in the not-connected state.
     */
    private Connection connection = null;
    /**
     * Model over root. Insertions and removals made after loading go through it, so the JTree is
     * told about them.
     */
    protected DefaultTreeModel treeModel;
    /**
     * Category folders of whichever schema had its categories added last; addCategoryNodes
     * overwrites these fields for each schema that is expanded.
     */
    private DefaultMutableTreeNode triggersNode;
    private DefaultMutableTreeNode viewsNode;
    private DefaultMutableTreeNode tablesNode;
    private DefaultMutableTreeNode schemasNode;
    /**
     * The Security folder and its Users and Roles folders are built only when the product name
     * matches PointBase; see addDatabaseChildren.
     */
    private DefaultMutableTreeNode securityNode;
    private DefaultMutableTreeNode usersNode;
    private DefaultMutableTreeNode rolesNode;
    private Font menuFont = toolsConsole.m_fMenuFont;
    private String statusText = null;

    /**
     * Set to true by addCategoryNodes once any schema's category folders exist.
     */
    public boolean childrenLoaded = false;
    /**
     * Replaced by the driver's product name in setConnection. Until then this default makes the
     * PointBase-only branches in addDatabaseChildren and addTableChildren apply.
     */
    String productName = "PointBase";




    /**
     * Builds the widgets first, because setConnection writes to root and reloads the tree's model.
     * The connection field is still null here, so setConnection takes its not-connected branch:
     * root gets the not-connected label and loses the Schemas folder that buildUI added. A real
     * connection arrives through a later setConnection call.
     */
    public ResourceCatalogViewer(toolsConsole _console) {
        console = _console;
        buildUI();
        // With a null connection, setConnection makes no database call; this catch exists only to
        // satisfy the checked throws clause.
        try {
            setConnection(connection);
        }
        catch (SQLException sqle) {
        }
    }

    /**
     * Creates the tree inside a bordered inner panel and wires up tooltips, loading on expansion
     * and right-click menus. Root starts with a Schemas folder that holds a placeholder, so the
     * folder shows an expand handle.
     */
    public void buildUI() {

        setLayout(new BorderLayout());
        root = new DefaultMutableTreeNode(
          new IconLabel(toolsImageResource.ICON_CAT_DATABASE,
            null, i18nManager.getString(bundleName, "MSG_Not_DBConnected")));

        schemasNode = new DefaultMutableTreeNode(
          new IconLabel(toolsImageResource.ICON_CAT_SCHEMA,
            null,
            i18nManager.getString(bundleName, "TREE_Parent_Schema_node")));
        root.add(schemasNode);
        // A Boolean child is the placeholder that marks unloaded children; expandNode checks for a
        // Boolean user object to decide whether to load.
        schemasNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        JPanel jpTemp = new JPanel();
        jpTemp.setLayout(new BorderLayout());

        scrollPane = new JScrollPane();
        jpTemp.add(scrollPane, BorderLayout.CENTER);

        treeModel = new DefaultTreeModel(root);
        // Tooltips depend on path length. Length 1 is the database root. Length 3 with children is
        // a schema, or the Users or Roles folder. Length 5 under the Tables folder is a table.
        // Every other node returns null, so no tooltip is shown for it.
        tree = new JTree(treeModel) {
            public String getToolTipText(MouseEvent e) {
                if (e == null) {
                    return null;
                }
                else {
                    // Uses the location under the mouse rather than the selection, so the tooltip
                    // follows the pointer.
                    TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());
                    if (selPath != null) {
                        Object[] nodes = selPath.getPath();
                        if (nodes.length == 1) {
                            return i18nManager.getString(bundleName, "TREE_ToolTip_catalog");
                        }
                        else if (nodes.length == 3 &&
                          ! ((DefaultMutableTreeNode)nodes[2]).isLeaf()) {
                            return i18nManager.getString(bundleName, "TREE_ToolTip_createTable");
                        }
                        else if (nodes.length == 5 &&
                          ((DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
                          i18nManager.getString(bundleName, "TREE_Parent_Table_node")) ) {
                            return i18nManager.getString(bundleName, "TREE_ToolTip_perfrom_SQL");
                        }
                    }
                    return null;
                }
            }
        };

        // A JTree shows tooltips from getToolTipText only after it is registered with the shared
        // ToolTipManager.
        ToolTipManager.sharedInstance().registerComponent(tree);
        // The tree goes into the viewport, so the scroll pane scrolls it as it grows.
        scrollPane.getViewport().add(tree);

        // Show lines
        tree.putClientProperty("JTree.lineStyle", "Angled");

        WaitCellRenderer waitCellRenderer = new WaitCellRenderer(i18nManager.getString(bundleName, "Retrieving_data_wait_message"));
        tree.setCellRenderer(waitCellRenderer);

        // Single selection keeps getSelectionPath pointing at one node, which is the node
        // removeSelectedNode removes.
        tree.getSelectionModel().setSelectionMode(
          TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Every expansion starts a fresh NodeLoaderThread with this viewer and the expanded node,
        // including when an already loaded node is expanded again. expandNode leaves a node
        // unchanged when its first child is not a placeholder.
        tree.addTreeExpansionListener(new TreeExpansionListener() {
                                          public void treeExpanded(TreeExpansionEvent event) {
                                              DefaultMutableTreeNode treeNode =
                                                nodeOf(event.getPath());
                                              NodeLoaderThread thread =
                                                new NodeLoaderThread(ResourceCatalogViewer.this,
                                                  treeNode);
                                              thread.start();
                                          }

                                          // Collapsing does nothing, so loaded children stay in
                                          // place until refresh rebuilds the tree.
                                          public void treeCollapsed(
                                            TreeExpansionEvent event) {
                                          }
                                      });

        // Root handles let the user expand the top folders directly from root.
        tree.setShowsRootHandles(true);
        tree.setEditable(false);

        MouseAdapter catalogMouseListener = new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                // rowIndex is -1 when the click misses every row. In that case selectedPath is
                // also null and no menu is shown.
                int rowIndex = tree.getRowForLocation(me.getX(), me.getY());
                TreePath selectedPath = tree.getPathForLocation(me.getX(),
                  me.getY());
                if (rowIndex != -1) {
                    try {
                        // isMetaDown is true for a right-button click in AWT, so only right-clicks
                        // open a menu. Left clicks are left to JTree for selection and expansion.
                        if (me.isMetaDown()) {

                            showPopupMenu(selectedPath, me.getX(), me.getY());
                        }
                    }
                    catch (SQLException sqle) {
                        // showPopupMenu throws SQLException from the identifier quote lookup; the
                        // console reports it instead of the event thread getting the exception.
                        console.handleSQLException(sqle);
                    }
                }
            }
        };

        tree.addMouseListener(catalogMouseListener);

        // An etched outer border with an 8-pixel top inset and 4 pixels on the other sides around
        // the scroll pane.
        jpTemp.setBorder(
          new CompoundBorder(new EtchedBorder(EtchedBorder.LOWERED),
          new EmptyBorder(8, 4, 4, 4)));

        add(jpTemp, BorderLayout.CENTER);
    }

    /**
     * Gives callers the tree itself, so they can add their own listeners or read its selection.
     */
    public JTree getTree() {
        return (tree);
    }

    /**
     * Every node in this tree is created as a DefaultMutableTreeNode, so this cast holds for any
     * path from this tree.
     */
    DefaultMutableTreeNode nodeOf(TreePath path) {
        return ((DefaultMutableTreeNode)path.getLastPathComponent());
    }

    /**
     * Replaces the placeholder under node with real children, chosen by path depth and by the
     * labels along the path. Depths: 0 root, 1 Schemas or Security, 2 a schema or the Users/Roles
     * folder, 3 a schema category, 4 a table, view, trigger or procedure, 5 a table sub-category.
     * Returns true only when a placeholder was found and replaced. Returns false when children are
     * already real, or when anything throws; a failed query is shown in an error message, and a
     * node with no children throws from getFirstChild and ends here too.
     */
    public boolean expandNode(DefaultMutableTreeNode node) throws SQLException {
        DefaultMutableTreeNode dummyNode;


        try {
            dummyNode = (DefaultMutableTreeNode)node.getFirstChild();

            if (dummyNode == null) {

                return (false);
            }

            if (! (dummyNode.getUserObject() instanceof Boolean)) {
                // Children already loaded
                return (false);
            }

            // The placeholder is removed before loading. A loader that throws therefore leaves the
            // node with no children, and a later expansion returns false from the empty
            // getFirstChild without loading again.
            node.removeAllChildren();

            // Labels along the path are compared through each node's toString, ignoring case,
            // against the same bundle strings that were used to build the folders.
            TreeNode[] nodes = node.getPath();

            // The first two tests are separate ifs, not part of the else chain below. A Users
            // folder match therefore still falls through the role test and the remaining
            // conditions, which all fail for it because its parent is Security rather than
            // Schemas.
            if (nodes.length == 2 &&
              ( (DefaultMutableTreeNode)nodes[1]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Schema_node")) ) {
                loadSchemas( (DefaultMutableTreeNode)nodes[1]);
            }
            if (nodes.length == 3 &&
              ( (DefaultMutableTreeNode)nodes[2]).toString()
              .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_User_node"))) {
                loadUsers( (DefaultMutableTreeNode)nodes[2]);
            }
            if (nodes.length == 3 &&
              ( (DefaultMutableTreeNode)nodes[2]).toString()
              .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_Role_node"))) {
                loadRoles( (DefaultMutableTreeNode)nodes[2]);
            }
            else if (nodes.length == 3 &&
              ( (DefaultMutableTreeNode)nodes[1]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Schema_node")) ) {
                // A schema gets fixed category folders rather than a query. Its label, nodes[2],
                // is what the depth-4 loaders below receive as the schema name.
                addCategoryNodes((DefaultMutableTreeNode)nodes[2]);
            }
            else if (nodes.length == 4 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Table_node")) ) {
                loadTables( (DefaultMutableTreeNode)nodes[3], nodes[2].toString());
            }
            else if (nodes.length == 4 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Trigger_node")) ) {
                loadTriggers( (DefaultMutableTreeNode)nodes[3], nodes[2].toString());
            }
            else if (nodes.length == 4 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_View_node")) ) {
                loadViews( (DefaultMutableTreeNode)nodes[3], nodes[2].toString());
            }
            else if (nodes.length == 5 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Table_node")) ) {
                // A table gets fixed sub-folders. Those then load at depth 6, with the schema from
                // nodes[2] and the table from nodes[4].
                addTableChildren( (DefaultMutableTreeNode)nodes[4]);
            }
            else if (nodes.length == 4 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Procedure_node")) ) {
                loadProcedures( (DefaultMutableTreeNode)nodes[3], nodes[2].toString());
            }
            else if (nodes.length == 6 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Table_node")) &&
              ( (DefaultMutableTreeNode)nodes[5]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Column_node")) ) {
                // Tables and procedures both have a Columns folder at depth 6, so the category at
                // nodes[3] decides between table columns and procedure parameters.
                loadColumns( (DefaultMutableTreeNode)nodes[5], nodes[2].toString(),
                  nodes[4].toString());
            }
            else if (nodes.length == 6 &&
              ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Procedure_node")) &&
              ( (DefaultMutableTreeNode)nodes[5]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Column_node")) ) {
                loadProcedureColumns( (DefaultMutableTreeNode)nodes[5],
                  nodes[2].toString(),
                  nodes[4].toString());
            }
            else if (nodes.length == 6 &&
              ( (DefaultMutableTreeNode)nodes[5]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Indexes_node")) ) {
                // Indexes and the page-size folders appear only under tables, so they are matched
                // by their own label at nodes[5] alone.
                loadIndexes( (DefaultMutableTreeNode)nodes[5], nodes[2].toString(),
                  nodes[4].toString());
            }
            else if (nodes.length == 6 &&
              ( (DefaultMutableTreeNode)nodes[5]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_PageSize_node")) ) {
                loadPageSize( (DefaultMutableTreeNode)nodes[5], nodes[2].toString(),
                  nodes[4].toString());
            }
            else if (nodes.length == 6 &&
              ( (DefaultMutableTreeNode)nodes[5]).toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_LobPageSize_node")) ) {
                loadLobPageSize( (DefaultMutableTreeNode)nodes[5], nodes[2].toString(),
                  nodes[4].toString());
            }

            return (true);
        }
        catch (SQLException sqle) {
            // invokeLater queues the handler on the event dispatch thread, whatever thread called
            // expandNode.
            SwingUtilities.invokeLater(() -> console.handleSQLException(sqle));
            return (false);
        }
        catch (Exception e) {

            return (false);
        }
    }

    /**
     * Reads every row of sysusers and adds one node per USERNAME. User nodes get no placeholder,
     * so they show as leaves. Like the other loaders, it is synchronized on this viewer, so loads
     * started from different threads run one at a time.
     */
    private synchronized void loadUsers(DefaultMutableTreeNode parent)
    throws SQLException {
        DefaultMutableTreeNode node = null;
        Statement stmt = null;
        ResultSet rs = null;

        stmt = connection.createStatement();
        // This branch is reached only under the Users folder, which addDatabaseChildren builds
        // when the product is PointBase.
        rs = stmt.executeQuery("select * from sysusers");

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_USER,
                null, rs.getString("USERNAME")));
            // Nodes are added straight to parent without model events; the expansion that
            // triggered the load is what brings them on screen.
            parent.add(node);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Same pattern as loadUsers, over the rolename column of sysroles. Role nodes are leaves;
     * showPopupMenu gives them drop, grant and revoke items at depth 4.
     */
    private synchronized void loadRoles(DefaultMutableTreeNode parent)
    throws SQLException {
        DefaultMutableTreeNode node = null;
        Statement stmt = null;
        ResultSet rs = null;

        stmt = connection.createStatement();
        rs = stmt.executeQuery("select rolename from sysroles");

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_ROLE,
                null, rs.getString("rolename")));
            parent.add(node);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Column 1 of getSchemas is TABLE_SCHEM. Each schema node gets a placeholder, so expanding it
     * leads to addCategoryNodes.
     */
    private synchronized void loadSchemas(DefaultMutableTreeNode parent)
    throws SQLException {
        DefaultMutableTreeNode node = null;
        ResultSet rs = null;

        rs = metaData.getSchemas();

        while (rs.next()) {
            String schemaName = rs.getString(1);
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_SCHEMA,
                null, schemaName));
            parent.add(node);
            node.add(new DefaultMutableTreeNode(new Boolean(true)));
        }

        rs.close();
    }

    /**
     * Adds the Tables, Triggers, Views and Procedures folders, each with a placeholder, in that
     * order. No database call is made, so every schema shows these four folders even when they
     * turn out empty.
     */
    private synchronized void addCategoryNodes(DefaultMutableTreeNode parent) {

        tablesNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_ADDTABLES,
          null, i18nManager.getString(bundleName, "TREE_Parent_Table_node")));
        parent.add(tablesNode);
        // Each folder needs its own placeholder so that expandNode has something to replace when
        // it loads that folder.
        tablesNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        triggersNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_ADDTABLES,
          null, i18nManager.getString(bundleName, "TREE_Parent_Trigger_node")));
        parent.add(triggersNode);
        triggersNode.add(new DefaultMutableTreeNode(new Boolean(true)));


        viewsNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_ADDTABLES,
          null, i18nManager.getString(bundleName, "TREE_Parent_View_node")));
        parent.add(viewsNode);
        viewsNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        DefaultMutableTreeNode procedureNode =
          new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_FUNCTION,
            null, i18nManager.getString(bundleName, "TREE_Parent_Procedure_node")));
        parent.add(procedureNode);
        procedureNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        // Set on every call, so it stays true after the first schema has been expanded.
        childrenLoaded = true;
    }

    /**
     * Trigger names come from joining systriggers with sysschemata on the trigger's table schema
     * id, filtered by schema name. Trigger nodes are leaves; showPopupMenu offers a drop item for
     * them at depth 5.
     */
    private synchronized void loadTriggers(DefaultMutableTreeNode parent,
      String schemaName) throws SQLException {
        DefaultMutableTreeNode node = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        StringBuffer criteria = new StringBuffer();

        criteria.append("select triggername, schemaid from systriggers,sysschemata where ");
        criteria.append("systriggers.tableschemaid=sysschemata.schemaid and ");
        criteria.append("sysschemata.schemaname=?");

        // The schema name is bound as a parameter rather than pasted into the SQL. It is the plain
        // node label, so it must match sysschemata's spelling exactly.
        stmt = connection.prepareStatement(criteria.toString());
        stmt.setString(1, schemaName);
        rs = stmt.executeQuery();

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_TABLE,
                null, rs.getString("TRIGGERNAME")));
            parent.add(node);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Same pattern as loadTriggers, joining sysviews with sysschemata on schemaid. View nodes are
     * leaves that carry a drop item at depth 5.
     */
    private synchronized void loadViews(DefaultMutableTreeNode parent,
      String schemaName) throws SQLException {
        DefaultMutableTreeNode node = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        StringBuffer criteria = new StringBuffer();

        criteria.append("select sysviews.viewname, sysviews.schemaid from sysviews,sysschemata where ");
        criteria.append("sysviews.schemaid=sysschemata.schemaid and ");
        criteria.append("sysschemata.schemaname=?");

        stmt = connection.prepareStatement(criteria.toString());
        stmt.setString(1, schemaName);
        rs = stmt.executeQuery();

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_TABLE,
                null, rs.getString("VIEWNAME")));
            parent.add(node);
        }

        rs.close();
        stmt.close();
    }

    /**
     * Null name and type patterns list every object the driver reports for the schema, of every
     * table type. Column 3 is TABLE_NAME.
     */
    private synchronized void loadTables(DefaultMutableTreeNode parent,
      String schemaName) throws SQLException {
        DefaultMutableTreeNode node = null;
        ResultSet rs = null;

        rs = metaData.getTables(null, schemaName, null, null);

        while (rs.next()) {
            String tableName = rs.getString(3);
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_TABLE,
                null, tableName));
            parent.add(node);
            // The placeholder makes each table expandable, so expanding it reaches
            // addTableChildren.
            node.add(new DefaultMutableTreeNode(new Boolean(true)));
        }

        rs.close();
    }

    /**
     * Always adds a Columns folder. The Indexes, PageSize and LobPageSize folders are added only
     * when productName matches PointBase, because their loaders query systables and sysindexes
     * directly. Every folder gets a placeholder of its own.
     */
    private synchronized boolean addTableChildren(
      DefaultMutableTreeNode parent) {
        DefaultMutableTreeNode node;

        node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_HEADER,
          null, i18nManager.getString(bundleName, "TREE_Parent_Column_node")));
        parent.add(node);
        node.add(new DefaultMutableTreeNode(new Boolean(true)));
        if (productName.equalsIgnoreCase("PointBase")) {
            node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_HEADER,
              null, i18nManager.getString(bundleName, "TREE_Parent_Indexes_node")));
            parent.add(node);
            node.add(new DefaultMutableTreeNode(new Boolean(true)));
            node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_PAGE_SIZE_HEADER,
              null, i18nManager.getString(bundleName, "TREE_Parent_PageSize_node")));
            parent.add(node);
            node.add(new DefaultMutableTreeNode(new Boolean(true)));
            node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_LOB_PAGE_SIZE_HEADER,
              null, i18nManager.getString(bundleName, "TREE_Parent_LobPageSize_node")));
            parent.add(node);
            node.add(new DefaultMutableTreeNode(new Boolean(true)));
        }

        // The result is always true, and expandNode ignores it.
        return (true);
    }

    /**
     * Column 3 of getProcedures is PROCEDURE_NAME. Each procedure node gets a Columns folder with
     * its own placeholder.
     */
    private synchronized void loadProcedures(DefaultMutableTreeNode parent,
      String schemaName) throws SQLException {
        DefaultMutableTreeNode node = null;
        ResultSet rs = null;

        // A null name pattern lists every procedure in the schema.
        rs = metaData.getProcedures(null, schemaName, null);

        while (rs.next()) {
            String procedureName = rs.getString(3);
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_TABLE,
                null, procedureName));
            parent.add(node);

            DefaultMutableTreeNode columnsNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_HEADER,
              null, i18nManager.getString(bundleName, "TREE_Parent_Column_node")));
            node.add(columnsNode);
            columnsNode.add(new DefaultMutableTreeNode(new Boolean(true)));
        }

        rs.close();
    }

    /**
     * Each column becomes a node with a single detail leaf. The detail is built from the standard
     * getColumns fields: 4 COLUMN_NAME, 6 TYPE_NAME, 7 COLUMN_SIZE, 9 DECIMAL_DIGITS and 18
     * IS_NULLABLE. Column nodes get no placeholder, so expanding one only reveals its detail leaf.
     */
    private synchronized void loadColumns(DefaultMutableTreeNode parent,
      String schemaName, String tableName) throws SQLException {
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode node2 = null;
        ResultSet rs = null;

        rs = metaData.getColumns(null, schemaName, tableName, null);

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN,
                null, rs.getString(4)));
            String dataType = rs.getString(6);
            int nDataSize = rs.getInt(7);
            // Size and scale are shown only when they are positive. VARCHAR with size 30 gives
            // VARCHAR (30). DECIMAL with size 10 and scale 2 gives DECIMAL (10,2). A size of 0
            // leaves just the type name.
            if (nDataSize > 0) {
                dataType = dataType + " (" + rs.getString(7);
                if (rs.getInt(9) > 0) {
                    dataType = dataType + "," + rs.getString(9);
                }
                dataType = dataType + ")";
            }
            node2 =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_DETAIL, null,
              dataType + " NULLABLE: " + rs.getString(18)));
            node.add(node2);
            parent.add(node);
        }
        rs.close();
    }

    /**
     * Uses getProcedureColumns, where column 4 is COLUMN_NAME and column 7 is TYPE_NAME. Only the
     * type name is shown, with no size or parameter mode.
     */
    private synchronized void loadProcedureColumns(DefaultMutableTreeNode parent,
      String schemaName, String procedureName) throws SQLException {
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode node2 = null;
        ResultSet rs = null;

        rs = metaData.getProcedureColumns(null, schemaName, procedureName, null);

        while (rs.next()) {
            node =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN,
                null, rs.getString(4)));
            String dataType = rs.getString(7);
            node2 =
              new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_DETAIL, null,
              dataType));
            node.add(node2);
            parent.add(node);
        }

        rs.close();
    }

    /**
     * Passing false for unique makes getIndexInfo return every index, not only unique ones. The
     * fields read are 4 NON_UNIQUE, 6 INDEX_NAME, 8 ORDINAL_POSITION, 9 COLUMN_NAME and 10
     * ASC_OR_DESC.
     */
    private synchronized void loadIndexes(DefaultMutableTreeNode parent,
      String schemaName, String tableName) throws SQLException {
        DefaultMutableTreeNode node = null;
        DefaultMutableTreeNode node2 = null;
        ResultSet rs = null;

        rs = metaData.getIndexInfo(null, schemaName, tableName, false, false);

        boolean unique = false;
        String indexName = null;
        String previousIndexName = "";

        while (rs.next()) {
            // This holds NON_UNIQUE, so true is printed as YES after the NON UNIQUE label.
            unique = rs.getBoolean(4);
            indexName = rs.getString(6);

            // getIndexInfo returns one row per indexed column, ordered by index name and then
            // position, so a new index node starts each time the name changes and later rows
            // attach to it. For example, rows (IX_A, ID, 1, A) and (IX_A, NAME, 2, D) give one
            // node, IX_A(NON UNIQUE:NO), with children ID (1):(ASCENDING) and NAME
            // (2):(DESCENDING).
            if (!previousIndexName.equals(indexName)) {

                StringBuffer sb = new StringBuffer();
                sb.append(indexName);
                sb.append("(NON UNIQUE:");
                if (unique)
                    sb.append("YES");

                else
                    sb.append("NO");

                sb.append(")");

                node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN,
                  null, sb.toString()));
                parent.add(node);
                previousIndexName = indexName;
            }

            String col = rs.getString(9);
            String asc = rs.getString(10);
            // ASC_OR_DESC is A, D, or null when sort order is unsupported. Anything other than A,
            // null included, is shown as DESCENDING.
            if ("A".equals(asc)) {
                asc = "ASCENDING";
            }
            else {
                asc = "DESCENDING";
            }

            // The ordinal position goes in parentheses after the column name, so the parts of a
            // composite index can be read in key order.
            col = col + " (" + rs.getString(8) + "):(" + asc + ") ";
            node2 = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN, null, col));
            node.add(node2);
        }
        rs.close();
    }

    /**
     * Shows the first row of the joined query only, and nothing when it gives no row. A stored "0"
     * is shown as DEFAULT, and any other value gets " K" added, so "4" becomes "4 K".
     */
    private synchronized void loadPageSize(DefaultMutableTreeNode parent,
      String schemaName, String tableName) throws SQLException {
        DefaultMutableTreeNode node = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Table name is bound first and schema name second, matching the order of the two
        // placeholders.
        stmt = connection.prepareStatement("select * from systables,sysschemata,sysindexes where systables.schemaid = sysschemata.schemaid and systables.tablename=?"
          + " and sysschemata.schemaname =?");
        stmt.setString(1, tableName);
        stmt.setString(2, schemaName);
        rs = stmt.executeQuery();
        // The result set and statement are closed on this early return as well as on the normal
        // path.
        if (!rs.next()) {
            rs.close();
            stmt.close();
            return;
        }
        String pageSize = rs.getString("pagesize");
        String fmtPageSize;
        if (pageSize.equals("0")) {
            fmtPageSize = "DEFAULT";
        }
        else {
            fmtPageSize = pageSize + " K";
        }

        rs.close();
        stmt.close();
        node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN,
          null, fmtPageSize));

        parent.add(node);
    }

    /**
     * Same query and row rule as loadPageSize, but shows the lobPagesize column. For example, 0
     * becomes DEFAULT and 8 becomes 8 K. When no row matches, no leaf is added.
     */
    private synchronized void loadLobPageSize(DefaultMutableTreeNode parent,
      String schemaName,
      String tableName) throws SQLException {
        DefaultMutableTreeNode node = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        stmt = connection.prepareStatement("select * from systables,sysschemata,sysindexes where systables.schemaid = sysschemata.schemaid and systables.tablename=?"
          + " and sysschemata.schemaname =?");
        stmt.setString(1, tableName);
        stmt.setString(2, schemaName);
        rs = stmt.executeQuery();
        if (!rs.next()) {
            rs.close();
            stmt.close();
            return;
        }
        String lobPageSize = rs.getString("lobPagesize");
        String fmtLobPageSize;
        if (lobPageSize.equals("0")) {
            fmtLobPageSize = "DEFAULT";
        }
        else {
            fmtLobPageSize = lobPageSize + " K";
        }

        rs.close();
        stmt.close();
        node = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN,
          null, fmtLobPageSize));


        parent.add(node);
    }

    /**
     * Rebuilds the whole tree from the same connection, dropping every loaded child. The Refresh
     * item on every menu leads here, whatever node it was opened on.
     */
    public void refresh() throws SQLException {
        setConnection(connection);
    }

    /**
     * Disables the panel while rebuilding and re-enables it at the end. If getMetaData or the
     * product lookup throws, the exception propagates before setEnabled(true). When the connection
     * is null, root gets the not-connected text and no children.
     */
    public void setConnection(Connection connection) throws SQLException {
        setEnabled(false);
        this.connection = connection;

        if (this.connection != null) {
            metaData = this.connection.getMetaData();
            // productName decides, compared ignoring case, whether the PointBase-only Security
            // folder and table sub-folders are built.
            productName = metaData.getDatabaseProductName();

            // The database URL labels root, so the connected database can be identified at the top
            // of the tree.
            root.setUserObject(new IconLabel(toolsImageResource.ICON_CAT_DATABASE,
              null, metaData.getURL()));
            addDatabaseChildren();
        }
        else {
            root.setUserObject(new IconLabel(toolsImageResource.ICON_CAT_DATABASE,
              null,
              i18nManager.getString(bundleName, "MSG_Not_DBConnected")));
            // With no connection, every folder is removed, so nothing remains that could call a
            // loader with a null metaData.
            root.removeAllChildren();
        }

        // reload tells the JTree that the whole structure changed, so expanded paths collapse and
        // the rebuilt top folders appear.
        show();
        ((DefaultTreeModel)tree.getModel()).reload();
        setEnabled(true);

    }

    /**
     * Replaces root's children with a fresh Schemas folder and, for PointBase, a Security folder
     * holding Users and Roles folders. Security itself gets no placeholder because its two
     * children are built here. Expanding it reaches expandNode, which finds a non-Boolean first
     * child and loads nothing.
     */
    private void addDatabaseChildren() throws SQLException {

        root.removeAllChildren();

        schemasNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_SCHEMA,
          null, i18nManager.getString(bundleName, "TREE_Parent_Schema_node")));
        root.add(schemasNode);
        schemasNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        // Compared ignoring case against the product name reported by the driver in setConnection.
        if (productName.equalsIgnoreCase("PointBase")) {
            securityNode = new DefaultMutableTreeNode(
              new IconLabel(toolsImageResource.ICON_SECURITY,
              null, i18nManager.getString(bundleName, "TREE_Parent_Security_node")));

            usersNode = new DefaultMutableTreeNode(
              new IconLabel(toolsImageResource.ICON_FOLDER,
              null, i18nManager.getString(bundleName, "TREE_Parent_User_node")));
            rolesNode = new DefaultMutableTreeNode(
              new IconLabel(toolsImageResource.ICON_FOLDER,
              null, i18nManager.getString(bundleName, "TREE_Parent_Role_node")));
            root.add(securityNode);
            securityNode.add(usersNode);
            securityNode.add(rolesNode);
            usersNode.add(new DefaultMutableTreeNode(new Boolean(true)));
            rolesNode.add(new DefaultMutableTreeNode(new Boolean(true)));
        }
    }

    /**
     * Builds a new menu for the clicked path, chosen by path length and folder labels, and selects
     * the path first so that removeSelectedNode later acts on the same node. Nodes with no
     * matching case, such as columns or index entries, get no menu.
     */
    void showPopupMenu(TreePath selectedPath, int x, int y) throws SQLException {


        Object[] nodes = selectedPath.getPath();
        tree.setSelectionPath(selectedPath);
        // Schema and object names pasted into SQL are wrapped in the identifier quote string. JDBC
        // returns a single space when the driver does not support quoting.
        String quote = metaData.getIdentifierQuoteString();

        // The root test is a separate if. The chain below is still evaluated for root, but every
        // condition in it needs a longer path, so nothing more happens.
        if (nodes.length == 1) {
            JPopupMenu jpm = new JPopupMenu();
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            refreshItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.show(tree, x, y);
        }

        if (nodes.length == 2 &&
          ((DefaultMutableTreeNode)nodes[1]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Schema_node") ) ) {
            JPopupMenu jpm = new JPopupMenu();
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            createSchemaItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_SCHEMA"));
            refreshItem.addActionListener(this);
            createSchemaItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(createSchemaItem);
            jpm.show(tree, x, y);
        }
        else if (nodes.length == 3 &&
          ( (DefaultMutableTreeNode)nodes[1]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Schema_node") ) ) {
            JPopupMenu jpm = new JPopupMenu();
            // schemaName is quoted here; with a double-quote quote string, schema APP becomes
            // "APP". actionPerformed pastes it unchanged into DROP SCHEMA.
            schemaName = quote + nodes[2].toString() + quote;

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            dropSchemaItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_SCHEMA",
              new Object[] {schemaName}));
            dropSchemaItem.addActionListener(this);
            refreshItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(dropSchemaItem);
            jpm.show(tree, x, y);
        }
        else if (nodes.length == 3 &&
          ( (DefaultMutableTreeNode)nodes[2]).toString()
          .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_User_node"))) {

            JPopupMenu jpm = new JPopupMenu();

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            createUserItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_USER"));
            refreshItem.addActionListener(this);
            createUserItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(createUserItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 4 &&
          ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Table_node") ) ) {
            // Also quoted, so Create Table from this menu passes the quoted schema to
            // promptCreateTable.
            schemaName = quote + nodes[2].toString() + quote;

            JPopupMenu jpm = new JPopupMenu();

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            createTableItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_TABLE"));
            refreshItem.addActionListener(this);
            createTableItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(createTableItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 4 &&
          ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Trigger_node") ) ) {
            JPopupMenu jpm = new JPopupMenu();

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            createTriggerItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_TRIGGER"));
            refreshItem.addActionListener(this);
            createTriggerItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(createTriggerItem);
            jpm.show(tree, x, y);
        }


        else if (nodes.length == 5 &&
          ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Trigger_node") ) ) {
            JPopupMenu jpm = new JPopupMenu();
            // Each part is quoted separately: with a double-quote quote string, schema APP and
            // trigger T1 give "APP"."T1".
            triggerName = quote + nodes[2].toString() + quote + "." + quote + nodes[4].toString() + quote;
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            dropTriggerItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_TRIGGER", new Object[] {triggerName}));
            dropTriggerItem.addActionListener(this);
            refreshItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(dropTriggerItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 5 &&
          ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_View_node") ) ) {
            JPopupMenu jpm = new JPopupMenu();
            // Built the same way as triggerName, from the schema label at nodes[2] and the view
            // label at nodes[4].
            viewName = quote + nodes[2].toString() + quote + "." + quote + nodes[4].toString() + quote;
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            dropViewItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_VIEW",
              new Object[] {viewName}));
            dropViewItem.addActionListener(this);
            refreshItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(dropViewItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 4 &&
          ( (DefaultMutableTreeNode)nodes[2]).toString()
          .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_User_node"))) {
            JPopupMenu jpm = new JPopupMenu();
            // User and role names are taken unquoted from the label and pasted unchanged into DROP
            // USER or DROP ROLE, and into the alter, grant and revoke prompts.
            userName = ((DefaultMutableTreeNode)nodes[3]).toString();

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));

            alterUserItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_ALTER_USER",
              new Object[] {userName}));
            alterUserItem.addActionListener(this);

            dropUserItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_USER",
              new Object[] {userName}));
            dropUserItem.addActionListener(this);
            refreshItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(alterUserItem);
            jpm.add(dropUserItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 4 &&
          ( (DefaultMutableTreeNode)nodes[2]).toString()
          .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_Role_node"))) {
            JPopupMenu jpm = new JPopupMenu();
            roleName = ((DefaultMutableTreeNode)nodes[3]).toString();
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            refreshItem.addActionListener(this);
            dropRoleItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_ROLE",
              new Object[] {roleName}));
            dropRoleItem.addActionListener(this);
            grantRoleItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_GRANT_ROLE",
              new Object[] {roleName}));
            grantRoleItem.addActionListener(this);
            revokeRoleItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REVOKE_ROLE",
              new Object[] {roleName}));
            revokeRoleItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(dropRoleItem);
            jpm.add(grantRoleItem);
            jpm.add(revokeRoleItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 3 &&
          ( (DefaultMutableTreeNode)nodes[2]).toString()
          .equalsIgnoreCase(i18nManager.getString(bundleName, "TREE_Parent_Role_node"))) {
            JPopupMenu jpm = new JPopupMenu();
            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            refreshItem.addActionListener(this);
            createRoleItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_ROLE"));

            createRoleItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.add(createRoleItem);
            jpm.show(tree, x, y);
        }

        else if (nodes.length == 5 &&
          ( (DefaultMutableTreeNode)nodes[3]).toString().equalsIgnoreCase(
          i18nManager.getString(bundleName, "TREE_Parent_Table_node") ) ) {

            JPopupMenu jpm = new JPopupMenu();
            // Unlike the other cases, schemaName and tableName stay unquoted here, because
            // actionPerformed passes them to DatabaseMetaData calls and prompts. tableRef gets the
            // quoted, schema-qualified form used in SQL text. With a double-quote quote string,
            // schema APP and table ORDERS give tableRef "APP"."ORDERS".
            schemaName = nodes[2].toString();
            tableRef = nodes[4].toString();
            tableName = tableRef;
            // An empty schema label leaves tableRef as the bare, unquoted table name.
            if (!schemaName.equals("")) {
                tableRef = quote + schemaName + quote + "." + quote +
                  tableRef + quote;
            }

            refreshItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REFRESH"));
            refreshItem.addActionListener(this);
            alterTableItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_ALTER_TABLE",
              new Object[] {tableRef}));
            alterTableItem.addActionListener(this);
            grantPrivilegeItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_GRANT_PRIVILEGE"));
            grantPrivilegeItem.addActionListener(this);
            revokePrivilegeItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_REVOKE_PRIVILEGE"));
            revokePrivilegeItem.addActionListener(this);
            createIndexItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_INDEX"));
            createIndexItem.addActionListener(this);
            createTableItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_TABLE"));
            createTableItem.addActionListener(this);

            createTableTriggerItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_CREATE_TRIGGER"));
            createTableTriggerItem.addActionListener(this);
            selectRowsItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_SELECT",
              new Object[] {tableRef}));
            selectRowsItem.addActionListener(this);
            countRowsItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_COUNT_ROWS",
              new Object[] {tableRef}));
            countRowsItem.addActionListener(this);
            dropTableItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_TABLE",
              new Object[] {tableRef}));
            dropTableItem.addActionListener(this);
            exportedKeysItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_EXPORTED_KEYS"));
            exportedKeysItem.addActionListener(this);
            importedKeysItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_IMPORTED_KEYS"));
            importedKeysItem.addActionListener(this);
            primaryKeysItem =
              new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_PRIMARY_KEYS"));
            primaryKeysItem.addActionListener(this);
            indexesItem = new JMenuItem(i18nManager.getString(bundleName, "POPUP_MENU_ITEM_INDEXES"));
            indexesItem.addActionListener(this);
            jpm.setBorderPainted(true);
            jpm.add(refreshItem);
            jpm.addSeparator();
            jpm.add(alterTableItem);
            jpm.addSeparator();
            jpm.add(grantPrivilegeItem);
            jpm.add(revokePrivilegeItem);
            jpm.addSeparator();
            jpm.add(createIndexItem);
            jpm.add(createTableItem);
            jpm.add(createTableTriggerItem);
            jpm.addSeparator();
            jpm.add(indexesItem);
            jpm.add(primaryKeysItem);
            jpm.add(exportedKeysItem);
            jpm.add(importedKeysItem);
            jpm.addSeparator();
            jpm.add(selectRowsItem);
            jpm.add(countRowsItem);
            jpm.addSeparator();
            jpm.add(dropTableItem);

            // pack sizes the menu to its many items and separators before it is shown.
            jpm.pack();
            jpm.show(tree, x, y);
        }
    }

    /**
     * Adds a newly created table to an already loaded Tables folder of its schema. For example,
     * APP.ORDERS gives schema APP and table ORDERS. The schema is matched, ignoring case, against
     * the labels two levels below root.
     */
    public void addTable(Object data) {
        // table data is schema.table format.
        String tmpSchemaName, tmpTableName;
        String tblData = (String)data;

        int idx = tblData.lastIndexOf(".");
        tmpSchemaName = tblData.substring(0, idx);
        tmpTableName = tblData.substring(tblData.indexOf(".") + 1);

        DefaultMutableTreeNode tableNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_TABLE,
          null, tmpTableName));

        // The new table gets a placeholder, so it expands into its sub-folders like the loaded
        // tables do.
        tableNode.add(new DefaultMutableTreeNode(new Boolean(true)));
        TreeNode root = this.root;

        // Walks root, its folders, their children and grandchildren, so only category folders at
        // depth 4 are tested against the schema and the Tables label.
        for (int i = 0; i < root.getChildCount(); i++) {
            TreeNode p = root.getChildAt(i);
            for (int j = 0; j < p.getChildCount(); j++) {
                TreeNode child = p.getChildAt(j);
                for (int k = 0; k < child.getChildCount(); k++) {
                    TreeNode grandChild = child.getChildAt(k);
                    if (child.toString().equalsIgnoreCase(tmpSchemaName) &&
                      grandChild.toString().equalsIgnoreCase(
                      i18nManager.getString(bundleName, "TREE_Parent_Table_node")) ) {
                        // expandNode catches every exception itself, so this handler exists only
                        // for the checked throws clause.
                        try {
                            // expandNode returns true when the folder still had its placeholder;
                            // it has then just loaded the folder from the database, and nothing is
                            // inserted. On false, meaning the folder was already loaded, or was
                            // empty so getFirstChild threw, the node is inserted last through
                            // treeModel so that the JTree is told.
                            if (!expandNode( (DefaultMutableTreeNode)
                              grandChild)) {
                                treeModel.insertNodeInto(tableNode,
                                  (DefaultMutableTreeNode)grandChild,
                                  grandChild.getChildCount());
                            }
                        }
                        catch (SQLException sqle) {
                        }
                    }
                }
            }
        }
    }

    public void addProcedure(Object data) {
        // procedure data is schema.procedure format; without a schema PUBLIC is used.
        String tmpSchemaName = null, tmpProcedureName;
        String tblData = (String)data;
        int idx = tblData.lastIndexOf(".");
        // lastIndexOf gives -1 without a dot. For example, APP.P1 gives schema APP and procedure
        // P1, while P1 alone gives schema PUBLIC and, through substring(0), procedure P1.
        if (idx >= 0) {
            tmpSchemaName = tblData.substring(0, idx);
        }
        else {
            tmpSchemaName = "PUBLIC";
        }
        tmpProcedureName = tblData.substring(idx + 1);

        DefaultMutableTreeNode procedureNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_ADDTABLES,
          null, tmpProcedureName));

        // Like the nodes of loadProcedures, the procedure holds a Columns folder with the placeholder.
        DefaultMutableTreeNode columnsNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_COLUMN_HEADER,
          null, i18nManager.getString(bundleName, "TREE_Parent_Column_node")));
        // The Columns folder under the procedure is what expandNode later matches at depth 6 to
        // load the procedure's parameters.
        procedureNode.add(columnsNode);
        columnsNode.add(new DefaultMutableTreeNode(new Boolean(true)));
        TreeNode root = this.root;

        for (int i = 0; i < root.getChildCount(); i++) {
            TreeNode p = root.getChildAt(i);
            for (int j = 0; j < p.getChildCount(); j++) {
                TreeNode child = p.getChildAt(j);
                for (int k = 0; k < child.getChildCount(); k++) {
                    TreeNode grandChild = child.getChildAt(k);
                    if (child.toString().equalsIgnoreCase(tmpSchemaName) &&
                      grandChild.toString().equalsIgnoreCase(
                      i18nManager.getString(bundleName, "TREE_Parent_Procedure_node")) ) {
                        try {
                            if (!expandNode( (DefaultMutableTreeNode)
                              grandChild)) {
                                // Same rule as addTable: the node is inserted only when the
                                // Procedures folder was already loaded or empty.
                                treeModel.insertNodeInto(procedureNode,
                                  (DefaultMutableTreeNode)grandChild,
                                  grandChild.getChildCount());
                            }
                        }
                        catch (SQLException sqle) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a new schema, with a placeholder, under the Schemas folder when that folder is already
     * loaded. If the folder still has its placeholder, expandNode loads it from getSchemas
     * instead.
     */
    public void addSchema(Object data) {
        // data is the schema name.
        String tmpSchemaName;
        String tblData = (String)data;

        tmpSchemaName = tblData;

        DefaultMutableTreeNode schemaNode = new DefaultMutableTreeNode(new IconLabel(toolsImageResource.ICON_CAT_SCHEMA,
          null, tmpSchemaName));

        schemaNode.add(new DefaultMutableTreeNode(new Boolean(true)));

        // getRoot climbs from schemasNode to the top of its tree, which is root while schemasNode
        // is attached.
        TreeNode root = schemasNode.getRoot();

        for (int i = 0; i < root.getChildCount(); i++) {
            TreeNode p = root.getChildAt(i);

            if (p.toString().equalsIgnoreCase(
              i18nManager.getString(bundleName, "TREE_Parent_Schema_node")) ) {
                try {
                    // A true result means the folder has just been loaded from the database, so
                    // the schema is not added a second time.
                    if (!expandNode( (DefaultMutableTreeNode)p)) {
                        treeModel.insertNodeInto(schemaNode,
                          (DefaultMutableTreeNode)p, p.getChildCount());
                    }
                }
                catch (SQLException sqle) {
                }
            }
        }
    }

    /**
     * Removes the selected node, with its subtree, through treeModel, so the JTree drops it. The
     * selection is the node the popup was opened on, because showPopupMenu selects it before
     * showing the menu.
     */
    public void removeSelectedNode(String dropSQL) {

        TreePath currentSelection = tree.getSelectionPath();
        Object[] nodes = currentSelection.getPath();

        if (currentSelection != null) {
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
              currentSelection.getLastPathComponent();
            // Root has no parent, so it is never removed here.
            MutableTreeNode parent = (MutableTreeNode)currentNode.getParent();
            if (parent != null) {
                treeModel.removeNodeFromParent(currentNode);
                // update paints the panel at once with its current Graphics instead of waiting for
                // a queued repaint.
                update(getGraphics());
                return;
            }
        }
    }

    /**
     * Closing the window is handed to the console.
     */
    public void closeWindow(WindowEvent e) {
        console.closeConsole();
    }

    /**
     * Matches the event source by identity against the items of the last menu shown and acts on
     * the names that menu recorded. Key and index items show a metadata result set in the console,
     * select and count run SQL on tableRef, drop items ask for confirmation first, and the rest
     * open console prompts.
     */
    public void actionPerformed(ActionEvent ae) {
        try {
            if (ae.getSource() == refreshItem) {
                refresh();

            }
            else if (ae.getSource() == indexesItem) {
                // schemaName and tableName are the unquoted values set by the table menu;
                // DatabaseMetaData compares names as stored, so quoted names would not match.
                ResultSet rs = metaData.getIndexInfo(null, schemaName, tableName, false, false);
                console.showResultSet(rs, false);
            }
            else if (ae.getSource() == primaryKeysItem) {
                ResultSet rs = metaData.getPrimaryKeys(null, schemaName, tableName);

                console.showResultSet(rs, false);
            }
            else if (ae.getSource() == exportedKeysItem) {
                ResultSet rs = metaData.getExportedKeys(null, schemaName, tableName);

                console.showResultSet(rs, false);
            }
            else if (ae.getSource() == importedKeysItem) {
                ResultSet rs = metaData.getImportedKeys(null, schemaName, tableName);

                console.showResultSet(rs, false);
            }
            else if (ae.getSource() == selectRowsItem) {
                // tableRef carries the quoted, schema-qualified name built by the table menu.
                console.runSQL("SELECT * FROM " + tableRef);
            }
            else if (ae.getSource() == countRowsItem) {
                console.runSQL("SELECT COUNT(*) FROM " + tableRef);
            }
            else if (ae.getSource() == dropTableItem) {
                // Only YES runs the drop; NO or closing the dialog does nothing. The message
                // repeats the menu text built from tableRef.
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_TABLE",
                  new Object[] {tableRef} ) + "\n" +
                  i18nManager.getString(bundleName, "OptionPane_dropTable_Question"),
                  i18nManager.getString(bundleName, "OptionPane_dropTable_Header"),
                  JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP TABLE " + tableRef);
                    // The tree node is removed once runSQL returns; it is the selected table node.
                    removeSelectedNode("DROP TABLE " + tableRef);
                }
            }
            else if (ae.getSource() == alterTableItem) {
                console.promptAlterTable(schemaName, tableName, false);
            }
            else if (ae.getSource() == dropSchemaItem) {
                // schemaName was quoted by the schema menu, so this runs, for example, DROP SCHEMA
                // "APP".
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_SCHEMA", new Object[] {schemaName}) + "\n" +
                  i18nManager.getString(bundleName, "OptionPane_dropSchema_Question"),
                  "DROP SCHEMA", JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP SCHEMA " + schemaName);
                    removeSelectedNode("DROP SCHEMA " + schemaName);
                }
            }
            else if (ae.getSource() == createIndexItem) {
                console.promptCreateIndex(schemaName, tableName, false);

            }
            else if (ae.getSource() == grantPrivilegeItem) {
                // tableName is null until a table menu has been shown, so these two items do
                // nothing before then.
                if (tableName != null) {
                    console.promptGrantPrivilege(schemaName, tableName, false, true);
                }
            }
            else if (ae.getSource() == revokePrivilegeItem) {
                if (tableName != null) {
                    console.promptRevokePrivilege(schemaName, tableName, false, true);
                }
            }
            else if (ae.getSource() == createUserItem) {
                console.promptCreateUser();
            }
            else if (ae.getSource() == createRoleItem) {
                console.promptCreateRole();
            }
            else if (ae.getSource() == dropViewItem) {
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_VIEW", new Object[] {viewName}) +
                  "\n" + i18nManager.getString(bundleName, "OptionPane_dropView_Question"),
                  "DROP VIEW", JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP VIEW " + viewName);
                    removeSelectedNode("DROP VIEW " + viewName);
                }
            }

            else if (ae.getSource() == dropTriggerItem) {
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_TRIGGER",
                  new Object[] {triggerName}) +
                  "\n" + i18nManager.getString(bundleName, "OptionPane_dropTrigger_Question"),
                  "DROP TRIGGER", JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP TRIGGER " + triggerName);
                    removeSelectedNode("DROP TRIGGER " + triggerName);
                }
            }

            else if (ae.getSource() == alterUserItem) {
                // userName is the plain label of the user node that opened the menu.
                console.promptAlterUser(userName);
            }
            else if (ae.getSource() == dropUserItem) {
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_USER", new Object[] {userName}) +
                  "\n" + i18nManager.getString(bundleName, "OptionPane_dropUser_Question"),
                  "DROP USER", JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP USER " + userName);
                    removeSelectedNode("DROP USER " + userName);
                }
            }
            else if (ae.getSource() == dropRoleItem) {
                int result = JOptionPane.showConfirmDialog(console,
                  i18nManager.getString(bundleName, "POPUP_MENU_ITEM_DROP_ROLE", new Object[] {roleName}) +
                  "\n" + i18nManager.getString(bundleName, "OptionPane_dropRole_Question"),
                  "DROP ROLE", JOptionPane.YES_NO_OPTION);

                if (result == JOptionPane.YES_OPTION) {
                    console.runSQL("DROP ROLE " + roleName);
                    removeSelectedNode("DROP ROLE " + roleName);
                }
            }
            else if (ae.getSource() == grantRoleItem) {
                console.promptGrantRole(roleName);
            }
            else if (ae.getSource() == revokeRoleItem) {
                console.promptRevokeRole(roleName);
            }
            else if (ae.getSource() == createTableItem) {
                // schemaName is quoted when this came from a Tables folder menu and plain when it
                // came from a table menu, because each menu sets it in its own way.
                console.promptCreateTable(schemaName, false);
            }
            else if (ae.getSource() == createSchemaItem) {
                console.promptCreateSchema();
            }

            else if (ae.getSource() == createTriggerItem) {
                // The trigger prompt gets no schema or table here, unlike the table menu's trigger
                // item below, which passes both.
                console.promptCreateTrigger();
            }

            else if (ae.getSource() == createTableTriggerItem) {
                console.promptCreateTrigger(schemaName, tableName, false);
            }
        }
        catch (SQLException sqle) {
            // An SQLException from refresh or a metadata call goes to the console's handler, on
            // the event thread that delivered the action.
            console.handleSQLException(sqle);
        }
    }
}
