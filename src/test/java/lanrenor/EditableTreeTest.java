/*
 * Tests EditableTree's checkbox editing against Items, a fixed model with one root and three
 * leaves of which only the first two are SelectableItem. One test uses real mouse clicks to tick
 * and untick an item and shows that a plain text leaf neither starts an edit nor changes anything.
 * The other feeds synthetic press events straight to the editor's isCellEditable.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class EditableTreeTest {

	/** Root "Impostos" over two selectable leaves and a plain text leaf. */
	static class Items implements TreeModel {
		final SelectableItem<String> icms = new SelectableItem<>("ICMS", false);
		final SelectableItem<String> ipi = new SelectableItem<>("IPI", false);
		/**
		 * Children are served by index, so with the root on row 0 the tree shows ICMS, IPI and
		 * Outros on rows 1, 2 and 3.
		 */
		final List<Object> leaves = Arrays.asList(icms, ipi, "Outros");

		public Object getRoot() {
			return "Impostos";
		}

		public Object getChild(Object parent, int index) {
			return leaves.get(index);
		}

		public int getChildCount(Object parent) {
			// Only the root has children; == works because getRoot always returns the same string
			// literal.
			return parent == getRoot() ? leaves.size() : 0;
		}

		public boolean isLeaf(Object node) {
			return node != getRoot();
		}

		public void valueForPathChanged(TreePath path, Object newValue) {
		}

		public int getIndexOfChild(Object parent, Object child) {
			return leaves.indexOf(child);
		}

		/**
		 * Listeners are dropped, so this model fires no events; tick state lives only in the
		 * SelectableItem objects.
		 */
		public void addTreeModelListener(TreeModelListener l) {
		}

		public void removeTreeModelListener(TreeModelListener l) {
		}
	}

	@Test
	public void clickingALeafsCheckBoxFlipsThatItemOnly() throws Exception {
		Items items = new Items();
		EditableTree tree = onEdt(() -> {
			EditableTree t = new EditableTree();
			t.setModel(items);
			JFrame frame = new JFrame();
			frame.add(t);
			frame.setSize(300, 200);
			frame.setVisible(true);
			return t;
		});
		Rectangle icms = tree.getRowBounds(1);
		// A click at the left of row 1 must tick ICMS and leave IPI alone.
		robotClick(tree, icms.x + 8, icms.y + icms.height / 2);
		waitUntil(items.icms::isSelected);
		assertFalse(items.ipi.isSelected());
		assertFalse(onEdt(() -> {
			// The renderer is called for a ticked item first and then for the plain leaf, so the
			// check catches a checkbox state left over from the previous call.
			tree.getCellRenderer().getTreeCellRendererComponent(tree, items.icms, false, false, true, 1, false);
			return ((JCheckBox) tree.getCellRenderer().getTreeCellRendererComponent(tree, "Outros", false, false, true, 3, false)).isSelected();
		}));
		// Waiting for the first edit to end makes the second click start a new edit, which unticks
		// ICMS.
		waitUntil(() -> !tree.isEditing());
		robotClick(tree, icms.x + 8, icms.y + icms.height / 2);
		waitUntil(() -> !items.icms.isSelected());

		Rectangle outros = tree.getRowBounds(3);
		robotClick(tree, outros.x + 8, outros.y + outros.height / 2);
		// Outros is a String leaf, so the click must start no edit and both items stay unticked.
		assertFalse(tree.isEditing());
		assertFalse(items.icms.isSelected() || items.ipi.isSelected());
		javax.swing.SwingUtilities.getWindowAncestor(tree).dispose();
	}

	@Test
	public void onlySelectableLeavesAreEditable() throws Exception {
		Items items = new Items();
		EditableTree tree = onEdt(() -> {
			EditableTree t = new EditableTree();
			t.setModel(items);
			t.setSize(300, 200);
			t.doLayout();
			return t;
		});
		TreeNodeEditor editor = (TreeNodeEditor) tree.getCellEditor();
		// Row 2 (IPI) is editable; row 3, the String leaf, and row 0, the root, are not.
		assertTrue(editor.isCellEditable(clickOn(tree, 2)));
		assertFalse(editor.isCellEditable(clickOn(tree, 3)));
		assertFalse(editor.isCellEditable(clickOn(tree, 0)));
		// With a null event the lead selection decides; selecting row 1 makes ICMS the lead.
		tree.setSelectionRow(1);
		assertTrue(editor.isCellEditable(null));
	}

	static MouseEvent clickOn(EditableTree tree, int row) {
		Rectangle r = tree.getRowBounds(row);
		// A press 5 pixels inside the row's bounds, giving isCellEditable a location inside that
		// row.
		return new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 5, r.y + 5, 1, false);
	}
}
