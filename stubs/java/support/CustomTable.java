/*
 * Stand-in for the platform's support.CustomTable: a plain JTable.
 */
package support;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class CustomTable extends JTable {

  public CustomTable() {
    super();
  }

  public CustomTable(TableModel dm) {
    super(dm);
  }

  public CustomTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
    super(dm, cm, sm);
  }
}
