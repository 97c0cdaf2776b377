/*
 * Checks each text formatter against fixed inputs. Some are number and date formatters that need
 * no setup. The double formatter takes a bit-mask style and an optional sign position. The menu
 * formatters read their display texts from two database tables that the last test fills first.
 */
package uiframework.tools.textFormater;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import agency.message.base.KeyID;
import uiframework.Db;

class FormaterTest {

  @Test
  void numberDateAndWeekFormatters() {
    // Together, these two cases expect a tie to go to the even neighbour (2.5 to 2, 3.5 to 4), not
    // always upward.
    assertEquals("2", new IntegerFormater().format("2.5"));
    assertEquals("4", new IntegerFormater().format("3.5"));
    assertEquals("12.34%", new PercentageFormatter().format("0.1234"));
    // The input counts seconds; 86400 is one day after the epoch.
    assertEquals("星期五", new WeekFormatter().format("86400"));
    assertEquals("原样", new DefaultTextFormater().format("原样"));
  }

  @Test
  void dateTimeFormaterShowsTimeOfDayBelowOneDayAndADateFromOneDay() {
    DateTimeFormater f = new DateTimeFormater("HH:mm:ss");
    // 3661 seconds is 1 h, 1 min and 1 s, and the fraction .9 is dropped instead of rounded.
    assertEquals("01:01:01", f.format("3661.9"));
    assertEquals("23:59:59", f.format("86399"));
    java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("HH:mm:ss");
    // From one day upward the value is treated as an instant: seconds times 1000 give the Date,
    // formatted in the local zone.
    assertEquals(day.format(new java.util.Date(86400000L)), f.format("86400"));
    assertEquals("NULL", f.format("NULL"));
    // With a null pattern the full date and time pattern is expected.
    DateTimeFormater full = new DateTimeFormater(null);
    assertEquals(new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(1700000000000L)),
        full.format("1700000000"));
  }

  /**
   * A sign position of 0 means none is set, so the formatter's default is kept.
   */
  private static String format(int style, int signPosition, int dots, String value) {
    DoubleFormater f = new DoubleFormater();
    f.setStyle(style);
    if (signPosition != 0) {
      f.setSignPosition(signPosition);
    }
    f.setDotLength(dots);
    return f.format(value);
  }

  /**
   * Turns a style code into its mask bit, code 1 becoming bit 0; code 3, for example, gives 1 << 2
   * = 4.
   */
  private static int bit(int code) {
    return 1 << (code - 1);
  }

  @Test
  void doubleFormaterStylesAndSignPositions() {
    assertEquals("1.50", format(0, 0, 2, "1.5"));
    assertEquals("-2", format(0, 0, 0, "-2.4"));
    assertEquals("NULL", format(0, 0, 0, "NULL"));
    // default sign position is the head
    assertEquals("+3.0", format(bit(DoubleFormater.DB_SHOW_SIGN_ALL), 0, 1, "3"));
    assertEquals("-3.0", format(bit(DoubleFormater.DB_SHOW_SIGN_ALL), 0, 1, "-3"));
    int tail = bit(DoubleFormater.DB_SHOW_SIGN_TAIL);
    assertEquals("3+", format(bit(DoubleFormater.DB_SHOW_SIGN_ALL), tail, 0, "3"));
    assertEquals("5", format(bit(DoubleFormater.DB_SHOW_SIGN_NULL), 0, 0, "-5"));
    assertEquals("-5", format(bit(DoubleFormater.DB_SHOW_SIGN_OPP), 0, 0, "5"));
    assertEquals("\u21925", format(bit(DoubleFormater.DB_SHOW_HORIZONTAL_ARROW), 0, 0, "5"));
    assertEquals("\u21905", format(bit(DoubleFormater.DB_SHOW_HORIZONTAL_ARROW), 0, 0, "-5"));
    // The sign and arrow cases expect the arrow to replace the minus sign and to follow the sign
    // position, here the tail.
    assertEquals("5\u2193", format(bit(DoubleFormater.DB_SHOW_VERTICAL_ARROW), tail, 0, "-5"));
    assertEquals("\u21965", format(bit(DoubleFormater.DB_SHOW_LEFT_INCLINED_ARROW), 0, 0, "5"));
    assertEquals("\u21985", format(bit(DoubleFormater.DB_SHOW_RIGHT_INCLINED_ARROW), 0, 0, "-5"));
    // Even with a dot length of 0, the expected output keeps three digits after the point: 1234.6
    // becomes 1.235E3.
    assertEquals("1.235E3", format(bit(DoubleFormater.DB_SHOW_J_STYLE), 0, 0, "1234.6"));
  }

  @Test
  void menuFormatersShowDisplayValuesOfValueAndMaskBits() throws Exception {
    // sys_column_info ties table 7, columns 3 and 4, to a menu name, and sys_menu_info gives each
    // value of that menu its text.
    Db.clear("sys_menu_info", "sys_column_info");
    Db.insert("sys_column_info(table_id, column_id, menu_name)", 7, 3, "开关状态");
    Db.insert("sys_column_info(table_id, column_id, menu_name)", 7, 4, "告警类型");
    Db.insert("sys_menu_info", "开关状态", 0, "分");
    Db.insert("sys_menu_info", "开关状态", 1, "合");
    Db.insert("sys_menu_info", "告警类型", 1, "越限");
    Db.insert("sys_menu_info", "告警类型", 2, "变位");
    Db.insert("sys_menu_info", "告警类型", 3, "事故");

    SingleMenuTextFormater single = new SingleMenuTextFormater();
    single.setKeyID(new KeyID((short) 7, (short) 3, 12));
    assertEquals("合", single.format("1"));
    assertEquals("分", single.format("0"));

    MultiMenuTextFormater multi = new MultiMenuTextFormater();
    multi.setKeyID(new KeyID((short) 7, (short) 4, 12));
    // The multi formatter reads the value as bits, with bit n (counting from 1) selecting menu
    // value n. So 5 = 101b picks values 1 and 3, joined by "/". Likewise 2 = 10b picks value 2,
    // and 0 picks nothing.
    assertEquals("越限/事故", multi.format("5"));
    assertEquals("变位", multi.format("2"));
    assertEquals("", multi.format("0"));
  }
}
