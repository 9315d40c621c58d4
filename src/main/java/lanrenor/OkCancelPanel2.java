package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Um painel padrão com os botões Ok e Cancelar para utilização em dialogs que possam
 * ser canceláveis.
 */
public class OkCancelPanel2 extends JPanel {
  private static final long serialVersionUID = 7840774268772559773L;
	/**
	 * Define o botão Ok da janela
	 */
	private JButton okButton = null;
	/**
	 * Define o botão cancel da janela
	 */
	private JButton cancelButton = null;
	
	/**
	 * Construtor Padrão
	 */
	public OkCancelPanel2() {
		buildLayout();
	}
	
	private void buildLayout(){
		GridBagConstraints constraintsBtnOk = new GridBagConstraints();
		// Columns 10 and 20 only fix the order. GridBagLayout gives empty columns no width, so OK
		// sits directly left of Cancel.
		constraintsBtnOk.gridx = 10;
		constraintsBtnOk.insets = new Insets(10, 10, 10, 10);
		constraintsBtnOk.gridy = 0;
		// OK is 40px wider than its preferred width; Cancel keeps its own width.
		constraintsBtnOk.ipadx = 40;
		GridBagConstraints constraintsBtnCancelar = new GridBagConstraints();
		constraintsBtnCancelar.gridx = 20;
		constraintsBtnCancelar.insets = new Insets(10, 10, 10, 10);
		constraintsBtnCancelar.gridy = 0;
		setLayout(new GridBagLayout());
		// This size is replaced by the parent's layout manager once the panel is added to a
		// container.
		setSize(467, 49);
		add(getOkButton(), constraintsBtnOk);
		add(getCancelButton(), constraintsBtnCancelar);
	}
	/**
	 * Returns the okButton.
	 * 
	 * @return JButton
	 */
	public JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("Ok");
		}
		return okButton;
	}
	/**
	 * Returns the cancelButton.
	 * 
	 * @return JButton
	 */
	public JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Cancelar");
		}
		return cancelButton;
	}
	/**
	 * Método que mapeia a implementação de um ouvinte de ação que deve ser disparado para o
	 * botão Ok.
	 * 
	 * <p>
	 * <b>Pre condições: </b> Nenhum
	 * </p>
	 */
	public void addOkListener(ActionListener action) {
		// Uses the field directly. It is non-null because the constructor built it through
		// getOkButton.
		okButton.addActionListener(action);
	}
	/**
	 * @param action ouvinte disparado pelo botão Cancelar
	 */
	public void addCancelListener(ActionListener action) {
		cancelButton.addActionListener(action);
	}
}
