/*
 * Tests a station picker with point and analog tables, and a paged table, against the test
 * database. The picker fills a station combo; choosing a station fills one table of its points and
 * one of its analogs, and getSelectedTable and getSelectedRecord report the current table and its
 * selected rows. The paging tests check that PageSpinner splits query results into pages of 50 and
 * reloads its table when the page, page size or query changes.
 */
package uiframework.widgets;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uiframework.Db;
import uiframework.Gui;
import uiframework.widgets.pinyinfilter.PinYinFilterComboBox;

class PickerAndPagingTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void pickerListsSortedStationsAndTheChosenStationsPointsAndAnalogs() throws Exception {
    Db.clear("substation", "measpoint", "measanalog");
    // 厦门变 is inserted first, yet the combo has to list 北京变 first.
    Db.insert("substation", 2, "厦门变", "厦门变", "XM");
    Db.insert("substation", 1, "北京变", "北京变", "BJ");
    // The last value is the station id: point 101 and analogs 201 and 202 belong to station 2,
    // point 102 to station 1. Choosing index 1 (厦门变) therefore gives one point and two analogs.
    Db.insert("measpoint", 101, "厦门开关", 2);
    Db.insert("measpoint", 102, "北京开关", 1);
    Db.insert("measanalog", 201, "厦门电流", 2);
    Db.insert("measanalog", 202, "厦门电压", 2);
    PTANAPickerPanel picker = onEdt(() -> {
      JFrame f = new JFrame();
      PTANAPickerPanel p = new PTANAPickerPanel("node1");
      f.getContentPane().add(p);
      f.setSize(300, 400);
      f.setVisible(true);
      return p;
    });
    PinYinFilterComboBox stations = findAll(picker, PinYinFilterComboBox.class, c -> true).get(0);
    assertEquals("北京变", stations.getItemAt(0).toString());
    assertEquals("厦门变", stations.getItemAt(1).toString());
    // Both tables are checked straight after the selection, with no wait in between.
    run(() -> stations.setSelectedIndex(1));
    List<JTable> tables = findAll(picker, JTable.class, t -> true);
    JTable points = tables.get(0);
    assertEquals(1, points.getRowCount());
    assertEquals("描述", points.getColumnName(1));
    assertEquals("厦门开关", points.getValueAt(0, 1).toString());
    assertEquals(2, tables.get(1).getRowCount());
    run(() -> points.setRowSelectionInterval(0, 0));
    assertEquals(PTANAPickerPanel.POINTTABLE, picker.getSelectedTable());
    // getSelectedRecord returns a list of row vectors whose first cell is the id, here 101.
    assertEquals("101", ((Vector) picker.getSelectedRecord().get(0)).get(0).toString());
    JTabbedPane tabs = findAll(picker, JTabbedPane.class, t -> true).get(0);
    run(() -> {
      // Switching to the second tab and selecting both rows makes ANALOGTABLE current with two
      // records.
      tabs.setSelectedIndex(1);
      tables.get(1).setRowSelectionInterval(0, 1);
    });
    assertEquals(PTANAPickerPanel.ANALOGTABLE, picker.getSelectedTable());
    assertEquals(2, picker.getSelectedRecord().size());
  }

  @Test
  void pickerBuildsWithNothingToPickWhenTheReadsFail() throws Exception {
    Db.clear("substation");
    Db.insert("substation", 2, "厦门变", "厦门变", "XM");
    Db.insert("substation", 1, "北京变", "北京变", "BJ");
    // With measpoint renamed, the point read fails, yet the picker must still build with an empty
    // point table; renaming substation then leaves the station combo empty.
    support.DataClient.RDBCommand("alter table measpoint rename to measpoint_gone");
    try {
      PTANAPickerPanel points = onEdt(() -> new PTANAPickerPanel("node1"));
      run(() -> findAll(points, PinYinFilterComboBox.class, c -> true).get(0).setSelectedIndex(1));
      assertEquals(0, findAll(points, JTable.class, t -> true).get(0).getRowCount());
      support.DataClient.RDBCommand("alter table substation rename to substation_gone");
      PTANAPickerPanel stations = onEdt(() -> new PTANAPickerPanel("node1"));
      assertEquals(0, findAll(stations, PinYinFilterComboBox.class, c -> true).get(0).getItemCount());
    } finally {
      support.DataClient.RDBCommand("alter table measpoint_gone rename to measpoint");
      // "if exists" is needed because the substation rename is skipped when an earlier assertion
      // fails.
      support.DataClient.RDBCommand("alter table if exists substation_gone rename to substation");
    }
  }

  /**
   * Collects column 0 of every row as strings, which shows which page is loaded.
   */
  private static List<String> ids(JTable table) {
    List<String> ids = new ArrayList<String>();
    for (int r = 0; r < table.getRowCount(); r++) {
      ids.add(table.getValueAt(r, 0).toString());
    }
    return ids;
  }

  @Test
  void spinnerTableReachesEveryRowPageByPage() throws Exception {
    Db.clear("measanalog");
    // 120 rows at 50 per page make three pages: ids 1-50, 51-100 and 101-120, so the maximum is 3
    // and the last page has 20 rows.
    for (int i = 1; i <= 120; i++) {
      Db.insert("measanalog", i, "点" + i, 1);
    }
    SpinnerTable table = onEdt(() -> {
      SpinnerTable t = new SpinnerTable();
      t.setColumnIdentifiers(new Vector<Object>(Arrays.asList("编号", "名称")));
      t.setSelectSql("select alg_id,name from measanalog");
      return t;
    });
    PageSpinner spinner = table.getPageSpinner();
    javax.swing.SpinnerNumberModel pages = (javax.swing.SpinnerNumberModel) spinner.getModel();
    assertEquals(3, pages.getMaximum());
    assertEquals(50, table.getRowCount());
    assertEquals("1", ids(table).get(0));
    run(() -> spinner.setValue(2));
    assertEquals("51", ids(table).get(0));
    assertEquals("100", ids(table).get(49));
    run(() -> spinner.setValue(3));
    assertEquals(20, table.getRowCount());
    assertEquals("101", ids(table).get(0));
    assertEquals("120", ids(table).get(19));

    javax.swing.table.DefaultTableModel rows = new javax.swing.table.DefaultTableModel();
    // A spinner built straight from a plain DefaultTableModel and a query; moving it to page 2
    // fills the model starting at id 51.
    PageSpinner built = onEdt(() -> new PageSpinner(rows, "select alg_id,name from measanalog"));
    built.setColumnIdentifiers(new Vector<Object>(Arrays.asList("编号", "名称")));
    run(() -> built.setValue(2));
    assertEquals("51", rows.getValueAt(0, 0).toString());

    // At 40 per page, 120 rows still make 3 pages.
    run(() -> spinner.setPerPage(40));
    assertEquals(3, ((javax.swing.SpinnerNumberModel) spinner.getModel()).getMaximum());
    // 30 rows fit on one page; with no matching rows the maximum stays 1 and the table is empty.
    run(() -> spinner.setSelectSql("select alg_id,name from measanalog where alg_id <= 30"));
    assertEquals(1, ((javax.swing.SpinnerNumberModel) spinner.getModel()).getMaximum());
    assertEquals(30, table.getRowCount());
    run(() -> spinner.setSelectSql("select alg_id,name from measanalog where alg_id > 120"));
    assertEquals(1, ((javax.swing.SpinnerNumberModel) spinner.getModel()).getMaximum());
    assertEquals(0, table.getRowCount());
  }

  @Test
  void comboRendererShowsItemsByDescription() throws Exception {
    // The renderer shows an IDDescrItem by its description, not by its id "7".
    JLabel shown = onEdt(() -> (JLabel) new CustomComboBoxRenderer().getListCellRendererComponent(
        new JList<Object>(), new IDDescrItem("7", "福州变"), 0, true, false));
    assertEquals("福州变", shown.getText());
  }
}
