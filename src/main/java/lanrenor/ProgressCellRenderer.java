package lanrenor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**Renderizador de célula que mostra o progresso como barra de progresso,
 * ou uma mensagem de conclusão ou de erro.
 */
public class ProgressCellRenderer implements TableCellRenderer {

   /**Valor usado na coluna de progresso para indicar erro.*/
   public static final int ERROR_VALUE = -1;

   /**Barra de progresso.*/
   private JProgressBar progressBar;

   /**Label usado para mostrar mensagem de conclusão.*/
   private JLabel doneLabel;

   /**Label usado para mostrar mensagem de erro.*/
   private JLabel errorLabel;

   public ProgressCellRenderer()
   {
      // The range is 0 to 100. Values outside it, other than the two markers, are clamped by the
      // bar's range model, so 150 shows as a full bar.
      progressBar = new JProgressBar(0, 100);
      progressBar.setForeground(Color.GREEN);

      doneLabel = new JLabel();
      doneLabel.setForeground(Color.GREEN);
      doneLabel.setText("Concluída.");

      errorLabel = new JLabel();
      errorLabel.setForeground(Color.RED);
      errorLabel.setText("Erro.");
   }

   /**Obtém o componente de renderização. O valor -1 indica erro, 101 indica
    * conclusão e os demais são mostrados na barra de progresso. Para valores
    * não numéricos retorna null.
    * @param table JTable associada.
    * @param value Valor a ser desenhado.
    * @param isSelected Se a linha corrente está selecionada.
    * @param hasFocus Se a linha corrente tem o foco.
    * @param row Número da linha corrente.
    * @param column Número da coluna corrente.
    * @return Componente de renderização para a linha e coluna indicada.
    */
   public Component getTableCellRendererComponent(JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column) {
      if (value instanceof Number) {
         int valor = ((Number)value).intValue();
         // -1 and 101 are markers, not percentages. 101 lies outside the bar's range, so it never
         // collides with a real progress value.
         if (valor == ERROR_VALUE) {
            return errorLabel;
         } else if (valor == 101) {
            return doneLabel;
         }else {
            // The same bar and labels are returned for every cell, so each call must set the value
            // before returning.
            progressBar.setValue(valor);
            return progressBar;
         }
      } else {
         // Non-numeric values, including null, render nothing.
         return null;
      }
   }
}
