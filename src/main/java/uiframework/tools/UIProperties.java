/*
 * Holds the frame's layout and look settings in two tiers. The container type and the four scroll
 * bar flags are static, so every caller shares them whether or not getInstance was ever called.
 * The look and feel, theme and the toolbar, status bar, tree and message panel flags live on the
 * single instance that getInstance makes on first use. The is...Look methods compare the stored
 * class name with fixed look-and-feel class names; because those names differ, at most one of them
 * is true, and none is true when another class name is stored.
 */
package uiframework.tools;

/**
 * Frame settings that ui/ reads and writes: container type, scroll bar flags, which parts are
 * available and shown, and the current look and feel and theme. Every flag starts true, the look
 * and feel starts as Metal.
 */
public class UIProperties {

	/**
	 * Created on the first getInstance call; that method is synchronized so two threads calling it
	 * at the same moment still get the same object.
	 */
	private static UIProperties instance = null;

	/**
	 * Stays 0 until setContainerType is called; there is no range check, so any int is kept as
	 * given.
	 */
	private static int containerType = 0;
	private static boolean leftVerticalScrollbarFlag = true;
	private static boolean leftHorizontalScrollFlag = true;
	private static boolean rightVerticalScrollbarFlag = true;
	private static boolean rightHorizontalScrollFlag = true;

	private String lookAndFeel = "javax.swing.plaf.metal.MetalLookAndFeel";
	private String theme = "Default";

	private boolean showToolbar = true;
	private boolean showStatusBar = true;
	private boolean showTree = true;
	private boolean showMessagePanel = true;

	/**
	 * The availability flags have no setter in this class, so they keep their initial true; only
	 * the show flags can change.
	 */
	private boolean toolbarAvailable = true;
	private boolean statusBarAvailable = true;
	private boolean messagePanelAvailable = true;
	private boolean treeAvailable = true;
	private boolean showOrHideAvailable = true;

	public static synchronized UIProperties getInstance() {
		if (instance == null) {
			instance = new UIProperties();
		}
		return instance;
	}

	public static int getContainerType() {
		return containerType;
	}

	public static void setContainerType(int newContainerType) {
		containerType = newContainerType;
	}

	public static boolean getLeftVerticalScrollbarFlag() {
		return leftVerticalScrollbarFlag;
	}

	public static boolean getLeftHorizontalScrollFlag() {
		return leftHorizontalScrollFlag;
	}

	public static boolean getRightVerticalScrollbarFlag() {
		return rightVerticalScrollbarFlag;
	}

	public static boolean getRightHorizontalScrollFlag() {
		return rightHorizontalScrollFlag;
	}

	public String getLookAndFeel() {
		return lookAndFeel;
	}

	/**
	 * The class name is stored as given, and the is...Look tests compare it exactly, so a
	 * differently spelled or null name makes every one of them false.
	 */
	public void setLookAndFeel(String lookAndFeel) {
		this.lookAndFeel = lookAndFeel;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public boolean isShowToolbar() {
		return showToolbar;
	}

	public void setShowToolbar(boolean showToolbar) {
		this.showToolbar = showToolbar;
	}

	public boolean isShowStatusBar() {
		return showStatusBar;
	}

	public void setShowStatusBar(boolean showStatusBar) {
		this.showStatusBar = showStatusBar;
	}

	public boolean isShowTree() {
		return showTree;
	}

	public void setShowTree(boolean showTree) {
		this.showTree = showTree;
	}

	public boolean isShowMessagePanel() {
		return showMessagePanel;
	}

	public void setShowMessagePanel(boolean showMessagePanel) {
		this.showMessagePanel = showMessagePanel;
	}

	public boolean isToolbarAvailable() {
		return toolbarAvailable;
	}

	public boolean isStatusBarAvailable() {
		return statusBarAvailable;
	}

	public boolean isMessagePanelAvailable() {
		return messagePanelAvailable;
	}

	public boolean isTreeAvailable() {
		return treeAvailable;
	}

	public boolean isShowOrHideAvailable() {
		return showOrHideAvailable;
	}

	/**
	 * The literal is the receiver of equals, so a null lookAndFeel gives false rather than a
	 * NullPointerException.
	 */
	private boolean isLook(String className) {
		return className.equals(lookAndFeel);
	}

	public boolean isMetalLook() {
		return isLook("javax.swing.plaf.metal.MetalLookAndFeel");
	}

	public boolean isWindowsLook() {
		return isLook("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
	}

	public boolean isMotifLook() {
		return isLook("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
	}

	public boolean isAcrylLook() {
		return isLook("com.jtattoo.plaf.acryl.AcrylLookAndFeel");
	}

	public boolean isAeroLook() {
		return isLook("com.jtattoo.plaf.aero.AeroLookAndFeel");
	}

	public boolean isAluminiumLook() {
		return isLook("com.jtattoo.plaf.aluminium.AluminiumLookAndFeel");
	}

	public boolean isBernsteinLook() {
		return isLook("com.jtattoo.plaf.bernstein.BernsteinLookAndFeel");
	}

	public boolean isFastLook() {
		return isLook("com.jtattoo.plaf.fast.FastLookAndFeel");
	}

	public boolean isHiFiLook() {
		return isLook("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
	}

	public boolean isMcWinLook() {
		return isLook("com.jtattoo.plaf.mcwin.McWinLookAndFeel");
	}

	public boolean isMintLook() {
		return isLook("com.jtattoo.plaf.mint.MintLookAndFeel");
	}

	public boolean isSmartLook() {
		return isLook("com.jtattoo.plaf.smart.SmartLookAndFeel");
	}

	public boolean isLunaLook() {
		return isLook("com.jtattoo.plaf.luna.LunaLookAndFeel");
	}
}
