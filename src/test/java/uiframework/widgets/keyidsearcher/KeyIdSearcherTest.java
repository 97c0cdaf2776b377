/*
 * Drives the key-id searcher end to end against a seeded database and a temporary search.ini. A
 * one-time setup writes the application menus, four tables split across two applications, their
 * column metadata and a few records. Each test then opens a searcher window and works it through
 * its Swing components, found by type or text with findAll and changed through run. Every test
 * ends with Gui.disposeAll. The tests share the seeded rows and do not change them, except the
 * last one, which adds a column row for table 40.
 */
package uiframework.widgets.keyidsearcher;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.run;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import agency.message.base.KeyID;
import uiframework.Db;
import uiframework.Gui;
import uiframework.widgets.keyidsearcher.component.SearchLable;
import uiframework.widgets.keyidsearcher.model.SearchTable;
import uiframework.widgets.keyidsearcher.model.Sys_column_info;
import uiframework.widgets.keyidsearcher.model.appFamily.AppFamily;
import uiframework.widgets.keyidsearcher.view.SearchMainPanle;
import uiframework.widgets.pinyinfilter.PinYinFilterTextField;

class KeyIdSearcherTest {

  /**
   * Builds the key of a record's column 0 and parses its decimal form back to a long so it can be
   * inserted as a number; key(10, 1) is 10 << 48 | 1 = 2814749767106561.
   */
  static long key(int table, int record) {
    return Long.parseLong(new KeyID((short) table, (short) 0, record).getKeyID());
  }

  @BeforeAll
  static void rows() throws Exception {
    // search.ini sits under a temporary root named by file.server.root. The 厂站 tab names one table
    // and the 测点 tab two, while pas has an APP_FAMILY entry but no section of its own, which is
    // why pas later shows no tabs.
    File server = Files.createTempDirectory("fileserver").toFile();
    new File(server, "conf").mkdirs();
    Files.writeString(new File(server, "conf/search.ini").toPath(),
        "[APP_FAMILY]\nscada=1\npas=2\n[scada]\n[scada/厂站]\ntable=厂站表\n[scada/测点]\ntable=遥信表\ntable=遥测表\n");
    System.setProperty("file.server.root", server.getPath());
    // Clearing first leaves the seeded rows as the only ones, so list contents can be compared
    // exactly.
    Db.clear("sys_menu_info", "sys_table_info", "sys_column_info", "substation", "measpoint", "measanalog", "zst");
    // 应用类型 values are bit numbers of a table's app_type mask, counted from 1; the system
    // application 100001 resolves to 100001 / 100000 = 1, which is scada.
    Object[][] menus = { { "应用类型", 1, "scada" }, { "应用类型", 2, "pas" }, { "系统应用定义", 100001, "SCADA监视" },
        { "检索器所用域特性", 1, "遥信" }, { "检索器所用域特性", 2, "遥测" }, { "域特殊属性", 1, "显示名称" } };
    for (Object[] m : menus) {
      Db.insert("sys_menu_info", m);
    }
    // The last value is the app_type mask: 1 sets bit 1 (scada) for tables 10, 20 and 21, and 2
    // sets bit 2 (pas) for table 30 only.
    Db.insert("sys_table_info", 10, "substation", "厂站表", 1);
    Db.insert("sys_table_info", 20, "measpoint", "遥信表", 1);
    Db.insert("sys_table_info", 21, "measanalog", "遥测表", 1);
    Db.insert("sys_table_info", 30, "zst", "负荷站表", 2);
    String cols = "sys_column_info(table_id, column_id, column_name_eng, column_name_chn, index_order_no,"
        + " reference_table, search_attribute, is_key, column_special)";
    // For table 20, st_id refers to table 10 with index_order_no 1 and name has index_order_no 2,
    // matching the first test's drill-down from stations to names to records. Each table has one
    // is_key column.
    Object[][] columns = { { 10, 1, "id", "编号", 0, 0, 0, 1, 0 }, { 10, 2, "name", "名称", 0, 0, 1, 0, 1 },
        { 20, 1, "pnt_id", "点号", 0, 0, 0, 1, 0 }, { 20, 2, "name", "名称", 2, 0, 2, 0, 1 },
        { 20, 3, "st_id", "厂站", 1, 10, 1, 0, 0 }, { 21, 1, "alg_id", "点号", 0, 0, 0, 1, 0 },
        { 21, 2, "name", "名称", 0, 0, 1, 0, 1 }, { 30, 1, "id", "编号", 0, 0, 0, 1, 0 },
        { 30, 2, "descr", "描述", 0, 0, 1, 0, 1 } };
    for (Object[] c : columns) {
      Db.insert(cols, c);
    }
    // Record keys are built with key, so the st_id values in measpoint equal the substation keys
    // they point to; 厦门变 gets two measpoints and 福州变 one.
    Db.insert("substation", key(10, 1), "厦门变", "厦门变", "XM");
    Db.insert("substation", key(10, 2), "福州变", "福州变", "FZ");
    Db.insert("measpoint", key(20, 1), "厦门开关", key(10, 1));
    Db.insert("measpoint", key(20, 2), "厦门刀闸", key(10, 1));
    Db.insert("measpoint", key(20, 3), "福州开关", key(10, 2));
    Db.insert("measanalog", key(21, 1), "厦门电流", key(10, 1));
    // zst uses the plain id 7, which searchTableAndAppFamilyMains later finds in the printed
    // output.
    Db.insert("zst", 7, "负荷一", 1);
  }

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  /**
   * Selects the row first, then sends a two-click MOUSE_CLICKED event at (5,5); the event itself
   * names no row.
   */
  private static void doubleClick(JList list, int index) throws Exception {
    run(() -> {
      list.setSelectedIndex(index);
      list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
    });
  }

  private static void doubleClick(JLabel label) throws Exception {
    run(() -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false)));
  }

  @Test
  void searcherDialogDrillsDownToRecordsAndBack() throws Exception {
    // main runs on its own daemon thread, so the test thread can go on to find the dialog, and a
    // main that never returns cannot keep the JVM alive.
    Thread demo = new Thread(() -> SearchMainPanle.main(new String[0]));
    demo.setDaemon(true);
    demo.start();
    JDialog dialog = Gui.dialog("请选择");
    SearchMainPanle panel = findAll(dialog, SearchMainPanle.class, p -> true).get(0);
    List<JList> lists = findAll(panel, JList.class, l -> true);
    JList tables = lists.get(0);
    JList records = lists.get(lists.size() - 2);
    JList fields = lists.get(lists.size() - 1);

    // The menu is picked by text and item count. Its first item is a submenu holding the system
    // application SCADA监视, and its second item is the pas application.
    JMenu apps = findAll(panel, JMenu.class, m -> "scada".equals(m.getText()) && m.getItemCount() == 2).get(0);
    assertEquals("SCADA监视", ((JMenu) apps.getItem(0)).getItem(0).getText());
    assertEquals("pas", apps.getItem(1).getText());
    JTabbedPane tabs = findAll(panel, JTabbedPane.class, t -> true).get(0);
    // 所有表 comes first, followed by one tab for each search.ini section under scada, in file order.
    assertEquals(Arrays.asList("所有表", "厂站", "测点"), Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)));
    assertEquals(Arrays.asList("厂站表", "遥信表", "遥测表"), Gui.items(tables.getModel()));

    // the table, its first search level (stations), the next level (names), the records
    doubleClick(tables, 1);
    // Opening 遥信表 shows its first level, the stations, while the field list holds all three
    // columns of table 20.
    assertEquals(Arrays.asList("厦门变", "福州变"), Gui.items(records.getModel()));
    assertEquals(Arrays.asList("点号", "名称", "厂站").size(), fields.getModel().getSize());
    doubleClick(records, 0);
    // Opening 厦门变 narrows the list to its two measpoints; opening 厦门开关 then leaves just that
    // record.
    assertEquals(Arrays.asList("厦门刀闸", "厦门开关"), Gui.items(records.getModel()));
    doubleClick(records, 1);
    assertEquals(Arrays.asList("厦门开关"), Gui.items(records.getModel()));

    run(() -> {
      records.setSelectedIndex(0);
      fields.setSelectedIndex(1);
    });
    // Record 0 with field 1 (名称, column 2) selected gives table 20, column 2, record 1, so the
    // chosen field fills the column part of the key. The text field shows the same decimal key.
    KeyID chosen = panel.getKeyID();
    assertEquals(20, chosen.getTableID());
    assertEquals(1, chosen.getRecordID());
    assertEquals(new KeyID((short) 20, (short) 2, 1).getKeyID(), chosen.getKeyID());
    assertTrue(findAll(panel, JTextField.class, f -> f.getText().equals("当前选择的KeyId是：" + chosen.getKeyID())).size() == 1);
    // The application is 1 because table 20's mask has bit 1, scada.
    assertEquals(1, panel.getAppID());

    // the 域类型 combo keeps the fields of that kind
    JComboBox kinds = findAll(panel, JComboBox.class, c -> "域类型".equals(c.getName())).get(0);
    // Kind 1 keeps only 厂站; the combo is set back to 0 before the breadcrumb steps.
    run(() -> kinds.setSelectedIndex(1));
    assertEquals(Arrays.asList("厂站"), Gui.items(fields.getModel()));
    run(() -> kinds.setSelectedIndex(0));

    // the breadcrumbs: the table label goes back to the whole table, a level label one level up
    List<SearchLable> crumbs = findAll(panel, SearchLable.class, l -> true);
    // Three labels: one for the table and one for each drilled level.
    assertEquals(3, crumbs.size());
    doubleClick(crumbs.get(0));
    assertEquals("遥信表", crumbs.get(0).getText());
    // Back at the table there is no index object, and the stations show again.
    assertNull(panel.getIndexObj());
    assertEquals(Arrays.asList("厦门变", "福州变"), Gui.items(records.getModel()));
    doubleClick(records, 0);
    List<SearchLable> levels = findAll(panel, SearchLable.class, l -> l.getText().equals("------厦门变"));
    // Double-clicking the 厦门变 level label goes up one level, to the station list.
    doubleClick(levels.get(levels.size() - 1));
    assertEquals(Arrays.asList("厦门变", "福州变"), Gui.items(records.getModel()));

    // after drilling down, another table starts at its own top level
    doubleClick(records, 1);
    doubleClick(tables, 0);
    // Switching tables resets the breadcrumb to the new table even after drilling into the old
    // one.
    assertEquals("厂站表", findAll(panel, SearchLable.class, l -> true).get(0).getText());
    doubleClick(tables, 1);
    assertEquals(Arrays.asList("厦门变", "福州变"), Gui.items(records.getModel()));

    // the 查找 field narrows the list by pinyin
    PinYinFilterTextField find = findAll(panel, PinYinFilterTextField.class, f -> true).get(0);
    // fz are the pinyin initials of 福州, so only 福州变 stays.
    run(() -> find.setText("fz"));
    assertEquals(Arrays.asList("福州变"), Gui.items(records.getModel()));

    // the pas application lists its own tables
    JMenu pas = (JMenu) apps.getItem(1);
    // A MOUSE_PRESSED event picks pas. The test polls until the table list shows pas's single
    // table, 负荷站表 (mask bit 2), rather than asserting at once.
    run(() -> pas.dispatchEvent(new MouseEvent(pas, MouseEvent.MOUSE_PRESSED, 0, 0, 2, 2, 1, false)));
    Gui.waitFor(() -> Gui.items(tables.getModel()).equals(Arrays.asList("负荷站表")));

    // a system application lists the tables and tabs of its parent application
    run(((JMenu) apps.getItem(0)).getItem(0)::doClick);
    Gui.waitFor(() -> Gui.items(tables.getModel()).equals(Arrays.asList("厂站表", "遥信表", "遥测表")));
    assertEquals(3, tabs.getTabCount());

    run(Gui.button(panel, "确认")::doClick);
    // 确认 closes the dialog, so it is no longer displayable.
    assertFalse(dialog.isDisplayable());
  }

  @Test
  void draggingATableOntoTheDropFrameDeliversItsKeyId() throws Exception {
    // Output printed inside this block is captured; that is how the drop frame's report is read.
    try (Gui.Printed printed = Gui.printed()) {
      run(() -> uiframework.widgets.keyidsearcher.view.DropFrameTest.main(new String[0]));
      javax.swing.JFrame target = Gui.waitForFirst(uiframework.widgets.keyidsearcher.view.DropFrameTest.class);
      assertTrue(target.getWidth() > 100 && target.getHeight() > 100);
      SearchMainPanle panel = Gui.onEdt(() -> {
        javax.swing.JFrame f = new javax.swing.JFrame();
        SearchMainPanle p = new SearchMainPanle();
        f.getContentPane().add(p);
        f.pack();
        // Placing the searcher 20 px right of the drop frame keeps the two from overlapping, so
        // the drop point falls on the target.
        f.setLocation(target.getX() + target.getWidth() + 20, 0);
        f.setVisible(true);
        return p;
      });
      JList tables = findAll(panel, JList.class, l -> true).get(0);
      run(() -> tables.setSelectedIndex(0));
      java.awt.Rectangle cell = Gui.onEdt(() -> {
        java.awt.Rectangle r = tables.getCellBounds(0, 0);
        java.awt.Point p = tables.getLocationOnScreen();
        // The press point is 5 px into the first cell, at half its height, in the screen
        // coordinates Robot needs.
        return new java.awt.Rectangle(p.x + r.x + 5, p.y + r.y + r.height / 2, 0, 0);
      });
      java.awt.Point drop = Gui.onEdt(() -> {
        java.awt.Point p = target.getLocationOnScreen();
        return new java.awt.Point(p.x + target.getWidth() / 2, p.y + target.getHeight() / 2);
      });
      java.awt.Robot robot = new java.awt.Robot();
      robot.setAutoDelay(20);
      robot.mouseMove(cell.x, cell.y);
      robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
      // The pointer moves in 30 equal steps, i/30 of the way each time, so Swing sees a run of
      // drag events instead of one jump; for example, a 300 px gap advances 10 px per step.
      for (int i = 1; i <= 30; i++) {
        robot.mouseMove(cell.x + (drop.x - cell.x) * i / 30, cell.y + (drop.y - cell.y) * i / 30);
      }
      robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
      // The dragged row is the first table, 厂站表 (id 10), and the delivered key is table 10 with
      // column and record 0.
      String expected = new KeyID((short) 10, (short) 0, 0).getKeyID();
      Gui.waitFor(() -> printed.toString().contains("drop============"));
      Gui.waitFor(() -> printed.toString().contains(expected));
    }
  }

  @Test
  void searchTableAndAppFamilyMains() throws Exception {
    try (Gui.Printed printed = Gui.printed()) {
      SearchTable.main(new String[0]);
      AppFamily.main(new String[0]);
      // The zst row (id 7, 负荷一) appears in the captured output of the mains.
      assertTrue(printed.toString().contains("id ====7,    descr====负荷一"));
    }
    AppFamily family = new AppFamily();
    // The name lookup ignores case: SCADA finds scada with its two tabs, while pas, which has no
    // section, has none.
    assertEquals(2, family.getAppInfoByName("SCADA").getTableTabs().size());
    assertEquals(Arrays.asList("遥信表", "遥测表"), family.getAppInfoByName("scada").getTableTabByName("测点").getTables());
    assertEquals(0, family.getAppInfoByName("pas").getTableTabs().size());
  }

  @Test
  void aTableWithoutAKeyColumnAndMixedSearchColumns() throws Exception {
    Db.insert("sys_column_info(table_id, column_id, column_name_eng, column_name_chn, index_order_no,"
        + " reference_table, search_attribute, is_key, column_special)", 40, 2, "name", "名称", 0, 0, 1, 0, 1);
    // Table 40 has only a non-key name column, and SearchTable still lists that one column.
    assertEquals(1, new SearchTable("scada", (short) 40).getColumns().size());
    Sys_column_info named = new Sys_column_info(20, 4, "z", "站名", 1, 3, 0, 0, (short) 0, "", "scada");
    Sys_column_info second = new Sys_column_info(20, 5, "a", "厂站", 1, 1, 0, 2, (short) 0, "", "scada");
    // compareTo must be antisymmetric: swapping the operands flips the sign of the result.
    assertEquals(-Integer.signum(second.compareTo(named)), Integer.signum(named.compareTo(second)));
  }
}
