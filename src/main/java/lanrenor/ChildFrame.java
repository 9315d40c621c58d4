package lanrenor;

import javax.swing.JFrame;

/**Frame filho de um frame pai, de modo que a janela pai é escondida quando
 * a janela é apresentada.
 */
public class ChildFrame extends JFrame {

    /**Janela pai.*/
    protected JFrame parentFrame;

    /**Estado da janela antes de ser escondida.*/
    protected int savedState;

    /**Constrói o frame e define o frame que o chamou.
     * @param janelaPai Janela principal da aplicação.
     */
    public ChildFrame(JFrame janelaPai) {
        parentFrame = janelaPai;
    }

    /** Visibiliza o frame ou torna invisível e recupera o estado da janela do frame pai.
     * @param visivel - <code>true</code> se o Frame deve ser visibilizado;
     * <code>false</code> se o Frame deve ser tornado invisível.
     */
    public void setVisible(boolean visivel) {
        if (visivel == false) {
            // Restores the parent's window state saved when this frame was shown. If the frame is
            // hidden before ever being shown, savedState is still 0.
            parentFrame.setExtendedState(savedState);
        } else {
            savedState = parentFrame.getExtendedState();
        }
        // The parent is visible exactly when this frame is not.
        parentFrame.setVisible(!visivel);
        super.setVisible(visivel);
    }

    /** Esconde o frame, mostrando de novo o pai, e o descarta.*/
    public void dispose() {
        // Hiding first brings the parent back before this frame is released.
        setVisible(false);
        super.dispose();
    }
}
