/*
 * Bottom strip of a dialog, built in one of two forms chosen by the constructor: Ok and Cancel
 * buttons side by side, or a single message label. Both forms use GridBagLayout with a lowered
 * etched border. Buttons and label are created lazily by their getters. The add-listener methods
 * read the button fields directly, so they need the button form or an earlier getter call.
 */
package lanrenor;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Painel com os botões de OK e Cancelar, ou com um rótulo de mensagem.
 */
public class OkCancelPanel extends JPanel {

    private static final long serialVersionUID = 7840774268772559773L;

    /**
     * Botão OK
     */
    private JButton okButton = null;

    /**
     * Botão CANCELAR
     */
    private JButton cancelButton = null;

    private JLabel messageLabel = null;

    /**
     * Cria o painel com os botões de OK e Cancelar
     */
    public OkCancelPanel() {
        initButtonPanel();
    }

    /**
     * The boolean is never read; any value builds the label form.
     */
    public OkCancelPanel(boolean importacao) {
        initLabelPanel();
    }

    /**
     * Constrói o layout dos componentes do painel
     */
    private void initButtonPanel() {
        GridBagConstraints constraintsBtnOk = new GridBagConstraints();
        // Columns 10 and 20 only set the order; empty columns take no width, so Ok sits directly
        // left of Cancel with 20 pixels between them from the two 10-pixel insets.
        constraintsBtnOk.gridx = 10;
        constraintsBtnOk.insets = new Insets(10, 10, 10, 10);
        constraintsBtnOk.gridy = 0;

        GridBagConstraints constraintsBtnCancelar = new GridBagConstraints();
        constraintsBtnCancelar.gridx = 20;
        constraintsBtnCancelar.insets = new Insets(10, 10, 10, 10);
        constraintsBtnCancelar.gridy = 0;

        this.setLayout(new GridBagLayout());
        this.setSize(467, 49);
        this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        this.add(getOkButton(), constraintsBtnOk);
        this.add(getCancelButton(), constraintsBtnCancelar);
    }

    private void initLabelPanel() {
        GridBagConstraints constraintsLblText = new GridBagConstraints();
        // Weights of 1.0 and fill BOTH make the label take the whole panel, less a 5-pixel inset
        // on each side.
        constraintsLblText.fill = GridBagConstraints.BOTH;
        constraintsLblText.gridy = 1;
        constraintsLblText.weightx = 1.0;
        constraintsLblText.weighty = 1.0;
        constraintsLblText.gridheight = 1;
        constraintsLblText.gridwidth = 1;
        constraintsLblText.insets = new Insets(5, 5, 5, 5);
        constraintsLblText.gridx = 0;

        this.setLayout(new GridBagLayout());
        this.setSize(467, 49);
        this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        this.add(getMessageLabel(), constraintsLblText);
    }

    public JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setText("Ok");
        }
        return okButton;
    }

    public JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setText("Cancelar");
        }
        return cancelButton;
    }

    /**
     * Obtém um componente Label para uso com mensagens.
     * @return JLabel
     */
    public JLabel getMessageLabel() {
        if (messageLabel == null) {
            messageLabel = new JLabel();
            // Starts empty; callers set the text through this getter.
            messageLabel.setFont(new Font("Tahoma", Font.PLAIN, 12));
            messageLabel.setText("");
        }
        return messageLabel;
    }

    public void addOkListener(ActionListener action) {
        // Throws NullPointerException on a label-form panel, where okButton is still null;
        // addCancelListener behaves the same way.
        okButton.addActionListener(action);
    }

    public void addCancelListener(ActionListener action) {
        cancelButton.addActionListener(action);
    }
}
