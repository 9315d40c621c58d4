/*
 * Base dialog that fills its main panel with a single-selection table in a bevelled scroll pane.
 * The table and scroll pane are built lazily by their getters and kept in fields. Enter in the
 * table calls onOk, which does nothing here unless a subclass overrides it.
 */
package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;

public abstract class TableDialog extends CancelableDialog {
	private JScrollPane scrollPane = null;

	private JTable table = null;

	/**
	 * Being an inner class lets the Enter handler call the enclosing dialog's onOk, which
	 * dispatches to any subclass override.
	 */
	protected class CommandTable extends EnterAwareTable {
		@Override
		public void onEnterPressed() {
			TableDialog.this.onOk();
		}
	}

	public TableDialog(Window parent, boolean modal, String title, String help) {
		super(parent, modal);
		this.setTitleAndHelp(title, help);
		buildLayout();
	}

	public TableDialog(JFrame parent, boolean modal, String title, String help) {
		super(parent, modal);
		this.setTitleAndHelp(title, help);
		buildLayout();
	}

	public TableDialog(JDialog parent, boolean modal, String title, String help) {
		super(parent, modal);
		this.setTitleAndHelp(title, help);
		buildLayout();
	}

	/**
	 * Both constraint sets fill one grid cell and take all extra space in each direction.
	 */
	private void buildLayout() {
		this.setSize(897, 410);
		this.setResizable(false);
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
		scrollPane = getScrollPane();
		scrollPane.getViewport().add(getTable(), constraintsTabela);
		getMainPanel().add(scrollPane, constraintsScrPane);
		this.setLocationRelativeTo(getParent());
	}

	protected JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
			scrollPane.setViewportView(getTable());
		}
		return scrollPane;
	}

	/**
	 * Built once with column reordering, column resizing and multi-row selection turned off. Tab
	 * and Shift-Tab are set to the default focus keys, so they move focus out of the table rather
	 * than between cells.
	 */
	protected JTable getTable() {
		if (table == null) {
			table = new CommandTable();
			table.getTableHeader().setReorderingAllowed(false);
			table.getTableHeader().setResizingAllowed(false);
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
					KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
			table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
					KeyboardFocusManager.getCurrentKeyboardFocusManager().getDefaultFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS));
		}
		return table;
	}

	@Override
	protected void onOk() {}
}
