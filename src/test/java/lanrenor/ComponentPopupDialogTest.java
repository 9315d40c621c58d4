/*
 * Opens the popup that TableUtils.showDialog builds for a text field and a scrolling text area,
 * then checks its owner, its bold title, that both components show without overlapping, and that
 * it is disposed once focus returns to the frame's button.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class ComponentPopupDialogTest {

	@Test
	public void popupShowsItsComponentsAndClosesWhenItLosesFocus() throws Exception {
		JButton button = new JButton("Dono");
		JTextField field = new JTextField("valor");
		JScrollPane area = new JScrollPane(new JTextArea("texto"));
		JFrame frame = onEdt(() -> {
			JFrame f = new JFrame();
			f.add(button);
			f.setSize(400, 300);
			f.setVisible(true);
			field.setSize(120, 30);
			area.setSize(120, 60);
			TableUtils.showDialog(f, Arrays.asList(field, area), button, "Detalhe");
			return f;
		});
		ComponentPopupDialog popup = (ComponentPopupDialog) waitForWindow(w -> w instanceof ComponentPopupDialog);
		assertSame(frame, popup.getOwner());
		assertShows(popup, "<html><b>Detalhe");
		assertTrue(field.isShowing() && area.isShowing());
		assertFalse(onEdt(() -> field.getBounds().intersects(area.getBounds())));
		// Clicking the field first puts focus inside the popup, so the later click on the button
		// is a real focus loss that must dispose it.
		robotClick(field, 5, 5);
		waitUntil(field::hasFocus);
		robotClick(button, 5, 5);
		waitUntil(() -> !popup.isDisplayable());
		frame.dispose();
	}
}
