/*
 * Stand-in for the platform's record cache: the record of a table whose key (column id) is the
 * key id, read afresh from the database stand-in.
 */
package support.custominfo;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import support.DataClient;

public class CustomInfoManager {

  /** null when the table has no such record. */
  public static CustomInfo getReloadCustomInfo(String domain, String context, String app,
      String table, String keyId) {
    try (PreparedStatement ps = DataClient.getConnection()
        .prepareStatement("select * from " + table + " where id = ?")) {
      ps.setLong(1, Long.parseLong(keyId));
      try (ResultSet rs = ps.executeQuery()) {
        if (!rs.next()) {
          return null;
        }
        Map<String, Object> fields = new HashMap<String, Object>();
        for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
          fields.put(rs.getMetaData().getColumnLabel(c).toLowerCase(), rs.getObject(c));
        }
        return new CustomInfo(fields);
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }
}
