/*
 * Checks the row selection dialogs and the sorting table model against a small three-row model.
 * The key rule is that rows are chosen in sorted view order but answered with the model's own row
 * objects, so expected results come from model.rows rather than from the screen. SelectionDialog
 * warns when OK is pressed with nothing chosen, SelectionDialog2 accepts Enter, and both return
 * null after cancel. ItemTableModel maps view rows back to model rows and keeps its order as rows
 * are added.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SelectionDialogsTest {

	static JFrame frame;

	/** Rows of name and age, as a caller's model. */
	static class People extends ObjectTableModel<String[]> {
		/**
		 * Left reachable so tests can compare returned rows by identity and append rows before
		 * firing an event.
		 */
		final List<String[]> rows = new ArrayList<>();

		People(String... nameAge) {
			for (String row : nameAge) {
				// Each entry is split at the colon, so Carlos:30 becomes the pair Carlos and 30.
				rows.add(row.split(":"));
			}
		}

		@Override
		public String[] getRowObject(int index) {
			return rows.get(index);
		}

		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public Object getValueAt(int row, int column) {
			// Age is parsed to an Integer on every call; the name is returned as text.
			return column == 0 ? rows.get(row)[0] : Integer.valueOf(rows.get(row)[1]);
		}
	}

	static People people() {
		return new People("Carlos:30", "Ana:25", "Bruno:40");
	}

	@BeforeClass
	public static void showFrame() throws Exception {
		frame = shownFrame();
		MessageDialogs.getInstance().setParentComponent(frame);
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	/**
	 * Clicks three pixels inside the left edge of the column's header cell, sent through the
	 * header's own listeners, which is how a sort is asked for.
	 */
	static void clickHeader(JTable table, int column) {
		Rectangle r = table.getTableHeader().getHeaderRect(column);
		clickEvent(table.getTableHeader(), r.x + 3, 3);
	}

	@Test
	public void selectionDialogReturnsTheObjectsOfTheSortedRows() throws Exception {
		People model = people();
		SelectionDialog<String[]> dialog = onEdt(() -> new SelectionDialog<>(model, frame, true, "Pessoas", "Escolha"));
		List<String[]> chosen = answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelectedItems();
		}, w -> {
			JTable table = dialog.getTable();
			// OK with no row selected is expected to raise the Aviso warning and keep the
			// selection dialog open.
			click(dialog.getButtonPanel().getOkButton());
			Window warning = waitForDialog("Aviso");
			assertShows(warning, "Nenhuma linha selecionada.");
			click(options(warning).get(0));
			waitUntil(() -> !warning.isShowing());
			assertTrue(dialog.isShowing());
			// Sorting by name gives Ana, Bruno, Carlos, so view rows 0 and 1 are model rows 1 and
			// 2, hence the expected list of rows.get(1) then rows.get(2).
			clickHeader(table, 0);
			waitUntil(() -> "Ana".equals(table.getValueAt(0, 0)));
			// Multiple selection lets the interval from 0 to 1 select both rows.
			dialog.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
			table.setRowSelectionInterval(0, 1);
			click(dialog.getButtonPanel().getOkButton());
		});
		assertEquals(Arrays.asList(model.rows.get(1), model.rows.get(2)), chosen);

		// The same dialog is reopened; cancel is expected to give null and set
		// foiCanceladoOuFechado.
		assertNull(answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelectedItems();
		}, w -> click(dialog.getButtonPanel().getCancelButton())));
		assertTrue(dialog.foiCanceladoOuFechado());
	}

	@Test
	public void selectionDialog2TakesEnterAndCancelAndAnEmptyModel() throws Exception {
		People model = people();
		SelectionDialog2<String[]> dialog = onEdt(() -> new SelectionDialog2<>(model, frame, true, "Pessoas", "Escolha"));
		String[] chosen = answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelected();
		}, w -> {
			JTable table = dialog.getTable();
			// Two clicks on age sort it descending: Bruno 40, Carlos 30, Ana 25. View row 1 is
			// then Carlos, model row 0, hence assertSame with rows.get(0).
			clickHeader(table, 1);
			clickHeader(table, 1);
			waitUntil(() -> "Bruno".equals(table.getValueAt(0, 0)));
			// A real mouse click selects view row 1 and gives the table focus, so the Enter key
			// reaches it.
			robotClick(table, 5, table.getCellRect(1, 0, true).y + 5);
			robotKey(KeyEvent.VK_ENTER);
		});
		assertSame(model.rows.get(0), chosen);

		assertNull(answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelectedItems();
		}, w -> click(dialog.getFooterPanel().getCancelButton())));
		assertTrue(dialog.foiCanceladoOuFechado());

		SelectionDialog2<String[]> empty = onEdt(() -> new SelectionDialog2<>(new People(), frame, true, "Vazio", ""));
		// With no rows the OK button is expected to start disabled.
		assertFalse(empty.getFooterPanel().getOkButton().isEnabled());
	}

	@Test
	public void sorterOrdersReversesMapsAndFollowsItsModel() throws Exception {
		People model = people();
		ItemTableModel sorter = new ItemTableModel(model);
		JTable table = onEdt(() -> new JTable(sorter));
		sorter.setTableHeader(table.getTableHeader());
		// Before any header click the view order is the model order.
		assertEquals("Carlos", sorter.getValueAt(0, 0));

		// Ascending by age gives Ana 25, Carlos 30, Bruno 40, so view row 0 maps to model row 1
		// and view row 2 to model row 2.
		clickHeader(table, 1);
		waitUntil(() -> "Ana".equals(sorter.getValueAt(0, 0)));
		assertEquals("Bruno", sorter.getValueAt(2, 0));
		assertEquals(1, sorter.getModelRow(0));
		assertEquals(2, sorter.getModelRow(2));

		// A second click on the same column reverses the order to Bruno, Carlos, Ana, mapping to
		// model rows 2, 0 and 1.
		clickHeader(table, 1);
		waitUntil(() -> "Bruno".equals(sorter.getValueAt(0, 0)));
		assertEquals(Arrays.asList(2, 0, 1), Arrays.asList(sorter.getModelRow(0), sorter.getModelRow(1), sorter.getModelRow(2)));

		clickHeader(table, 0);
		waitUntil(() -> "Ana".equals(sorter.getValueAt(0, 0)));

		// While sorted by name, a row added to the model and announced by fireTableRowsInserted is
		// expected to take its sorted place: Aline comes before Ana, so view row 0 maps to model
		// row 3.
		model.rows.add(new String[] { "Aline", "50" });
		model.fireTableRowsInserted(3, 3);
		assertEquals(4, table.getRowCount());
		assertEquals("Aline", sorter.getValueAt(0, 0));
		assertEquals(3, sorter.getModelRow(0));
	}
}
