package lanrenor;

import javax.swing.JTabbedPane;

/**Classe auxiliar para fins de empacotar um JTabbedPane.
 */
public class TabbedPaneHolder {

    /** Painel de múltiplas páginas encapsulado. */
    protected JTabbedPane tabbedPane;

    /**Construtor que recebe o painel com abas a ser encapsulado.
     * @param tabbedPaneFechado Painel com abas a ser encapsulado.
     */
    public TabbedPaneHolder(JTabbedPane tabbedPaneFechado)
    {
        // Holds the given pane by reference. It is not copied and is not checked for null.
        this.tabbedPane = tabbedPaneFechado;
    }

    /** Retorna o painel encapsulado desse objeto.
     * @return Painel encapsulado.
     */
    public JTabbedPane getTabbedPane()
    {
        return tabbedPane;
    }
}
