/*
 * Static Swing helpers: a right-aligning cell renderer, popup dialogs that show a list of
 * components, root lookup, and scrolling a table to its selected row.
 */
package lanrenor;

import java.awt.Component;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

public class TableUtils {
	public static RightAlignRenderer createRightAlignRenderer() {
		// The renderer is an inner class, so a throwaway TableUtils is made as its enclosing
		// instance; each call returns a new renderer.
		return (new TableUtils()). new RightAlignRenderer();
	}

	class RightAlignRenderer extends DefaultTableCellRenderer {
		private RightAlignRenderer() {}

		/**
		 * Keeps the default rendering and only right-aligns the label, as used for Integer
		 * columns.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			JLabel lbl = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			lbl.setHorizontalAlignment(JLabel.RIGHT);
			return lbl;
		}
	}
	public static void showDialog(JDialog janelaPai, List<? extends java.awt.Component> componentesExibir, Component componentPai, String titulo) {
		new ComponentPopupDialog(janelaPai, componentesExibir, componentPai, titulo);
	}

	public static void showDialog(JFrame janelaPai, List<? extends java.awt.Component> componentesExibir, Component componentPai, String titulo) {
		new ComponentPopupDialog(janelaPai, componentesExibir, componentPai, titulo);
	}

	public static Component getRoot(Component component) {
		return SwingUtilities.getRoot(component);
	}

	public static void scrollToSelectedRow(JTable tabela) {
		int linha = tabela.getSelectedRow();
		// Includes cell spacing, so the whole first cell of the selected row becomes visible.
		Rectangle rect = tabela.getCellRect(linha, 0, true);
		tabela.scrollRectToVisible(rect);
	}
}
