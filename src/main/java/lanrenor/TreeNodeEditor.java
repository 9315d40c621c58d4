/*
 * Cell editor for a JTree that lets the user tick or untick leaves holding SelectableItem.
 * isCellEditable picks which node may be edited. getTreeCellEditorComponent records the item and
 * returns the editor's own renderer as the editing component. The checkbox listener writes the new
 * state into that item and ends the edit. The item field is set by each edit and read by the
 * listener and by getCellEditorValue.
 */
package lanrenor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

/**Editor de célula de uma árvore de itens selecionáveis. Edita apenas as folhas
 * que são SelectableItem, com a mesma caixa de checagem do TreeNodeRenderer: um
 * clique na caixa marca ou desmarca o item e encerra a edição.
 */
public class TreeNodeEditor extends AbstractCellEditor implements TreeCellEditor {

    private static final long serialVersionUID = 1L;

    /**Árvore editada. */
    private JTree tree;

    /**Renderizador próprio do editor, cuja caixa de checagem é o componente de edição. */
    private TreeNodeRenderer renderer = new TreeNodeRenderer();

    /**Item em edição. */
    private SelectableItem<?> item;

    public TreeNodeEditor(JTree arvore)
    {
        this.tree = arvore;
        renderer.getCheckBox().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Relies on getTreeCellEditorComponent having set item first; stopCellEditing then
                // notifies the tree, which ends editing and repaints the row.
                item.setSelected(renderer.getCheckBox().isSelected());
                stopCellEditing();
            }
        });
    }

    /**Apenas folhas SelectableItem são editáveis: a do ponto clicado ou, sem clique, a do foco. */
    @Override
    public boolean isCellEditable(EventObject evento)
    {
        // Without a mouse event, for example a keyboard start or a null event, the lead selection
        // path decides.
        TreePath caminho = tree.getLeadSelectionPath();
        if (evento instanceof MouseEvent) {
            MouseEvent mouse = (MouseEvent) evento;
            caminho = tree.getPathForLocation(mouse.getX(), mouse.getY());
        }
        if (caminho == null) {
            return false;
        }
        Object no = caminho.getLastPathComponent();
        // SelectableItem nodes that are not leaves are refused, as are leaves of any other type.
        return (no instanceof SelectableItem) && tree.getModel().isLeaf(no);
    }

    @Override
    public Component getTreeCellEditorComponent(JTree arvore, Object value, boolean isSelected,
            boolean expanded, boolean leaf, int row)
    {
        item = (SelectableItem<?>) value;
        // Passes selected and focused as true, so the editing checkbox is drawn like the focused,
        // selected row.
        return renderer.getTreeCellRendererComponent(arvore, value, true, expanded, leaf, row, true);
    }

    @Override
    public Object getCellEditorValue()
    {
        return item;
    }
}
