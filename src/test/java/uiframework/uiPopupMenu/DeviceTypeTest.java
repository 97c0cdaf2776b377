/*
 * Checks device types, column categories, icon types and the popup colour, all read from
 * application files and the test database. DeviceTypeParser and IconTypeParser are loaded by
 * explicit calls (initDeviceType, main) before their getters are used. Point and analog categories
 * come from rows that the test itself puts into sys_column_info.
 */
package uiframework.uiPopupMenu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import agency.message.base.KeyID;
import uiframework.Db;
import uiframework.uiPopupMenu.device.DeviceTypeParser;
import uiframework.uiPopupMenu.device.IconType;
import uiframework.uiPopupMenu.device.IconTypeParser;
import uiframework.uiPopupMenu.device.TargetType;
import uiframework.uiPopupMenu.ui.UIConstant;

class DeviceTypeTest {

  @Test
  void deviceTypesFromTheApplicationFilesWithAndWithoutTable() {
    // initDeviceType has to run before any getDeviceType call. SCADA_BREAKER and DTS_BREAKER share
    // the table "breaker", DEFAULT_LINE has a name but no table, and an unknown name or the WAMS_
    // prefix gives null.
    DeviceTypeParser.initDeviceType();
    TargetType breaker = DeviceTypeParser.getDeviceType("SCADA_BREAKER");
    assertEquals("断路器", breaker.getChName());
    assertEquals(new Color(255, 0, 0), breaker.getColor());
    assertEquals("breaker", breaker.getTablename());
    assertEquals("breaker", DeviceTypeParser.getDeviceType("DTS_BREAKER").getTablename());
    TargetType line = DeviceTypeParser.getDeviceType("DEFAULT_LINE");
    assertEquals("线路", line.getChName());
    assertNull(line.getTablename());
    assertNull(DeviceTypeParser.getDeviceType("SCADA_NOTHING"));
    assertNull(DeviceTypeParser.getDeviceType("WAMS_BREAKER"));
  }

  @Test
  void fieldSpecialAttributeTellsPointsFromAnalogs() throws Exception {
    // column_special decides the category: column 4 with 1 is a point, column 5 with 2 is an
    // analog, and column 6, which has no row, is neither.
    Db.clear("sys_column_info");
    Db.insert("sys_column_info(table_id, column_id, column_special)", 30, 4, 1);
    Db.insert("sys_column_info(table_id, column_id, column_special)", 30, 5, 2);
    // A KeyID made from table 30, the column and record 9 gives the string key that TargetType's
    // checks take in.
    String status = new KeyID((short) 30, (short) 4, 9).getKeyID();
    String analog = new KeyID((short) 30, (short) 5, 9).getKeyID();
    assertTrue(TargetType.isPointType(status));
    assertFalse(TargetType.isAnalogType(status));
    assertTrue(TargetType.isAnalogType(analog));
    assertFalse(TargetType.isPointType(analog));
    assertFalse(TargetType.isPointType(new KeyID((short) 30, (short) 6, 9).getKeyID()));
  }

  @Test
  void iconTypesFromGraphIconTypeXml() {
    // main loads the icon type file as a side effect, and the getters below read what it loaded.
    IconTypeParser.main(new String[0]);
    assertEquals(2, IconTypeParser.getIconTypes().size());
    IconType breaker = IconTypeParser.getIconType(".BRK");
    assertEquals("断路器", breaker.getType_name());
    assertEquals(2, breaker.getMax_pin());
    assertTrue(breaker.isIs_inuse() && breaker.isIs_dynamic() && breaker.isNeed_vol());
    assertFalse(breaker.isIs_loop());
    assertEquals(Arrays.asList("分", "合"), breaker.getStateNames());
    assertEquals(Arrays.asList("breaker"), breaker.getTableNames());
    assertEquals(Arrays.asList("point"), breaker.getFieldNames());
    // The suffix lookup ignores case: ".brk" returns the very object registered under ".BRK".
    assertSame(breaker, IconTypeParser.getIconType(".brk", "Bus"));
    assertEquals("母线", IconTypeParser.getIconType(".cdr", "bus").getType_name());
    assertNull(IconTypeParser.getIconType(".xyz"));
  }

  @Test
  void popupColourFromPublicParameters() {
    // Both values are static constants, so the test only reads them and needs no setup call.
    assertTrue(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR);
    assertEquals(new Color(199, 205, 226), UIConstant.POPUP_MENU_BACKGROUND_COLOR);
  }
}
