/*
 * Exercises the console window itself: start-up from command-line options, running text typed into
 * the SQL area, and closing. Most tests use the console the fixture opens. The first launches a
 * second console through main against another database folder, then finds its frame among all
 * frames.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.tree.TreeNode;

import org.junit.Test;

public class ConsoleTest extends ConsoleFixture {

    @Test
    public void startConnectsWithTheGivenUrlUserAndPassword() throws Exception {
        // Only the last path segment changes, so the second database lives beside the first under
        // the same temporary root.
        String other = url.replace("/db", "/other");
        toolsConsole.main(new String[] {"-url", other, "-user", "BOSS", "-password", "secret"});
        toolsConsole started = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                // The fixture's console is also a showing toolsConsole, so it is skipped by
                // identity.
                if (f instanceof toolsConsole && f != console && f.isShowing()) {
                    return (toolsConsole)f;
                }
            }
            return null;
        });
        TreeNode root = (TreeNode)started.viewer.treeModel.getRoot();
        // The root is labelled with the connection URL, which proves the -url option was used.
        assertEquals(other, root.toString());
        assertEquals("Schemas", root.getChildAt(0).toString());
        assertEquals("Security", root.getChildAt(1).toString());
        assertEquals(Arrays.asList("BOSS"), query(started.connection, "VALUES CURRENT_USER"));
        onEdt(() -> {
            started.closeConsole();
            return null;
        });
    }

    @Test
    public void sqlAreaShowsRowsUpdateCountsAndErrors() throws Exception {
        execute("CREATE TABLE T (A INT)");
        execute("INSERT INTO T VALUES (1), (2)");
        assertEquals("2 row(s) affected", console.statusLabel.getText());
        execute("SELECT * FROM T");
        assertEquals(2, console.resultTable.getRowCount());
        assertEquals("2 Rows Selected.", console.statusLabel.getText());
        execute("SELECT * FROM T WHERE A = 2");
        assertEquals("1 Row Selected.", console.statusLabel.getText());

        execute("SELEC * FROM T");
        // The misspelt keyword makes the console report the failure in an option pane; answer
        // returns that message and dismisses the pane.
        String error = answer("OK");
        assertTrue(error, error.contains("Error SQLState: 42581"));
        assertTrue(error, error.contains("Error Code:     -5581"));
    }

    private void execute(String sql) throws Exception {
        onEdt(() -> {
            console.sqlArea.setText(sql);
            return null;
        });
        click(console, "Execute");
    }

    @Test
    public void closingTheWindowClosesTheConnectionAndTheWindow() throws Exception {
        onEdt(() -> {
            console.dispatchEvent(new WindowEvent(console, WindowEvent.WINDOW_CLOSING));
            return null;
        });
        // After this event the fixture's teardown finds the connection already closed and does not
        // close it again.
        assertTrue(console.connection.isClosed());
        assertFalse(console.isDisplayable());
    }
}
