/*
 * Drives popup menus, submenus, popup dialogs and the popup factory the way an application would.
 * A Filter supplies Op operations, a hit object describes the clicked target, and UIPopupMenu,
 * UIMenu, UIPopupDialog or PopupFactory turn them into components. Each Op stores the hit it ran
 * with, so clicking an item and comparing that hit proves the action got the right target. Ops
 * that share a multilevel name are gathered under one JMenu with that text, while an Op with a
 * null name stays at the top level.
 */
package uiframework.uiPopupMenu;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.findAll;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import agency.message.base.KeyID;
import context.Context;
import kd.dbmmi.database.DBAttribute;
import pictureeditor.Browser;
import pictureeditor.IBrowser;
import pictureeditor.browser.control.popupMenu.defaultPopupMenu.DefaultPopupMenu;
import pictureeditor.util.FileInfo;
import uiframework.Db;
import uiframework.Gui;
import uiframework.uiPopupMenu.device.TargetType;
import uiframework.uiPopupMenu.facotry.PopupComponentFactory;
import uiframework.uiPopupMenu.facotry.PopupComponentFactoryFilter;
import uiframework.uiPopupMenu.facotry.PopupDialogFactory;
import uiframework.uiPopupMenu.facotry.PopupFactory;
import uiframework.uiPopupMenu.facotry.PopupMenuFactory;
import uiframework.uiPopupMenu.operation.DefaultOperation;
import uiframework.uiPopupMenu.operation.HitInfo;
import uiframework.uiPopupMenu.operation.MMIHitInfo;
import uiframework.uiPopupMenu.operation.NoDBHitInfo;
import uiframework.uiPopupMenu.operation.OperationFilter;
import uiframework.uiPopupMenu.ui.MenuTitle;
import uiframework.uiPopupMenu.ui.UIMenu;
import uiframework.uiPopupMenu.ui.UIPopupDialog;
import uiframework.uiPopupMenu.ui.UIPopupMenu;

class PopupMenuTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  /** An operation as a program writes one: it records the hit it ran with. */
  static class Op extends DefaultOperation {
    final String name;
    final String group;
    /**
     * Stays null until actionPerformed runs.
     */
    HitInfo ranWith;

    Op(String name, String group) {
      this.name = name;
      this.group = group;
    }

    public boolean isVisible() {
      return true;
    }

    public String getName() {
      return name;
    }

    /**
     * null keeps the item at the top level; a name such as "控制" puts it in a submenu of that name.
     */
    public String getMultilevel() {
      return group;
    }

    public void actionPerformed(ActionEvent e) {
      // hitInfo is the inherited field filled by setHitInfo or by the popup machinery, and copying
      // it here lets the tests see which hit reached the action.
      ranWith = hitInfo;
    }
  }

  /** A database hit as the program hands it in. */
  static class DeviceHit extends MMIHitInfo {
    DeviceHit(JComponent panel) {
      // The event is a single click at (20, 30) on the panel with the popup-trigger flag set.
      super(null, panel, new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 20, 30, 1, true));
    }

    /**
     * Each getter returns a fixed value, so menus built from this hit need no database lookups.
     */
    public TargetType getTargetType() {
      return null;
    }

    public String getCurrentBob() {
      return "scada";
    }

    public String getKeyValue() {
      return "1";
    }

    public DBAttribute getDBAttribute() {
      return null;
    }

    public IBrowser getBrowser() {
      return null;
    }

    public Context getCurrentContext() {
      return new Context(Context.REALTIME);
    }

    public String getDomainName() {
      return "local";
    }

    public String getTableName() {
      return "breaker";
    }

    public String getFieldDescr() {
      return "状态";
    }

    public String getDBID() {
      return "realtime,scada,null";
    }

    public Color getTargetTitleColor() {
      return Color.RED;
    }
  }

  static class Filter extends OperationFilter {
    final List<Op> ops = new ArrayList<Op>();

    public void loadOperations() {
      ops.add(new Op("遥控", null));
      ops.add(new Op("合闸", "控制"));
      ops.add(new Op("分闸", "控制"));
    }

    /**
     * Ignores the hit and returns a new list holding every loaded Op, so a caller that edits the
     * list leaves ops intact; before loadOperations the list is empty.
     */
    public ArrayList getFitOperations(HitInfo hitInfo) {
      return new ArrayList<Op>(ops);
    }
  }

  /**
   * Builds a visible 400x300 frame on the event thread and returns its empty panel. The panel has
   * to be showing for show(panel, x, y) and getLocationOnScreen to work.
   */
  private static JPanel shownPanel() throws Exception {
    return onEdt(() -> {
      JFrame f = new JFrame();
      JPanel p = new JPanel();
      f.getContentPane().add(p);
      f.setSize(400, 300);
      f.setVisible(true);
      return p;
    });
  }

  @Test
  void popupMenuShowsTitleAndGroupsOperationsByLevel() throws Exception {
    JPanel panel = shownPanel();
    DeviceHit hit = new DeviceHit(panel);
    Filter filter = new Filter();
    filter.loadOperations();
    UIPopupMenu menu = onEdt(() -> {
      UIPopupMenu m = new UIPopupMenu(hit);
      MenuTitle title = m.getMenuTitle();
      title.setFirstTag("设备");
      title.setFirstText("1号断路器");
      title.setColor(Color.RED);
      for (Op op : filter.ops) {
        // The hit is set before the Op is added, so every Op already holds it when its item is
        // clicked.
        op.setHitInfo(hit);
        m.addOperation(op);
      }
      m.show(panel, 10, 10);
      return m;
    });
    assertTrue(menu.isVisible());
    // The title label joins the tag and the text with a colon: "设备" and "1号断路器" become "设备:1号断路器".
    assertFalse(findAll(menu.getMenuTitle(), javax.swing.JLabel.class, l -> "设备:1号断路器".equals(l.getText())).isEmpty());
    List<JMenu> groups = findAll(menu, JMenu.class, m -> "控制".equals(m.getText()));
    assertEquals(1, groups.size());
    // The "控制" group holds 合闸 and 分闸, so two entries, while 遥控 with a null group sits directly in
    // the menu.
    assertEquals(2, groups.get(0).getMenuComponentCount());
    JMenuItem control = findAll(menu, JMenuItem.class, i -> "遥控".equals(i.getText())).get(0);
    run(control::doClick);
    assertSame(hit, filter.ops.get(0).ranWith);

    UIMenu submenu = onEdt(() -> {
      UIMenu m = new UIMenu();
      for (Op op : filter.ops) {
        m.addOperation(op);
      }
      return m;
    });
    // UIMenu groups items the same way, but its items live in its popup menu.
    assertEquals(1, findAll(submenu.getPopupMenu(), JMenu.class, m -> "控制".equals(m.getText())).size());

    UIPopupDialog dialog = onEdt(() -> {
      UIPopupDialog d = new UIPopupDialog();
      JPanel page = new uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel();
      page.setSize(200, 100);
      d.addUIPlainDialogContent((uiframework.uiDialogs.uiPlainDialog.UIPlainDialogContent) page);
      d.show(panel, 0, 0);
      return d;
    });
    assertTrue(dialog.isShowing());
    int centre = panel.getLocationOnScreen().x + panel.getWidth() / 2;
    // The dialog is centred horizontally over the panel. waitFor lets its position settle after
    // show, and the one-pixel tolerance covers integer halving of odd widths.
    Gui.waitFor(() -> Math.abs(centre - (dialog.getX() + dialog.getWidth() / 2)) <= 1);
  }

  @Test
  void popupFactoryShowsDefaultMenuForPictureClicksAndBuiltPopupsForDatabaseHits() throws Exception {
    Db.clear("substation");
    // The KeyID for table 12, column 0, record 5 is parsed into the long key of the substation
    // row, which pictureHit must report back.
    long station = Long.parseLong(new KeyID((short) 12, (short) 0, 5).getKeyID());
    Db.insert("substation", station, "厦门变电站", "厦门变", "XM01");
    Browser browser = new Browser();
    run(() -> {
      JFrame f = new JFrame();
      f.getContentPane().add(browser.getDrawPanel());
      f.setSize(400, 300);
      f.setVisible(true);
    });
    // The picture is named "厦门变监控"; the hit built below reports the key, name and code of the
    // substation row inserted above.
    browser.getDrawPanel().setFileInfo(new FileInfo("厦门变监控"));
    NoDBHitInfo pictureHit = new NoDBHitInfo(null, browser.getDrawPanel(),
        new MouseEvent(browser.getDrawPanel(), MouseEvent.MOUSE_CLICKED, 0, 0, 50, 40, 1, true));
    assertEquals(station, pictureHit.getStationKeyValue());
    assertEquals("厦门变电站", pictureHit.getStationCnName());
    assertEquals("XM01", pictureHit.getStationCode());
    assertSame(browser.getAncestorFrame(), pictureHit.getBaseFrame());

    PopupComponentFactory[] factories = { new PopupMenuFactory(new Filter()), new PopupDialogFactory(new Filter()) };
    String[] chosen = { PopupMenuFactory.class.getName() };
    // The filter picks a factory by class name through getCandidate. chosen is a one-element array
    // so the test can later switch it to the dialog factory while this anonymous class sees the
    // change.
    PopupComponentFactoryFilter choose = new PopupComponentFactoryFilter() {
      public PopupComponentFactory selectPopupComponentFactory(ArrayList popupContext) {
        return getCandidate(chosen[0]);
      }
    };
    PopupFactory popups = new PopupFactory(factories, choose);
    DefaultPopupMenu defaultMenu = onEdt(DefaultPopupMenu::new);
    popups.setDefaultPopupMneu(defaultMenu);
    // A hit on the picture itself shows the default menu set through setDefaultPopupMneu, and that
    // menu keeps the hit.
    run(() -> popups.showPopup(new ArrayList<Object>(Arrays.asList(pictureHit))));
    assertTrue(defaultMenu.isVisible());
    assertSame(pictureHit, defaultMenu.getHitInfo());
    run(() -> defaultMenu.setVisible(false));

    DeviceHit deviceHit = new DeviceHit(browser.getDrawPanel());
    run(() -> popups.showPopup(new ArrayList<Object>(Arrays.asList(deviceHit))));
    // getPopupComponent gives the popup just built; it is a UIPopupMenu because chosen names
    // PopupMenuFactory.
    UIPopupMenu menu = (UIPopupMenu) popups.getPopupComponent();
    assertTrue(menu.isVisible());
    JMenu control = findAll(menu, JMenu.class, m -> "控制".equals(m.getText())).get(0);
    JMenuItem close = findAll(control.getPopupMenu(), JMenuItem.class, i -> "合闸".equals(i.getText())).get(0);
    run(close::doClick);
    // The item's action is the Op itself, which shows the factory installs each operation as its
    // item's action.
    assertSame(deviceHit, ((Op) close.getAction()).ranWith);
    run(() -> menu.setVisible(false));

    // Switching the name makes the same PopupFactory build a UIPopupDialog next, whose buttons
    // carry the same Ops.
    chosen[0] = PopupDialogFactory.class.getName();
    run(() -> popups.showPopup(new ArrayList<Object>(Arrays.asList(deviceHit))));
    UIPopupDialog dialog = (UIPopupDialog) popups.getPopupComponent();
    assertTrue(dialog.isShowing());
    javax.swing.AbstractButton open = Gui.button(dialog, "分闸");
    run(open::doClick);
    assertSame(deviceHit, ((Op) open.getAction()).ranWith);
  }
}
