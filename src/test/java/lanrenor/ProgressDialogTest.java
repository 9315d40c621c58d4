/*
 * Checks that the progress dialog, used through the IMostrarProgresso interface, shows the action
 * text and value and records cancel and window close. It also checks that the compact and
 * no-cancel layouts hide their parts and set the window height.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import br.gov.tordetra.comum.progresso.IMostrarProgresso;

import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.junit.Test;

public class ProgressDialogTest {

	@Test
	public void progressShowsTheActionAndValueAndCancels() throws Exception {
		JFrame owner = shownFrame();
		ProgressDialog dialog = onEdt(() -> new ProgressDialog(owner, "Transmissão"));
		IMostrarProgresso progresso = dialog;
		onEdt(() -> {
			progresso.setTituloAcao("Enviando declaração");
			// The text argument is expected to be ignored; only the value 40 shows.
			progresso.setProgresso("ignorado", 40);
			dialog.setVisible(true);
			return null;
		});
		assertShows(dialog, "Enviando declaração");
		assertEquals(40, dialog.getProgress());
		assertFalse(progresso.foiCanceladoOuFechado());
		click(dialog.getCancelButton());
		waitUntil(() -> !dialog.isShowing());
		assertTrue(progresso.foiCanceladoOuFechado());

		ProgressDialog closed = onEdt(() -> new ProgressDialog(owner, "Fechar"));
		// exibir is expected to block until the dialog closes, so the closing event sent from the
		// lambda is what lets it return, by then no longer visible.
		assertFalse(answer(() -> {
			closed.exibir();
			return closed.isVisible();
		}, w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING))));
		assertTrue(closed.foiCanceladoOuFechado());
		owner.dispose();
	}

	@Test
	public void compactAndNoCancelLayoutsAndModalShow() throws Exception {
		ProgressDialog compact = onEdt(() -> new ProgressDialog((JFrame) null, "Aguarde"));
		onEdt(() -> {
			compact.showCompactLayout();
			return null;
		});
		assertFalse(compact.getProgressBar().isVisible());
		assertFalse(compact.getCancelButton().isVisible());
		// The compact layout is expected to be 130 pixels high, against 160 for the layout that
		// only drops the cancel button.
		assertEquals(130, compact.getHeight());
		assertFalse(answer(() -> {
			compact.exibir();
			return compact.foiCanceladoOuFechado();
		}, w -> {
			// In the compact layout a window-closing event is expected to leave the dialog open,
			// so only fechar ends exibir, and that does not count as canceled or closed.
			w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
			ROBOT.waitForIdle();
			assertTrue(w.isShowing());
			compact.fechar();
		}));

		ProgressDialog noCancel = onEdt(() -> new ProgressDialog((JFrame) null, "Aguarde"));
		onEdt(() -> {
			noCancel.hideCancelButton();
			return null;
		});
		assertFalse(noCancel.getCancelButton().isVisible());
		assertTrue(noCancel.getProgressBar().isVisible());
		assertEquals(160, noCancel.getHeight());
	}
}
