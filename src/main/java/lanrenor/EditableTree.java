package lanrenor;

import javax.swing.JTree;

/**JTree que usa TreeNodeEditor como seu editor de célula e TreeNodeRenderer
 * como seu renderizador.
 */
public class EditableTree extends JTree {

   private static final long serialVersionUID = -4508669075999962085L;

   public EditableTree()
   {
      super();

      TreeNodeRenderer renderer = new TreeNodeRenderer();
      setCellRenderer(renderer);
      setCellEditor(new TreeNodeEditor(this));
      // Without this the tree never invokes the TreeNodeEditor set above.
      setEditable(true);
   }
}
