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

/**
 * Classe base para gerador de um diálogo com botões OK e Cancelar, que pode ser
 * cancelado/fechado pelo usuário.
 */
public class CancelableDialog extends JDialog {

    private static final long serialVersionUID = -3212960403233505390L;
    private EditPanel contentHolder = null;
    /**
     * Set by closing the window or by onCancel, and never reset to false.
     */
    private boolean cancelled = false;

    /**
     * Constroi o diálogo.
     * @param modal Informa se o diálogo será modal.
     */
    public CancelableDialog(Window janelaPai, boolean modal) {
        super(janelaPai);
        this.setModal(modal);
        initComponents();
    }

    /**
     * Constroi o diálogo.
     * @param modal Informa se o diálogo será modal.
     */
    public CancelableDialog(JFrame janelaPai, boolean modal) {
        super(janelaPai);
        this.setModal(modal);
        initComponents();
    }

    /**
     * Constroi o diálogo.
     * @param modal Informa se o diálogo será modal.
     */
    public CancelableDialog(JDialog janelaPai, boolean modal) {
        super(janelaPai);
        this.setModal(modal);
        initComponents();
    }

    public void setTitleAndHelp(String titulo, String ajuda) {
        getHeaderPanel().setTitleAndHelp(titulo, ajuda);
        setTitle(titulo);
    }

    private void initComponents() {
        this.setSize(new Dimension(382, 219));
        // Creates contentHolder. This must run before getButtonPanel below and before the panel
        // getters, which read the field directly and would fail on null.
        this.setContentPane(getContentHolder());
        // Centres at this initial size. A subclass that resizes later must centre again.
        this.setLocationRelativeTo(this.getParent());
        this.setResizable(false);
        registerEscapeKey();

        this.addWindowListener(new WindowListener() {

            @Override
            public void windowActivated(WindowEvent e) {
            }

            @Override
            public void windowClosed(WindowEvent e) {
            }

            @Override
            public void windowClosing(WindowEvent e) {
                // Fires only when the user asks to close the window, not on dispose().
                cancelled = true;
            }

            @Override
            public void windowDeactivated(WindowEvent e) {
            }

            @Override
            public void windowDeiconified(WindowEvent e) {
            }

            @Override
            public void windowIconified(WindowEvent e) {
            }

            @Override
            public void windowOpened(WindowEvent e) {
            }
        });

        getButtonPanel().addCancelListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                onCancel();
            }
        });

        getButtonPanel().addOkListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                onOk();
            }
        });
    }

    /**
     * Bound at WHEN_IN_FOCUSED_WINDOW so Escape works whichever child has focus. It hides and
     * disposes the dialog without calling onCancel, so the cancelled flag keeps its value.
     */
    private void registerEscapeKey() {
        Action cancelKeyAction = new AbstractAction() {

            private static final long serialVersionUID = -2736990258168245866L;

            @Override
            public void actionPerformed(ActionEvent e) {
                CancelableDialog.this.setVisible(false);
                CancelableDialog.this.dispose();
            }
        };
        KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        InputMap inputMap = this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = this.getRootPane().getActionMap();

        if ((inputMap != null) && (actionMap != null)) {
            inputMap.put(cancelKeyStroke, "cancelar");
            actionMap.put("cancelar", cancelKeyAction);
        }
    }

    private EditPanel getContentHolder() {
        if (contentHolder == null) {
            contentHolder = new EditPanel();
        }

        return contentHolder;
    }

    /**
     * Obtém o painel central do diálogo.
     * @return javax.swing.JPanel
     */
    public JPanel getMainPanel() {
        return contentHolder.getCenterPanel();
    }

    /**
     * Obtém uma referência ao painel de cabeçalho do diálogo.
     * @return EditHelpPanel
     */
    public EditHelpPanel getHeaderPanel() {
        return contentHolder.getHeaderPanel();
    }

    /**
     * Obtém uma referência aos botões OK/Cancelar do diálogo.
     * @return OkCancelPanel
     */
    public OkCancelPanel getButtonPanel() {
        return contentHolder.getButtonPanel();
    }

    public OkCancelPanel getAltButtonPanel() {
        return contentHolder.getSecondaryButtonPanel();
    }

    /**
     * Replaces the whole content pane. The header, centre and button panels stay reachable through
     * their getters but are no longer shown.
     */
    public void setContent(JPanel p) {
        this.setContentPane(p);
    }

    /**
     * Retorna verdadeiro indicando que o diálogo foi cancelado ou fechado.
     * @return true se o usuário cancelou ou fechou o diálogo. False caso
     * contrário.
     */
    public boolean foiCanceladoOuFechado() {
        return cancelled;
    }

    /**
     * Empty by default, so the OK button does nothing until a subclass overrides it.
     */
    protected void onOk() {
    }

    /**
     * Overrides should call super or set the flag themselves, or foiCanceladoOuFechado will not
     * report the Cancel.
     */
    protected void onCancel() {
        cancelled = true;
    }
}
