package lanrenor;

/**Implemente esse listener caso deseje receber aviso da mudança de tabulação ativa de um
 * JTabbedPane, através de implementação do método <i>onTabChanged</i>.
 */
public interface TabbedPaneListener {

    /**Chamado quando a tabulação ativa muda. Deve ser implementado pelo
     * classe interessada em ser informada dessa mudança.
     * @param tabbedPaneFechado Painel onde está ocorrendo a mudança de aba.
     */
    public void onTabChanged(TabbedPaneHolder tabbedPaneFechado);
}
