/*
 * Tabbed pane that can draw a close icon near its top-right corner. A click inside the icon's box
 * removes the whole pane from its parent and then notifies the registered listeners. paint and the
 * mouse handler both derive the box from the current width and the same static offsets, so the
 * drawn icon and the clickable area stay aligned. The listener is installed at construction when
 * the icon is shown, or later on paint if it was cleared, and hiding the icon removes it.
 */
package lanrenor;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class ClosableTabbedPane extends JTabbedPane {

	private static int closeIconWidth = 16;
	private static int closeIconHeight = 16;


	/**
	 * With a width of 300, the icon is drawn from x 280 to 296.
	 */
	private static int closeIconOffsetX = 20;

	private static int closeIconY = 2;

	protected MouseListener closeListener;

	protected boolean closeButtonVisible;

	protected List<TabbedPaneListener> closeListeners = new ArrayList<>();

	TabbedPaneHolder closeEvent = new TabbedPaneHolder(this);


	public ClosableTabbedPane() {
		super();
		initCloseButton(true);
	}

	public ClosableTabbedPane(boolean exibirBotaoFechar) {
		super();
		initCloseButton(exibirBotaoFechar);
	}

	public ClosableTabbedPane(int tabPlacement, boolean exibirBotaoFechar) {
		super(tabPlacement);
		initCloseButton(exibirBotaoFechar);
	}

	public ClosableTabbedPane(int tabPlacement, int tabLayoutPolicy, boolean exibirBotaoFechar) {
		super(tabPlacement, tabLayoutPolicy);
		initCloseButton(exibirBotaoFechar);
	}


	protected void initCloseButton(boolean exibirBotaoFechar) {
		closeButtonVisible = exibirBotaoFechar;
		if (exibirBotaoFechar) {
			installCloseListener();
		}
	}

	public void addCloseListener(TabbedPaneListener listener) {
		closeListeners.add(listener);
	}

	public void removeCloseListener(TabbedPaneListener listener) {
		closeListeners.remove(listener);
	}


	public void paint(Graphics g) {
		super.paint(g);
		if (closeButtonVisible) {
			// Calling setCloseButtonVisible(true) after false leaves the listener null, so it is
			// reinstalled here on the next paint.
			if (closeListener == null) {
				installCloseListener();
			}

			ImageIcon imageIcone = new ImageIcon(ClosableTabbedPane.class.getResource("/icones/fechar.png"));
			int width = getWidth();
			g.drawImage(imageIcone.getImage(), width - closeIconOffsetX, closeIconY, closeIconWidth, closeIconHeight, null);
		}
	}

	protected void installCloseListener() {
		closeListener = new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				int larguraComponente = e.getComponent().getBounds().width;
				int posicaoXClick = e.getX();
				int posicaoYClick = e.getY();
				int posicaoXBotao = larguraComponente - closeIconOffsetX;
				int posicaoYBotao = closeIconY;

				// Bounds are exclusive: with width 300, only clicks at x 281 to 295 and y 3 to 17
				// close the pane.
				if (posicaoXClick > posicaoXBotao && posicaoXClick < posicaoXBotao + closeIconWidth && posicaoYClick > posicaoYBotao && posicaoYClick < posicaoYBotao + closeIconHeight) {

					closeTab();

					for (TabbedPaneListener listenerFechar : closeListeners) {
						listenerFechar.onTabChanged(closeEvent);
					}

				}
			}

			public void mouseEntered(MouseEvent e) {}

			public void mouseExited(MouseEvent e) {}

			public void mousePressed(MouseEvent e) {}

			public void mouseReleased(MouseEvent e) {}
		};
		addMouseListener(closeListener);
	}


	protected void closeTab() {
		setVisible(false);
		// Needs a parent inside a window; the window is revalidated so its layout adjusts to the
		// removal.
		Container container = getParent();
		container.remove(this);
		container.repaint();

		SwingUtilities.getWindowAncestor(container).validate();

	}

	public boolean isCloseButtonVisible() {
		return closeButtonVisible;
	}

	public void setCloseButtonVisible(boolean exibirBotaoFechar) {
		closeButtonVisible = exibirBotaoFechar;
		if (exibirBotaoFechar == false) {
			removeMouseListener(closeListener);
			closeListener = null;
		}
	}

}
