package com.taldevex.tools;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the console on a fresh stand-in database and drives its window as a user would: through
 * the tree's expansion, its menus and the dialogs they open.
 */
public abstract class ConsoleFixture {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected toolsConsole console;
    protected ResourceCatalogViewer viewer;
    protected String url;

    @Before
    public void startConsole() throws Exception {
        Class.forName("com.taldevex.jdbc.jdbcUniversalDriver");
        onEdt(() -> {
            console = new toolsConsole();
            viewer = console.viewer;
            url = "jdbc:" + viewer.productName.toLowerCase() + ":embedded:" + folder.getRoot() + "/db";
            console.setConnection(DriverManager.getConnection(url, "SA", "sa"));
            console.setVisible(true);
            return null;
        });
    }

    @After
    public void closeConsole() throws Exception {
        for (Window w : Window.getWindows()) {
            SwingUtilities.invokeAndWait(w::dispose);
        }
        if (console.connection != null && !console.connection.isClosed()) {
            console.connection.close();
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            }
            catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked") T t = (T)result[0];
        return t;
    }

    protected void sql(String... statements) throws SQLException {
        Statement stmt = console.connection.createStatement();
        for (String s : statements) {
            stmt.execute(s);
        }
        stmt.close();
    }

    /** The first column of each row the query gives, as text. */
    protected List<String> query(Connection connection, String sql) throws SQLException {
        List<String> values = new ArrayList<String>();
        Statement stmt = connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            values.add(rs.getString(1));
        }
        stmt.close();
        return values;
    }

    protected List<String> query(String sql) throws SQLException {
        return query(console.connection, sql);
    }

    /** The node reached from the root by these labels. */
    protected DefaultMutableTreeNode node(String... labels) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)viewer.treeModel.getRoot();
        for (String label : labels) {
            DefaultMutableTreeNode next = null;
            for (int i = 0; i < node.getChildCount(); i++) {
                if (node.getChildAt(i).toString().equals(label)) {
                    next = (DefaultMutableTreeNode)node.getChildAt(i);
                }
            }
            assertNotNull(label + " under " + node, next);
            node = next;
        }
        return node;
    }

    protected List<String> children(String... labels) {
        DefaultMutableTreeNode node = node(labels);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < node.getChildCount(); i++) {
            names.add(node.getChildAt(i).toString());
        }
        return names;
    }

    /** Expands each node along the path in the tree and waits for the loader threads. */
    protected void expand(String... labels) throws Exception {
        for (int depth = 0; depth <= labels.length; depth++) {
            String[] part = java.util.Arrays.copyOf(labels, depth);
            DefaultMutableTreeNode node = node(part);
            onEdt(() -> {
                viewer.getTree().expandPath(new TreePath(node.getPath()));
                return null;
            });
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t instanceof NodeLoaderThread) {
                    t.join(10000);
                }
            }
            onEdt(() -> null);
        }
    }

    /**
     * Opens the node's menu and clicks the item later on the event thread, since the item may open
     * a modal dialog; then waits while nothing modal is showing.
     */
    protected void menu(String item, String... labels) throws Exception {
        JMenuItem found = onEdt(() -> {
            TreePath path = new TreePath(node(labels).getPath());
            viewer.getTree().scrollPathToVisible(path);
            viewer.showPopupMenu(path, 5, 5);
            JPopupMenu popup = (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
            for (Component c : popup.getComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem)c).getText().equals(item)) {
                    popup.setVisible(false);
                    return (JMenuItem)c;
                }
            }
            popup.setVisible(false);
            return null;
        });
        assertNotNull(item, found);
        later(found::doClick);
    }

    /** Waits for a showing dialog whose title starts with the given text. */
    protected JDialog dialog(String title) throws Exception {
        return waitFor(d -> d.getTitle().startsWith(title));
    }

    /** Waits for such a dialog; of several, the one opened last. */
    protected JDialog waitFor(Predicate<JDialog> wanted) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            JDialog d = onEdt(() -> {
                JDialog last = null;
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && wanted.test((JDialog)w)) {
                        last = (JDialog)w;
                    }
                }
                return last;
            });
            if (d != null) {
                return d;
            }
            Thread.sleep(30);
        }
        fail("no such dialog");
        return null;
    }

    /** The components of a type inside a container, in the order they were added. */
    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container)child, type));
            }
        }
        return found;
    }

    /** Clicks a showing, enabled button of the dialog by its text. */
    protected void click(Container c, String text) throws Exception {
        AbstractButton button = onEdt(() -> {
            for (AbstractButton b : all(c, AbstractButton.class)) {
                if (text.equals(b.getText()) && b.isShowing()) {
                    return b;
                }
            }
            return null;
        });
        assertNotNull(text, button);
        later(button::doClick);
    }

    /** Clicks a cell of the table as the mouse would, later, since the click may open a modal dialog. */
    protected void clickCell(JTable table, int row, int column) throws Exception {
        later(() -> {
            Rectangle cell = table.getCellRect(row, column, true);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 1, false));
        });
    }

    /** Answers the open message, input or confirm dialog with its button of that text. */
    protected String answer(String button) throws Exception {
        JDialog d = waitFor(w -> !all(w, JOptionPane.class).isEmpty());
        String message = onEdt(() -> {
            Object m = all(d, JOptionPane.class).get(0).getMessage();
            return m instanceof Object[] ? String.valueOf(((Object[])m)[0]) : String.valueOf(m);
        });
        click(d, button);
        return message;
    }

    /** Types into the open option pane's text field, then answers it. */
    protected String answer(String text, String button) throws Exception {
        JDialog d = waitFor(w -> !all(w, JOptionPane.class).isEmpty());
        onEdt(() -> {
            all(d, JTextField.class).get(0).setText(text);
            return null;
        });
        return answer(button);
    }

    protected void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /** Runs a user's action that may open a modal dialog, and returns once it is showing. */
    protected void later(Runnable task) throws Exception {
        SwingUtilities.invokeLater(task);
        onEdt(() -> null);
    }

    /** The index-th showing component of that type inside the container. */
    protected <T extends Component> T showing(Container c, Class<T> type, int index) throws Exception {
        return onEdt(() -> {
            List<T> found = new ArrayList<T>();
            for (T t : all(c, type)) {
                if (t.isShowing()) {
                    found.add(t);
                }
            }
            return found.get(index);
        });
    }

    /** Types into the index-th showing text field or area of the container. */
    protected void type(Container c, int index, String text) throws Exception {
        JTextComponent field = showing(c, JTextComponent.class, index);
        edt(() -> field.setText(text));
    }
}
