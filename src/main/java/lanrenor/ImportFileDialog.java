/*
 * Modal dialog where the user picks one file, shown in a path field next to a search button that
 * opens a file chooser. selectedPath is set only by an approved chooser pick or by
 * setSelectedPath, is cleared on cancel, and is read back through getSelectedPath once the dialog
 * hides. OK and cancel both just hide the dialog.
 */
package lanrenor;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class ImportFileDialog extends CancelableDialog {
	private static final long serialVersionUID = -9065885344493269813L;

	private JLabel fileLabel = null;
	private JTextField pathField = null;
	private JButton searchButton = null;
	private String selectedPath = null;

	public ImportFileDialog(JFrame framePai, String titulo, String ajuda) {
		super(framePai, true);
		this.initialize(titulo, ajuda);
	}

	public ImportFileDialog(JDialog dialogPai, String titulo, String ajuda) {
		super(dialogPai, true);
		this.initialize(titulo, ajuda);
	}

	/**
	 * The header panel is sized and filled only after initComponents has built the main panel.
	 */
	private void initialize(String titulo, String ajuda) {
		this.setSize(446, 220);
		this.setPreferredSize(new Dimension(1003, 200));
		this.setTitle(titulo);
		this.initComponents();
		this.getHeaderPanel().setMinimumSize(new Dimension(430, 72));
		this.getHeaderPanel().setTitleAndHelp(titulo, ajuda);
	}

	/**
	 * Builds one grid-bag row: the label in column 0, the path field in column 1 taking all extra
	 * width through weightx 1.0 and horizontal fill, and the search button in column 2 with a
	 * wider right inset.
	 */
	public void initComponents() {
		GridBagConstraints constraintsBtnLocalizar = new GridBagConstraints();
		constraintsBtnLocalizar.insets = new Insets(5, 5, 5, 10);
		constraintsBtnLocalizar.gridy = 0;
		constraintsBtnLocalizar.ipadx = 0;
		constraintsBtnLocalizar.ipady = 0;
		constraintsBtnLocalizar.gridx = 2;
		GridBagConstraints constraintsTxtArquivo = new GridBagConstraints();
		constraintsTxtArquivo.fill = GridBagConstraints.HORIZONTAL;
		constraintsTxtArquivo.gridwidth = 1;
		constraintsTxtArquivo.gridx = 1;
		constraintsTxtArquivo.gridy = 0;
		constraintsTxtArquivo.ipadx = 0;
		constraintsTxtArquivo.weightx = 1.0;
		constraintsTxtArquivo.insets = new Insets(5, 5, 5, 5);
		GridBagConstraints constraintsLblArquivo = new GridBagConstraints();
		constraintsLblArquivo.insets = new Insets(5, 5, 5, 5);
		constraintsLblArquivo.gridy = 0;
		constraintsLblArquivo.ipadx = 0;
		constraintsLblArquivo.gridx = 0;
		this.fileLabel = new JLabel();
		this.fileLabel.setHorizontalTextPosition(JLabel.CENTER);
		this.fileLabel.setHorizontalAlignment(JLabel.CENTER);
		this.fileLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		this.fileLabel.setText("Arquivo:");
		getMainPanel().setLayout(new GridBagLayout());
		getMainPanel().setPreferredSize(new Dimension(100, 50));
		getMainPanel().setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		getMainPanel().setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		getMainPanel().setMinimumSize(new Dimension(100, 70));
		getMainPanel().add(fileLabel, constraintsLblArquivo);
		getMainPanel().add(getPathField(), constraintsTxtArquivo);
		getMainPanel().add(getSearchButton(), constraintsBtnLocalizar);
	}

	/**
	 * Created on first use; openFileChooser writes to the field directly, so initComponents must
	 * have run first.
	 */
	public JTextField getPathField() {
		if (pathField == null) {
			pathField = new JTextField();
		}
		return pathField;
	}

	private JButton getSearchButton() {
		if (this.searchButton == null) {
			searchButton = new JButton();
			searchButton.setIcon(new ImageIcon(getClass().getResource("/icones/icones_sped/lupa.gif")));
			searchButton.setText("Localizar...");
			searchButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					openFileChooser();
				}
			});
		}
		return searchButton;
	}

	/**
	 * Returns the button panel's OK button when it has one. Only if that is null is a new Importar
	 * button built and wired to onOk, and this method does not add it to any panel.
	 */
	public JButton getImportButton() {
		JButton btnOk = super.getButtonPanel().getOkButton();
		if (btnOk == null) {
			btnOk = new JButton();
			btnOk.setPreferredSize(new Dimension(87, 23));
			btnOk.setText("Importar");
				btnOk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onOk();
				}
			});
		}
		return btnOk;
	}

	/**
	 * Same pattern as getImportButton, for the cancel button, wired to onCancel.
	 */
	public JButton getDialogCancelButton() {
		JButton btnCancelar = super.getButtonPanel().getCancelButton();
		if (btnCancelar == null) {
			btnCancelar = new JButton();
			btnCancelar.setText("Cancelar");
			btnCancelar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onCancel();
				}
			});
		}
		return btnCancelar;
	}

	/**
	 * Takes the path only when the user approved with a file selected; moving the caret to 0 keeps
	 * the start of a long path in view.
	 */
	private void openFileChooser() {
		try {
			FileChooser chooser = new FileChooser("Arquivo Fiscal");
			int opcao = chooser.showOpenDialog(this);
			if (chooser.getSelectedFile() != null && opcao == JFileChooser.APPROVE_OPTION) {
				this.selectedPath = chooser.getSelectedFile().getPath();
				pathField.setText(selectedPath);
				pathField.setCaretPosition(0);
			}
		} catch (HeadlessException e) {
			e.printStackTrace();
			setVisible(false);
		}
	}

	@Override
	protected void onOk() {
		setVisible(false);
	}

	/**
	 * Clearing first means a caller reading getSelectedPath after a cancel gets null, even if a
	 * file had been picked.
	 */
	@Override
	protected void onCancel() {
		selectedPath = null;
		super.onCancel();
		setVisible(false);
	}

	public String getSelectedPath() {
		return selectedPath;
	}

	public void setSelectedPath(String caminhoArquivoSelecionado) {
		this.selectedPath = caminhoArquivoSelecionado;
	}
}
