/*
 * Stand-in for the platform's menu tool: menus are the rows of sys_menu_info (menu_name,
 * actual_value, display_value) in the database stand-in. A multi-menu's actual values are bit
 * numbers, counted from 1 as maskTrue counts them.
 */
package agency.message.base;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

import support.DataClient;

public class MenuTool {

  /** Whether bit n, counted from 1, is set in value. */
  public static boolean maskTrue(long value, long n) {
    return (value & (1L << (n - 1))) != 0;
  }

  /** The display value of one actual value of the menu, or the value itself when it has none. */
  public static String getDisplayValue(String domain, String menuName, int actualValue) {
    try {
      Vector<Vector<String>> rows = DataClient.query(
          "select display_value from sys_menu_info where menu_name = ? and actual_value = ?",
          menuName, actualValue);
      return rows.isEmpty() ? String.valueOf(actualValue) : rows.get(0).get(0);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The display values of the bits set in mask, in bit order. */
  public static ArrayList getMultiMenuDisplayValue(String domain, String menuName, long mask) {
    ArrayList<String> values = new ArrayList<String>();
    try {
      for (Vector<String> row : DataClient.query("select actual_value, display_value from sys_menu_info"
          + " where menu_name = ? order by actual_value", menuName)) {
        if (maskTrue(mask, Long.parseLong(row.get(0)))) {
          values.add(row.get(1));
        }
      }
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
    return values;
  }
}
