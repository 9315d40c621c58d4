/*
 * Test helpers that run work on the Swing event thread, open modal dialogs without blocking the
 * test thread, find components by type or text, and click or type as a user would. Tests call
 * onEdt for anything that builds or changes components, answer to open a modal dialog and act
 * inside it, and the waitFor and waitUntil helpers to poll for state, because click and clickEvent
 * only queue work and return at once. One shared Robot supplies real input, pauses and idle waits;
 * creating it throws when no display is available, so these helpers need one.
 */
package lanrenor;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.AWTException;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Drives Swing windows from the test thread, as a user would. */
final class SwingSupport {

	static final Robot ROBOT = robot();

	private static Robot robot() {
		try {
			Robot r = new Robot();
			// Every robot event is followed by a 20 ms pause, giving the windows time to react.
			r.setAutoDelay(20);
			return r;
		} catch (AWTException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> T onEdt(Callable<T> task) throws Exception {
		// The list carries the result out of the lambda and holds exactly one element once
		// invokeAndWait returns. An exception from task makes invokeAndWait throw
		// InvocationTargetException instead, and calling onEdt from the event thread itself makes
		// invokeAndWait throw an Error.
		List<T> result = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(task.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get(0);
	}

	/** A shown main window. */
	static JFrame shownFrame() throws Exception {
		return onEdt(() -> {
			JFrame f = new JFrame("Principal");
			f.setSize(400, 300);
			f.setVisible(true);
			return f;
		});
	}

	/** Runs a call that opens a modal window on the event thread, lets act handle that window, returns the call's result. */
	static <T> T answer(Callable<T> modal, Consumer<Window> act) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		// Windows already showing are recorded first so a dialog left open earlier is not taken
		// for the new one.
		List<Window> before = showingWindows();
		// invokeLater rather than invokeAndWait: the modal call blocks until its dialog closes,
		// and the test thread must stay free to act on it.
		SwingUtilities.invokeLater(() -> {
			try {
				result.complete(modal.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		// act runs on the test thread; then the result is awaited for up to 15 seconds, and an
		// exception from the modal call comes back wrapped in an ExecutionException.
		act.accept(waitForWindow(w -> w instanceof Dialog && !before.contains(w)));
		return result.get(15, TimeUnit.SECONDS);
	}

	static List<Window> showingWindows() {
		List<Window> showing = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w.isShowing()) {
				showing.add(w);
			}
		}
		return showing;
	}

	static Window waitForWindow(Predicate<Window> which) {
		// Polls every 50 ms for up to 10 seconds, then fails; the idle wait lets the found window
		// finish its layout before it is returned.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Window w : showingWindows()) {
				if (which.test(w)) {
					ROBOT.waitForIdle();
					return w;
				}
			}
			ROBOT.delay(50);
		}
		throw new AssertionError("no such window");
	}

	static Window waitForDialog(String title) {
		return waitForWindow(w -> w instanceof Dialog && title.equals(((Dialog) w).getTitle()));
	}

	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		// Same 10-second limit; fail throws, so the loop never runs past the deadline.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("condition not reached");
			}
			ROBOT.delay(50);
		}
	}

	/** Every component of the given type under c, in layout order. */
	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Depth-first: a matching child comes before anything inside it, and every Swing component
		// is a Container, so the search reaches all nested parts. find returns the first match in
		// this order.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	static <T extends Component> T find(Container c, Class<T> type) {
		// Throws IndexOutOfBoundsException when nothing matches, which fails the test.
		return all(c, type).get(0);
	}

	static AbstractButton button(Container c, String text) {
		for (AbstractButton b : all(c, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The buttons of the option pane in the window: OK or Yes first. */
	static List<AbstractButton> options(Window w) {
		// Only plain JButton instances are kept, dropping JButton subclasses and other buttons
		// such as check boxes, so the indexes follow the pane's option order.
		List<AbstractButton> buttons = all(find(w, JOptionPane.class), AbstractButton.class);
		buttons.removeIf(b -> !b.getClass().equals(javax.swing.JButton.class));
		return buttons;
	}

	static boolean shows(Container c, String text) {
		// A label counts only while it is showing, so hidden text does not match.
		return all(c, JLabel.class).stream().anyMatch(l -> l.isShowing() && text.equals(l.getText()));
	}

	static void click(AbstractButton b) {
		// Queued rather than run now, so a click that opens a modal dialog does not block the test
		// thread; callers wait for its effect.
		SwingUtilities.invokeLater(b::doClick);
	}

	/** A mouse click event sent to the component's own listeners. */
	static void clickEvent(Component c, int x, int y) {
		// The event goes through dispatchEvent straight to the component's listeners, without
		// moving the real mouse or needing the window in front.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(
				new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/** A real mouse click at a point of a showing component. */
	static void robotClick(Component c, int x, int y) {
		// Waiting for idle first lets the component's position settle; getLocationOnScreen throws
		// if the component is not showing.
		ROBOT.waitForIdle();
		Point p = c.getLocationOnScreen();
		ROBOT.mouseMove(p.x + x, p.y + y);
		ROBOT.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		ROBOT.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		ROBOT.waitForIdle();
	}

	static void robotKey(int keyCode) {
		ROBOT.waitForIdle();
		ROBOT.keyPress(keyCode);
		ROBOT.keyRelease(keyCode);
		ROBOT.waitForIdle();
	}

	static void assertShows(Container c, String text) {
		assertTrue("shows " + text, shows(c, text));
	}

	private SwingSupport() {
	}
}
