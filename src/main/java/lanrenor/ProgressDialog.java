/*
 * Progress window with a title line, an animated icon, a progress bar and a cancel button, placed
 * by fixed bounds in a null layout. Worker code reports through setTituloAcao and setProgresso and
 * polls foiCanceladoOuFechado. Both the cancel button and the window close box set the cancelled
 * flag and hide the dialog. The compact and no-close variants remove the close-box listener, so
 * only code can hide the dialog then.
 */
package lanrenor;

import br.gov.tordetra.comum.progresso.IMostrarProgresso;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ProgressDialog extends JDialog implements IMostrarProgresso {
	protected JPanel contentPanel = null;
	private JLabel titleLabel = null;
	private JButton cancelButton = null;
	private JLabel iconLabel = null;
	private JProgressBar progressBar = null;
	/**
	 * Set by cancel or close and not reset by any method here, so a reused dialog keeps reporting
	 * cancelled.
	 */
	protected boolean cancelled = false;
	private WindowAdapter windowListener;
	public static final Color titleColor = new Color(10, 36, 106);

	public ProgressDialog(Dialog owner, String title) {
		super(owner, title);
		initialize();
	}

	public ProgressDialog(JFrame owner, String title) {
		super(owner, title);
		initialize();
	}

	public ProgressDialog(Window owner, String title) {
		super(owner, title);
		initialize();
	}

	/**
	 * The listener reference is kept so showCompactLayout and disableWindowClose can remove it
	 * again.
	 */
	private void initialize() {
		this.setSize(new Dimension(420, 196));
		this.setContentPane(getContentPanel());
		windowListener = new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				onWindowClose();
			}
		};

		this.addWindowListener(windowListener);
		this.setLocationRelativeTo(getParent());
		this.setResizable(false);
		getCancelButton().setFocusable(false);
	}

	private JPanel getContentPanel() {
		if(contentPanel == null) {
			iconLabel = new JLabel();
			iconLabel.setIcon(new ImageIcon(ProgressDialog.class.getResource("/icones/icone_progresso.gif")));
			iconLabel.setBounds(new Rectangle(180, 25, 50, 62));
			iconLabel.setText("");
			titleLabel = new JLabel();
			titleLabel.setText("");
			titleLabel.setBounds(new Rectangle(9, 7, 384, 14));
			contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.add(titleLabel, null);
			contentPanel.add(getCancelButton(), null);
			contentPanel.add(iconLabel, null);
			contentPanel.add(getProgressBar(), null);
		}
		return contentPanel;
	}

	protected JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Cancelar");
			cancelButton.setBounds(new Rectangle(135, 127, 138, 23));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					onCancel();
				}
			});
		}
		return cancelButton;
	}

	protected void onCancel() {
		cancelled = true;
		// Redraws the parent at once with its current graphics before this dialog hides.
		getParent().update(getParent().getGraphics());
		setVisible(false);
	}

	public void setTituloAcao(String tituloAcao) {
		titleLabel.setText(tituloAcao);
		repaint();
	}

	/**
	 * The first argument is ignored. The bar keeps its default 0 to 100 range, so 50 shows half
	 * full and values outside that range are clamped.
	 */
	public void setProgresso(Object s, int progresso) {
		progressBar.setValue(progresso);
		repaint();
	}

	public int getProgress() {
		return progressBar.getValue();
	}

	public boolean foiCanceladoOuFechado() {
		return cancelled;
	}

	protected JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
			progressBar.setBounds(new Rectangle(51, 92, 306, 20));
			progressBar.setForeground(ProgressDialog.titleColor);
		}
		return progressBar;
	}

	public void onWindowClose() {
		cancelled = true;
		getParent().update(getParent().getGraphics());
		setVisible(false);
	}

	public void fechar() {
		this.setVisible(false);
	}

	/**
	 * Leaves only the title and icon in a 130-high window. With the listener gone and
	 * DO_NOTHING_ON_CLOSE set, the close box does nothing and cancelled stays false.
	 */
	public void showCompactLayout() {
		getProgressBar().setVisible(false);
		getCancelButton().setVisible(false);
		this.setSize(new Dimension(420,130));
		this.setLocationRelativeTo(getParent());
		this.removeWindowListener(windowListener);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Only the button goes; the close box still cancels.
	 */
	public void hideCancelButton() {
		getCancelButton().setVisible(false);
		this.setSize(new Dimension(420,160));
	}

	public void disableWindowClose() {
		this.setLocationRelativeTo(getParent());
		this.removeWindowListener(windowListener);
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	}

	/**
	 * Modal is set before showing, so setVisible blocks the caller until the dialog is hidden.
	 */
	public void exibir() {
		this.setModal(true);
		this.setVisible(true);
	}

	public void setTitulo(String titulo) {
		this.setTitle(titulo);
	}
}
