/*
 * Tests the waiting-dialog invoker with a Calculadora whose annotated methods block on a latch, so
 * a test can inspect the dialog while the call is still running and then release it. The tests
 * cover a call from the event thread with its dialog title and action text, a direct run off the
 * event thread, repeated dialogs created off the event thread, and the error for an unknown action
 * id.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Dialog;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BusyInvokerTest {

	public static class Calculadora {
		@ActionMetadataFinder.ActionDescriptor(id = "somar", getDialogTitle = "Aguarde", getActionTitle = "Somando...")
		public int somar(CountDownLatch liberar, int a, int b) throws InterruptedException {
			// The 10 second limit bounds the wait if a latch is never counted down; await's result
			// is ignored, so the method computes its answer anyway.
			liberar.await(10, TimeUnit.SECONDS);
			return a + b;
		}

		@ActionMetadataFinder.ActionDescriptor(id = "dividir", getDialogTitle = "Aguarde", getActionTitle = "Dividindo...")
		public int dividir(CountDownLatch liberar, int a, int b) throws InterruptedException {
			liberar.await(10, TimeUnit.SECONDS);
			return a / b;
		}
	}

	@Test
	public void busyWindowRunsTheMarkedMethodOnTheEventThread() throws Exception {
		CountDownLatch liberar = new CountDownLatch(1);
		// The second lambda checks the busy dialog's title and action text and only then releases
		// the latch, letting somar return 2 + 3 = 5.
		assertEquals(5, answer(() -> BusyInvoker.invokeWithWait("somar", new Calculadora(), liberar, 2, 3), w -> {
			assertEquals("Aguarde", ((Dialog) w).getTitle());
			assertShows(w, "Somando...");
			liberar.countDown();
		}));

		CountDownLatch liberarDivisao = new CountDownLatch(1);
		try {
			// Dividing by zero arrives wrapped twice: an ExecutionException whose cause is an
			// InvocationException, whose cause is the ArithmeticException.
			answer(() -> BusyInvoker.invokeWithWait("dividir", new Calculadora(), liberarDivisao, 1, 0),
					w -> liberarDivisao.countDown());
			fail();
		} catch (java.util.concurrent.ExecutionException e) {
			assertTrue(e.getCause() instanceof InvocationException);
			assertTrue(e.getCause().getCause() instanceof ArithmeticException);
		}
	}

	@Test
	public void offTheEventThreadTheMethodRunsDirectly() throws Exception {
		// A latch with count zero never blocks, so off the event thread the methods return at
		// once.
		CountDownLatch livre = new CountDownLatch(0);
		assertEquals(7, BusyInvoker.invokeWithWait("somar", new Calculadora(), livre, 3, 4));
		InvocationException falha = assertThrows(InvocationException.class,
				() -> BusyInvoker.invokeWithWait("dividir", new Calculadora(), livre, 1, 0));
		assertTrue(falha.getCause() instanceof ArithmeticException);
	}

	@Test(timeout = 20000)
	public void aBusyWindowOpenedOffTheEventThreadClosesWhenTheMethodEnds() throws Exception {
		CountDownLatch livre = new CountDownLatch(0);
		// Thirty rounds check that each dialog closes after its method ends, and the 20 second
		// timeout fails the test if one hangs; round i expects i + 1.
		for (int i = 0; i < 30; i++) {
			assertEquals(i + 1, BusyDialog.create(null, "somar", new Calculadora(), livre, i, 1).initialize());
		}
		InvocationException falha = assertThrows(InvocationException.class,
				() -> BusyDialog.create(null, "dividir", new Calculadora(), livre, 1, 0).initialize());
		assertTrue(falha.getCause() instanceof ArithmeticException);
	}

	@Test
	public void anUnknownIdentifierFailsAsBusyDialogSays() throws Exception {
		try {
			onEdt(() -> BusyInvoker.invokeWithWait("multiplicar", new Calculadora(), 1, 2));
			fail();
		} catch (java.lang.reflect.InvocationTargetException e) {
			// onEdt surfaces the failure as InvocationTargetException; two getCause steps reach
			// the exception whose message reports that no method can be run.
			assertTrue(e.getCause().getCause().getMessage().startsWith("Não há metodo que possa ser executado na classe"));
		}
	}
}
