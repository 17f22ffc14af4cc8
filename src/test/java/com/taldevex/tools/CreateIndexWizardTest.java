/*
 * Drives the create index wizard, opened from a table's tree menu, through its pages: table and
 * name, then columns and uniqueness, then sort directions, then the statement summary. The first
 * test builds a unique and a non-unique index and checks them both in the catalogue and in the
 * refreshed tree. The second checks that going back and changing the columns rebuilds the sort
 * grid but keeps any direction already set.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.Test;

public class CreateIndexWizardTest extends ConsoleFixture {

    /**
     * Tree labels from the root down to the table node whose menu opens the wizard.
     */
    static final String[] ITEM = {"Schemas", "PUBLIC", "Tables", "ITEM"};

    /** Opens the wizard from the table's menu and chooses the columns, as indexes into the list. */
    private JDialog chooseColumns(String name, boolean unique, int... columns) throws Exception {
        menu("Create Index...", ITEM);
        JDialog wizard = dialog("Create Index Wizard");
        click(wizard, "Next >");
        // Opened from ITEM's node, the wizard preselects that table.
        assertEquals("PUBLIC.ITEM", showing(wizard, JComboBox.class, 0).getSelectedItem());
        type(wizard, 1, name);
        click(wizard, "Next >");
        JList<?> list = showing(wizard, JList.class, 0);
        JComboBox<?> type = showing(wizard, JComboBox.class, 0);
        edt(() -> {
            list.setSelectedIndices(columns);
            // Type index 0 makes the index unique and 1 non-unique; column indexes follow the
            // table's column order, so 1 is NAME and 2 is PRICE.
            type.setSelectedIndex(unique ? 0 : 1);
        });
        click(wizard, "Next >");
        return wizard;
    }

    @Test
    public void makesUniqueAndNonUniqueIndexesAsChosen() throws Exception {
        sql("CREATE TABLE ITEM (ID INT PRIMARY KEY, NAME VARCHAR(20), PRICE INT)");
        expand("Schemas", "PUBLIC", "Tables");

        JDialog wizard = chooseColumns("ITEM_NAME_PRICE", true, 1, 2);
        JTable sort = showing(wizard, JTable.class, 0);
        // Each chosen column starts ASCENDING; row 1 is PRICE, the second chosen column.
        assertEquals("ASCENDING", sort.getValueAt(1, 1));
        edt(() -> sort.setValueAt("DESCENDING", 1, 1));
        click(wizard, "Next >");
        assertEquals("CREATE UNIQUE INDEX ITEM_NAME_PRICE ON \"PUBLIC\".\"ITEM\" (\"NAME\" ASC, \"PRICE\" DESC)",
          showing(wizard, JTextArea.class, 1).getText());
        click(wizard, "Finish");
        assertEquals("INDEX ITEM_NAME_PRICE CREATED OK", answer("OK"));

        wizard = chooseColumns("ITEM_PRICE", false, 2);
        click(wizard, "Next >");
        click(wizard, "Finish");
        answer("OK");

        // NON_UNIQUE is FALSE for the unique index; ORDER BY 1 sorts the joined strings, so the
        // unique index's two rows come first, in key position order.
        assertEquals(Arrays.asList("ITEM_NAME_PRICE FALSE 1 NAME", "ITEM_NAME_PRICE FALSE 2 PRICE",
          "ITEM_PRICE TRUE 1 PRICE"), query("SELECT INDEX_NAME || ' ' || NON_UNIQUE || ' ' || ORDINAL_POSITION"
          + " || ' ' || COLUMN_NAME FROM INFORMATION_SCHEMA.SYSTEM_INDEXINFO WHERE TABLE_NAME = 'ITEM'"
          + " AND INDEX_NAME LIKE 'ITEM%' ORDER BY 1"));
        // Refreshed first, so that the table's nodes are loaded again after the indexes exist.
        menu("Refresh", ITEM);
        expand("Schemas", "PUBLIC", "Tables", "ITEM", "Indexes");
        List<String> indexes = children("Schemas", "PUBLIC", "Tables", "ITEM", "Indexes");
        assertTrue(indexes.toString(), indexes.contains("ITEM_PRICE(NON UNIQUE:YES)"));
        assertEquals(Arrays.asList("NAME (1):(ASCENDING) ", "PRICE (2):(ASCENDING) "),
          children("Schemas", "PUBLIC", "Tables", "ITEM", "Indexes", "ITEM_NAME_PRICE(NON UNIQUE:NO)"));
    }

    @Test
    public void sortGridFollowsTheChosenColumnsAndKeepsTheirDirections() throws Exception {
        sql("CREATE TABLE ITEM (ID INT PRIMARY KEY, NAME VARCHAR(20), PRICE INT)");
        expand("Schemas", "PUBLIC", "Tables");
        JDialog wizard = chooseColumns("I", true, 0, 2);
        JTable sort = showing(wizard, JTable.class, 0);
        edt(() -> sort.setValueAt("DESCENDING", 1, 1));
        click(wizard, "< Back");
        JList<?> list = showing(wizard, JList.class, 0);
        edt(() -> list.setSelectedIndices(new int[] {1, 2}));
        click(wizard, "Next >");
        // The grid captured before going back is still the one shown: NAME enters as a new
        // ASCENDING row, PRICE keeps the DESCENDING set earlier, and ID is gone.
        assertEquals(2, sort.getRowCount());
        assertEquals("NAME", sort.getValueAt(0, 0));
        assertEquals("ASCENDING", sort.getValueAt(0, 1));
        assertEquals("DESCENDING", sort.getValueAt(1, 1));
        click(wizard, "Cancel");
    }
}
