/*
 * Stand-in for the platform's support.CustomTableModel: a plain DefaultTableModel.
 */
package support;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class CustomTableModel extends DefaultTableModel {

  public CustomTableModel() {
    super();
  }

  /** The rows of data (each a Vector), in a table of columnCount columns. */
  public CustomTableModel(Vector data, int columnCount) {
    super(0, columnCount);
    for (Object row : data) {
      addRow((Vector) row);
    }
  }

  public CustomTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  public CustomTableModel(Vector data, Vector columnNames) {
    super(data, columnNames);
  }
}
