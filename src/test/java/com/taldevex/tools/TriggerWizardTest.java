/*
 * Drives the Create Trigger wizard from the catalog tree and checks three things: the SQL it
 * previews, that the triggers it creates fire as specified, and the messages from the alias grid.
 * upToAliases walks the name, timing and column pages and stops at the alias page. body then fills
 * in the trigger body, compares the preview and finishes. Each test calls these two helpers in
 * that order, with its alias steps in between.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

public class TriggerWizardTest extends ConsoleFixture {

    /** Fills the pages up to the aliases: name, action time, event, columns, row or statement. */
    private JDialog upToAliases(JDialog wizard, String name, int time, int event, int column, int action)
      throws Exception {
        click(wizard, "Next >");
        JComboBox<?> tables = showing(wizard, JComboBox.class, 0);
        assertEquals("PUBLIC.ITEM", tables.getSelectedItem());
        type(wizard, 1, name);
        click(wizard, "Next >");
        JComboBox<?> times = showing(wizard, JComboBox.class, 0);
        JComboBox<?> events = showing(wizard, JComboBox.class, 1);
        edt(() -> {
            times.setSelectedIndex(time);
            events.setSelectedIndex(event);
        });
        click(wizard, "Next >");
        JList<?> columns = showing(wizard, JList.class, 0);
        JComboBox<?> actions = showing(wizard, JComboBox.class, 0);
        edt(() -> {
            // A negative column selects no columns at all.
            columns.setSelectedIndices(column < 0 ? new int[0] : new int[] {column});
            // In the expected statements, action index 0 yields FOR EACH ROW and index 1 yields
            // FOR EACH STATEMENT.
            actions.setSelectedIndex(action);
        });
        click(wizard, "Next >");
        return wizard;
    }

    private void body(JDialog wizard, String body, String statement, String name) throws Exception {
        click(wizard, "Next >");
        type(wizard, 1, body);
        click(wizard, "Next >");
        assertEquals(statement, showing(wizard, JTextArea.class, 1).getText());
        click(wizard, "Finish");
        assertEquals("TRIGGER " + name + " CREATED OK", answer("OK"));
    }

    @Test
    public void rowAndStatementTriggersFireAsSpecifiedAndShowInTheFolder() throws Exception {
        sql("CREATE TABLE ITEM (ID INT, NOTE VARCHAR(20))", "CREATE TABLE LOG (MSG VARCHAR(40))",
          "INSERT INTO ITEM VALUES (1, 'a'), (9, 'b')");
        expand("Schemas", "PUBLIC", "Tables");
        menu("Create Trigger...", "Schemas", "PUBLIC", "Tables", "ITEM");
        // Time 1 with event 1 previews as AFTER UPDATE, column 1 is NOTE, and action 0 makes the
        // trigger row-level.
        JDialog wizard = upToAliases(dialog("Create Trigger Wizard"), "NOTE_CHANGED", 1, 1, 1, 0);
        click(wizard, "Add");
        click(wizard, "Add");
        JTable aliases = showing(wizard, JTable.class, 0);
        edt(() -> {
            // The first added row keeps its default kind, which previews as OLD ROW, so only its
            // alias is set.
            aliases.setValueAt("O", 0, 1);
            aliases.setValueAt("NEW ROW", 1, 0);
            aliases.setValueAt("N", 1, 1);
        });
        // This text is the WHEN condition; the preview wraps it in parentheses.
        type(wizard, 1, "N.ID > 5");
        body(wizard, "INSERT INTO LOG VALUES ('was ' || O.NOTE);\nINSERT INTO LOG VALUES ('now ' || N.NOTE)",
          "CREATE TRIGGER NOTE_CHANGED AFTER UPDATE OF \"NOTE\" ON \"PUBLIC\".\"ITEM\"\n"
          + "REFERENCING OLD ROW AS O NEW ROW AS N\nFOR EACH ROW\nWHEN (N.ID > 5)\nBEGIN ATOMIC\n"
          + "INSERT INTO LOG VALUES ('was ' || O.NOTE);\nINSERT INTO LOG VALUES ('now ' || N.NOTE);\nEND",
          "NOTE_CHANGED");

        expand("Schemas", "PUBLIC", "Triggers");
        menu("Create Trigger...", "Schemas", "PUBLIC", "Triggers");
        // Event 2 previews as AFTER DELETE, and with no column and action 1 the trigger fires once
        // per statement.
        wizard = upToAliases(dialog("Create Trigger Wizard"), "ITEM_DELETED", 1, 2, -1, 1);
        // The alias grid is disabled for this statement-level trigger.
        assertFalse(showing(wizard, JTable.class, 0).isEnabled());
        body(wizard, "INSERT INTO LOG VALUES ('deleted');", "CREATE TRIGGER ITEM_DELETED AFTER DELETE ON"
          + " \"PUBLIC\".\"ITEM\"\nFOR EACH STATEMENT\nBEGIN ATOMIC\nINSERT INTO LOG VALUES ('deleted');\nEND",
          "ITEM_DELETED");

        // Only ID 9 passes N.ID > 5, so the NOTE update logs just "was b" and "now c". The ID
        // update changes no NOTE, so the OF NOTE trigger stays silent. The delete removes two rows
        // but logs "deleted" only once.
        sql("UPDATE ITEM SET NOTE = 'c'", "UPDATE ITEM SET ID = ID + 1", "DELETE FROM ITEM");
        assertEquals(Arrays.asList("was b", "now c", "deleted"), query("SELECT MSG FROM LOG"));
        // The Triggers folder was expanded before the triggers existed, so it is refreshed first.
        menu("Refresh", "Schemas", "PUBLIC", "Triggers");
        expand("Schemas", "PUBLIC", "Triggers");
        assertTrue(children("Schemas", "PUBLIC", "Triggers").containsAll(Arrays.asList("NOTE_CHANGED", "ITEM_DELETED")));
    }

    @Test
    public void columnsAreForUpdateAndTheAliasGridSaysWhyItCannotDelete() throws Exception {
        sql("CREATE TABLE ITEM (ID INT, NOTE VARCHAR(20))");
        expand("Schemas", "PUBLIC", "Tables");
        menu("Create Trigger...", "Schemas", "PUBLIC", "Tables", "ITEM");
        // Event 0 is not the update event, so going back should find the column list disabled.
        JDialog wizard = upToAliases(dialog("Create Trigger Wizard"), "T", 0, 0, 1, 0);
        click(wizard, "< Back");
        assertFalse(showing(wizard, JList.class, 0).isEnabled());
        click(wizard, "Next >");
        // The grid has no rows yet, so the first message expects nothing to delete.
        click(wizard, "Delete");
        assertEquals("No row to delete from the above table.", answer("OK"));
        click(wizard, "Add");
        // Now a row exists but none is selected, which gives a different message.
        click(wizard, "Delete");
        assertEquals("Please select a row from the table.", answer("OK"));
        JTable aliases = showing(wizard, JTable.class, 0);
        edt(() -> aliases.setRowSelectionInterval(0, 0));
        click(wizard, "Delete");
        assertEquals("Deleted::OK.", answer("OK"));
        assertEquals(0, aliases.getRowCount());
        click(wizard, "Cancel");
    }
}
