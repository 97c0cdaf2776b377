/*
 * Stand-in for the platform's key id: table id (bits 48-63), column id (bits 32-47) and record
 * id (bits 0-31) packed into one long. What a column means is read from sys_column_info.
 */
package agency.message.base;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Vector;

import agency.MidLayerAccessException;
import support.DataClient;

public class KeyID implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Bits (counted from 1) of a column's special attribute: a status point, an analog. */
  public static final long FLDTYPE_STATUS = 1;
  public static final long FLDTYPE_ANALOG = 2;

  private final long id;

  public KeyID(long id) {
    this.id = id;
  }

  public KeyID(String id) {
    this(Long.parseLong(id.trim()));
  }

  public KeyID(short tableId, short columnId, int recordId) {
    this(((long) tableId << 48) | (((long) columnId & 0xffff) << 32) | (recordId & 0xffffffffL));
  }

  public short getTableID() {
    return (short) (id >>> 48);
  }

  public short getColumnID() {
    return (short) (id >>> 32);
  }

  public int getRecordID() {
    return (int) id;
  }

  /** The packed long in decimal. */
  public String getKeyID() {
    return String.valueOf(id);
  }

  /** One cell of this key's column in sys_column_info, or null. */
  private String columnInfo(String column) {
    try {
      Vector<Vector<String>> rows = DataClient.query("select " + column
          + " from sys_column_info where table_id = ? and column_id = ?", getTableID(), getColumnID());
      return rows.isEmpty() ? null : rows.get(0).get(0);
    } catch (SQLException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The key of the named column of this record; null names the record itself (column 0). */
  public KeyID deriveID(String columnName) {
    short column = 0;
    if (columnName != null) {
      try {
        column = Short.parseShort(DataClient.query("select column_id from sys_column_info"
            + " where table_id = ? and column_name_eng = ?", getTableID(), columnName).get(0).get(0));
      } catch (SQLException e) {
        throw new IllegalStateException(e);
      }
    }
    return new KeyID(getTableID(), column, getRecordID());
  }

  /** The special attribute bits of this key's column (column_special), 0 when it has none. */
  public long getFieldSpecialAttr() throws MidLayerAccessException {
    String special = columnInfo("column_special");
    return special == null ? 0 : Long.parseLong(special);
  }

  /** The menu bound to this key's column. */
  public String getMenuName() {
    return columnInfo("menu_name");
  }

  public String toString() {
    return getKeyID();
  }
}
