/*
 * Checks the panel and dialog building blocks: headers upper-case their title and carry help text
 * and an image button, the search panel joins its two texts, and both cancelable dialog bases
 * report OK, cancel, window close and Escape the same way. Dialog1 and Dialog2 adapt the two bases
 * to the Counted interface so checkDialog can run one scenario against each. The last test checks
 * that a ChildFrame hides its parent while shown and brings it back in normal state when disposed.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class PanelsAndDialogsTest {

	/**
	 * foiCanceladoOuFechado has no body in Dialog1 or Dialog2, so it comes from the base dialog
	 * classes.
	 */
	interface Counted {
		int oks();

		boolean foiCanceladoOuFechado();

		JButton ok();

		JButton cancel();
	}

	static class Dialog1 extends CancelableDialog implements Counted {
		int oks;

		Dialog1() {
			// The cast selects the constructor that takes a JFrame owner.
			super((JFrame) null, false);
		}

		/**
		 * Counts OK presses so the test can see that the base class calls onOk.
		 */
		protected void onOk() {
			oks++;
		}

		public int oks() {
			return oks;
		}

		public JButton ok() {
			return getButtonPanel().getOkButton();
		}

		public JButton cancel() {
			return getButtonPanel().getCancelButton();
		}
	}

	static class Dialog2 extends CancelableDialog2 implements Counted {
		int oks;

		Dialog2() {
			super((JFrame) null, false);
		}

		protected void onOk() {
			oks++;
		}

		public int oks() {
			return oks;
		}

		public JButton ok() {
			return getFooterPanel().getOkButton();
		}

		public JButton cancel() {
			return getFooterPanel().getCancelButton();
		}
	}

	@Test
	public void headersShowTheirTitleHelpAndImage() throws Exception {
		EditPanelWithHeader withHeader = onEdt(() -> new EditPanelWithHeader("Dados do contribuinte", "Preencha os campos"));
		assertEquals("DADOS DO CONTRIBUINTE", withHeader.getHeaderPanel().getTitle());
		assertEquals("Preencha os campos", withHeader.getHeaderPanel().getHelpText());
		// EditPanel is expected to upper-case its title as well.
		assertEquals("FICHA", onEdt(() -> new EditPanel("Ficha", "Ajuda")).getHeaderPanel().getTitle());

		ImageIcon image = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));
		withHeader.getHeaderPanel().setIcon(image);
		// The image button is taken as the first AbstractButton in the header, so no other button
		// may come before it in layout order.
		AbstractButton imageButton = all(withHeader.getHeaderPanel(), AbstractButton.class).get(0);
		assertEquals("btnImagemAjuda", imageButton.getName());
		assertSame(image, imageButton.getIcon());

		SearchPanel search = onEdt(() -> new SearchPanel("Pesquisa", "Resultados"));
		JLabel title = find(search, JLabel.class);
		assertEquals("Pesquisa - Resultados", title.getText());
		// With no texts the label is empty, and a null first text drops the joining dash, leaving
		// only the second text.
		assertEquals("", find(onEdt(() -> new SearchPanel()), JLabel.class).getText());
		assertEquals("Resultados", find(onEdt(() -> new SearchPanel(null, "Resultados")), JLabel.class).getText());
		assertNotNull(title.getIcon());
		assertEquals("Ok", search.getFooterPanel().getOkButton().getText());

		// Passing true is expected to build the panel with no buttons; the no-argument form builds
		// two.
		assertTrue(all(new OkCancelPanel(true), JButton.class).isEmpty());
		assertEquals(2, all(new OkCancelPanel(), JButton.class).size());
	}

	@Test
	public void cancelableDialogsTellOkCancelCloseAndEscape() throws Exception {
		checkDialog(Dialog1::new);
		checkDialog(Dialog2::new);
	}

	/**
	 * Uses three fresh dialogs: OK then cancel on one, a window-closing event on the second,
	 * Escape on the third. The intersection type lets one method use JDialog calls and the Counted
	 * accessors together.
	 */
	static <D extends JDialog & Counted> void checkDialog(Callable<D> make) throws Exception {
		D buttons = show(make);
		click(buttons.ok());
		// click only queues doClick, so the count is polled rather than read at once.
		waitUntil(() -> buttons.oks() == 1);
		assertFalse(buttons.foiCanceladoOuFechado());
		click(buttons.cancel());
		waitUntil(buttons::foiCanceladoOuFechado);
		buttons.dispose();

		D closed = show(make);
		// dispatchEvent runs the listeners on the calling thread before it returns, so the asserts
		// can follow without waiting.
		closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
		assertTrue(closed.foiCanceladoOuFechado());
		assertFalse(closed.isShowing());

		D escaped = show(make);
		// Escape goes to the focused window, so focus is awaited first; Escape is expected to
		// dispose the dialog without counting as cancel or close.
		waitUntil(escaped::isFocused);
		robotKey(KeyEvent.VK_ESCAPE);
		waitUntil(() -> !escaped.isDisplayable());
		assertFalse(escaped.foiCanceladoOuFechado());
	}

	/**
	 * setVisible must return for onEdt to finish, so the dialogs made by make cannot be modal.
	 */
	static <D extends JDialog> D show(Callable<D> make) throws Exception {
		return onEdt(() -> {
			D dialog = make.call();
			dialog.setVisible(true);
			return dialog;
		});
	}

	@Test
	public void childFrameHidesItsParentWhileShown() throws Exception {
		JFrame parent = onEdt(() -> {
			JFrame f = new JFrame("Pai");
			f.setSize(200, 100);
			f.setVisible(true);
			return f;
		});
		ChildFrame child = onEdt(() -> {
			ChildFrame c = new ChildFrame(parent);
			c.setSize(200, 100);
			c.setVisible(true);
			return c;
		});
		// Showing the child is expected to hide the parent at once, and disposing the child to
		// show the parent again in NORMAL state.
		assertFalse(parent.isVisible());
		assertTrue(child.isShowing());
		onEdt(() -> {
			child.dispose();
			return null;
		});
		assertTrue(parent.isVisible());
		assertEquals(JFrame.NORMAL, parent.getExtendedState());
		assertFalse(child.isDisplayable());
		parent.dispose();
	}
}
