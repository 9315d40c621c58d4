/*
 * Sorting view over another TableModel. It keeps an array mapping each view row to a model row and
 * rebuilds it whenever the wrapped model fires a change or a header click picks a sort column.
 * Cell reads, writes and editability go through that mapping, while column names and classes come
 * straight from the wrapped model. setTableHeader must be called for clicks to sort; until then
 * rows stay in model order.
 */
package lanrenor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**Decorador de ordenação de um modelo de tabela: mostra as colunas e linhas do
 * modelo decorado na ordem da coluna escolhida por um clique no cabeçalho. Um
 * segundo clique na mesma coluna inverte a ordem.
 */
public class ItemTableModel extends AbstractTableModel implements TableModelListener {

   private static final long serialVersionUID = 1L;

   /**Modelo decorado.*/
   private TableModel model;

   /**Linha do modelo mostrada em cada linha da visão.*/
   private Integer[] modelRows;

   /**Coluna da ordenação, ou -1 enquanto não há ordenação.*/
   private int sortColumn = -1;

   private boolean ascending = true;

   public ItemTableModel(TableModel model)
   {
      this.model = model;
      // Registering as listener keeps the mapping in step with later model changes, and sorting
      // here ensures modelRows is never null when the table first asks for rows.
      model.addTableModelListener(this);
      sort();
   }

   /**Converte uma linha da visão na linha do modelo decorado.
    * @param viewRow linha da visão.
    * @return linha do modelo.
    */
   public int getModelRow(int viewRow)
   {
      // A view row outside the current row count throws ArrayIndexOutOfBoundsException.
      return modelRows[viewRow];
   }

   /**Ordena pela coluna do cabeçalho clicada; um novo clique na mesma coluna inverte a ordem.
    * @param header Cabeçalho da tabela que mostra este modelo.
    */
   public void setTableHeader(final JTableHeader header)
   {
      header.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseClicked(MouseEvent e)
         {
            int column = header.columnAtPoint(e.getPoint());
            if (column >= 0) {
               // The clicked view column is converted to its model column, so sorting still hits
               // the right data after the user drags columns around.
               sortByColumn(header.getTable().convertColumnIndexToModel(column));
            }
         }
      });
   }

   /**Ordena pela coluna informada, invertendo a ordem se ela já é a coluna da ordenação.
    * @param column coluna do modelo.
    */
   private void sortByColumn(int column)
   {
      // A click on a new column always starts ascending; a repeat click toggles. Example: column 2
      // from -1 gives ascending, column 2 again gives descending, then column 0 gives ascending.
      ascending = (column != sortColumn) || !ascending;
      sortColumn = column;
      sort();
      fireTableDataChanged();
   }

   @SuppressWarnings({ "unchecked", "rawtypes" })
   private void sort()
   {
      // The identity mapping is rebuilt on every sort so added or removed model rows are picked
      // up; with no sort column it stays as is.
      modelRows = new Integer[model.getRowCount()];
      for (int i = 0; i < modelRows.length; i++) {
         modelRows[i] = i;
      }
      if (sortColumn < 0) {
         return;
      }
      Comparator<Integer> comparator = (a, b) -> {
         Object v1 = model.getValueAt(a, sortColumn);
         Object v2 = model.getValueAt(b, sortColumn);
         if (v1 == null || v2 == null) {
            // Nulls come first in ascending order: null against a value gives 0 - 1 = -1, a value
            // against null gives 1 - 0 = 1, and two nulls tie.
            return (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
         }
         // compareTo is used only when both values share a class; mixed types compare their
         // toString texts, so Integer 10 against String "9" puts "10" first.
         if (v1 instanceof Comparable && v1.getClass().equals(v2.getClass())) {
            return ((Comparable) v1).compareTo(v2);
         }
         return v1.toString().compareTo(v2.toString());
      };
      // Arrays.sort on objects is stable, so equal keys keep their model order in both directions;
      // the reversed comparator also moves nulls to the end.
      Arrays.sort(modelRows, ascending ? comparator : comparator.reversed());
   }

   /**Acompanha as mudanças do modelo decorado.*/
   @Override
   public void tableChanged(TableModelEvent e)
   {
      sort();
      // A HEADER_ROW event means the wrapped model's columns may have changed, so a structure
      // change is forwarded; anything else is a full data change because the whole mapping was
      // rebuilt.
      if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
         fireTableStructureChanged();
      } else {
         fireTableDataChanged();
      }
   }

   @Override
   public int getRowCount()
   {
      return modelRows.length;
   }

   @Override
   public int getColumnCount()
   {
      return model.getColumnCount();
   }

   @Override
   public String getColumnName(int column)
   {
      return model.getColumnName(column);
   }

   @Override
   public Class<?> getColumnClass(int column)
   {
      return model.getColumnClass(column);
   }

   @Override
   public boolean isCellEditable(int row, int column)
   {
      return model.isCellEditable(getModelRow(row), column);
   }

   @Override
   public Object getValueAt(int row, int column)
   {
      return model.getValueAt(getModelRow(row), column);
   }

   @Override
   public void setValueAt(Object value, int row, int column)
   {
      // Writing does not re-sort by itself; the row moves only when the wrapped model fires a
      // change back to tableChanged.
      model.setValueAt(value, getModelRow(row), column);
   }
}
