package lanrenor;

/**Classe que encapsula um item em uma lista de itens selecionáveis
 * a partir de uma lista, na forma de uma árvore.
 * @param <T> Tipo do item selecionável.
 */
public class SelectableItem<T> {

    /**Item a ser exibido em uma lista de itens selcionáveis. */
    T item;

    /**Estado do item da lista (selecionado ou não). */
    boolean selected;

    /**Inicializa os componentes do item.
     *
     * @param obj Item da lista de seleção.
     * @param selecionado Estado de seleção do item da seleção.
     */
    public SelectableItem(T obj, boolean selecionado) {
        // The item is kept by reference, so later changes to it show up in the label.
        this.item = obj;
        this.selected = selecionado;
    }

    /** Indica se o item está selecionado.
     * @return se o item está selecionado.
     */
    public boolean isSelected() {
        return this.selected;
    }

    /** Defini o estado de seleção do item.
     * @param selecionado o selecionado a definir.
     */
    public void setSelected(boolean selecionado) {
        this.selected = selecionado;
    }

    /** Obtém o texto do item, invocando o seu método toString().
     * @return The label.
     */
    public String getLabel() {
        // item must not be null here. TreeNodeRenderer uses this text as the check box label.
        return item.toString();
    }

    /** Obtém o item contido nesse componente de seleção de itens.
     * @return the object.
     */
    public T getItem() {
        return this.item;
    }

    /** Seta o item contido nesse componente.
     * @param obj Item a ser definido..
     */
    public void setItem(T obj) {
        this.item = obj;
    }
}
