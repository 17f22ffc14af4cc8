/*
 * Builds the console window and runs its SQL. The Execute button and the menu actions all pass SQL
 * to runSQL, which executes it on the single shared connection. It then shows either the rows in
 * the result table or the update count in the status line. setConnection must come before any SQL
 * runs, because the connection field starts null; it also records the driver's identifier quote
 * string that quote() wraps names in. main parses the flags, connects through DriverManager and
 * shows the frame only after that, and every SQL error shown here goes through the one error
 * dialog in handleSQLException.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: the catalog tree on the left, an SQL area with its Execute button and the
 * result table with a status line on the right. It holds the connection, runs the SQL that the
 * tree's menus and the wizards build, and opens those wizards.
 */
public class toolsConsole extends JFrame {

    public static Font m_fMenuFont = new Font("Dialog", Font.PLAIN, 12);

    /**
     * BundleTest finds the bundles a class uses by searching its source for these quoted base
     * names, so they must stay literal here. The commander bundle gives the row-count, error and
     * usage messages; the console bundle gives the title, button, prompt and dialog texts.
     */
    static final String commanderBundle = "com.taldevex.resource.resourceCommander";
    static final String consoleBundle = "com.taldevex.resource.resourceConsole";

    /**
     * Null until setConnection; runSQL uses it directly, while closeConsole checks for null.
     */
    Connection connection = null;
    /**
     * Filled from the driver's metadata in setConnection; quote() puts it on both sides of a name.
     */
    String identifierQuote = "";
    ResourceCatalogViewer viewer;
    JTextArea sqlArea = new JTextArea(8, 60);
    JButton executeButton = new JButton(i18nManager.getString(consoleBundle, "Button_Execute"));
    JTable resultTable = new JTable();
    JLabel statusLabel = new JLabel(" ");

    public toolsConsole() {
        // Built first because the title reads its productName and the split pane below takes it as
        // the left side.
        viewer = new ResourceCatalogViewer(this);
        setTitle(i18nManager.getString(consoleBundle, "Title_Console",
          new Object[] {viewer.productName}));

        // The whole text of the area goes to runSQL as one statement; an SQLException becomes the
        // error dialog instead of leaving the listener.
        executeButton.addActionListener(ae -> {
            try {
                runSQL(sqlArea.getText());
            }
            catch (SQLException sqle) {
                handleSQLException(sqle);
            }
        });
        JPanel sqlPanel = new JPanel(new BorderLayout());
        sqlPanel.add(new JScrollPane(sqlArea), BorderLayout.CENTER);
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(executeButton, BorderLayout.EAST);
        sqlPanel.add(buttonPanel, BorderLayout.SOUTH);

        JPanel resultPanel = new JPanel(new BorderLayout());
        resultPanel.add(new JScrollPane(resultTable), BorderLayout.CENTER);
        resultPanel.add(statusLabel, BorderLayout.SOUTH);

        JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, sqlPanel, resultPanel);
        // Tree on the left with the divider at 320 pixels, the SQL area above the result table on
        // the right.
        JSplitPane main = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, viewer, right);
        main.setDividerLocation(320);
        getContentPane().add(main, BorderLayout.CENTER);

        // With DO_NOTHING_ON_CLOSE the close box by itself leaves the frame open; the closing
        // event is passed to viewer.closeWindow instead.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                viewer.closeWindow(e);
            }
        });
        setSize(1000, 700);
    }

    /**
     * Flags as resourceCommander's MSG_Usage lists them: -driver, -url, -user and -password. The
     * default URL is the embedded form, jdbc:<product>:embedded:sample.
     */
    public static void main(String[] args) throws Exception {
        String driver = "com.taldevex.jdbc.jdbcUniversalDriver";
        String url = null;
        String user = "SA";
        String password = "sa";
        // Arguments are read as flag and value pairs, so i steps by two: for -url X -user Y, url
        // is set at i = 0 and user at i = 2. A repeated flag keeps its last value, and a flag in
        // last place has no value, so it takes the error branch.
        for (int i = 0; i < args.length; i += 2) {
            String value = i + 1 < args.length ? args[i + 1] : null;
            if (args[i].equals("-driver") && value != null) {
                driver = value;
            }
            else if (args[i].equals("-url") && value != null) {
                url = value;
            }
            else if (args[i].equals("-user") && value != null) {
                user = value;
            }
            else if (args[i].equals("-password") && value != null) {
                password = value;
            }
            else {
                System.err.println(i18nManager.getString(commanderBundle, "MSG_Unknown_para") + args[i]);
                System.err.println(i18nManager.getString(commanderBundle, "MSG_Usage"));
                System.exit(1);
            }
        }
        // The console is made before the URL default is filled in, since that default needs the
        // viewer's product name, lower-cased.
        toolsConsole console = new toolsConsole();
        if (url == null) {
            url = "jdbc:" + console.viewer.productName.toLowerCase() + ":embedded:sample";
        }
        // Loads the driver class by name so DriverManager can find it; an unknown name throws
        // ClassNotFoundException out of main.
        Class.forName(driver);
        try {
            // A failed login shows the error dialog and exits with status 1 before the window is
            // ever shown.
            console.setConnection(DriverManager.getConnection(url, user, password));
        }
        catch (SQLException sqle) {
            console.handleSQLException(sqle);
            System.exit(1);
        }
        console.setVisible(true);
    }

    public void setConnection(Connection connection) throws SQLException {
        this.connection = connection;
        identifierQuote = connection.getMetaData().getIdentifierQuoteString();
        // The viewer gets the same connection, so the tree and the SQL area work in one session.
        viewer.setConnection(connection);
    }

    /**
     * A query's rows go to the result table; any other statement's update count goes to the
     * status line.
     */
    public void runSQL(String sql) throws SQLException {
        // A new statement each call, closed in the finally even when execute or the display
        // throws. showResultSet reads every row before that, because closing a statement also
        // closes its result set.
        Statement stmt = connection.createStatement();
        try {
            // execute returns true only when the first result is a result set; any later results
            // of the statement are not read.
            if (stmt.execute(sql)) {
                showResultSet(stmt.getResultSet(), false);
            }
            else {
                statusLabel.setText(i18nManager.getString(commanderBundle, "MSG_Rows_Affected",
                  new Object[] {Integer.valueOf(stmt.getUpdateCount())}));
            }
        }
        finally {
            stmt.close();
        }
    }

    /**
     * Copies all rows into memory, closes the result set and replaces the table model, so the
     * previous result disappears. Column labels head the table, so an AS alias is what shows.
     */
    public void showResultSet(ResultSet rs, boolean flag) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        Vector<String> columns = new Vector<String>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            columns.add(md.getColumnLabel(i));
        }
        Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
        while (rs.next()) {
            Vector<Object> row = new Vector<Object>();
            for (int i = 1; i <= columns.size(); i++) {
                row.add(rs.getObject(i));
            }
            rows.add(row);
        }
        rs.close();
        resultTable.setModel(new DefaultTableModel(rows, columns));
        // Exactly one row takes the singular message; 0 rows and 2 or more go through the counting
        // pattern, e.g. 2 rows fill MSG_Rows_Selected with 2.
        statusLabel.setText(rows.size() == 1
          ? i18nManager.getString(commanderBundle, "MSG_1_Row_Selected")
          : i18nManager.getString(commanderBundle, "MSG_Rows_Selected",
            new Object[] {Integer.valueOf(rows.size())}));
    }

    public void handleSQLException(SQLException sqle) {
        // One modal dialog with three lines (message, SQLState, vendor error code) that blocks
        // until dismissed.
        JOptionPane.showMessageDialog(this,
          i18nManager.getString(commanderBundle, "MSG_Err_Message", new Object[] {sqle.getMessage()}) + "\n"
          + i18nManager.getString(commanderBundle, "MSG_SQLState", new Object[] {sqle.getSQLState()}) + "\n"
          + i18nManager.getString(commanderBundle, "MSG_Err_Code", new Object[] {String.valueOf(sqle.getErrorCode())}),
          i18nManager.getString(consoleBundle, "Title_Error"), JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Closes the connection and the window. Once the window is gone no window and no other thread
     * is left, so the program ends.
     */
    public void closeConsole() {
        // A failed close is shown, but dispose still runs, so the window goes either way.
        try {
            if (connection != null) {
                connection.close();
            }
        }
        catch (SQLException sqle) {
            handleSQLException(sqle);
        }
        dispose();
    }

    /**
     * An unquoted identifier is stored in upper case; a quoted one as written between the quotes.
     */
    static String storedName(String identifier) {
        String name = identifier.trim();
        // Requiring length above 1 keeps a lone quote mark from being read as an empty quoted
        // name. For example, sales gives SALES and "Mixed" gives Mixed.
        if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
            return name.substring(1, name.length() - 1);
        }
        return name.toUpperCase();
    }

    public void promptCreateSchema() throws SQLException {
        String name = JOptionPane.showInputDialog(this,
          i18nManager.getString(consoleBundle, "Prompt_Schema_Name"),
          i18nManager.getString(consoleBundle, "Title_Create_Schema"), JOptionPane.QUESTION_MESSAGE);
        // showInputDialog returns null on Cancel; null or blank input does nothing.
        if (name != null && name.trim().length() > 0) {
            // The name goes into the DDL as typed, keeping any quotes the user wrote. The tree
            // gets the stored form only once runSQL has succeeded, since a failure throws past
            // addSchema.
            runSQL("CREATE SCHEMA " + name);
            viewer.addSchema(storedName(name));
        }
    }

    /**
     * DDL takes no parameters, so the password goes into the statement as a quoted literal.
     */
    public void promptAlterUser(String userName) throws SQLException {
        JPasswordField passwordField = new JPasswordField(20);
        int result = JOptionPane.showConfirmDialog(this, new Object[] {
            i18nManager.getString(consoleBundle, "Prompt_New_Password", new Object[] {userName}),
            passwordField},
          i18nManager.getString(consoleBundle, "Title_Alter_User"), JOptionPane.OK_CANCEL_OPTION);
        // Only OK runs the statement; Cancel or closing the dialog gives another result.
        if (result == JOptionPane.OK_OPTION) {
            // The user name is quoted as an identifier and the password doubled into a literal,
            // e.g. n'ew becomes 'n''ew'.
            runSQL("ALTER USER " + quote(userName) + " SET PASSWORD "
              + literal(new String(passwordField.getPassword())));
        }
    }

    /**
     * With a double-quote quote string, CLERK becomes "CLERK"; a quoted identifier keeps its case
     * exactly, so names taken from the catalog match as stored.
     */
    String quote(String name) {
        return identifierQuote + name + identifierQuote;
    }

    static String literal(String value) {
        // Doubles each single quote, the SQL way to write one inside a literal: o'k becomes
        // 'o''k'.
        return "'" + value.replace("'", "''") + "'";
    }

    public void promptCreateTable(String schemaName, boolean flag) throws SQLException {
        // A null table name here, against a real one in promptAlterTable, is all that separates
        // creating from altering.
        new TableDesigner(this, schemaName, null).open();
    }

    public void promptAlterTable(String schemaName, String tableName, boolean flag) throws SQLException {
        new TableDesigner(this, schemaName, tableName).open();
    }

    public void promptCreateIndex(String schemaName, String tableName, boolean flag) throws SQLException {
        // The table is passed as schema.table, joined with a plain dot and no quoting.
        new CreateIndexWizard(this, schemaName + "." + tableName).open();
    }

    public void promptGrantPrivilege(String schemaName, String tableName, boolean flag, boolean flag2)
      throws SQLException {
        // The third argument is false here and true in promptRevokePrivilege, the only difference
        // between the two; promptGrantRole and promptRevokeRole differ the same way.
        new GrantPrivilegeWizard(this, schemaName + "." + tableName, false).open();
    }

    public void promptRevokePrivilege(String schemaName, String tableName, boolean flag, boolean flag2)
      throws SQLException {
        new GrantPrivilegeWizard(this, schemaName + "." + tableName, true).open();
    }

    public void promptCreateUser() throws SQLException {
        new CreateUserWizard(this).open();
    }

    public void promptCreateRole() {
        new CreateRoleWizard(this).open();
    }

    public void promptGrantRole(String roleName) throws SQLException {
        new GrantRoleWizard(this, roleName, false).open();
    }

    public void promptRevokeRole(String roleName) throws SQLException {
        new GrantRoleWizard(this, roleName, true).open();
    }

    public void promptCreateTrigger() throws SQLException {
        new TriggerWizard(this, null).open();
    }

    public void promptCreateTrigger(String schemaName, String tableName, boolean flag) throws SQLException {
        new TriggerWizard(this, schemaName + "." + tableName).open();
    }
}
