/*
 * Base table model that also maps a row index to that row's object.
 */
package lanrenor;

import javax.swing.table.AbstractTableModel;

public abstract class ObjectTableModel<T> extends AbstractTableModel {

   private static final long serialVersionUID = 6134008600927823764L;

   public abstract T getRowObject(int index);
}
