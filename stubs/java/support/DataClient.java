/*
 * Stand-in for the platform's data client. The relational and the real-time database are one H2
 * database in Oracle mode, at the URL of the setting db.url; its schema (stubs/resources/support/
 * schema.sql) is created on the first connection. Rows are what a user or a test puts in.
 */
package support;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import agency.MidLayerAccessException;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;

public class DataClient {

  private static final Map<String, Connection> connections = new HashMap<String, Connection>();

  private static final DataClient INSTANCE = new DataClient();

  public static DataClient getDataClient() {
    return INSTANCE;
  }

  /** A database id "context,app,node"; all tables sit in one schema here. */
  public static String RTDBOpen(String context, String app, String node) {
    return context + "," + app + "," + node;
  }

  public static String RTDBOpen(String domain, String context, String app, String node) {
    return RTDBOpen(context, app, node);
  }

  /** The columns of every row of the table: a Vector of rows, each a Vector of DataUnit. */
  public static Vector<Vector<DataUnit>> RTDBRead(String dbId, String table, Vector columns)
      throws MidLayerAccessException {
    return rtdbRead(table, columns, null, null);
  }

  /** The same, of the rows whose whereColumn holds whereValue. */
  public static Vector<Vector<DataUnit>> RTDBRead(String dbId, String table, Vector columns,
      String whereColumn, String whereValue) throws MidLayerAccessException {
    return rtdbRead(table, columns, whereColumn, whereValue);
  }

  private static Vector<Vector<DataUnit>> rtdbRead(String table, Vector columns, String whereColumn,
      String whereValue) throws MidLayerAccessException {
    StringBuilder sql = new StringBuilder("select ");
    for (int i = 0; i < columns.size(); i++) {
      sql.append(i > 0 ? "," : "").append(columns.get(i));
    }
    sql.append(" from ").append(table);
    if (whereColumn != null) {
      sql.append(" where ").append(whereColumn).append(" = ?");
    }
    try (PreparedStatement ps = getConnection().prepareStatement(sql.toString())) {
      if (whereColumn != null) {
        ps.setString(1, whereValue);
      }
      Vector<Vector<DataUnit>> rows = new Vector<Vector<DataUnit>>();
      try (ResultSet rs = ps.executeQuery()) {
        while (rs.next()) {
          Vector<DataUnit> row = new Vector<DataUnit>();
          for (int c = 1; c <= columns.size(); c++) {
            row.add(new DataUnit(rs.getObject(c)));
          }
          rows.add(row);
        }
      }
      return rows;
    } catch (SQLException e) {
      throw new MidLayerAccessException(e.getMessage(), e);
    }
  }

  /** The columns of a real-time table. */
  public static Vector<RTDBAttribute> getRTDBAttribute1(String dbId, String table) {
    Vector<RTDBAttribute> attributes = new Vector<RTDBAttribute>();
    try (ResultSet rs = getConnection().getMetaData().getColumns(null, null, table.toUpperCase(), null)) {
      while (rs.next()) {
        String column = rs.getString("COLUMN_NAME").toLowerCase();
        attributes.add(new RTDBAttribute(column, table, 0, rs.getString("TYPE_NAME"),
            rs.getInt("COLUMN_SIZE"), 0, false, column));
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
    return attributes;
  }

  /** The one connection of the configured URL, the schema created when it is first opened. */
  public static synchronized Connection getConnection() throws SQLException {
    String url = SystemConfig.getSetting("db.url",
        "jdbc:h2:mem:uiframework;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = connections.get(url);
    if (connection == null || connection.isClosed()) {
      connection = DriverManager.getConnection(url, "sa", "");
      try (InputStream in = DataClient.class.getResourceAsStream("/support/schema.sql");
          Statement st = connection.createStatement()) {
        for (String ddl : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
          if (!ddl.isBlank()) {
            st.execute(ddl);
          }
        }
      } catch (IOException e) {
        throw new SQLException(e);
      }
      connections.put(url, connection);
    }
    return connection;
  }

  /** Runs a query with parameters: a Vector of rows, each a Vector of String cells (null stays null). */
  public static Vector<Vector<String>> query(String sql, Object... params) throws SQLException {
    try (PreparedStatement ps = getConnection().prepareStatement(sql)) {
      for (int i = 0; i < params.length; i++) {
        ps.setObject(i + 1, params[i]);
      }
      try (ResultSet rs = ps.executeQuery()) {
        return rows(rs);
      }
    }
  }

  /** Every row of the result, each a Vector of String cells. */
  private static Vector<Vector<String>> rows(ResultSet rs) throws SQLException {
    Vector<Vector<String>> rows = new Vector<Vector<String>>();
    int n = rs.getMetaData().getColumnCount();
    while (rs.next()) {
      Vector<String> row = new Vector<String>();
      for (int c = 1; c <= n; c++) {
        row.add(rs.getString(c));
      }
      rows.add(row);
    }
    return rows;
  }

  /** A file of the file server: a path under the local folder of the setting file.server.root. */
  public static File fileServerFile(String path) {
    return new File(SystemConfig.getSetting("file.server.root", "fileserver"), path);
  }

  /** The bytes of a file of the file server. */
  public static byte[] getByteFile(String domain, String path) throws DataFaultException,
      ServiceConnectionException, LocatorException, ProxyFaultException {
    try {
      return Files.readAllBytes(fileServerFile(path).toPath());
    } catch (IOException e) {
      throw new DataFaultException("no file on the file server: " + path);
    }
  }

  /** Copies the files of a folder of the file server into a local folder. */
  public static void downloadFolder(String domain, String remoteDir, String localDir, String filter)
      throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
    File[] files = fileServerFile(remoteDir).listFiles(File::isFile);
    if (files == null) {
      throw new DataFaultException("no folder on the file server: " + remoteDir);
    }
    try {
      Files.createDirectories(Paths.get(localDir));
      for (File f : files) {
        Files.copy(f.toPath(), Paths.get(localDir, f.getName()), StandardCopyOption.REPLACE_EXISTING);
      }
    } catch (IOException e) {
      throw new DataFaultException(e.getMessage());
    }
  }

  /**
   * Runs a script on another machine of the platform. That server is not rebuilt here: the
   * request is printed and the call returns.
   */
  public static void remoteCommand(String user, String node, String command, int timeout)
      throws MidLayerAccessException {
    System.out.println("remoteCommand " + user + "@" + node + ": " + command + " (" + timeout + " ms)");
  }

  /**
   * Runs the platform SQL as given, less the Oracle database-link suffix (one local database
   * stands in for the linked ones). A query gives its rows; other statements give an empty Vector.
   */
  public static Vector RDBCommand(String sql) throws MidLayerAccessException {
    String local = sql.replaceAll("\\s*@\\s*oraweihu", "");
    try (Statement st = getConnection().createStatement()) {
      if (!st.execute(local)) {
        return new Vector();
      }
      try (ResultSet rs = st.getResultSet()) {
        return rows(rs);
      }
    } catch (SQLException e) {
      throw new MidLayerAccessException(e.getMessage(), e);
    }
  }
}
