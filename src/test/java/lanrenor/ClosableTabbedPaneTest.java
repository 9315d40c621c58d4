/*
 * Checks that a click on a ClosableTabbedPane's close icon removes the pane from its parent and
 * tells each close listener, and that this works only while the close button is visible.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class ClosableTabbedPaneTest {

	@Test
	public void clickOnTheCloseIconRemovesThePaneEvenAfterTheButtonWentOffAndOn() throws Exception {
		List<TabbedPaneHolder> told = new ArrayList<>();
		JFrame frame = onEdt(JFrame::new);
		ClosableTabbedPane pane = onEdt(() -> {
			ClosableTabbedPane p = new ClosableTabbedPane();
			p.addTab("Ficha", new JLabel("conteúdo"));
			p.addCloseListener(told::add);
			frame.add(p);
			frame.setSize(300, 200);
			frame.setVisible(true);
			return p;
		});
		// The icon is taken to sit 12 pixels from the pane's right edge; a click 100 pixels left
		// of it must close nothing.
		int iconX = pane.getWidth() - 12;
		robotClick(pane, iconX - 100, 10);
		assertSame(frame.getContentPane(), pane.getParent());

		onEdt(() -> {
			pane.setCloseButtonVisible(false);
			return null;
		});
		robotClick(pane, iconX, 10);
		assertSame(frame.getContentPane(), pane.getParent());
		assertTrue(told.isEmpty());

		// Turning the button back on and repainting must make the same spot work again, so this
		// click removes the pane and notifies exactly once.
		onEdt(() -> {
			pane.setCloseButtonVisible(true);
			pane.repaint();
			return null;
		});
		robotClick(pane, iconX, 10);
		waitUntil(() -> pane.getParent() == null);
		assertEquals(1, told.size());
		assertSame(pane, told.get(0).getTabbedPane());
		frame.dispose();
	}
}
