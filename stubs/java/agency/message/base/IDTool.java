/*
 * Stand-in for the platform's id tool: applications are the 应用类型 menu of sys_menu_info (actual
 * value = application number, a bit of a table's app_type mask), tables the rows of
 * sys_table_info, both read from the database stand-in.
 */
package agency.message.base;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import support.DataClient;

public class IDTool {

  private static final String APP_MENU = "应用类型";

  private static Vector<Vector<String>> query(String sql, Object... params) {
    try {
      return DataClient.query(sql, params);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String first(String sql, Object... params) {
    Vector<Vector<String>> rows = query(sql, params);
    return rows.isEmpty() ? null : rows.get(0).get(0);
  }

  /** A system application (number 100000 and up) gives its parent application, number / 100000. */
  public static String getAppName(int appNo) {
    return first("select display_value from sys_menu_info where menu_name = ? and actual_value = ?",
        APP_MENU, appNo >= 100000 ? appNo / 100000 : appNo);
  }

  /** The application's number, -1 when there is no such application. */
  public static int getAppID(String appName) {
    String id = first("select actual_value from sys_menu_info where menu_name = ?"
        + " and lower(display_value) = lower(?)", APP_MENU, appName);
    return id == null ? -1 : Integer.parseInt(id);
  }

  /** The Chinese names of the tables of the application. */
  public static Vector<String> getTableNamesOfApp(String appName) {
    int appNo = getAppID(appName);
    Vector<String> names = new Vector<String>();
    for (Vector<String> row : query("select table_name_chn, app_type from sys_table_info order by table_id")) {
      if (appNo > 0 && MenuTool.maskTrue(Long.parseLong(row.get(1)), appNo)) {
        names.add(row.get(0));
      }
    }
    return names;
  }

  /** The English name of the table with this Chinese name. */
  public static String getTableName(String chnName) {
    return first("select table_name_eng from sys_table_info where table_name_chn = ?", chnName);
  }

  public static String getTableName(short tableId) {
    return first("select table_name_eng from sys_table_info where table_id = ?", tableId);
  }

  public static short getTableID(String engName) {
    return Short.parseShort(first("select table_id from sys_table_info where table_name_eng = ?", engName));
  }

  /** The table's app_type mask. */
  public static int getTableAppType(short tableId) {
    return Integer.parseInt(first("select app_type from sys_table_info where table_id = ?", tableId));
  }

  /** The names of the applications the table belongs to. */
  public static ArrayList getTableAppType(String engName) {
    String mask = first("select app_type from sys_table_info where table_name_eng = ?", engName);
    return MenuTool.getMultiMenuDisplayValue(DomainManager.getLocalDomain(), APP_MENU,
        mask == null ? 0 : Long.parseLong(mask));
  }
}
