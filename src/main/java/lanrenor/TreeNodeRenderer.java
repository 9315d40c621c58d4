package lanrenor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**Classe para renderizador de uma árvore de nós selecionáveis.
 * Para cada nó decide se deve usar uma caixa de checagem ou o renderizador
 * padrão. Para nós folha, usa a caixa de checagem que é usada também para
 * renderizar o nó.
 */
public class TreeNodeRenderer implements TreeCellRenderer {

    /**Caixa de checagem usada para renderizar cada célula de item selecionável. */
    private JCheckBox checkBox;

    /**Rendereizador padrão da árvore. */
    private DefaultTreeCellRenderer defaultRenderer;

    /**Cor da seleção de nós. */
    private Color selectedForeground;

    /**Cor do fundo da seleção de nós. */
    private Color selectedBackground;

    /**Cor do texto para o caso de não estar selecionado. */
    private Color textForeground;

    /**Cor de fundo da árvore. */
    private Color textBackground;

    /**Inicializa os componentes do renderizador. */
    public TreeNodeRenderer()
    {
        // One check box is shared by every leaf. Each call resets its text, colors and enabled
        // state.
        this.checkBox = new JCheckBox();
        this.defaultRenderer = new DefaultTreeCellRenderer();

        Font fontValue;
        fontValue = UIManager.getFont("Tree.font");
        if (fontValue != null) {
            checkBox.setFont(fontValue);
        }

        Boolean booleanValue = (Boolean) UIManager.get("Tree.drawsFocusBorderAroundIcon");
        // A missing look-and-feel entry counts as false.
        checkBox.setFocusPainted((booleanValue != null) && (booleanValue.booleanValue()));

        // Colors are read once, so a look-and-feel change after construction is not picked up.
        this.selectedForeground = UIManager.getColor("Tree.selectionForeground");
        this.selectedBackground = UIManager.getColor("Tree.selectionBackground");
        this.textForeground = UIManager.getColor("Tree.textForeground");
        this.textBackground = UIManager.getColor("Tree.textBackground");
    }

    /**Obtém a caixa de checagem usada para renderizar as folhas.
     * @return Caixa de checagem do renderizador.
     */
    protected JCheckBox getCheckBox()
    {
        return checkBox;
    }

    /**Inicializa o renderer de árvore para cada nó. Se não for nó folha,
     * usa o DefaultTreeCellRenderer, senão usa checkbox.
     * @param tree
     * @param value
     * @param selected
     * @param expanded
     * @param leaf
     * @param row
     * @param hasFocus
     * @return O componente para renderizar o nó da árvore.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean selected, boolean expanded, boolean leaf, int row,
            boolean hasFocus)
    {
        Component returnValue;
        if (leaf) {
            // Default text from the tree. It is replaced below when the node is a SelectableItem.
            String stringValue = tree.convertValueToText(value, selected, expanded, leaf, row, false);
            checkBox.setText(stringValue);
            checkBox.setEnabled(tree.isEnabled());

            if (selected) {
                checkBox.setForeground(selectedForeground);
                checkBox.setBackground(selectedBackground);
            } else {
                checkBox.setForeground(textForeground);
                checkBox.setBackground(textBackground);
            }

            // Only SelectableItem leaves set the check mark and label from the item. Other leaves
            // are drawn unticked.
            checkBox.setSelected(false);
            if ((value != null) && (value instanceof SelectableItem)) {
                SelectableItem node = (SelectableItem) value;
                checkBox.setText(node.getLabel());
                checkBox.setSelected(node.isSelected());
            }
            returnValue = checkBox;
        } else {
            // Inner nodes use the standard renderer with its icons and focus handling.
            returnValue = defaultRenderer.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        }
        return returnValue;
    }
}
