/*
 * Stand-in for the database browser's table viewer: the rows of one table that match a condition,
 * read through the database stand-in and shown in a JTable.
 */
package kd.dbmmi.dbtable;

import java.awt.BorderLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import kd.dbmmi.database.CompositeLimit;
import support.DataClient;

public class DBTableViewer {

  private final String tableName;
  private final CompositeLimit limit;

  /** setName, subSetName and keyName name the table's place in the browser; only the table counts here. */
  public DBTableViewer(String setName, String subSetName, String tableName, String keyName,
      CompositeLimit limit) {
    this.tableName = tableName;
    this.limit = limit;
  }

  /** The table's name with each part quoted, so a name such as syn.table is no keyword. */
  private String quotedTable() {
    StringBuilder quoted = new StringBuilder();
    for (String part : tableName.split("\\.")) {
      quoted.append(quoted.length() > 0 ? "." : "").append('"').append(part.toUpperCase()).append('"');
    }
    return quoted.toString();
  }

  public JPanel getshowDataPanel() {
    DefaultTableModel model = new DefaultTableModel();
    List<Object> params = new ArrayList<Object>();
    String where = limit == null ? "" : limit.toSQL(params);
    String sql = "select * from " + quotedTable() + (where.isEmpty() ? "" : " where " + where);
    try (PreparedStatement ps = DataClient.getConnection().prepareStatement(sql)) {
      for (int i = 0; i < params.size(); i++) {
        ps.setObject(i + 1, params.get(i));
      }
      try (ResultSet rs = ps.executeQuery()) {
        int n = rs.getMetaData().getColumnCount();
        for (int c = 1; c <= n; c++) {
          model.addColumn(rs.getMetaData().getColumnLabel(c).toLowerCase());
        }
        while (rs.next()) {
          Vector<Object> row = new Vector<Object>();
          for (int c = 1; c <= n; c++) {
            row.add(rs.getString(c));
          }
          model.addRow(row);
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
    return panel;
  }
}
