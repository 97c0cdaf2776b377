package uiframework;

import java.sql.PreparedStatement;
import java.util.Collections;

import support.DataClient;

/** Puts rows into the database stand-in for a test. */
public final class Db {

  private Db() {
  }

  /** Empties the tables. */
  public static void clear(String... tables) throws Exception {
    for (String table : tables) {
      DataClient.getConnection().createStatement().execute("delete from " + table);
    }
  }

  /** Inserts one row of values, in the table's column order or the columns given as "t(a,b)". */
  public static void insert(String table, Object... values) throws Exception {
    String marks = String.join(",", Collections.nCopies(values.length, "?"));
    try (PreparedStatement ps = DataClient.getConnection()
        .prepareStatement("insert into " + table + " values (" + marks + ")")) {
      for (int i = 0; i < values.length; i++) {
        ps.setObject(i + 1, values[i]);
      }
      ps.executeUpdate();
    }
  }
}
