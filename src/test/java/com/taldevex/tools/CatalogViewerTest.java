/*
 * Drives the catalog tree of a live console through the helpers of ConsoleFixture. Each test
 * creates objects with SQL, expands nodes by label paths, picks popup items by their text and
 * answers the dialogs they raise. It then compares child labels, the result table and catalog
 * queries. Expected menu and tree texts are literal English strings with quoted names filled in,
 * so the tests depend on the bundle texts as well as on the catalog.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taldevex.i18n.i18nManager;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class CatalogViewerTest extends ConsoleFixture {

    static final String BUNDLE = "com.taldevex.resource.resourceCatalogViewer";

    /**
     * Each object backs later assertions: the two-column unique index checks column order, EMP's
     * foreign key gives the exported and imported keys, the trigger body names EMP, and the two
     * rows give the count of 2.
     */
    private void makeDepartments() throws Exception {
        sql("CREATE TABLE DEPT (ID INT PRIMARY KEY, NAME VARCHAR(30) NOT NULL, BUDGET DECIMAL(10,2))",
            "CREATE UNIQUE INDEX DEPT_NAME ON DEPT (NAME, BUDGET)",
            "CREATE INDEX DEPT_BUDGET ON DEPT (BUDGET)",
            "CREATE TABLE EMP (ID INT PRIMARY KEY, DEPT_ID INT REFERENCES DEPT (ID))",
            "CREATE VIEW DEPT_VIEW AS SELECT ID, NAME FROM DEPT",
            "CREATE TRIGGER DEPT_TRG AFTER DELETE ON DEPT FOR EACH ROW DELETE FROM EMP",
            "CREATE PROCEDURE RAISE(IN DEPT_ID INT, IN AMOUNT DECIMAL(10,2)) MODIFIES SQL DATA"
              + " UPDATE DEPT SET BUDGET = BUDGET + AMOUNT WHERE ID = DEPT_ID",
            "INSERT INTO DEPT VALUES (1, 'Sales', 10.5), (2, 'Stock', 20)");
    }

    @Test
    public void browsesSchemasTablesColumnsIndexesViewsTriggersAndProcedures() throws Exception {
        makeDepartments();
        // The first child under Schemas before expansion is rendered and must show the waiting
        // message; rendering is done on the event thread because the tree is Swing.
        DefaultMutableTreeNode placeholder = (DefaultMutableTreeNode)node("Schemas").getFirstChild();
        JTree tree = viewer.getTree();
        String waiting = onEdt(() -> ((JLabel)tree.getCellRenderer().getTreeCellRendererComponent(
          tree, placeholder, false, false, true, 1, false)).getText());
        assertEquals(i18nManager.getString(BUNDLE, "Retrieving_data_wait_message"), waiting);

        // One path reaches the NAME column; the children() calls below on the levels above rely on
        // it having loaded them.
        expand("Schemas", "PUBLIC", "Tables", "DEPT", "Columns", "NAME");
        assertEquals(Arrays.asList("Tables", "Triggers", "Views", "Procedures"), children("Schemas", "PUBLIC"));
        assertEquals(Arrays.asList("Columns", "Indexes", "Page Size", "LOB Page Size"),
          children("Schemas", "PUBLIC", "Tables", "DEPT"));
        assertEquals(Arrays.asList("ID", "NAME", "BUDGET"), children("Schemas", "PUBLIC", "Tables", "DEPT", "Columns"));
        // The detail reads the type, its size in parentheses and NULLABLE: NO from NOT NULL;
        // BUDGET below shows precision and scale as 10,2 and YES.
        assertEquals(Arrays.asList("VARCHAR (30) NULLABLE: NO"),
          children("Schemas", "PUBLIC", "Tables", "DEPT", "Columns", "NAME"));
        expand("Schemas", "PUBLIC", "Tables", "DEPT", "Columns", "BUDGET");
        assertEquals(Arrays.asList("DECIMAL (10,2) NULLABLE: YES"),
          children("Schemas", "PUBLIC", "Tables", "DEPT", "Columns", "BUDGET"));

        expand("Schemas", "PUBLIC", "Tables", "DEPT", "Indexes");
        List<String> indexes = children("Schemas", "PUBLIC", "Tables", "DEPT", "Indexes");
        assertTrue(indexes.toString(), indexes.contains("DEPT_BUDGET(NON UNIQUE:YES)"));
        // Each index column shows its position and order, trailing space included, in the order
        // the index was defined: NAME 1, BUDGET 2.
        assertEquals(Arrays.asList("NAME (1):(ASCENDING) ", "BUDGET (2):(ASCENDING) "),
          children("Schemas", "PUBLIC", "Tables", "DEPT", "Indexes", "DEPT_NAME(NON UNIQUE:NO)"));
        expand("Schemas", "PUBLIC", "Tables", "DEPT", "Page Size");
        assertEquals(Arrays.asList("DEFAULT"), children("Schemas", "PUBLIC", "Tables", "DEPT", "Page Size"));
        expand("Schemas", "PUBLIC", "Tables", "DEPT", "LOB Page Size");
        assertEquals(Arrays.asList("DEFAULT"), children("Schemas", "PUBLIC", "Tables", "DEPT", "LOB Page Size"));

        expand("Schemas", "PUBLIC", "Views");
        assertTrue(children("Schemas", "PUBLIC", "Views").contains("DEPT_VIEW"));
        expand("Schemas", "PUBLIC", "Triggers");
        assertEquals(Arrays.asList("DEPT_TRG"), children("Schemas", "PUBLIC", "Triggers"));
        expand("Schemas", "PUBLIC", "Procedures", "RAISE", "Columns");
        // Parameters keep their declared order, and INT is reported as INTEGER.
        assertEquals(Arrays.asList("DEPT_ID", "AMOUNT"), children("Schemas", "PUBLIC", "Procedures", "RAISE", "Columns"));
        assertEquals(Arrays.asList("INTEGER"),
          children("Schemas", "PUBLIC", "Procedures", "RAISE", "Columns", "DEPT_ID"));
    }

    @Test
    public void listsUsersAndRoles() throws Exception {
        sql("CREATE USER CLERK PASSWORD 'x'", "CREATE ROLE AUDITOR");
        expand("Security", "Users");
        expand("Security", "Roles");
        // containsAll allows further users besides SA and CLERK.
        assertTrue(children("Security", "Users").containsAll(Arrays.asList("SA", "CLERK")));
        assertTrue(children("Security", "Roles").contains("AUDITOR"));
    }

    @Test
    public void refreshReloadsTheTreeAndTooltipsFollowTheDepth() throws Exception {
        makeDepartments();
        expand("Schemas", "PUBLIC", "Tables");
        sql("CREATE TABLE LATE (A INT)");
        // The Tables node was loaded before LATE existed, so it stays absent until Refresh and a
        // new expand load the node again.
        assertFalse(children("Schemas", "PUBLIC", "Tables").contains("LATE"));
        menu("Refresh", "Schemas", "PUBLIC", "Tables");
        expand("Schemas", "PUBLIC", "Tables");
        assertTrue(children("Schemas", "PUBLIC", "Tables").contains("LATE"));

        // Tooltips follow depth: root, schema node and table node each give a different bundle
        // text; tooltip() with no labels addresses the root.
        assertEquals(i18nManager.getString(BUNDLE, "TREE_ToolTip_catalog"), tooltip());
        assertEquals(i18nManager.getString(BUNDLE, "TREE_ToolTip_createTable"), tooltip("Schemas", "PUBLIC"));
        assertEquals(i18nManager.getString(BUNDLE, "TREE_ToolTip_perfrom_SQL"),
          tooltip("Schemas", "PUBLIC", "Tables", "DEPT"));
    }

    private String tooltip(String... labels) throws Exception {
        JTree tree = viewer.getTree();
        return onEdt(() -> {
            Rectangle r = tree.getPathBounds(new TreePath(node(labels).getPath()));
            // The mouse point lies 2 pixels inside the node's bounds so getToolTipText finds that
            // row.
            return tree.getToolTipText(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0,
              r.x + 2, r.y + 2, 0, false));
        });
    }

    @Test
    public void tableMenuShowsRowsCountsIndexesAndKeys() throws Exception {
        makeDepartments();
        expand("Schemas", "PUBLIC", "Tables");
        String[] dept = {"Schemas", "PUBLIC", "Tables", "DEPT"};
        menu("Select Rows from \"PUBLIC\".\"DEPT\"", dept);
        assertEquals(2, console.resultTable.getRowCount());
        assertEquals("Sales", console.resultTable.getValueAt(0, 1));
        menu("Count Rows of \"PUBLIC\".\"DEPT\"", dept);
        // The count is read through Number because its Java type depends on the driver.
        assertEquals(2L, ((Number)console.resultTable.getValueAt(0, 0)).longValue());
        menu("Show Indexes", dept);
        // Four rows: DEPT_NAME gives two (NAME, BUDGET) and DEPT_BUDGET one, so the count takes in
        // one more row beyond those three.
        assertEquals(4, console.resultTable.getRowCount());
        menu("Show Primary Keys", dept);
        // In the getPrimaryKeys layout, column index 3 is COLUMN_NAME; in getExportedKeys, index 6
        // is FKTABLE_NAME; in getImportedKeys, index 2 is PKTABLE_NAME.
        assertEquals("ID", console.resultTable.getValueAt(0, 3));
        menu("Show Exported Keys", dept);
        assertEquals("EMP", console.resultTable.getValueAt(0, 6));
        menu("Show Imported Keys", "Schemas", "PUBLIC", "Tables", "EMP");
        assertEquals("DEPT", console.resultTable.getValueAt(0, 2));
    }

    @Test
    public void dropsRunOnlyOnYesAndRemoveTheNode() throws Exception {
        makeDepartments();
        sql("CREATE USER CLERK PASSWORD 'x'", "CREATE ROLE AUDITOR", "CREATE SCHEMA EMPTY", "CREATE SCHEMA KEPT",
          "CREATE TABLE KEPT.T (A INT)");
        expand("Schemas", "PUBLIC", "Tables");
        expand("Schemas", "PUBLIC", "Views");
        expand("Schemas", "PUBLIC", "Triggers");
        expand("Security", "Users");
        expand("Security", "Roles");
        // Each row holds the menu text, a catalog query that lists the name, and then the tree
        // path. The trigger, whose body names EMP, comes before EMP.
        String[][] drops = {
            {"Drop Trigger \"PUBLIC\".\"DEPT_TRG\"", "SELECT TRIGGER_NAME FROM INFORMATION_SCHEMA.TRIGGERS", "Schemas", "PUBLIC", "Triggers", "DEPT_TRG"},
            {"Drop View \"PUBLIC\".\"DEPT_VIEW\"", "SELECT VIEWNAME FROM SYSVIEWS", "Schemas", "PUBLIC", "Views", "DEPT_VIEW"},
            {"Drop Table \"PUBLIC\".\"EMP\"", "SELECT TABLENAME FROM SYSTABLES", "Schemas", "PUBLIC", "Tables", "EMP"},
            {"Drop User CLERK", "SELECT USERNAME FROM SYSUSERS", "Security", "Users", "CLERK"},
            {"Drop Role AUDITOR", "SELECT ROLENAME FROM SYSROLES", "Security", "Roles", "AUDITOR"},
            {"Drop Schema \"EMPTY\"", "SELECT SCHEMANAME FROM SYSSCHEMATA", "Schemas", "EMPTY"},
        };
        for (String[] drop : drops) {
            // For the user row the path is Security, Users, CLERK, the name CLERK and the parent
            // Security, Users.
            String[] path = Arrays.copyOfRange(drop, 2, drop.length);
            String name = path[path.length - 1];
            String[] parent = Arrays.copyOf(path, path.length - 1);
            menu(drop[0], path);
            // No must leave the object both in the catalog and in the tree; Yes must remove it
            // from both.
            answer("No");
            assertTrue(drop[0], query(drop[1]).contains(name));
            assertTrue(drop[0], children(parent).contains(name));
            menu(drop[0], path);
            answer("Yes");
            assertFalse(drop[0], query(drop[1]).contains(name));
            assertFalse(drop[0], children(parent).contains(name));
        }

        // A view or trigger listed under another schema is dropped there, not in the session's schema.
        sql("CREATE VIEW V AS SELECT ID FROM DEPT", "CREATE VIEW KEPT.V AS SELECT A FROM KEPT.T",
          "CREATE TRIGGER TR AFTER INSERT ON DEPT FOR EACH ROW INSERT INTO KEPT.T VALUES (1)",
          "CREATE TRIGGER KEPT.TR AFTER INSERT ON KEPT.T FOR EACH ROW INSERT INTO PUBLIC.DEPT VALUES (3, 'x', 0)");
        expand("Schemas", "KEPT", "Views");
        expand("Schemas", "KEPT", "Triggers");
        menu("Drop View \"KEPT\".\"V\"", "Schemas", "KEPT", "Views", "V");
        answer("Yes");
        menu("Drop Trigger \"KEPT\".\"TR\"", "Schemas", "KEPT", "Triggers", "TR");
        answer("Yes");
        // Both schemas had a V and a TR, so after the drops exactly one of each is left, and it is
        // in PUBLIC.
        assertEquals(Arrays.asList("PUBLIC"), query("SELECT SCHEMAID FROM SYSVIEWS WHERE VIEWNAME = 'V'"));
        assertEquals(Arrays.asList("PUBLIC"), query("SELECT TABLESCHEMAID FROM SYSTRIGGERS WHERE TRIGGERNAME = 'TR'"));

        // A schema that still holds a table is refused: the error shows and the node stays.
        menu("Drop Schema \"KEPT\"", "Schemas", "KEPT");
        answer("Yes");
        // OK dismisses the error dialog of handleSQLException, and its returned text carries the
        // SQLState line.
        assertTrue(answer("OK").contains("Error SQLState"));
        assertTrue(children("Schemas").contains("KEPT"));
    }

    @Test
    public void createSchemaAddsItUnderSchemas() throws Exception {
        expand("Schemas");
        menu("Create Schema...", "Schemas");
        answer("sales", "OK");
        // The typed sales is stored upper-case, and the tree node matches it because storedName
        // gives SALES.
        assertTrue(query("SELECT SCHEMANAME FROM SYSSCHEMATA").contains("SALES"));
        assertTrue(children("Schemas").contains("SALES"));
    }

    @Test
    public void alterUserSetsThePasswordForTheNextLogin() throws Exception {
        sql("CREATE USER CLERK PASSWORD 'old'");
        expand("Security", "Users");
        menu("Alter User CLERK...", "Security", "Users", "CLERK");
        // The apostrophe in the new password tests the doubled literal; logging in as CLERK with
        // it, then reading CURRENT_USER, proves the change.
        assertEquals("New password for CLERK:", answer("n'ew", "OK"));
        Connection clerk = DriverManager.getConnection(url, "CLERK", "n'ew");
        assertEquals(Arrays.asList("CLERK"), query(clerk, "VALUES CURRENT_USER"));
        clerk.close();
    }
}
