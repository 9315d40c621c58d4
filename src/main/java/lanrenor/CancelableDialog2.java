/*
 * Dialog that wraps an EditPanelWithHeader (header, central area, Ok/Cancel footer) and records
 * whether the user cancelled. Every constructor runs configure, which builds the content panel,
 * centres the dialog, binds ESC and wires the footer buttons to the overridable onOk and onCancel
 * hooks. Closing the window or pressing Cancel sets the shared cancelled flag, which callers read
 * through foiCanceladoOuFechado after the dialog returns.
 */
package lanrenor;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class CancelableDialog2 extends JDialog {

	
  private static final long serialVersionUID = -3212960403233505390L;
  private EditPanelWithHeader contentPanel = null;

	// atributo que controla se o dialogo foi cancelado ou fechado
	private boolean cancelled = false;
	
	
	/* Construtores com várias possibilidades de informar a janela pai */
		
	public CancelableDialog2(Window janelaPai, boolean modal) {
		// Each constructor hands its owner to the matching JDialog constructor, applies modality,
		// then runs configure.
		super(janelaPai);
		setModal(modal);
		configure();
	}
	
	public CancelableDialog2(JFrame janelaPai, boolean modal){
		super(janelaPai);
		setModal(modal);
		configure();
	}

	public CancelableDialog2(JDialog janelaPai, boolean modal){
		super(janelaPai);
		setModal(modal);
		configure();
	}
	
	
	/**
	 * The title goes to both the header panel and the window title bar; the help text goes only to
	 * the header.
	 */
	public void setTitleAndHelp(String titulo, String ajuda){
		getHeaderPanel().setTitleAndHelp(titulo, ajuda);
		setTitle(titulo);
	}
	
	
	private void configure() {
		// The fixed size is set before setLocationRelativeTo, so centring uses the final 382 by
		// 219 dimensions.
		setSize(new Dimension(382, 219));
		// The content panel is created here, so getCentralPanel, getHeaderPanel and getFooterPanel
		// only work after configure has run.
		setContentPane(getEditPanel());
		setLocationRelativeTo(getParent());
		setResizable(false);
		registerEscapeKey();
		
		addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(WindowEvent e) {
			}
			
			@Override
			public void windowIconified(WindowEvent e) {
			}
			
			@Override
			public void windowDeiconified(WindowEvent e) {
			}
			
			@Override
			public void windowDeactivated(WindowEvent e) {
			}
			
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing through the window decoration counts as a cancel.
				cancelled=true;
			}
			
			@Override
			public void windowClosed(WindowEvent e) {
			}
			
			@Override
			public void windowActivated(WindowEvent e) {
			}
		});
		
		
		// The footer buttons only call the hooks; neither closes the dialog, so subclasses decide
		// when to hide it.
		getFooterPanel().addCancelListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				onCancel();
				
			}
		});
		
		getFooterPanel().addOkListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				onOk();
				
			}
		});
		
	}
	
	/**
	* Associa a tecla ESC ao fechamento do dialogo.
	*/
	private void registerEscapeKey(){
		Action cancelKeyAction = new AbstractAction(){
      private static final long serialVersionUID = -2736990258168245866L;
		
			@Override
			public void actionPerformed(ActionEvent e) {
				setVisible(false);
				dispose();
			}
		};
		KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = getRootPane().getActionMap();
		if (inputMap != null && actionMap != null){
			inputMap.put(cancelKeyStroke, "cancelar");
			actionMap.put("cancelar", cancelKeyAction);
		}
	}
	
	/**
	 * Empty hook for subclasses to handle acceptance.
	 */
	protected void onOk(){
		
	}
	
	protected void onCancel(){
	  // Only marks the flag; the dialog stays open.
	  cancelled=true;
	}
	
	
	/**
	* Retorna o painel padrão de edição com cabeçalho, criando-o na primeira chamada.
	*
	* @return um painel com cabeçalho para edição
	*/
	private EditPanelWithHeader getEditPanel(){
		if (contentPanel == null){
			contentPanel = new EditPanelWithHeader();
		}
		return contentPanel;
	}
	
	
	public JPanel getCentralPanel(){
		// Still returns the original panel's parts even after replacePanel swaps the content pane.
		return contentPanel.getCentralPanel();
	}
	
	public EditHelpPanel getHeaderPanel(){
		return contentPanel.getHeaderPanel();
	}
	
	public OkCancelPanel2 getFooterPanel(){
		return contentPanel.getFooterPanel();
	}
	
	
	public void replacePanel(JPanel p){
		setContentPane(p);
	}
	
	
	
	/**
	* Sinaliza se a edição foi cancelada ou se a janela foi fechada
	*
	* @return true se o dialogo foi cancelado ou fechado
	*/
	public boolean foiCanceladoOuFechado(){
		// Never reset, so once set it stays true for this dialog.
		return cancelled;
	}
}
