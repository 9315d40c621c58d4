/*
 * Shows the program's Swing dialogs through JOptionPane: plain messages, yes/no and option
 * questions, a message with a check box whose state is read back after the dialog closes, and
 * error panels with hidden details, clipboard copy and sending a report through an ErrorHandler. A
 * single shared instance from getInstance keeps the parent component given to setParentComponent,
 * and most methods hand it to JOptionPane so their dialogs centre on it. The inner panels are
 * non-static inner classes, so they use that same parent for their own result messages. Every
 * JOptionPane call here is modal and returns only once its dialog closes.
 */
package lanrenor;

import br.gov.tordetra.comum.swing.tratamentoerros.ErrorHandler;
import br.gov.tordetra.comum.swing.tratamentoerros.RelatorioErrosSistema;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class MessageDialogs implements DialogFacade {

	/**
	 * Created on the first call to getInstance and handed to every later caller.
	 */
	private static MessageDialogs instance;
	/**
	 * Parent for every dialog that takes no explicit window; it is null until setParentComponent
	 * is called, and JOptionPane then falls back to its default frame.
	 */
	private Component parentWindow;

	/**
	 * Returns the same object on every call, creating it only the first time.
	 */
	public static MessageDialogs getInstance() {
		if (instance == null) {
			instance = new MessageDialogs();

		}
		return instance;
	}
	
	// Looks up the glass pane by reflection, since the parent may be any kind of top-level container
	private Component findGlassPane(Component componente) {
		Method m = null;
		try {
			// getMethod finds public methods only, inherited ones included; a parent without
			// getGlassPane throws NoSuchMethodException and a null parent throws
			// NullPointerException at getClass, both caught below so the result is null.
			m = componente.getClass().getMethod("getGlassPane");
			if (m == null) {
				return null;
				
			}
			// Top-level Swing windows such as JFrame and JDialog return a Component from
			// getGlassPane, which makes this cast hold for them.
			return (Component) m.invoke(componente);
		
		} catch (Exception e) {
			e.printStackTrace();
		
		}
		return null;
		
	}

	@Override
	public void setParentComponent(Component janelaPrincipal) {
		// Held by reference and read by every later dialog, including the result messages of the
		// inner panels.
		parentWindow = janelaPrincipal;

	}

	@Override
	public void showMessage(String mensagem, String titulo, int tipoMensagem) {
		// tipoMensagem is one of the JOptionPane message-type constants and picks the icon shown
		// beside the text.
		JOptionPane.showMessageDialog(parentWindow, mensagem, titulo,
				tipoMensagem);

	}

	@Override
	public void showDialogMessage(JDialog janelaPai, String mensagem,
			String titulo, int tipoMensagem) {
		// Same as showMessage, but centred on the given dialog rather than the stored parent, for
		// messages raised while another dialog is open.
		JOptionPane.showMessageDialog(janelaPai, mensagem, titulo, tipoMensagem);

	}

	@Override
	public void showAlert(String mensagem) {
		// Fixed title and information icon over the stored parent.
		showMessage(mensagem, "Mensagem", JOptionPane.INFORMATION_MESSAGE);

	}

	@Override
	public void showError(String mensagem, String titulo) {
		showMessage(mensagem, titulo, JOptionPane.ERROR_MESSAGE);

	}

	@Override
	public void showWarning(String mensagem) {
		showMessage(mensagem, "Aviso", JOptionPane.WARNING_MESSAGE);

	}

	@Override
	public void showDialogAlert(JDialog janelaPai, String mensagem) {
		// Warning-icon version of showDialogMessage with the fixed title "Aviso".
		showDialogMessage(janelaPai, mensagem, "Aviso", JOptionPane.WARNING_MESSAGE);

	}

	@Override
	public int askYesNo(String mensagem) {
		// Asks over the stored parent; see askConfirm for the values returned.
		return askConfirm(parentWindow, mensagem);
	}
	
	@Override
	public int askInteger(String mensagem) {
		// The parent's glass pane is made visible for as long as the modal question is open and
		// hidden again once askConfirm returns, which happens only after the dialog closes.
		Component glassPane = findGlassPane(parentWindow);
		// findGlassPane returns null without a parent or for one with no glass pane; the question is
		// then asked all the same.
		if (glassPane != null)
			glassPane.setVisible(true);
		
		int retorno = askConfirm(parentWindow, mensagem);
		if (glassPane != null)
			glassPane.setVisible(false);
		
		return retorno;
	}
	
	@Override
	public int askConfirm(Component janelaPai, String mensagem) {
		// With a null options array JOptionPane draws its own Yes and No buttons, so the result is
		// YES_OPTION (0), NO_OPTION (1), or CLOSED_OPTION (-1) when the window is closed without a
		// choice.
		return JOptionPane.showOptionDialog(janelaPai, mensagem, "Aviso",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
				null, 0);

	}
	
	public String askInput(String mensagem){
		// JOptionPane returns the typed text, or null when the user cancels or closes the dialog.
		return JOptionPane.showInputDialog(parentWindow, mensagem, "", JOptionPane.INFORMATION_MESSAGE);
	}

	@Override
	public int askSelection(String mensagem, String[] textoBotoes) {
		// Because an options array is given, the buttons come from textoBotoes and the result is
		// the index of the one clicked: with {"A", "B", "C"}, clicking "C" returns 2, and closing
		// the window returns -1.
		return JOptionPane.showOptionDialog(parentWindow, mensagem, "Aviso",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
				textoBotoes, 0);

	}

	@Override
	public void logMessage(String mensagem) {
		// Shown as an error dialog titled "Erro"; the method only displays the text.
		showMessage(mensagem, "Erro", JOptionPane.ERROR_MESSAGE);

	}

	@Override
	public boolean confirmAction(String mensagem, String mensagemCheckBox) {
		// The panel is kept in a local so that the check box can be read after the modal dialog
		// returns; the box keeps its state once the dialog is gone.
		JPanel pnl = buildCheckBoxPanel(mensagem, mensagemCheckBox);

		// PLAIN_MESSAGE means no icon, and the only button is OK, so no option is returned; only
		// the check box state is.
		JOptionPane.showMessageDialog(parentWindow, pnl, "Aviso",
				JOptionPane.PLAIN_MESSAGE);

		// buildCheckBoxPanel adds exactly one JCheckBox, so the first match is the answer, and the
		// trailing false is reached only if the panel held none.
		for (Component c : pnl.getComponents())
			if (c instanceof JCheckBox)
				return ((JCheckBox) c).isSelected();

		return false;
	}

	@Override
	public void showTitledMessage(String titulo, String mensagem,
			String mensagemTextArea, int tipoMensagem) {
		// The message shows at once; the details text stays hidden until the user clicks the
		// details link in ErrorMessagePanel.
		JPanel pnl = new ErrorMessagePanel(mensagem, mensagemTextArea);
		JOptionPane.showMessageDialog(parentWindow, pnl, titulo, tipoMensagem);
	}
	
	@Deprecated
	public void showMessageWithLog(String titulo, String mensagem,
			String mensagemTextArea, int tipoMensagem, String mensagemWs, ErrorHandler wsEnvioLog) {
		// Adds a send link to the same panel; clicking it passes mensagemWs, not the details text,
		// to the handler.
		JPanel pnl = new ErrorMessagePanel(mensagem, mensagemTextArea, wsEnvioLog, mensagemWs);
		JOptionPane.showMessageDialog(parentWindow, pnl, titulo, tipoMensagem);
	}
	
	public void showErrorReport(String titulo, RelatorioErrosSistema relatorio, int tipoMensagem, ErrorHandler wsEnvioLog) {
		JPanel pnl = new ErrorReportPanel(relatorio, wsEnvioLog);
		// The empty options array leaves the option pane with no buttons of its own, so the dialog
		// ends through the panel's buttons or the window frame, and the return value is not used.
		JOptionPane.showOptionDialog(this.parentWindow, pnl, titulo, JOptionPane.DEFAULT_OPTION, tipoMensagem, null, new Object[] {}, null);
	}
	
	@Override
	public UserChoice openProgress(String mensagem, String mensagemCheckBox) {

		// Same panel as confirmAction, but showConfirmDialog with DEFAULT_OPTION shows a single OK
		// button, so opcao is OK_OPTION (0) or CLOSED_OPTION (-1).
		JPanel pnl = buildCheckBoxPanel(mensagem, mensagemCheckBox);
		int opcao;
		boolean checkBoxSelecionado = false;

		opcao = JOptionPane.showConfirmDialog(parentWindow, pnl, "Aviso",
				JOptionPane.DEFAULT_OPTION);

		for (Component c : pnl.getComponents())
			if (c instanceof JCheckBox) {
				checkBoxSelecionado = ((JCheckBox) c).isSelected();
				break;
			}

		// Both answers travel together because the method returns a single object.
		UserChoice selecaoUsuario = new UserChoice();
		selecaoUsuario.setOption(opcao);
		selecaoUsuario.setCheckBoxSelected(checkBoxSelecionado);

		return selecaoUsuario;
	}

	private JPanel buildCheckBoxPanel(String mensagem, String mensagemCheckBox) {
		JPanel pnl = new JPanel();
		// One column: the label in row 0 and the check box in row 1, both stretched to the panel
		// width, with a 10-pixel top inset between them.
		pnl.setLayout(new GridBagLayout());

		GridBagConstraints constraintLbl = new GridBagConstraints();
		constraintLbl.gridx = 0;
		constraintLbl.gridy = 0;
		constraintLbl.weightx = 1;
		constraintLbl.fill = GridBagConstraints.HORIZONTAL;
		constraintLbl.insets = new Insets(5, 5, 5, 5);

		GridBagConstraints constraintChkBox = new GridBagConstraints();
		constraintChkBox.gridx = 0;
		constraintChkBox.gridy = 1;
		constraintChkBox.weightx = 1;
		constraintChkBox.fill = GridBagConstraints.HORIZONTAL;
		constraintChkBox.insets = new Insets(10, 5, 0, 5);

		// JLabel renders a message that starts with "<html>" as HTML, so callers can use that for
		// line breaks.
		JLabel lbl = new JLabel(mensagem);
		JCheckBox chk = new JCheckBox(mensagemCheckBox);

		pnl.add(lbl, constraintLbl);
		pnl.add(chk, constraintChkBox);
		return pnl;
	}

	/**
	 * Panel with the message on top, a link-styled label that shows or hides a read-only details
	 * area, and a copy link shown only with the details. The panel is the single MouseListener of
	 * its own labels and tells them apart in mouseClicked by the event source. Each toggle grows
	 * or shrinks the enclosing window by 150 pixels so the details have room.
	 */
	public class ErrorMessagePanel extends JPanel implements MouseListener {

		private static final long serialVersionUID = 1L;
		/**
		 * true while the details are hidden; the first click on the details label sets it false
		 * and shows them.
		 */
		private boolean expanded = true;
		private JTextArea detailsTextArea;
		private JScrollPane detailsScrollPane;
		/**
		 * Each panel owns its copier, used by the copy link.
		 */
		private ClipboardCopier clipboardCopier;
		private JLabel showDetailsLabel;
		private JLabel copyLabel;
		/**
		 * Set only by the four-argument constructor; with the two-argument one this, wsMessage and
		 * sendLogLabel stay null, so the send branch in mouseClicked is never reached for such
		 * panels.
		 */
		private ErrorHandler logService;
		private JLabel sendLogLabel;
		private String wsMessage;

		public ErrorMessagePanel(String mensagem, String msgDetalheErro,
				ErrorHandler wsEnvioLog, String mensagemWs) {
			// Runs the two-argument constructor first so the grid and its labels exist, then adds
			// the send link in row 1 on the right.
			this(mensagem, msgDetalheErro);

			GridBagConstraints constraintLblEnviarLog = new GridBagConstraints();
			constraintLblEnviarLog.gridx = 1;
			constraintLblEnviarLog.gridy = 1;
			constraintLblEnviarLog.weightx = 1;
			constraintLblEnviarLog.anchor = GridBagConstraints.EAST;
			constraintLblEnviarLog.fill = GridBagConstraints.HORIZONTAL;
			constraintLblEnviarLog.insets = new Insets(5, 5, 5, 5);

			sendLogLabel = new JLabel(
					"<html><u><font color='#0000ff'>Enviar relatório do erro</font></u></html>");
			sendLogLabel.addMouseListener(this);
			add(sendLogLabel, constraintLblEnviarLog);
			logService = wsEnvioLog;
			wsMessage = mensagemWs;

		}

		public ErrorMessagePanel(String mensagem, String msgDetalheErro) {
			this.clipboardCopier = new ClipboardCopier();
			super.setLayout(new GridBagLayout());
			// 550 by 100 is the size with details hidden; showing them grows the window, not this
			// preferred size.
			super.setPreferredSize(new Dimension(550, 100));

			GridBagConstraints constraintLbl = new GridBagConstraints();
			constraintLbl.gridx = 0;
			constraintLbl.gridy = 0;
			constraintLbl.weightx = 1;
			constraintLbl.gridwidth = 2;
			constraintLbl.anchor = GridBagConstraints.NORTH;
			constraintLbl.fill = GridBagConstraints.HORIZONTAL;
			constraintLbl.insets = new Insets(5, 5, 5, 5);

			// gridwidth 2 lets the message span both columns above the links.
			add(new JLabel(mensagem), constraintLbl);

			GridBagConstraints constraintLblDetalhe = new GridBagConstraints();
			constraintLblDetalhe.gridx = 0;
			constraintLblDetalhe.gridy = 1;
			constraintLblDetalhe.weightx = 1;
			constraintLblDetalhe.anchor = GridBagConstraints.WEST;
			constraintLblDetalhe.fill = GridBagConstraints.HORIZONTAL;
			constraintLblDetalhe.insets = new Insets(5, 5, 5, 5);

			showDetailsLabel = new JLabel(
					"<html><u> <font color='#0000ff'>Exibir detalhes do erro</font></u></html>");
			showDetailsLabel.addMouseListener(this);
			add(showDetailsLabel, constraintLblDetalhe);

			GridBagConstraints constraintLblCopiar = new GridBagConstraints();
			constraintLblCopiar.gridx = 1;
			constraintLblCopiar.gridy = 1;
			constraintLblCopiar.weightx = 1;
			constraintLblCopiar.anchor = GridBagConstraints.EAST;
			constraintLblCopiar.insets = new Insets(5, 5, 5, 5);
			copyLabel = new JLabel(
					"<html><u> <font color='#0000ff'>Copiar</font></u></html>");
			// Hidden until the details are shown, and hidden again with them.
			copyLabel.setVisible(false);
			copyLabel.addMouseListener(this);
			add(copyLabel, constraintLblCopiar);

			GridBagConstraints constraintTxtArea = new GridBagConstraints();
			constraintTxtArea.gridx = 0;
			constraintTxtArea.gridy = 2;
			constraintTxtArea.gridwidth = 2;
			constraintTxtArea.weightx = 1;
			constraintTxtArea.weighty = 1;
			constraintTxtArea.fill = GridBagConstraints.BOTH;
			constraintTxtArea.insets = new Insets(5, 5, 5, 5);

			detailsTextArea = new JTextArea(msgDetalheErro);
			detailsTextArea.setLineWrap(true);
			detailsTextArea.setFont(new Font("Courier", Font.PLAIN, 10));
			detailsTextArea.setEditable(false);

			detailsScrollPane = new JScrollPane(detailsTextArea);
			detailsScrollPane
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			// Starts hidden; in row 2 with weighty 1 it takes all the extra height once shown.
			detailsScrollPane.setVisible(false);

			add(detailsScrollPane, constraintTxtArea);

		}

		@Override
		public void mouseClicked(MouseEvent e) {

			// getComponent is the label the listener is attached to: the details label toggles,
			// the send label sends, and the only other label with this listener, copyLabel,
			// copies.
			if (e.getComponent().equals(showDetailsLabel))

				if (this.expanded) {
					this.expanded = false;
					((JLabel) e.getComponent())
							.setText("<html><u> <font color='#0000ff'>Ocultar detalhes do erro</font></u></html>");
					this.detailsScrollPane.setVisible(true);

					// For a 550 by 160 window, showing the details makes it 550 by 310 and hiding
					// subtracts the same 150, so a round trip restores the height unless the user
					// resized in between.
					Dimension dimensao = SwingUtilities
							.getWindowAncestor(this).getSize();
					dimensao.height += 150;

					SwingUtilities.getWindowAncestor(this).setSize(dimensao);
					copyLabel.setVisible(true);

				} else {
					this.expanded = true;
					((JLabel) e.getComponent())
							.setText("<html><u> <font color='#0000ff'>Exibir detalhes do erro</font></u></html>");
					this.detailsScrollPane.setVisible(false);

					Dimension dimensao = SwingUtilities
							.getWindowAncestor(this).getSize();
					dimensao.height -= 150;

					SwingUtilities.getWindowAncestor(this).setSize(dimensao);
					copyLabel.setVisible(false);
				}
			else if (e.getComponent().equals(sendLogLabel)) {

				// treatMessage must return a non-null string; exactly "0" counts as success and
				// any other value as failure.
				String retorno = logService.treatMessage(wsMessage);
				if (retorno.equals("0")) {
					JOptionPane.showMessageDialog(parentWindow,
							"Relatório enviado com sucesso!");
				} else {
					JOptionPane
							.showMessageDialog(
									parentWindow,
									"Serviço indisponível para envio do relatório de erro!",
									"Erro", JOptionPane.ERROR_MESSAGE);
				}

			} else {
				// Copies the whole details text, including lines scrolled out of view.
				this.clipboardCopier.copyToClipboard(this.detailsTextArea
						.getText());
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {

		}

		@Override
		public void mouseExited(MouseEvent e) {

		}

		@Override
		public void mousePressed(MouseEvent e) {

		}

		@Override
		public void mouseReleased(MouseEvent e) {

		}

	}

	/**
	 * Puts plain text on the system clipboard with itself as owner; it keeps no copy of the text,
	 * so losing ownership needs no action.
	 */
	public class ClipboardCopier implements ClipboardOwner {

		@Override
		public void lostOwnership(Clipboard clipboard, Transferable contents) {
		}

		public void copyToClipboard(String texto) {

			StringSelection stringSelection = new StringSelection(texto);
			Clipboard clipboard = Toolkit.getDefaultToolkit()
					.getSystemClipboard();
			// StringSelection offers the text as a string flavor; setContents can throw
			// IllegalStateException when the system clipboard is busy.
			clipboard.setContents(stringSelection, this);
		}

	}

	/**
	 * Error report panel: a heading from the report, fixed explanatory lines, a text area where
	 * the user describes what they were doing, and three buttons. Detalhes opens the full report
	 * in a nested dialog, Não Enviar hides the window, and Enviar stores the user's text in the
	 * report and sends it. buildLayout reads the report and onSendClicked writes to it.
	 */
	public class ErrorReportPanel extends JPanel implements MouseListener {
		private static final long serialVersionUID = 1L;
		
		private JButton detailsButton;
		private JButton notSendButton;
		private JButton sendButton;
		private JLabel errorLabel;
		private JLabel infoLabel;
		private JLabel reportLabel;
		private JLabel sendLabel;
		private JLabel titleLabel;
		private JLabel privacyLabel;
		private JLabel feedbackLabel;
		private JPanel buttonPanel;
		private JScrollPane scrollPane;
		private JTextArea reportTextArea;
		private ErrorHandler logService;
		private RelatorioErrosSistema report;
		/**
		 * Shared by the five explanatory labels.
		 */
		private final Font labelFont = new Font("Arial", Font.PLAIN,12);
		
		public ErrorReportPanel(RelatorioErrosSistema relatorio, ErrorHandler wsEnvioLog) {
			this.report = relatorio;
			this.logService = wsEnvioLog;
			
			// Both fields must be set before buildLayout, which reads report for the heading text.
			buildLayout();
		}
		
		private void onDetailsClicked(ActionEvent evt) {
			// Opens a nested dialog over this panel with no option-pane buttons; it ends through
			// the Fechar button of ErrorDetailsPanel.
			JPanel p = new ErrorDetailsPanel(report.buildReport());
			
			JOptionPane.showOptionDialog(this, p, "Erro", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] {}, null);
		}
		
		private void onDismissClicked(ActionEvent evt) {
		       Window w = SwingUtilities.getWindowAncestor(this);
		       // Hiding the modal dialog ends it, so the showOptionDialog call in showErrorReport
		       // returns.
		       w.setVisible(false);
		}
		
		private void onSendClicked(ActionEvent evt) {		       
		       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		       // The user's text goes into the report before buildHashedReport, so it is part of
		       // what is sent.
		       report.setRelato(this.reportTextArea.getText());
		       String retorno = this.logService.treatMessage(report.buildHashedReport());
		       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		       
		       // On success the window is disposed; on failure it stays open so the user can try
		       // again or pick Não Enviar.
		       if (retorno.equals("0")) {
		    	   JOptionPane.showMessageDialog(parentWindow, "Relatório enviado com sucesso!");
		    	   Window w = SwingUtilities.getWindowAncestor(this);
		    	   w.dispose();
		       } else {
		    	   JOptionPane.showMessageDialog(parentWindow, "Serviço indisponível para envio do relatório de erro!", "Erro",JOptionPane.ERROR_MESSAGE);
		       }
		}
		
		private void buildLayout() {
		       this.scrollPane = new JScrollPane();
		       this.reportTextArea = new JTextArea();
		       this.titleLabel = new JLabel();
		       this.errorLabel = new JLabel();
		       this.infoLabel = new JLabel();
		       this.reportLabel = new JLabel();
		       this.sendLabel = new JLabel();
		       this.privacyLabel = new JLabel();
		       this.feedbackLabel = new JLabel();
		       this.detailsButton = new JButton();
		       this.buttonPanel = new JPanel();
		       this.notSendButton = new JButton();
		       this.sendButton = new JButton();

		       this.titleLabel.setFont(new Font("Arial", Font.BOLD, 18));
		       this.titleLabel.setText("Atenção");

		       this.errorLabel.setFont(new Font("Arial", Font.BOLD, 12));
		       // Fallback heading when the report carries no handled message.
		       String s = this.report.getMsgTratadaErro();
			   if(s == null)
				   s = "Ocorreu um erro crítico na aplicação.";
		       this.errorLabel.setText(s);

		       this.infoLabel.setFont(this.labelFont);
		       this.infoLabel.setText("A aplicação não conseguiu completar a operação desejada.");

		       this.reportLabel.setFont(this.labelFont);
		       this.reportLabel.setText("Foi gerado um relatório do problema. Para visualizá-lo, acione a opção \"Detalhes\".");

		       this.sendLabel.setFont(this.labelFont);
		       this.sendLabel.setText("É possível enviar o relatório para análise, acionando a opção \"Enviar Relatório de Erros\".");

		       this.privacyLabel.setFont(this.labelFont);
		       this.privacyLabel.setText("Não será coletada nenhuma informação pessoal ou fiscal do usuário ou da pessoa jurídica.");

		       this.feedbackLabel.setFont(this.labelFont);
		       this.feedbackLabel.setText("Favor preencher o campo abaixo com um relato detalhado da operação realizada");

		       // Five rows set the area's preferred height; its width comes from the 548 pixels
		       // given to the scroll pane in the layout.
		       this.reportTextArea.setColumns(20);
		       this.reportTextArea.setRows(5);
		       this.reportTextArea.setLineWrap(true);
		       this.reportTextArea.setFont(new Font("Arial", Font.PLAIN, 12));

		       this.scrollPane.setViewportView(this.reportTextArea);

		       this.detailsButton.setText("Detalhes");
		       this.detailsButton.addActionListener(new ActionListener() {
		          @Override
		          public void actionPerformed(ActionEvent evt) {
		             onDetailsClicked(evt);
		          }
		       });

		       this.notSendButton.setText("Não Enviar");
		       this.notSendButton.addActionListener(new ActionListener() {
		          @Override
		          public void actionPerformed(ActionEvent evt) {
		             onDismissClicked(evt);
		          }
		       });

		       this.sendButton.setText("Enviar Relatório de Erros");
		       this.sendButton.addActionListener(new ActionListener() {
		          @Override
		          public void actionPerformed(ActionEvent evt) {
		             onSendClicked(evt);
		          }
		       });

		       this.buttonPanel.setBorder(BorderFactory.createEtchedBorder());

		       // Left to right: a 102-pixel gap, Não Enviar at 102 pixels, a 78-pixel gap, the
		       // send button at 185 pixels, and the rest of the width after it.
		       GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
		       this.buttonPanel.setLayout(buttonPanelLayout);

		       buttonPanelLayout.setHorizontalGroup(
		       buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		          .addGroup(buttonPanelLayout.createSequentialGroup()
		          .addGap(102, 102, 102)
		          .addComponent(this.notSendButton, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
		          .addGap(78, 78, 78)
		          .addComponent(this.sendButton, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
		          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		       buttonPanelLayout.setVerticalGroup(
		       buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		          .addGroup(buttonPanelLayout.createSequentialGroup()
		          .addContainerGap()
		          .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		             .addComponent(this.notSendButton)
		             .addComponent(this.sendButton))
		          .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		       GroupLayout layout = new GroupLayout(this);
		       this.setLayout(layout);

		       // One left-aligned column; the title sits after a 226-pixel gap, feedbackLabel is
		       // fixed at 506 pixels, the inner group marked false keeps the labels at the widest
		       // one's width, and at least 40 pixels remain on the right.
		       layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		          .addGroup(layout.createSequentialGroup()
		             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		             .addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		             .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
		                .addComponent(this.errorLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(this.infoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(this.reportLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(this.sendLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(this.privacyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addComponent(this.feedbackLabel, GroupLayout.PREFERRED_SIZE, 506, GroupLayout.PREFERRED_SIZE))
		             .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, 548, GroupLayout.PREFERRED_SIZE)
		             .addGroup(layout.createSequentialGroup()
		                .addGap(226, 226, 226)
		                .addComponent(this.titleLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
		             .addComponent(this.detailsButton, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE))
		          .addContainerGap(40, Short.MAX_VALUE)));

		       // Top to bottom: title, heading, three text lines, the prompt, the text area,
		       // Detalhes and the buttons, with the button panel taking any extra height.
		       layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		          .addGroup(layout.createSequentialGroup()
		          .addContainerGap()
		          .addComponent(this.titleLabel)
		          .addGap(26, 26, 26)
		          .addComponent(this.errorLabel)
		          .addGap(18, 18, 18)
		          .addComponent(this.infoLabel)
		          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		          .addComponent(this.reportLabel)
		          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		          .addComponent(this.sendLabel)
		          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		          .addComponent(this.privacyLabel)
		          .addGap(24, 24, 24)
		          .addComponent(this.feedbackLabel)
		          .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		          .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		          .addComponent(this.detailsButton)
		          .addGap(26, 26, 26)
		          .addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		          .addContainerGap()));
		}
		
		@Override
		public void mouseClicked(MouseEvent e) {
			

		}

		@Override
		public void mouseEntered(MouseEvent e) {
			

		}

		@Override
		public void mouseExited(MouseEvent e) {
			

		}

		@Override
		public void mousePressed(MouseEvent e) {
			

		}

		@Override
		public void mouseReleased(MouseEvent e) {
			

		}	
	}
	
	/**
	 * Read-only view of the report text with Copiar, which copies all of it, and Fechar, which
	 * ends the dialog opened by onDetailsClicked.
	 */
	public class ErrorDetailsPanel extends JPanel implements MouseListener {
		private static final long serialVersionUID = 1L;
		private JButton copyButton;
		private JButton closeButton;
		private JPanel buttonPanel;
		private JScrollPane scrollPane;
		private JTextArea detailsTextArea;
		private ClipboardCopier clipboardCopier;
		
		public ErrorDetailsPanel(String mensagem) {
			this.clipboardCopier = new ClipboardCopier();
			this.buildLayout();
			// Must follow buildLayout, which creates the text area.
			this.detailsTextArea.setText(mensagem);
		}
		
		private void onCopyClicked(ActionEvent evt) {
			this.clipboardCopier.copyToClipboard(this.detailsTextArea.getText());
		}
		
		private void onCloseClicked(ActionEvent evt) {
			Window w = SwingUtilities.getWindowAncestor(this);
			// Hiding the modal dialog ends it and returns control to the report panel.
			w.setVisible(false);
		}
		
		private void buildLayout() {
		       this.scrollPane = new JScrollPane();
		       this.detailsTextArea = new JTextArea();
		       this.buttonPanel = new JPanel();
		       this.copyButton = new JButton();
		       this.closeButton = new JButton();

		       this.detailsTextArea.setColumns(20);
		       this.detailsTextArea.setRows(5);
		       this.detailsTextArea.setLineWrap(true);
		       this.detailsTextArea.setEditable(false);
		       // Not editable but still selectable, so part of the text can be copied by keyboard
		       // while Copiar takes all of it.
		       this.scrollPane.setViewportView(this.detailsTextArea);

		       this.buttonPanel.setBorder(BorderFactory.createEtchedBorder());

		       this.copyButton.setText("Copiar");
		       this.copyButton.addActionListener(new ActionListener() {
		    	   @Override
		    	   public void actionPerformed(ActionEvent evt) {
		           onCopyClicked(evt);
		        }
		    });

		   this.closeButton.setText("Fechar");
		   this.closeButton.addActionListener(new ActionListener() {
		      @Override
		      public void actionPerformed(ActionEvent evt) {
		         onCloseClicked(evt);
		      }
		   });

		   GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
		   this.buttonPanel.setLayout(buttonPanelLayout);

		   buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		      .addGroup(buttonPanelLayout.createSequentialGroup()
		         .addGap(127, 127, 127)
		         .addComponent(this.copyButton, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE)
		         .addGap(117, 117, 117)
		         .addComponent(this.closeButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
		         .addContainerGap(130, Short.MAX_VALUE)));

		   buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		      .addGroup(buttonPanelLayout.createSequentialGroup()
		         .addContainerGap()
		         .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		            .addComponent(this.copyButton)
		            .addComponent(this.closeButton))
		         .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		   GroupLayout layout = new GroupLayout(this);
		   this.setLayout(layout);

		   layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		      .addGroup(layout.createSequentialGroup()
		         .addContainerGap()
		         .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		            .addComponent(this.scrollPane)
		            .addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		         .addContainerGap(40, Short.MAX_VALUE)));

		   // The scroll pane is fixed at 357 pixels high, so longer reports scroll.
		   layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		      .addGroup(layout.createSequentialGroup()
		         .addContainerGap()
		         .addComponent(this.scrollPane, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE)
		         .addGap(10, 10, 10)
		         .addComponent(this.buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		}
		
		@Override
		public void mouseClicked(MouseEvent e1) {
			
		}

		@Override
		public void mouseEntered(MouseEvent e1) {
			
		}

		@Override
		public void mouseExited(MouseEvent e1) {
			
		}

		@Override
		public void mousePressed(MouseEvent e1) {
			
		}

		@Override
		public void mouseReleased(MouseEvent e1) {
	
		}
	}

	/**
	 * Carries both answers of openProgress: the option code from showConfirmDialog and the check
	 * box state.
	 */
	public class UserChoice {
		private int option;
		private boolean checkBoxSelected;

		public int getOption() {
			return option;
		}

		public void setOption(int opcao) {
			option = opcao;
		}

		public boolean isCheckBoxSelected() {
			return checkBoxSelected;
		}

		public void setCheckBoxSelected(boolean checkBoxMarcado) {
			checkBoxSelected = checkBoxMarcado;
		}
	}

	@Override
	public int askChoice(String mensagem, int tipoBotoes) {
		// tipoBotoes is a JOptionPane option type that picks the buttons; for
		// YES_NO_CANCEL_OPTION, clicking Cancel returns CANCEL_OPTION (2), and closing the window
		// returns CLOSED_OPTION (-1).
		return JOptionPane.showOptionDialog(parentWindow, mensagem, "Aviso",
				tipoBotoes, JOptionPane.WARNING_MESSAGE, null, null, 0);
	}

}
