/*
 * Table dialog that lists the rows of an ObjectTableModel and hands back the objects the user
 * picks. The model is wrapped in an ItemTableModel that the table shows. On OK, or on Enter
 * through the base table, selected view rows are mapped through the wrapper to model rows and then
 * to objects. A cancel sets the result to null, and an empty pick shows a warning and keeps the
 * dialog open.
 */
package lanrenor;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class SelectionDialog<T> extends TableDialog {
	private String emptySelectionMessage = "Nenhuma linha selecionada.";
	private static final long serialVersionUID = 1L;
	protected ItemTableModel tableModel;
	protected ObjectTableModel<T> dataModel;
	private List<T> selectedItems;

	public SelectionDialog(ObjectTableModel<T> model, Frame owner, boolean modal, String title, String help) {
		super(owner, modal, title, help);
		setup(model);
	}

	public SelectionDialog(ObjectTableModel<T> model, JDialog owner, boolean modal, String title, String help) {
		super(owner, modal, title, help);
		setup(model);
	}

	private void setup(ObjectTableModel<T> model) {
		this.configureTable(model);
		this.addTableListeners();
	}

	@Override
	protected void onOk() {
		if (captureSelection()) {
			setVisible(false);
		}
	}

	/**
	 * A new list is made on every attempt, so a failed pick leaves an empty list rather than the
	 * earlier result.
	 */
	protected boolean captureSelection() {
		int[] linhasSelecionadas = getTable().getSelectedRows();
		selectedItems = new ArrayList<>();
		if (linhasSelecionadas.length < 1) {
			MessageDialogs.getInstance().showWarning(this.emptySelectionMessage);
			return false;
		} else {
			// In single-selection mode only the first selected row is taken; in other modes every
			// selected row is converted in order.
			if (getTable().getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION) {
				for (int i = 0; i < linhasSelecionadas.length; i++) {
					T objetoSelecionado = dataModel.getRowObject(tableModel.getModelRow(linhasSelecionadas[i]));
					selectedItems.add(objetoSelecionado);
				}
			} else {
				selectedItems.add(dataModel.getRowObject(tableModel.getModelRow(linhasSelecionadas[0])));
			}
		}
		return true;
	}

	@Override
	protected void onCancel() {
		selectedItems = null;
		super.onCancel();
		setVisible(false);
	}

	public T getSelectedItem() {
		if(selectedItems != null && selectedItems.size() > 0)
			return selectedItems.get(0);
		return null;
	}

	public List<T> getSelectedItems() {
		return selectedItems;
	}

	private void configureTable(ObjectTableModel<T> model) {
		dataModel = model;
		tableModel = new ItemTableModel(dataModel);
		getTable().getTableHeader().setResizingAllowed(true);
		getTable().setModel(tableModel);
		// Needs at least two columns in the wrapped model: column 0 gets 380 pixels and column 1
		// gets 110.
		TableColumn column0 = getTable().getColumnModel().getColumn(0);
		column0.setPreferredWidth(380);
		TableColumn column1 = getTable().getColumnModel().getColumn(1);
		column1.setPreferredWidth(110);
		tableModel.setTableHeader(getTable().getTableHeader());

		// With no rows there is nothing to pick, so OK is disabled from the start.
		if (model.getRowCount() < 1) {
			getButtonPanel().getOkButton().setEnabled(false);
		}
	}

	protected void addTableListeners() {
		getTable().addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent evt) {
				updateTooltip(evt);
			}
		});
		getTable().setDefaultRenderer(Integer.class, TableUtils.createRightAlignRenderer());
	}

	private void updateTooltip(MouseEvent evt) {
		getTable().setToolTipText((String) getTable().getValueAt(getTable().rowAtPoint(evt.getPoint()), 0));
	}

	public void setSelectionMode(int modo) {
		getTable().setSelectionMode(modo);
	}

	/**
	 * Creates the list when it is null, as it is before any pick and after a cancel.
	 */
	public void addSelectedItem(T obj) {
		if (selectedItems == null) {
			selectedItems = new ArrayList<>();
		}
		selectedItems.add(obj);
	}

	public void setEmptySelectionMessage(String mensagem) {
		this.emptySelectionMessage = mensagem;
	}

	@Override
	public JTable getTable() {
		return super.getTable();
	}
}
