/*
 * Builds and maintains the main application window: an abstract JFrame whose initialize overloads
 * install a menu bar and a lazily created UIBasePanel as content pane. After that, the
 * show...OrNot methods set toolbar, status bar, message panel and tree visibility from flags read
 * from the UIProperties singleton. updateLookAndFeel and updateTheme write the chosen look and
 * feel or theme into UIProperties, install it through UIManager and refresh the component tree.
 * When the window decoration mode changes, they hand over to the subclass's rebootApp instead. A
 * public static field holds one frame for access from anywhere.
 */
package uiframework.ui;

import com.jtattoo.plaf.AbstractLookAndFeel;
import com.jtattoo.plaf.acryl.AcrylLookAndFeel;
import com.jtattoo.plaf.aero.AeroLookAndFeel;
import com.jtattoo.plaf.aluminium.AluminiumLookAndFeel;
import com.jtattoo.plaf.bernstein.BernsteinLookAndFeel;
import com.jtattoo.plaf.fast.FastLookAndFeel;
import com.jtattoo.plaf.hifi.HiFiLookAndFeel;
import com.jtattoo.plaf.luna.LunaLookAndFeel;
import com.jtattoo.plaf.mcwin.McWinLookAndFeel;
import com.jtattoo.plaf.mint.MintLookAndFeel;
import com.jtattoo.plaf.smart.SmartLookAndFeel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import uiframework.tools.UIProperties;
import uiframework.ui.customcontainer.MultiLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftSingleRightContainer;

/**
 * Subclasses supply rebootApp; a new instance has no menu bar or content until one of the
 * initialize overloads is called.
 */
public abstract class UIFrame extends JFrame {

  private static final long serialVersionUID = 935169651585370609L;

  // static reference of the application singleton
  public static UIFrame uiApplicationFrame = null;

  // member variables
  private UIBasePanel uiBasePanel = null;
  /**
   * Both this and uiBasePanel are created on the first getter call and then reused, so later
   * initialize calls keep whichever base panel was built first.
   */
  private UIMenuBar uiMenuBar = null;

  // constructors

  public UIFrame() throws HeadlessException {
    super();
  }

  public UIFrame(GraphicsConfiguration gc) throws HeadlessException {
    super(gc);
  }

  // public methods

  public void initialize() {

    // The no-argument getters create an empty UIMenuBar and a default UIBasePanel if none exists
    // yet.
    this.setJMenuBar(this.getUIMenuBar());
    this.setContentPane(this.getUIBasePanel());

  }/* initialize */

  public void initialize(UIMenuBar newJMenuBar, UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      Vector vcCenterComponents, int containerType) {

    // The menu bar passed in is installed as is, but the base panel is built only if none exists;
    // once any overload has created one, the toolbar, status bar, message panel, components and
    // container type passed here are ignored.
    this.setJMenuBar(newJMenuBar);
    this.setContentPane(this.getUIBasePanel(newUIToolBar, newUIStatusBar,
        newUIMessagePanel, vcCenterComponents, containerType));

  }/* initialize */

  public void initialize(UIMenuBar newJMenuBar, UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      Component northComponent, Vector vcCenterComponents, int containerType) {

    this.setJMenuBar(newJMenuBar);
    this.setContentPane(this.getUIBasePanel(newUIToolBar, newUIStatusBar,
        newUIMessagePanel, northComponent, vcCenterComponents, containerType));

  }/* initialize */

  /**
   * This variant hands a ready-made JPanel to UIBasePanel in place of center components and a
   * container type.
   */
  public void initialize(UIMenuBar newJMenuBar, UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      JPanel newCustomPanel) {

    this.setJMenuBar(newJMenuBar);
    this.setContentPane(this.getUIBasePanel(newUIToolBar, newUIStatusBar,
        newUIMessagePanel, newCustomPanel));

  }/* initialize */

  /**
   * UIFrame: updateLookAndFeel
   * 
   * @param lookAndFeelClassName
   * 
   *       This method updates the Look&Feel
   **/
  public void updateLookAndFeel(String lookAndFeelClassName) {

    try {

      // True when the current look and feel is Metal, or is a JTattoo look and feel whose theme
      // has window decoration on; any other look and feel gives false.
      boolean oldMetalOrAbPLF = false;
      LookAndFeel plf = UIManager.getLookAndFeel();
      if (plf instanceof MetalLookAndFeel) {
        oldMetalOrAbPLF = true;
      }
      if (plf instanceof AbstractLookAndFeel) {
        oldMetalOrAbPLF = AbstractLookAndFeel.getTheme()
            .isWindowDecorationOn();
      }

      // You have to manually set the theme, if you want to set a theme after
      // a Look&Feel change.
      if (lookAndFeelClassName.equals("javax.swing.plaf.metal.MetalLookAndFeel")) { // Metal
        // Each branch resets the target look and feel's static theme before it is installed, so a
        // theme picked under the previous look and feel is not carried over; a class name matched
        // by no branch gets no theme reset.
        MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.fast.FastLookAndFeel")) { // Fast
        FastLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.smart.SmartLookAndFeel")) { // Smart
        SmartLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.acryl.AcrylLookAndFeel")) { // Acryl
        AcrylLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.aero.AeroLookAndFeel")) { // Aero
        AeroLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.bernstein.BernsteinLookAndFeel")) { // Bernstein
        BernsteinLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel")) { // Aluminium
        AluminiumLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.mcwin.McWinLookAndFeel")) { // McWin
        McWinLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.mint.MintLookAndFeel")) { // Mint
        MintLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.hifi.HiFiLookAndFeel")) { // HiFi
        HiFiLookAndFeel.setTheme("Default");
      } else if (lookAndFeelClassName.equals("com.jtattoo.plaf.luna.LunaLookAndFeel")) { // Luna
        LunaLookAndFeel.setTheme("Default");
      }

      // update theme to its default setting(in case changing to jTattoo L&F)
      UIProperties.getInstance().setTheme("Default");
      // update Look And Feel class name
      UIProperties.getInstance().setLookAndFeel(lookAndFeelClassName);

      // Installs the name just stored, so UIProperties and UIManager agree on success. If this
      // throws, the catch stores the installed look and feel's name again.
      UIManager.setLookAndFeel(UIProperties.getInstance().getLookAndFeel());

      // Recomputed after the install by the same rule as oldMetalOrAbPLF, so the two flags can be
      // compared.
      boolean newMetalOrAbPLF = false;
      plf = UIManager.getLookAndFeel();
      if (plf instanceof MetalLookAndFeel) {
        newMetalOrAbPLF = true;
      }
      if (plf instanceof AbstractLookAndFeel) {
        newMetalOrAbPLF = AbstractLookAndFeel.getTheme()
            .isWindowDecorationOn();
      }

      // Example: going from Metal (true) to a look and feel that is neither Metal nor JTattoo
      // (false) calls rebootApp instead of refreshing in place, while Metal to a JTattoo look and
      // feel with decoration on keeps both flags true and only refreshes.
      if (oldMetalOrAbPLF != newMetalOrAbPLF) {
        // window decoration changed, which is not correctly shown at
        // runtime, so restart the app
        rebootApp();
      } else {
        // update frame
        getRootPane().updateUI();
        // updateComponentTreeUI walks every child of the frame so each component picks up the
        // newly installed UI delegates.
        SwingUtilities.updateComponentTreeUI(this);
      }
    }/* try */
    catch (Exception e) {
      System.err.println("Failed loading L&F: "
          + UIProperties.getInstance().getLookAndFeel() + " Exception: "
          + e.getMessage());
      UIProperties.getInstance().setLookAndFeel(UIManager.getLookAndFeel().getClass().getName());

    }/* catch */

  }/* updateLookAndFeel */

  // public method to update Theme
  public void updateTheme(String theme) {

    // A null theme does nothing; unlike updateLookAndFeel, this path never calls rebootApp.
    if (theme != null) {

      try {

        // The theme is stored before it is applied, so if a later step throws, UIProperties keeps
        // the new name while the screen keeps the old theme.
        UIProperties.getInstance().setTheme(theme);
        LookAndFeel plf = UIManager.getLookAndFeel();
        if (plf instanceof FastLookAndFeel) {
          FastLookAndFeel.setTheme(theme);
        } else if (plf instanceof SmartLookAndFeel) {
          SmartLookAndFeel.setTheme(theme);
        } else if (plf instanceof AcrylLookAndFeel) {
          AcrylLookAndFeel.setTheme(theme);
        } else if (plf instanceof AeroLookAndFeel) {
          AeroLookAndFeel.setTheme(theme);
        } else if (plf instanceof BernsteinLookAndFeel) {
          BernsteinLookAndFeel.setTheme(theme);
        } else if (plf instanceof AluminiumLookAndFeel) {
          AluminiumLookAndFeel.setTheme(theme);
        } else if (plf instanceof McWinLookAndFeel) {
          McWinLookAndFeel.setTheme(theme);
        } else if (plf instanceof MintLookAndFeel) {
          MintLookAndFeel.setTheme(theme);
        } else if (plf instanceof HiFiLookAndFeel) {
          HiFiLookAndFeel.setTheme(theme);
        } else if (plf instanceof LunaLookAndFeel) {
          LunaLookAndFeel.setTheme(theme);
        } else if (plf instanceof MetalLookAndFeel) {
          // Metal ignores the theme argument and always gets DefaultMetalTheme; a look and feel
          // matched by no branch only has the name stored.
          MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
        }

        // The JTattoo setTheme calls change a static setting, so the stored look and feel is
        // installed again, letting UIManager load defaults built from the new theme before the
        // tree is refreshed.
        UIManager.setLookAndFeel(UIProperties.getInstance().getLookAndFeel());

        // Update the frame
        getRootPane().updateUI();
        SwingUtilities.updateComponentTreeUI(this);

      }/* try */

      catch (Exception e) {
        System.err.println("Failed setting theme! Exception: "
            + e.getMessage());
      }/* catch */

    }/* if */

  }/* updateTheme */

  public void showToolbarOrNot() {

    // The visibility comes from the stored flag rather than a toggle, so callers update
    // UIProperties first; the same holds for the status bar, tree and message panel methods.
    this.getUIBasePanel().getUIToolbar().setVisible(
        UIProperties.getInstance().isShowToolbar());

  }

  public void showStatusbarOrNot() {

    this.getUIBasePanel().getUIStatusBar().setVisible(
        UIProperties.getInstance().isShowStatusBar());

  }

  public void showTreeOrNot() {

    // Container type is a static setting in UIProperties: 0, 1 and 2 select the container class
    // for the cast, and any other value changes nothing. The stored type must match the container
    // the base panel holds, or the cast throws ClassCastException.
    if (UIProperties.getContainerType() == 0) {

      SingleLeftSingleRightContainer cgc = (SingleLeftSingleRightContainer) this
          .getUIBasePanel().getCustomContainer();
      Component component = cgc.getLeftComponent();
      component.setVisible(UIProperties.getInstance().isShowTree());
      // Re-lays the divider from the components' preferred sizes after the visibility change.
      cgc.resetToPreferredSizes();

    } else if (UIProperties.getContainerType() == 1) {

      SingleLeftMultiRightContainer cgc = (SingleLeftMultiRightContainer) this
          .getUIBasePanel().getCustomContainer();
      Component component = cgc.getLeftComponent();
      component.setVisible(UIProperties.getInstance().isShowTree());
      cgc.resetToPreferredSizes();

    } else if (UIProperties.getContainerType() == 2) {

      MultiLeftMultiRightContainer cgc = (MultiLeftMultiRightContainer) this
          .getUIBasePanel().getCustomContainer();

      // Only the selected tab's split pane is toggled; other tabs keep their current tree
      // visibility. With no tab there is nothing to toggle.
      if (cgc.getSelectedIndex() < 0) {
        return;
      }
      // The list from getTabSplitPane is read at the selected tab index, so its order must follow
      // the tab order.
      JSplitPane jsp = (JSplitPane) cgc.getTabSplitPane().get(cgc.getSelectedIndex());

      Component component = jsp.getLeftComponent();
      component.setVisible(UIProperties.getInstance().isShowTree());
      jsp.resetToPreferredSizes();

    }

  }

  public void showMessagePanelOrNot() {

    this.getUIBasePanel().getUIMessagePanel().setVisible(
        UIProperties.getInstance().isShowMessagePanel());

  }

  /**
   * Called by updateLookAndFeel when the decoration flag changes; the subclass decides how the
   * restart is done.
   */
  public abstract void rebootApp();

  public void setApplicationTitle(String newTitle) {
    this.setTitle(newTitle);
  }/* setApplicationTitle */

  public void setAppicationSize(int origin, int extent) {

    // the arguments are ignored; the frame fills the screen minus a margin

    Dimension screenDimension = Toolkit.getDefaultToolkit().getScreenSize();
    int defaultWidth = (int) screenDimension.getWidth();
    int defaultHeight = (int) screenDimension.getHeight();

    // Example: on a 1920 x 1080 screen the bounds become (20, 20, 1880, 1020), leaving 20 pixels
    // at the left, right and top and 40 at the bottom.
    this.setBounds(20, 20, defaultWidth - 40, defaultHeight - 60);

  }/* setAppicationSize */

  /**
   * UIFrame: setApplicationCenter
   * 
   * This method sets this application frame to the application center.
   **/
  public void setApplicationCenter() {

    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    // The clamped values below only feed the location; the frame's own size is never changed here.
    Dimension abounds = this.getSize();

    // Ensure that the frame is not bigger than the screen
    if (abounds.getHeight() > dim.height) {
      abounds.height = dim.height;
    }
    if (this.getWidth() > dim.width) {
      abounds.width = dim.width;
    }

    // Example: a 1000 x 800 frame on a 1920 x 1080 screen goes to (460, 140); a frame taller than
    // the screen is clamped and gets y = 0.
    this.setLocation((dim.width - abounds.width) / 2,
        (dim.height - abounds.height) / 2);
  }/* setApplicationCenter */

  public UIMenuBar getUIMenuBar() {

    if (this.uiMenuBar == null) {
      this.uiMenuBar = new UIMenuBar();
    }
    return this.uiMenuBar;

  }/* getUIMenuBar */

  public UIBasePanel getUIBasePanel() {
    if (this.uiBasePanel == null) {
      this.uiBasePanel = new UIBasePanel();
    }
    return this.uiBasePanel;

  }/* getUIBasePanel */

  public UIBasePanel getUIBasePanel(UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      Vector vcCenterComponents, int containerType) {

    if (this.uiBasePanel == null) {
      this.uiBasePanel = new UIBasePanel(newUIToolBar, newUIStatusBar,
          newUIMessagePanel, vcCenterComponents, containerType);
    }
    return this.uiBasePanel;

  }/* getUIBasePanel */

  public UIBasePanel getUIBasePanel(UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      JPanel newCustomPanel) {

    if (this.uiBasePanel == null) {
      this.uiBasePanel = new UIBasePanel(newUIToolBar, newUIStatusBar,
          newUIMessagePanel, newCustomPanel);
    }
    return this.uiBasePanel;

  }/* getUIBasePanel */

  public UIBasePanel getUIBasePanel(UIToolBar newUIToolBar,
      UIStatusBar newUIStatusBar, UIMessagePanel newUIMessagePanel,
      Component northComponent, Vector vcCenterComponents, int containerType) {

    if (this.uiBasePanel == null) {
      this.uiBasePanel = new UIBasePanel(newUIToolBar, newUIStatusBar,
          newUIMessagePanel, northComponent, vcCenterComponents, containerType);
    }
    return this.uiBasePanel;

  }/* getUIBasePanel */

  /**
   * The field is also public, so direct assignment works as well; getUIApplicationFrame returns
   * null until one of the two has set it.
   */
  public static void setUIApplicationFrame(
      final UIFrame newUIApplicationFrame) {
    uiApplicationFrame = newUIApplicationFrame;
  }/* setUIApplicationFrame */

  public static UIFrame getUIApplicationFrame() {
    return uiApplicationFrame;
  }/* getUIApplicationFrame */
}
