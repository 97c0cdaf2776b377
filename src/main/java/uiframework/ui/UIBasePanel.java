package uiframework.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import uiframework.tools.UIProperties;
import uiframework.ui.customcontainer.MultiLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftMultiRightContainer;
import uiframework.ui.customcontainer.SingleLeftSingleRightContainer;

/**
 * Border layout: toolbar at north and status bar at south, each added only if UIProperties marks
 * it available. The centre holds the custom container chosen by container type, with an optional
 * message panel below it.
 */
public class UIBasePanel extends JPanel {

	private static final int DEFAULT_PANEL_WIDTH = 800;
	private static final int DEFAULT_PANEL_HEIGHT = 600;

	public static UIBasePanel uiBasePanel = null;
	private JPanel centerPanel = null;
	private UIToolBar uiToolbar = null;
	private JPanel contentPanel = null;
	private JComponent customContainer = null;
	private UIStatusBar uiStatusBar = null;
	private UIMessagePanel uiMessagePanel = null;
	private Component leftComponent = null;
	private Vector tabVec = null;

	public UIBasePanel(UIToolBar uiToolbar, UIStatusBar uiStatusBar,
			UIMessagePanel uiMessagePanel, Vector tabVec, Vector extraVec) {
		this.uiToolbar = uiToolbar;
		this.uiStatusBar = uiStatusBar;
		this.uiMessagePanel = uiMessagePanel;
		setTabVec(tabVec);
		initialize();
	}

	public UIBasePanel(UIToolBar uiToolbar, UIStatusBar uiStatusBar,
			UIMessagePanel uiMessagePanel, Vector tabVec, int containerType) {
		this.uiToolbar = uiToolbar;
		this.uiStatusBar = uiStatusBar;
		this.uiMessagePanel = uiMessagePanel;
		// The tab vector and container type must be set before initialize(), because initialize
		// builds the custom container from them through getCenterPanel.
		setTabVec(tabVec);
		UIProperties.setContainerType(containerType);
		initialize();
	}

	public UIBasePanel(UIToolBar uiToolbar, UIStatusBar uiStatusBar,
			UIMessagePanel uiMessagePanel, Component leftComponent,
			Vector tabVec, int containerType) {
		this.uiToolbar = uiToolbar;
		this.uiStatusBar = uiStatusBar;
		this.uiMessagePanel = uiMessagePanel;
		setLeftComponet(leftComponent);
		setTabVec(tabVec);
		UIProperties.setContainerType(containerType);
		initialize();
	}

	public UIBasePanel(UIToolBar uiToolbar, UIStatusBar uiStatusBar,
			UIMessagePanel uiMessagePanel, JPanel centerPanel) {
		this.uiToolbar = uiToolbar;
		this.uiStatusBar = uiStatusBar;
		this.uiMessagePanel = uiMessagePanel;
		// A given centerPanel is used as is. getCenterPanel then never builds the content panel,
		// so no custom container or message panel is added.
		this.centerPanel = centerPanel;
		initialize();
	}


	/**
	 * The default setup: container type 0 with an empty tree on the left and an empty table on the
	 * right.
	 */
	public UIBasePanel() {
		this(null, null, null, new Vector(java.util.Arrays.asList(new UITree(), new UITable())), 0);
	}

	/**
	 * add the necessary components to the panel and initialize the panel
	 */

	private void initialize() {

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		setSize(new Dimension(DEFAULT_PANEL_WIDTH, DEFAULT_PANEL_HEIGHT));
		// Bars passed to a constructor are still left out when their availability flag is false.
		if (UIProperties.getInstance().isToolbarAvailable() == true) {
			add(getUIToolbar(), BorderLayout.NORTH);
		}
		add(getCenterPanel(), BorderLayout.CENTER);
		if (UIProperties.getInstance().isStatusBarAvailable() == true) {
		 add(getUIStatusBar(), BorderLayout.SOUTH);
		}
	}

	/*Sets the size of this panel*/

	public void setPanelSize(int width, int height) {
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// A size larger than the screen is replaced by the fixed 1152 or 921, not by the screen
		// size. Example: width 1920 on a 1366-wide screen becomes 1152.
		if (width > d.width) {
			width = 1152;
		}
		if (height > d.height) {
			height = 921;
		}
		setSize(width, height);
	}

	/**
	 * Uses lazy-initialization to create a UIToolbar
	 * 
	 * @return uiToolbar
	 */
	public UIToolBar getUIToolbar() {

		if (uiToolbar == null) {
			uiToolbar = new UIToolBar();
		}
		return uiToolbar;
	}

	/**
	 * Uses lazy-initialization to create a centerPanel
	 * 
	 * @return centerPanel
	 */
	private JPanel getCenterPanel() {
		if (centerPanel == null) {
			centerPanel = new JPanel();
			centerPanel.setLayout(new BorderLayout());
			centerPanel.setBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED));
			centerPanel.add(getContentPanel(), BorderLayout.CENTER);
		}
		return centerPanel;
	}

	/**
	 * Uses lazy-initialization to create a contentPanel
	 * 
	 * @return contentPanel
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setLayout(new BorderLayout());
			contentPanel.add(getCustomContainer(), BorderLayout.CENTER);
			if (UIProperties.getInstance().isMessagePanelAvailable() == true) {
			 contentPanel.add(getUIMessagePanel(), BorderLayout.SOUTH);
			}
			setSplitPaneToPreferredSizes();
		}
		return contentPanel;
	}

	/**
	 * Uses lazy-initialization to create a customContainer
	 * (container type 0 = single left/single right, 1 = single left/multi right,
	 * 2 = multi left/multi right)
	 * 
	 * @return customContainer
	 */
	public JComponent getCustomContainer() {

		// Only type 1 receives the left component. Types 0 and 2 get only the tab vector. A type
		// outside 0 to 2 leaves customContainer null.
		if (customContainer == null) {
			if (UIProperties.getContainerType() == 0) {
				customContainer = new SingleLeftSingleRightContainer(
						getTabVec());
			}
			if (UIProperties.getContainerType() == 1) {
				customContainer = new SingleLeftMultiRightContainer(
						getLeftComponet(), getTabVec());
			}
			if (UIProperties.getContainerType() == 2) {
				customContainer = new MultiLeftMultiRightContainer(getTabVec());
			}
		}
		return customContainer;
	}

	public void setSplitPaneToPreferredSizes() {

	}

	/**
	 * Uses lazy-initialization to create a uiStatusBar
	 * 
	 * @return uiStatusBar
	 */
	public UIStatusBar getUIStatusBar() {

		if (uiStatusBar == null) {
			uiStatusBar = new UIStatusBar();
		}
		return uiStatusBar;
	}

	/**
	 * Uses lazy-initialization to create a uiMessagePanel
	 * 
	 * @return uiMessagePanel
	 */
	public UIMessagePanel getUIMessagePanel() {

		if (uiMessagePanel == null) {
			uiMessagePanel = new UIMessagePanel();
		}
		return uiMessagePanel;
	}

	/** Sets the Vector tabVec.
	 * @param tabVec The Vector to set.
	 */
	private void setTabVec(Vector tabVec) {
		this.tabVec = tabVec;
	}

	/**
	 * Returns the Vector tabVec.
	 * @return tabVec.
	 */
	private Vector getTabVec() {
		return tabVec;
	}

	/** Sets the Component leftComponent.
	 * @param leftComponent The Component to set.
	 */
	private void setLeftComponet(Component leftComponent) {
		this.leftComponent = leftComponent;
	}

	/**
	 * Returns the Component leftComponent.
	 * @return leftComponent.
	 */
	private Component getLeftComponet() {
		return leftComponent;
	}
}
