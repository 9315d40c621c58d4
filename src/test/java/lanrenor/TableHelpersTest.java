/*
 * Checks the table helpers: the progress cell renderer's choice of component by value, the
 * right-align renderer, finding a table's window, and scrolling to the selected row. It also
 * checks that an EnterAwareTable reports Enter through onEnterPressed and keeps the selection
 * where it is.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.junit.Test;

public class TableHelpersTest {

	@Test
	public void progressRendererShowsErrorDoneOrTheBar() {
		ProgressCellRenderer renderer = new ProgressCellRenderer();
		JTable table = new JTable();
		// The renderer is expected to choose by value: ERROR_VALUE gives the text Erro., 101 gives
		// Concluída., a Long of 40 gives a bar at 40, and a String gives null.
		assertEquals("Erro.", ((JLabel) renderer.getTableCellRendererComponent(table, ProgressCellRenderer.ERROR_VALUE, false, false, 0, 0)).getText());
		assertEquals("Concluída.", ((JLabel) renderer.getTableCellRendererComponent(table, 101, false, false, 0, 0)).getText());
		assertEquals(40, ((JProgressBar) renderer.getTableCellRendererComponent(table, 40L, false, false, 0, 0)).getValue());
		assertNull(renderer.getTableCellRendererComponent(table, "40", false, false, 0, 0));
	}

	static class CountingTable extends EnterAwareTable {
		int enters;

		CountingTable() {
			// A hundred rows are more than the 150-pixel frame shows, so scrolling to row 80 has
			// to move the view.
			super(new javax.swing.table.DefaultTableModel(100, 2));
		}

		@Override
		public void onEnterPressed() {
			enters++;
		}
	}

	@Test
	public void tableUtilsAndEnterAwareTableInAShownFrame() throws Exception {
		CountingTable table = new CountingTable();
		JFrame frame = onEdt(() -> {
			JFrame f = new JFrame();
			f.add(new JScrollPane(table));
			f.setSize(300, 150);
			f.setVisible(true);
			return f;
		});
		assertSame(frame, TableUtils.getRoot(table));
		JLabel right = (JLabel) TableUtils.createRightAlignRenderer().getTableCellRendererComponent(table, 5, false, false, 0, 0);
		assertEquals(JLabel.RIGHT, right.getHorizontalAlignment());

		// A real click focuses the table and selects row 0.
		robotClick(table, 5, 5);
		waitUntil(table::hasFocus);
		assertEquals(new Color(160, 160, 160), table.getGridColor());
		// Enter is expected to call onEnterPressed once and leave row 0 selected, where a plain
		// JTable would move to the next row.
		robotKey(KeyEvent.VK_ENTER);
		assertEquals(1, table.enters);
		assertEquals(0, table.getSelectedRow());

		onEdt(() -> {
			// Selection and scrolling run on the event thread; afterwards the cell of row 80 must
			// lie inside the visible rectangle.
			table.setRowSelectionInterval(80, 80);
			TableUtils.scrollToSelectedRow(table);
			return null;
		});
		assertTrue(table.getVisibleRect().contains(table.getCellRect(80, 0, true)));
		frame.dispose();
	}
}
