/*
 * Sets up the applet shell: a menu bar plus a content pane built around a lazily created
 * UIBasePanel. It also switches look and feel, theme, and the visibility of the toolbar, status
 * bar, tree and message panel according to values held by the UIProperties singleton. The
 * initialize overloads pick which UIBasePanel constructor runs, but the panel is cached, so the
 * first getUIBasePanel call decides it and later calls ignore their arguments. Look and feel and
 * theme changes are stored in UIProperties first, then installed through UIManager, and then the
 * whole component tree is refreshed. A static field holds one shared instance, set through
 * setUIApplet.
 */
package uiframework.ui;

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
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JComponent;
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

public class UIApplet extends JApplet {
	/**
	 * Stays null until setUIApplet is called; getUIApplet only returns what was stored.
	 */
	public static UIApplet uiApplet = null;
	/**
	 * Filled by whichever getUIBasePanel overload runs first; every later overload returns this
	 * instance unchanged.
	 */
	private UIBasePanel uiBasePanel = null;
	private UIMenuBar uiMenuBar = null;

	/**
	 * Uses the default menu bar and the default panel (container type 0 with a tree and a table),
	 * adding the panel to the existing content pane rather than replacing it.
	 */
	public void initialize() {
		setJMenuBar(getUIMenuBar());
		getContentPane().add(getUIBasePanel());
	}

	/**
	 * The panel replaces the content pane; its constructor writes containerType into UIProperties,
	 * and showTreeOrNot later reads that value back.
	 */
	public void initialize(UIMenuBar uiMenuBar, UIToolBar uiToolBar,
			UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel,
			Vector tabVec, int containerType) {
		setJMenuBar(uiMenuBar);
		setContentPane(getUIBasePanel(uiToolBar, uiStatusBar, uiMessagePanel,
				tabVec, containerType));
	}

	public void initialize(UIMenuBar uiMenuBar, UIToolBar uiToolBar,
			UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel,
			Component leftComponent, Vector tabVec, int containerType) {
		setJMenuBar(uiMenuBar);
		setContentPane(getUIBasePanel(uiToolBar, uiStatusBar, uiMessagePanel,
				leftComponent, tabVec, containerType));
	}

	public void initialize(UIMenuBar uiMenuBar, UIToolBar uiToolBar,
			UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel, JPanel centerPanel) {
		setJMenuBar(uiMenuBar);
		setContentPane(getUIBasePanel(uiToolBar, uiStatusBar, uiMessagePanel,
				centerPanel));
	}

	/**
	 * The given component becomes the content pane as is, and uiBasePanel is left untouched.
	 */
	public void initialize(UIMenuBar uiMenuBar, JComponent jComponent) {
		setJMenuBar(uiMenuBar);
		setContentPane(jComponent);
	}

	public void updateLookAndFeel(String lookAndFeelName) {

		try {

			// Metal gets a fresh DefaultMetalTheme and each listed JTattoo class gets the
			// "Default" theme, so a previously chosen theme does not carry over; a name not in
			// this list skips theme setup but is still installed below.
			if (lookAndFeelName.equals("javax.swing.plaf.metal.MetalLookAndFeel") == true) {
				MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.fast.FastLookAndFeel") == true) {
				FastLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.smart.SmartLookAndFeel") == true) {
				SmartLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.acryl.AcrylLookAndFeel") == true) {
				AcrylLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.aero.AeroLookAndFeel") == true) {
				AeroLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.bernstein.BernsteinLookAndFeel") == true) {
				BernsteinLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel") == true) {
				AluminiumLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.mcwin.McWinLookAndFeel") == true) {
				McWinLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.mint.MintLookAndFeel") == true) {
				MintLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.hifi.HiFiLookAndFeel") == true) {
				HiFiLookAndFeel.setTheme("Default");
			} else if (lookAndFeelName
					.equals("com.jtattoo.plaf.luna.LunaLookAndFeel") == true) {
				LunaLookAndFeel.setTheme("Default");
			}

			// UIProperties is written before UIManager.setLookAndFeel because the install reads
			// the name back from UIProperties.
			UIProperties.getInstance().setTheme("Default");
			UIProperties.getInstance().setLookAndFeel(lookAndFeelName);
			UIManager.setLookAndFeel(UIProperties.getInstance().getLookAndFeel());
			// The root pane is updated and then the full tree, so the menu bar and content pick up
			// the new UI delegates.
			getRootPane().updateUI();
			SwingUtilities.updateComponentTreeUI(this);


		} catch (Exception e) {
				// When this is reached, UIProperties may already hold the new name while UIManager
				// keeps the previous look and feel, so the installed name is stored again.
				System.err.println("Failed loading L&F: " + UIProperties.getInstance().getLookAndFeel() +
								   " Exception: " + e.getMessage());
				UIProperties.getInstance().setLookAndFeel(UIManager.getLookAndFeel().getClass().getName());
		}
	}

	public void updateTheme(String themeName) {

		// A null name returns at once, leaving the stored theme and the display unchanged.
		if (themeName == null) {
			return;
		}
		try {

			UIProperties.getInstance().setTheme(themeName);

			// Dispatch goes by the class of the installed look and feel, not by the stored name;
			// Metal always receives DefaultMetalTheme whatever themeName says.
			LookAndFeel lookAndFeel = UIManager.getLookAndFeel();

			if (lookAndFeel instanceof FastLookAndFeel) {
				FastLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof SmartLookAndFeel) {
				SmartLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof AcrylLookAndFeel) {
				AcrylLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof AeroLookAndFeel) {
				AeroLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof BernsteinLookAndFeel) {
				BernsteinLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof AluminiumLookAndFeel) {
				AluminiumLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof McWinLookAndFeel) {
				McWinLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof MintLookAndFeel) {
				MintLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof HiFiLookAndFeel) {
				HiFiLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof LunaLookAndFeel) {
				LunaLookAndFeel.setTheme(themeName);
			} else if (lookAndFeel instanceof MetalLookAndFeel) {
				MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme());
			}

			// The look and feel is installed again from the stored name so the new theme's
			// defaults apply, then the tree is refreshed.
			UIManager.setLookAndFeel(UIProperties.getInstance().getLookAndFeel());
			getRootPane().updateUI();
			SwingUtilities.updateComponentTreeUI(this);

		} catch (Exception ex) {
			// The theme name stays recorded in UIProperties even when this failure path is taken.
			System.err.println("Failed setting theme! Exception: " + ex.getMessage());
		}
	}

		/**
		 * The arguments are used only when no panel exists yet; otherwise the cached panel comes
		 * back as is.
		 */
		public UIBasePanel getUIBasePanel(UIToolBar uiToolBar,
				UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel,
				Vector tabVec, int containerType) {
			if (uiBasePanel == null) {
				uiBasePanel = new UIBasePanel(uiToolBar, uiStatusBar,
						uiMessagePanel, tabVec, containerType);
			}
			return uiBasePanel;
		}

		public UIBasePanel getUIBasePanel(UIToolBar uiToolBar,
				UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel,
				JPanel centerPanel) {
			if (uiBasePanel == null) {
				uiBasePanel = new UIBasePanel(uiToolBar, uiStatusBar,
						uiMessagePanel, centerPanel);
			}
			return uiBasePanel;
		}

		public UIBasePanel getUIBasePanel(UIToolBar uiToolBar,
				UIStatusBar uiStatusBar, UIMessagePanel uiMessagePanel,
				Component leftComponent, Vector tabVec, int containerType) {
			if (uiBasePanel == null) {
				uiBasePanel = new UIBasePanel(uiToolBar, uiStatusBar,
						uiMessagePanel, leftComponent, tabVec, containerType);
			}
			return uiBasePanel;
	}

	   /**
	    * Clamps the applet size to the screen and then centers it. For example, on a 1920x1080
	    * screen an 800x600 applet goes to (560, 240), while a 2000-wide applet is clamped to 1920
	    * and gets x = 0.
	    */
	   public void setAppletCenter() {
		   Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	      Dimension size = getSize();
      	if (size.getHeight() > dim.height) {
	         size.height = dim.height;
	      }
	      if(getWidth() > dim.width) {
	              size.width = dim.width;
	      }
     setLocation ((dim.width - size.width) / 2, (dim.height - size.height) / 2);
   	}

		/**
		 * A lazily created default menu bar, used by the no-argument initialize.
		 */
		public UIMenuBar getUIMenuBar() {
			if (uiMenuBar == null) {
				uiMenuBar = new UIMenuBar();
			}
			return uiMenuBar;
		}

		public UIBasePanel getUIBasePanel() {
			if (uiBasePanel == null) {
				uiBasePanel = new UIBasePanel();
			}
			return uiBasePanel;
	}

	/**
	 * getUIBasePanel() builds a default panel if none exists yet; the visibility flag comes from
	 * UIProperties each call.
	 */
	public void showToolbarOrNot() {
		getUIBasePanel().getUIToolbar().setVisible(UIProperties.getInstance().isShowToolbar());
	}

	/**
	 * Same pattern as the toolbar: the status bar is shown or hidden from the stored flag.
	 */
	public void showStatusbarOrNot() {
		getUIBasePanel().getUIStatusBar().setVisible(UIProperties.getInstance().isShowStatusBar());
	}

		/**
		 * The container type decides the cast. For types 0 and 1 the single left component is
		 * hidden. For type 2 the selected tab's split pane is toggled. Other types change
		 * nothing.
		 */
		public void showTreeOrNot() {

			// container types: 0 = single left/single right, 1 = single left/multi right, 2 = multi left/multi right
			if (UIProperties.getContainerType() == 0) {
				// The cast holds because UIBasePanel chose the container class from the same
				// container type value.
				SingleLeftSingleRightContainer customContainer =
					(SingleLeftSingleRightContainer) getUIBasePanel().getCustomContainer();
				customContainer.getLeftComponent().setVisible(UIProperties.getInstance().isShowTree());
				// Recomputes the divider position after the left component is hidden or shown, so
				// the right side takes or gives back the space.
				customContainer.resetToPreferredSizes();
			} else if (UIProperties.getContainerType() == 1) {
				SingleLeftMultiRightContainer customContainer =
					(SingleLeftMultiRightContainer) getUIBasePanel().getCustomContainer();
				customContainer.getLeftComponent().setVisible(UIProperties.getInstance().isShowTree());
				customContainer.resetToPreferredSizes();
			} else if (UIProperties.getContainerType() == 2) {
				MultiLeftMultiRightContainer customContainer =
						(MultiLeftMultiRightContainer) getUIBasePanel().getCustomContainer();

						// A negative selected index leaves nothing to toggle, so the method
						// returns before indexing the per-tab split pane list.
						if (customContainer.getSelectedIndex() < 0) {
						 return;
						}
						// The list is indexed by the selected tab, and each element is cast to
						// JSplitPane.
						JSplitPane pane = (JSplitPane) customContainer.getTabSplitPane().get(customContainer.getSelectedIndex());

				pane.getLeftComponent().setVisible(
						UIProperties.getInstance().isShowTree());

				pane.resetToPreferredSizes();
	
			}
		}

	/**
	 * Shows or hides the message panel from the stored flag, creating a default panel first if
	 * none exists.
	 */
	public void showMessagePanelOrNot() {
		getUIBasePanel().getUIMessagePanel().setVisible(UIProperties.getInstance().isShowMessagePanel());
	}

	/**
	 * Replaces the shared static instance that getUIApplet returns.
	 */
	public static void setUIApplet(UIApplet uiApplet) {
		UIApplet.uiApplet = uiApplet;
	}

	public static UIApplet getUIApplet() {
		return uiApplet;
	}

}
