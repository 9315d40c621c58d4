package lanrenor;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.ListSelectionModel;

/**Diálogo para seleção de itens a partir de um modelo de dados contendo
 * instâncias da classe T. O modelo de dados é associado, através de um decorador
 * de ordenação, à tabela do diálogo. O botão "OK" guarda os itens selecionados
 * e o botão "Cancelar" descarta a seleção.
 *
 * @param <T> Tipo do objeto associado a cada linha da tabela.
 */
public class SelectionDialog2<T> extends AbstractTableDialog {
   /**Mensagem exibida quando nenhuma linha está selecionada ao confirmar.*/
   private String emptyMessage = "Nenhuma linha selecionada.";

   private static final long serialVersionUID = 1L;

   /**Decorador de ordenação do modelo de dados.*/
   protected ItemTableModel sorter;

   /**Modelo de dados da tabela.*/
   protected ObjectTableModel<T> model;

   /**Instâncias selecionadas na tabela ou null.*/
   private List<T> selectedItems;

   /**Cria um novo diálogo para seleção de item a partir de um pai Frame.
    * @param model Modelo de dados da tabela.
    * @param janelaPai Janela Frame pai.
    * @param modal <code>true</code> para um diálogo modal,
    * <code>false</code> para um diálogo não-modal.
    * @param titulo Titulo a ser exibido. nulo para suprimir.
    * @param ajuda Texto de ajuda a ser mostrado. Nulo para suprimir.
    */
   public SelectionDialog2(ObjectTableModel<T> model, Frame janelaPai, boolean modal, String titulo,
         String ajuda)
   {
      super(janelaPai, modal, titulo, ajuda);
      initialize(model);
   }

   /**Cria um novo diálogo para seleção de item a partir de um pai JDialog.
    * @param model Modelo de dados da tabela.
    * @param janelaPai Janela JDialog pai.
    * @param modal <code>true</code> para um diálogo modal,
    * <code>false</code> para um diálogo não-modal.
    * @param titulo Titulo a ser exibido. nulo para suprimir.
    * @param ajuda Texto de ajuda a ser mostrado. Nulo para suprimir.
    */
   public SelectionDialog2(ObjectTableModel<T> model, JDialog janelaPai, boolean modal,
         String titulo, String ajuda)
   {
      super(janelaPai, modal, titulo, ajuda);
      initialize(model);
   }

   /**Realiza tarefas de inicilalização em comum entre os construtores.
    * @param model Modelo de dados da tabela.
    */
   private void initialize(ObjectTableModel<T> model)
   {
      // The model and sorter must be bound before listeners and renderers are attached. bindModel
      // also disables OK if the model is empty at this point, and that check is not repeated when
      // rows arrive later.
      bindModel(model);
      addListeners();
   }

   @Override
   protected void onOk()
   {
      // The dialog stays open when nothing is selected, so the user can pick a row or cancel.
      if (captureSelection()) {
         setVisible(false);
      }
   }

   /**Chamado ao clicar o botão "OK". Guarda os objetos das linhas selecionadas.
    * @return Se selecionou uma linha da tabela.
    */
   protected boolean captureSelection()
   {
      int[] linhasSelecionadas = getTable().getSelectedRows();
      // Every OK starts a fresh list, so items seeded earlier through addSelected are dropped
      // here. On an empty selection the list stays empty rather than null, while Cancel leaves
      // null.
      selectedItems = new ArrayList<T>();

      if (linhasSelecionadas.length < 1) {
         MessageDialogs.getInstance().showWarning(emptyMessage);
         return false;
      }

      // View rows differ from model rows once the sorter reorders them, so each index goes through
      // getModelRow before getRowObject. Example: if sorting moves model row 3 to view row 0,
      // selecting view row 0 yields the object at model row 3.
      if (getTable().getSelectionModel().getSelectionMode() != ListSelectionModel.SINGLE_SELECTION) {
         for (int i = 0; i < linhasSelecionadas.length; i++) {
            int row = linhasSelecionadas[i];
            T objetoSelecionado = model.getRowObject(sorter.getModelRow(row));
            selectedItems.add(objetoSelecionado);
         }
         return true;
      } else {
         // In single selection mode only the first selected row is kept.
         selectedItems.add(model.getRowObject(sorter.getModelRow(linhasSelecionadas[0])));
         return true;
      }
   }

   @Override
   protected void onCancel()
   {
      // Null after Cancel lets callers tell a cancelled dialog from a confirmed one, since OK
      // always leaves a list.
      selectedItems = null;
      super.onCancel();
      setVisible(false);
   }

   /**Retorna o objeto selecionado na tabela para ser usado pela classe que
    * chamou o diálogo para seleção.
    * @return Objeto selecionado na tabela.
    */
   public T getSelected()
   {
      // Returns the first item when several rows were selected, and null after Cancel or before
      // any OK or addSelected.
      if ((selectedItems != null) && (selectedItems.size() > 0)) {
         return selectedItems.get(0);
      } else {
         return null;
      }
   }

   /**Retorna os objetos selecionados na tabela.
    * @return Objetos selecionados na tabela.
    */
   public List<T> getSelectedItems()
   {
      // The live list is returned, not a copy. It is null after Cancel.
      return selectedItems;
   }

   /**Associa o modelo de dados à tabela do diálogo, através do decorador de ordenação.
    * Se não há linhas na tabela, o botão "Ok" é desabilitado.
    * @param model Modelo de dados a ser associado.
    */
   private void bindModel(ObjectTableModel<T> model)
   {
      this.model = model;
      sorter = new ItemTableModel(this.model);

      getTable().getTableHeader().setResizingAllowed(true);
      getTable().setModel(sorter);
      sorter.setTableHeader(getTable().getTableHeader());
      // Checked only once, at binding; nothing here enables the button again.
      if (model.getRowCount() < 1) {
         getFooterPanel().getOkButton().setEnabled(false);
      }
   }

   /**Associa objetos listeners da tabela. Reimplemente esse método em subclasses
    * para adicionar listeners adicionais.
    */
   protected void addListeners()
   {
      getTable().addMouseMotionListener(new MouseMotionAdapter() {
         public void mouseMoved(MouseEvent evt)
         {
            showTooltip(evt);
         }
      });

      // Integer columns are rendered right aligned.
      getTable().setDefaultRenderer(Integer.class, TableUtils.createRightAlignRenderer());
   }

   /**Mostra o valor da primeira célula da linha sobre a qual o mouse passou como
    * tooltip (útil para colunas largas que não exibem totalmente seu valor).
    * @param evt Evento de movimento do mouse.
    */
   private void showTooltip(MouseEvent evt)
   {
      // Column 0 must hold String values, or the cast fails on mouse movement.
      getTable().setToolTipText((String) getTable().getValueAt(
            getTable().rowAtPoint(evt.getPoint()), 0));
   }

   /**Define o modo de seleção da tabela, de acordo com ListSelectionModel:<br>
    * <ul>
    * <li> SINGLE_SELECTION - ListSelectionModel.SINGLE_SELECTION
    * <li> SINGLE_INTERVAL_SELECTION - ListSelectionModel.SINGLE_INTERVAL_SELECTION
    * <li> MULTIPLE_INTERVAL_SELECTION - ListSelectionModel.MULTIPLE_INTERVAL_SELECTION.
    * </ul>
    * @param modo Modo de operação da seleção.
    */
   public void setSelectionMode(int modo)
   {
      getTable().setSelectionMode(modo);
   }

   /**Adiciona um objeto à lista de objetos selecionados. Permite que se inicialize
    * a seleção.
    * @param obj Objeto a ser adicionado à seleção.
    */
   public void addSelected(T obj)
   {
      // Creates the list on first use so a selection can be seeded before the dialog is shown.
      if (selectedItems == null) {
         selectedItems = new ArrayList<T>();
      }
      selectedItems.add(obj);
   }

   /**Define a mensagem exibida quando nenhuma linha está selecionada.
    * @param mensagem Mensagem a ser exibida.
    */
   public void setEmptyMessage(String mensagem)
   {
      this.emptyMessage = mensagem;
   }
}
