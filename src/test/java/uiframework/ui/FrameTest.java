/*
 * Tests the application frame, applet and base panel. Each container type is checked, along with
 * the view menu toggles that hide and show each part of the window. Look-and-feel switching is
 * covered, including the case where the frame is rebuilt. The frame and applet are kept in static
 * fields, and the look and feel is global too, so tearDown resets all of them after each test.
 */
package uiframework.ui;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.junit.jupiter.api.Test;

import uiframework.Gui;
import uiframework.tools.UIProperties;
import uiframework.ui.customcontainer.MultiLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftSingleRightContainer;
import uiframework.ui.example.ExampleFrame;

class FrameTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
    // The static frame and applet references are cleared so that a later test does not find one
    // left over from this test.
    UIFrame.setUIApplicationFrame(null);
    UIApplet.setUIApplet(null);
    // The look and feel is reset both in Swing and in the stored properties, so the two stay in
    // step for the next test.
    UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
    UIProperties.getInstance().setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
  }

  /** The tree's side of the container, for each container type. */
  private static Component treeSide(UIBasePanel panel) {
    // With tabs, the tree side is the left part of the first tab's split pane; otherwise the
    // container is a split pane itself.
    Component c = panel.getCustomContainer();
    if (c instanceof MultiLeftMultiRightContainer) {
      return ((javax.swing.JSplitPane) ((MultiLeftMultiRightContainer) c).getTabSplitPane().get(0))
          .getLeftComponent();
    }
    return ((javax.swing.JSplitPane) c).getLeftComponent();
  }

  @ParameterizedTest
  @ValueSource(ints = { 0, 1, 2 })
  void exampleShowsItsContainerAndViewMenuHidesAndShowsEachPart(int type) throws Exception {
    ExampleFrame frame = onEdt(() -> {
      ExampleFrame f = new ExampleFrame(type);
      f.setVisible(true);
      return f;
    });
    // The container type given to ExampleFrame indexes this array: 0, 1 and 2 map to the three
    // container classes in this order.
    Class<?>[] expected = { SingleLeftSingleRightContainer.class,
        SingleLeftMultiRightContainer.class, MultiLeftMultiRightContainer.class };
    UIBasePanel panel = frame.getUIBasePanel();
    assertSame(expected[type], panel.getCustomContainer().getClass());
    assertSame(frame, UIFrame.getUIApplicationFrame());
    UIMenuBar menu = (UIMenuBar) frame.getJMenuBar();
    // parts and items must stay in the same order, because item i is expected to toggle part i.
    Component[] parts = { panel.getUIToolbar(), panel.getUIStatusBar(), treeSide(panel),
        panel.getUIMessagePanel() };
    javax.swing.AbstractButton[] items = { menu.getMenuItemShowToolbar(),
        menu.getMenuItemShowStatusBar(), menu.getMenuItemShowTree(),
        menu.getMenuItemShowMessagePanel() };
    for (int i = 0; i < parts.length; i++) {
      assertTrue(parts[i].isShowing());
      run(items[i]::doClick);
      // The first click hides the part and the second click shows it again. isVisible is checked
      // instead of isShowing, since a hidden part's own flag is what the menu changes.
      assertFalse(parts[i].isVisible(), "hidden: " + i);
      run(items[i]::doClick);
      assertTrue(parts[i].isVisible(), "shown again: " + i);
    }
  }

  @Test
  void lookAndFeelMenuSwitchesAndRebootsWhenDecorationChanges() throws Exception {
    ExampleFrame first = onEdt(() -> {
      ExampleFrame f = new ExampleFrame(0);
      f.setVisible(true);
      return f;
    });
    UIMenuBar menu = (UIMenuBar) first.getJMenuBar();
    run(menu.getMenuItemLAFFast()::doClick);
    assertEquals("com.jtattoo.plaf.fast.FastLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
    assertTrue(UIProperties.getInstance().isFastLook());
    // Switching to the Fast look and feel keeps the same frame, because it still draws window
    // decoration.
    assertSame(first, UIFrame.getUIApplicationFrame());

    run(() -> first.setAppicationSize(0, 0));
    java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    // A size of 0 by 0 is expected to fall back to the screen size: with a 1920 by 1080 screen,
    // for example, the bounds become (20, 20, 1880, 1020).
    assertEquals(new java.awt.Rectangle(20, 20, screen.width - 40, screen.height - 60), first.getBounds());
    run(() -> first.updateTheme("Green"));
    assertEquals("Green", com.jtattoo.plaf.AbstractLookAndFeel.getTheme().getName());

    // Motif draws no window decoration: the frame is rebuilt
    run(menu.getMenuItemLAFMotif()::doClick);
    assertEquals("com.sun.java.swing.plaf.motif.MotifLookAndFeel",
        UIManager.getLookAndFeel().getClass().getName());
    // After the switch the static frame is a new one; the old frame is disposed and the new one is
    // shown.
    assertNotSame(first, UIFrame.getUIApplicationFrame());
    assertFalse(first.isDisplayable());
    assertTrue(UIFrame.getUIApplicationFrame().isShowing());
  }

  @Test
  void treeToggleActsOnTheSelectedThirdTab() throws Exception {
    UIFrame frame = onEdt(() -> {
      UIFrame f = new UIFrame() {
        // rebootApp is left empty so that nothing here rebuilds the frame.
        public void rebootApp() {
        }
      };
      UIFrame.setUIApplicationFrame(f);
      java.util.Vector<Object> tabs = new java.util.Vector<Object>();
      for (int i = 0; i < 3; i++) {
        // Each tab is a five-element vector: a name, null, a tree, a table and an empty string.
        tabs.add(new java.util.Vector<Object>(java.util.Arrays.asList("t" + i, null, new javax.swing.JTree(), new javax.swing.JTable(), "")));
      }
      f.initialize(new UIMenuBar(), new UIToolBar(), new UIStatusBar(), new UIMessagePanel(), tabs, 2);
      f.setVisible(true);
      return f;
    });
    MultiLeftMultiRightContainer tabs = (MultiLeftMultiRightContainer) frame.getUIBasePanel().getCustomContainer();
    run(() -> tabs.setSelectedIndex(2));
    // The toggle is expected to act on the selected tab (index 2), not on the first tab.
    run(((UIMenuBar) frame.getJMenuBar()).getMenuItemShowTree()::doClick);
    assertFalse(((javax.swing.JSplitPane) tabs.getTabSplitPane().get(2)).getLeftComponent().isVisible());
    // The second click shows the tree again so the frame is left in its usual state.
    run(((UIMenuBar) frame.getJMenuBar()).getMenuItemShowTree()::doClick);
  }

  @Test
  void appletHostShowsTheAppletAndItsMenuActsOnIt() throws Exception {
    JFrame host = onEdt(() -> ExampleFrame.showApplet(1));
    UIApplet applet = UIApplet.getUIApplet();
    assertTrue(applet.isShowing());
    assertTrue(applet.getUIBasePanel().getCustomContainer() instanceof SingleLeftMultiRightContainer);
    Component tree = treeSide(applet.getUIBasePanel());
    run(((UIMenuBar) applet.getJMenuBar()).getMenuItemShowTree()::doClick);
    assertFalse(tree.isVisible());
    run(((UIMenuBar) applet.getJMenuBar()).getMenuItemShowTree()::doClick);
    assertTrue(tree.isVisible());
    host.dispose();
  }

  @Test
  void defaultSetupShowsMenuBarAndBasePanel() throws Exception {
    UIFrame frame = onEdt(() -> {
      UIFrame f = new UIFrame() {
        public void rebootApp() {
        }
      };
      f.initialize();
      f.setSize(400, 300);
      f.setApplicationCenter();
      f.setVisible(true);
      return f;
    });
    assertTrue(frame.getJMenuBar() instanceof UIMenuBar);
    assertTrue(frame.getUIBasePanel().isShowing());
    assertTrue(frame.getUIBasePanel().getCustomContainer() instanceof SingleLeftSingleRightContainer);
  }

  @Test
  void basePanelWithTabAndExtraVectorsBuildsItsContainer() throws Exception {
    // The container type is set statically before the panel is built, because the panel reads it
    // while it is being constructed.
    UIProperties.setContainerType(0);
    UIBasePanel panel = onEdt(() -> new UIBasePanel(null, null, null,
        new java.util.Vector(java.util.Arrays.asList(new UITree(), new UITable())), new java.util.Vector()));
    assertTrue(panel.getCustomContainer() instanceof SingleLeftSingleRightContainer);
  }
}
