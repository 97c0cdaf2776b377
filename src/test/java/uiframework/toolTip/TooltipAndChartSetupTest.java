/*
 * Tests two pieces of the UI layer against a live Swing screen: a tooltip factory that shows its
 * text as a balloon at the mouse, and a chart setup window whose date picker will not accept a
 * start date that is too late. Each test builds its windows, drives them from this thread, and
 * reads the result back from the component tree. Every window is disposed after each test.
 */
package uiframework.toolTip;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.java.balloontip.KDBalloonTip;
import pictureeditor.Browser;
import uiframework.Gui;
import uiframework.toolTip.factory.ToolTipFactory;
import uiframework.uiJFreeChart.PopSetup;

class TooltipAndChartSetupTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  /**
   * Only visible balloons are counted, so a balloon that has hidden or timed out drops out of the
   * list.
   */
  private static List<KDBalloonTip> balloons(JFrame frame) {
    return findAll(frame.getLayeredPane(), KDBalloonTip.class, b -> b.isVisible());
  }

  @Test
  void factoryShowsBalloonAtTheMouseHidesItAndTimesOut() throws Exception {
    Browser browser = new Browser();
    // A one-element array lets the anonymous factory read and change the text while the test also
    // changes it later.
    String[] text = { "断路器 合" };
    ToolTipFactory factory = new ToolTipFactory(browser) {
      public String getTooltipText() {
        return text[0];
      }

      public void setTooltipText(String str) {
        text[0] = str;
      }
    };
    JFrame frame = onEdt(() -> {
      JFrame f = new JFrame();
      f.getContentPane().add(browser.getDrawPanel());
      f.setSize(400, 300);
      f.setVisible(true);
      return f;
    });
    // The event is placed at (120, 100) on the draw panel, inside the 400 by 300 frame.
    MouseEvent move = new MouseEvent(browser.getDrawPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 120, 100, 0, false);
    run(() -> factory.showKDTooltip(move));
    List<KDBalloonTip> shown = balloons(frame);
    assertEquals(1, shown.size());
    assertEquals("断路器 合", ((JLabel) shown.get(0).getContents()).getText());
    run(factory::hideKDTooltip);
    assertTrue(balloons(frame).isEmpty());

    // Once a show time is set, the balloon must go away by itself, so the test polls instead of
    // calling hide.
    factory.setShowToolTipTime(300);
    run(() -> factory.showKDTooltip(move));
    assertEquals(1, balloons(frame).size());
    Gui.waitFor(() -> balloons(frame).isEmpty());

    // Both a disabled factory and an empty text must show no balloon at all.
    factory.setShow(false);
    run(() -> factory.showKDTooltip(move));
    assertTrue(balloons(frame).isEmpty());
    factory.setShow(true);
    text[0] = "";
    run(() -> factory.showKDTooltip(move));
    assertTrue(balloons(frame).isEmpty());
  }

  /** Picks a date in the open date picker and presses 确定. */
  private static void pick(Date date) throws Exception {
    JDialog picker = Gui.dialog("选择日期和时间");
    run(() -> {
      // The test expects the first spinner in the picker to be the one that holds the date.
      findAll(picker, JSpinner.class, s -> true).get(0).setValue(date);
      Gui.button(picker, "确定").doClick();
    });
  }

  @Test
  void chartSetupTabsAndDatePickerRefusesStartAfterEnd() throws Exception {
    run(() -> PopSetup.main(new String[0]));
    JTabbedPane tabs = Gui.waitForFirst(JTabbedPane.class);
    assertEquals(3, tabs.getTabCount());
    // The start field is the first text field that is not editable; the picker opens from a click
    // on it.
    JTextField start = findAll(tabs, JTextField.class, f -> !f.isEditable()).get(0);

    // Starting from now, tooLate is two days ahead and earlier is three days back.
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, 2);
    Date tooLate = c.getTime();
    c.add(Calendar.DAY_OF_MONTH, -5);
    Date earlier = c.getTime();

    // The click is posted without waiting, because the picker it opens is then found and driven
    // from this thread.
    SwingUtilities.invokeLater(() -> start.dispatchEvent(
        new MouseEvent(start, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
    pick(tooLate);
    // A date that is too late brings a warning; closing it leaves the picker open for the second
    // choice.
    JDialog warning = Gui.dialog("警告！");
    run(warning::dispose);
    pick(earlier);
    Gui.waitFor(() -> !start.getText().isEmpty());
    assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(earlier), start.getText());
  }
}
