/*
 * A subclass of CustomTable whose three constructors pass their models straight to the superclass
 * and add no behavior of their own.
 */
package uiframework.ui;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import support.CustomTable;
import support.CustomTableModel;

public class UITable extends CustomTable {

  public UITable() {
    super();
  }
  public UITable(CustomTableModel dm) {
    super(dm);
  }
  public UITable( CustomTableModel dm, TableColumnModel cm, ListSelectionModel sm ) {
    super(dm, cm, sm);
  }
}
