package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.Predicate;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * The wizards' shared dialog: modal, its pages in a CardLayout, with the Back, Next, Finish and
 * Cancel buttons of resourceWizard. Each page shows its step message from the wizard's own bundle
 * above its controls. Most wizards end on a page that shows the statement built from the user's
 * input, editable; Finish runs what it holds through the console. When the database refuses it,
 * the error shows and the dialog stays open.
 */
class WizardDialog extends JDialog {

    static final String wizardBundle = "com.taldevex.resource.resourceWizard";

    /** The wizard's own bundle. */
    String resources;
    final toolsConsole console;

    private final JPanel pages = new JPanel(new CardLayout());
    private int pageCount = 0;
    private int current = 0;
    JTextArea statementArea = null;
    /** Grantees and grantor, for the wizards that grant or revoke. */
    final JList<String> userList = new JList<String>();
    final JList<String> roleList = new JList<String>();
    final JComboBox<String> grantorBox = new JComboBox<String>(new String[] {"", "CURRENT_USER", "CURRENT_ROLE"});
    private final JButton backButton = new JButton(i18nManager.getString(wizardBundle, "Button_Back"));
    private final JButton nextButton = new JButton(i18nManager.getString(wizardBundle, "Button_Next"));
    private final JButton finishButton = new JButton(i18nManager.getString(wizardBundle, "Button_Finish"));
    private final JButton cancelButton = new JButton(i18nManager.getString(wizardBundle, "Button_Cancel"));

    WizardDialog(toolsConsole console, String resources) {
        super(console, true);
        this.console = console;
        this.resources = resources;
        setTitle(text("Main_Title_Wizard"));
        backButton.addActionListener(ae -> showPage(current - 1));
        nextButton.addActionListener(ae -> {
            stopEditing(pages);
            if (pageDone(current)) {
                showPage(current + 1);
            }
        });
        finishButton.addActionListener(ae -> {
            try {
                finish();
                dispose();
            }
            catch (SQLException sqle) {
                console.handleSQLException(sqle);
            }
        });
        cancelButton.addActionListener(ae -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(backButton);
        buttons.add(nextButton);
        buttons.add(finishButton);
        buttons.add(cancelButton);
        getContentPane().add(pages, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    String text(String key) {
        return i18nManager.getString(resources, key);
    }

    String text(String key, Object arg) {
        return i18nManager.getString(resources, key, new Object[] {arg});
    }

    /** Adds a page: the step message of that key above the controls, which may be null. */
    void addPage(String messageKey, JComponent controls) {
        JPanel page = new JPanel(new BorderLayout(8, 8));
        page.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JTextArea message = new JTextArea(text(messageKey));
        message.setEditable(false);
        message.setOpaque(false);
        message.setFocusable(false);
        page.add(message, BorderLayout.NORTH);
        if (controls != null) {
            page.add(controls, BorderLayout.CENTER);
        }
        pages.add(page, String.valueOf(pageCount++));
    }

    /** Adds the last page: the statement, editable, under the bundle's label for it. */
    void addStatementPage(String messageKey, String labelKey) {
        statementArea = new JTextArea(12, 60);
        JScrollPane scroll = new JScrollPane(statementArea);
        scroll.setBorder(BorderFactory.createTitledBorder(text(labelKey)));
        addPage(messageKey, scroll);
    }

    /** Shows the dialog from its first page, and returns when it is closed. */
    void open() {
        showPage(0);
        pack();
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    /** Entering the statement page builds the statement anew from the pages before it. */
    void showPage(int page) {
        current = page;
        if (statementArea != null && page == pageCount - 1) {
            statementArea.setText(statement());
        }
        ((CardLayout)pages.getLayout()).show(pages, String.valueOf(page));
        backButton.setEnabled(page > 0);
        nextButton.setEnabled(page < pageCount - 1);
        finishButton.setEnabled(page == pageCount - 1);
    }

    /** Keeps what a table's cell editor holds, as Enter would. */
    static void stopEditing(Component c) {
        if (c instanceof JTable && ((JTable)c).isEditing()) {
            ((JTable)c).getCellEditor().stopCellEditing();
        }
        else if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                stopEditing(child);
            }
        }
    }

    /** Called when Next would leave the page; false keeps the user on it. */
    boolean pageDone(int page) {
        return true;
    }

    String statement() {
        return "";
    }

    /** Runs the statement page's text as one statement. */
    void finish() throws SQLException {
        console.runSQL(statementArea.getText());
    }

    /** Shows a message under the title the bundle gives for that key. */
    void say(String message, String titleKey) {
        JOptionPane.showMessageDialog(this, message, text(titleKey), JOptionPane.INFORMATION_MESSAGE);
    }

    /** Shows a broken rule's message, titled with the bundle's MSG_Error where it has one. */
    void warn(String message) {
        JOptionPane.showMessageDialog(this, message, ResourceBundle.getBundle(resources).containsKey("MSG_Error")
          ? text("MSG_Error") : getTitle(), JOptionPane.ERROR_MESSAGE);
    }

    /** The Delete button of a grid: removes the selected row, or says why it can't. */
    void deleteRow(int rowCount, int selected, IntConsumer remove, String headerKey) {
        if (rowCount == 0) {
            warn(text("MSG_No_Rows_To_Delete"));
        }
        else if (selected < 0) {
            warn(text("MSG_Please_Select_A_Row"));
        }
        else {
            remove.accept(selected);
            say(text("MSG_Deleted_Sucessful"), headerKey);
        }
    }

    /** A form of bundle labels, each beside its control. */
    JPanel form(Object... labelKeysAndControls) {
        JPanel form = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(3, 3, 3, 3);
        c.anchor = GridBagConstraints.WEST;
        for (int i = 0; i < labelKeysAndControls.length; i += 2) {
            c.gridy = i / 2;
            c.gridx = 0;
            c.weightx = 0;
            c.fill = GridBagConstraints.NONE;
            form.add(new JLabel(text((String)labelKeysAndControls[i])), c);
            c.gridx = 1;
            c.weightx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            form.add((Component)labelKeysAndControls[i + 1], c);
        }
        // Takes the height that is left, so the rows stay at the top.
        c.gridy++;
        c.weighty = 1;
        form.add(new JPanel(), c);
        return form;
    }

    /** The control in a scroll pane titled with the bundle's text. */
    JScrollPane titled(String key, Component c) {
        JScrollPane scroll = new JScrollPane(c);
        scroll.setBorder(BorderFactory.createTitledBorder(text(key)));
        return scroll;
    }

    /** A list whose items show as check boxes, toggled by a click. */
    static <T> JList<T> checkList(Vector<T> items, Predicate<T> selected, Consumer<T> toggle) {
        JList<T> list = new JList<T>(items);
        list.setCellRenderer((l, item, index, isSelected, hasFocus) ->
          new JCheckBox(item.toString(), selected.test(item)));
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                int index = list.locationToIndex(me.getPoint());
                if (index >= 0) {
                    toggle.accept(items.get(index));
                    list.repaint();
                }
            }
        });
        return list;
    }

    /**
     * Lists the keys in the model's first column; the second keeps what it held for a key before,
     * or else takes the initial value.
     */
    static void relist(DefaultTableModel model, List<String> keys, Object initial) {
        Map<Object, Object> before = new HashMap<Object, Object>();
        for (int i = 0; i < model.getRowCount(); i++) {
            before.put(model.getValueAt(i, 0), model.getValueAt(i, 1));
        }
        model.setRowCount(0);
        for (String key : keys) {
            model.addRow(new Object[] {key, before.getOrDefault(key, initial)});
        }
    }

    /** The users, with PUBLIC, and the roles, side by side, to choose grantees from. */
    JPanel granteeLists() throws SQLException {
        Vector<String> users = names("SELECT USERNAME FROM SYSUSERS");
        users.add("PUBLIC");
        userList.setListData(users);
        roleList.setListData(names("SELECT ROLENAME FROM SYSROLES"));
        JPanel lists = new JPanel(new GridLayout(1, 2));
        lists.add(titled("Title_Users", userList));
        lists.add(titled("Title_Roles", roleList));
        return lists;
    }

    /** The grantees chosen in the lists, quoted but for the keyword PUBLIC. */
    String grantees() {
        Vector<String> grantees = new Vector<String>();
        Vector<String> names = new Vector<String>(userList.getSelectedValuesList());
        names.addAll(roleList.getSelectedValuesList());
        for (String name : names) {
            grantees.add(name.equals("PUBLIC") ? name : console.quote(name));
        }
        return String.join(", ", grantees);
    }

    /** The GRANTED BY clause of the chosen grantor; none when no grantor is chosen. */
    String grantor() {
        return grantorBox.getSelectedIndex() <= 0 ? "" : " GRANTED BY " + grantorBox.getSelectedItem();
    }

    /** The first column of each row of the query, such as the users of sysusers. */
    Vector<String> names(String sql) throws SQLException {
        Vector<String> names = new Vector<String>();
        Statement stmt = console.connection.createStatement();
        ResultSet rs = stmt.executeQuery(sql);
        while (rs.next()) {
            names.add(rs.getString(1));
        }
        stmt.close();
        return names;
    }

    /** The database's tables as schema.table. */
    Vector<String> tables() throws SQLException {
        Vector<String> tables = new Vector<String>();
        ResultSet rs = metaData().getTables(null, null, null, new String[] {"TABLE"});
        while (rs.next()) {
            tables.add(rs.getString(2) + "." + rs.getString(3));
        }
        rs.close();
        return tables;
    }

    /** The database's tables, preset to one, each choice listing its columns in the list. */
    JComboBox<String> tableChooser(JList<String> columnList, String schemaTable) throws SQLException {
        JComboBox<String> tableBox = new JComboBox<String>(tables());
        tableBox.addActionListener(ae -> {
            try {
                columnList.setListData(columns((String)tableBox.getSelectedItem()));
            }
            catch (SQLException sqle) {
                console.handleSQLException(sqle);
            }
        });
        tableBox.setSelectedItem(schemaTable == null ? tableBox.getItemAt(0) : schemaTable);
        return tableBox;
    }

    /** The columns of a table given as schema.table, in their order. */
    Vector<String> columns(String schemaTable) throws SQLException {
        Vector<String> columns = new Vector<String>();
        int dot = schemaTable.indexOf('.');
        ResultSet rs = metaData().getColumns(null, schemaTable.substring(0, dot),
          schemaTable.substring(dot + 1), null);
        while (rs.next()) {
            columns.add(rs.getString(4));
        }
        rs.close();
        return columns;
    }

    /** schema.table with each name in the database's identifier quotes. */
    String qualified(String schemaTable) {
        int dot = schemaTable.indexOf('.');
        return console.quote(schemaTable.substring(0, dot)) + "."
          + console.quote(schemaTable.substring(dot + 1));
    }

    DatabaseMetaData metaData() throws SQLException {
        return console.connection.getMetaData();
    }
}
