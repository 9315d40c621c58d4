/*
 * Checks, against a real shown frame, that the shared dialog facade returns what a user picks in
 * each modal question and shows messages with the expected title, text and owner. A frame is shown
 * once for the class and set as the facade's parent, so dialogs with no explicit owner should
 * attach to it. Each test drives a modal call through answer, which runs the call on the event
 * thread while the lambda clicks inside the new dialog. The parent is class-wide state, so any
 * test that clears it must put the frame back.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MessageDialogsTest {

	static JFrame frame;
	final DialogFacade dialogs = MessageDialogs.getInstance();

	@BeforeClass
	public static void showFrame() throws Exception {
		frame = shownFrame();
		MessageDialogs.getInstance().setParentComponent(frame);
	}

	@AfterClass
	public static void disposeFrame() {
		frame.dispose();
	}

	@Test
	public void questionsReturnTheUsersAnswers() throws Exception {
		// askSelection is expected to return the index of the chosen text, so clicking B gives 1.
		assertEquals(1, (int) answer(() -> dialogs.askSelection("Escolha", new String[] { "A", "B", "C" }),
				w -> click(button(w, "B"))));
		// options lists the pane's buttons in their order, so index 1 of a yes/no pane is No and
		// index 2 of a yes/no/cancel pane is Cancel.
		assertEquals(JOptionPane.NO_OPTION, (int) answer(() -> dialogs.askYesNo("Continua?"), w -> click(options(w).get(1))));
		assertEquals(JOptionPane.CANCEL_OPTION, (int) answer(
				() -> dialogs.askChoice("Grava?", JOptionPane.YES_NO_CANCEL_OPTION), w -> click(options(w).get(2))));
		// askInteger is expected to show the frame's glass pane while its dialog is open and hide
		// it afterwards; the check inside the lambda runs while the modal call is still blocked.
		Component glassPane = frame.getGlassPane();
		assertEquals(JOptionPane.YES_OPTION, (int) answer(() -> dialogs.askInteger("Número?"), w -> {
			assertTrue(glassPane.isVisible());
			click(options(w).get(0));
		}));
		assertFalse(glassPane.isVisible());
		// With no parent set the call must still open a dialog; the finally restores the frame so
		// later checks and tests find the owner they expect.
		dialogs.setParentComponent(null);
		try {
			assertEquals(JOptionPane.NO_OPTION, (int) answer(() -> dialogs.askInteger("Sem janela?"), w -> click(options(w).get(1))));
		} finally {
			dialogs.setParentComponent(frame);
		}
		// Ticking the check box is expected not to change the answer: the first button still gives
		// true.
		assertTrue(answer(() -> dialogs.confirmAction("Apagar?", "Não perguntar de novo"), w -> {
			click(find(w, JCheckBox.class));
			click(options(w).get(0));
		}));
		// The first button gives OK_OPTION, and the check box, never touched here, reads as not
		// selected.
		MessageDialogs.UserChoice choice = answer(() -> dialogs.openProgress("Processando", "Lembrar"),
				w -> click(options(w).get(0)));
		assertEquals(JOptionPane.OK_OPTION, choice.getOption());
		assertFalse(choice.isCheckBoxSelected());
		assertEquals("42", answer(() -> MessageDialogs.getInstance().askInput("Valor?"), w -> {
			find(w, JTextField.class).setText("42");
			click(options(w).get(0));
		}));
	}

	@Test
	public void messagesShowTheirTextUnderTheirTitleAndOwner() throws Exception {
		answer(() -> {
			dialogs.showError("Falha ao gravar", "Gravação");
			return null;
		}, w -> {
			// The given title is expected as the dialog title; showWarning, called without one, is
			// expected to use Aviso and the frame as owner.
			assertEquals("Gravação", ((Dialog) w).getTitle());
			assertShows(w, "Falha ao gravar");
			click(options(w).get(0));
		});
		answer(() -> {
			dialogs.showWarning("Cuidado");
			return null;
		}, w -> {
			assertEquals("Aviso", ((Dialog) w).getTitle());
			assertEquals(frame, w.getOwner());
			click(options(w).get(0));
		});
		// The owning dialog is built on the event thread but never shown; showDialogAlert must
		// still parent its message to it.
		JDialog owner = onEdt(() -> new JDialog(frame));
		answer(() -> {
			dialogs.showDialogAlert(owner, "Dentro do diálogo");
			return null;
		}, w -> {
			assertEquals(owner, w.getOwner());
			assertShows(w, "Dentro do diálogo");
			click(options(w).get(0));
		});
	}

	@Test
	public void titledMessageShowsHidesAndCopiesItsDetails() throws Exception {
		answer(() -> {
			dialogs.showTitledMessage("Erro SQL", "Consulta falhou", "ORA-00942 tabela inexistente", JOptionPane.ERROR_MESSAGE);
			return null;
		}, w -> {
			JScrollPane details = find(w, JScrollPane.class);
			// Opening the details is expected to grow the window by exactly 150 pixels and closing
			// them to restore this height, so it is read before the first click.
			int height = w.getHeight();
			JLabel link = all(w, JLabel.class).stream().filter(l -> l.getText().contains("Exibir detalhes")).findFirst().get();
			// The link is a label, so the click is a mouse event sent to the label's listeners
			// rather than a doClick.
			clickEvent(link, 5, 5);
			waitUntil(details::isShowing);
			assertEquals(height + 150, w.getHeight());
			JLabel copy = all(w, JLabel.class).stream().filter(l -> l.getText().contains("Copiar")).findFirst().get();
			clickEvent(copy, 5, 5);
			// clickEvent only queues the click, so the test waits for the event thread to go idle
			// before reading the clipboard.
			ROBOT.waitForIdle();
			assertEquals("ORA-00942 tabela inexistente", clipboard());
			clickEvent(link, 5, 5);
			waitUntil(() -> !details.isShowing());
			assertEquals(height, w.getHeight());
			assertFalse(copy.isShowing());
			click(options(w).get(0));
		});
	}

	/**
	 * Reads the system clipboard as text on the event thread; any failure, such as content that is
	 * not text, fails the test as an AssertionError.
	 */
	static String clipboard() {
		try {
			return onEdt(() -> (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
