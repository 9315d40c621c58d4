/*
 * Dialog that shows one table inside a scroll pane in the central panel, and turns Enter in that
 * table into a call to onOk. Each constructor passes the parent and modality up, sets the title
 * and help text, then runs buildLayout. The scroll pane and table are created lazily and kept in
 * fields, so buildLayout, getScrollPane and subclasses all work on the same two instances. The
 * dialog is fixed at 897 by 410 pixels and cannot be resized.
 */
package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public abstract class AbstractTableDialog extends CancelableDialog2 {

    private javax.swing.JScrollPane scrollPane = null;

    private javax.swing.JTable table = null;

    /**
     * An inner, non-static class, so that Enter reaches onOk on the enclosing dialog, including
     * any subclass override.
     */
    protected class CommandTable extends EnterAwareTable {
        @Override
        public void onEnterPressed() {
            AbstractTableDialog.this.onOk();
        }
    }

    public AbstractTableDialog(Window janelaPai, boolean modal, String titulo, String ajuda) {
        super(janelaPai, modal);
        setTitleAndHelp(titulo, ajuda);
        buildLayout();
    }

    public AbstractTableDialog(JFrame janelaPai, boolean modal, String titulo, String ajuda) {
        super(janelaPai, modal);
        setTitleAndHelp(titulo, ajuda);
        buildLayout();
    }

    public AbstractTableDialog(JDialog janelaPai, boolean modal, String titulo, String ajuda) {
        super(janelaPai, modal);
        setTitleAndHelp(titulo, ajuda);
        buildLayout();
    }

    private void buildLayout() {
        // Runs after the superclass constructor, so this size replaces any size set there.
        setSize(897, 410);
        setResizable(false);

        GridBagConstraints constraintsScrPane = new GridBagConstraints();
        constraintsScrPane.gridx = 0;
        constraintsScrPane.gridy = 0;
        constraintsScrPane.weightx = 1.0;
        constraintsScrPane.weighty = 1.0;
        constraintsScrPane.fill = GridBagConstraints.BOTH;
        constraintsScrPane.gridwidth = 1;

        GridBagConstraints constraintsTabela = new GridBagConstraints();
        constraintsTabela.gridx = 0;
        constraintsTabela.gridy = 0;
        constraintsTabela.weightx = 1.0;
        constraintsTabela.weighty = 1.0;
        constraintsTabela.fill = GridBagConstraints.BOTH;
        constraintsTabela.gridwidth = 1;

        // getScrollPane and getTable each create their component once and return the same
        // instance on later calls.
        scrollPane = getScrollPane();
        scrollPane.getViewport().add(getTable(), constraintsTabela);
        // Weights of 1.0 and fill BOTH at cell 0,0 let the scroll pane take all the spare room in
        // its cell.
        getCentralPanel().add(scrollPane, constraintsScrPane);
        // Centring happens after setSize because the position is computed from the current size.
        setLocationRelativeTo(getParent());
    }

    protected JScrollPane getScrollPane() {
        if (scrollPane == null) {
            scrollPane = new JScrollPane();
            scrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
            scrollPane.setViewportView(getTable());
        }
        return scrollPane;
    }

    /**
     * This method initializes table
     *
     * @return javax.swing.JTable
     */
    public JTable getTable() {
        // Created lazily so that getScrollPane and buildLayout share one table.
        if (table == null) {
            table = new CommandTable();
            // Columns can be neither dragged nor resized, and at most one row can be selected at a
            // time.
            table.getTableHeader().setReorderingAllowed(false);
            table.getTableHeader().setResizingAllowed(false);
            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Restoring the focus manager's default traversal keys lets Tab move focus out of the
            // table instead of moving between cells.
            table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
            table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));

        }
        return table;
    }

    /**
     * Empty, so Enter in the table does nothing unless a subclass overrides this.
     */
    @Override
    protected void onOk() {
    }
}
