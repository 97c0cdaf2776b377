/*
 * Builds a data-check wizard page showing two stacked tabs: one for successful check results on
 * top and one for successful sync results below. Each tab holds an empty BorderLayout panel. The
 * lazy getters create each component on first call and return the same instance afterwards, so
 * initialize wires the layout only once. The page labels its confirm button Finish, supplies a
 * cover image and refreshes the sync panel when shown. Nothing in this class puts content into
 * either panel.
 */
package uiframework.datasyn.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import uiframework.tools.ImagePool;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class VersionPanel extends UIWizardDialogPanel{
	BorderLayout borderLayout1 = new BorderLayout();
	private JSplitPane jSplitPaneMain = null;
	private JTabbedPane jTabbedPaneCheck = null;
	private JPanel jPanelCheck = null;
	private JTabbedPane jTabbedPaneSyn = null;
	private JPanel jPanelSyn = null;

	public VersionPanel(UIWizardDialog owner) {
		super(owner);
		initialize();
	}
	private void initialize(){
		this.setSize(new Dimension(723, 590));
  	this.setLayout(borderLayout1);
  	this.add(getJSplitPaneMain(), BorderLayout.CENTER);
	}
	@Override
	public String getBackPanelDescriptor() {
		return "step4";
	}

	@Override
	public String getNextPanelDescriptor() {
		return "FINISH_PAGE";
	}

	@Override
	public String getPanelIdentifier() {
		return "FINISH_PAGE";
	}
	
	@Override
	public String getTitlePanelContent() {
		return "数据库进行初次的校验。检测录入的数据的合法性与合理性。";
	}
	
	@Override
	public String getTitlePanelTitle() {
		return "数据校验:";
	}
	
	@Override
	public String getTitle() {
		return "在线同步";
	}

	/**
	 * On this page the wizard's confirm button reads Finish.
	 */
	@Override
	public String getConfirmButtonText() {
		return "完成";
	}
	
	@Override
	public ImageIcon getDecorativeImage() {
		return ImagePool.getImageIcon("/images/cover.jpg");
	}
	@Override
	public void aboutToDisplayPanel() {
		// Only the sync panel is refreshed here; the check panel is left as it is.
		this.getJPanelSyn().updateUI();
	}
	/**
	 * This method initializes jSplitPaneMain	
	 * 	
	 * @return javax.swing.JSplitPane	
	 */
	private JSplitPane getJSplitPaneMain() {
		// The check tab gets the top 250 pixels and the sync tab the rest, with a five-pixel
		// divider.
		if (jSplitPaneMain == null) {
			jSplitPaneMain = new JSplitPane();
			jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPaneMain.setDividerLocation(250);
			jSplitPaneMain.setPreferredSize(new Dimension(3, 200));
			jSplitPaneMain.setDividerSize(5);
			jSplitPaneMain.setEnabled(false);
			jSplitPaneMain.setOneTouchExpandable(true);
			jSplitPaneMain.setTopComponent(getJTabbedPaneCheck());
			jSplitPaneMain.setBottomComponent(getJTabbedPaneLog());
		}
		return jSplitPaneMain;
	}
	/**
	 * This method initializes jTabbedPaneCheck	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPaneCheck() {
		if (jTabbedPaneCheck == null) {
			jTabbedPaneCheck = new JTabbedPane();
			jTabbedPaneCheck.addTab("成功校验结果", null, getJPanelCheck(), null);
		}
		return jTabbedPaneCheck;
	}
	/**
	 * This method initializes jPanelCheck	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelCheck() {
		if (jPanelCheck == null) {
			jPanelCheck = new JPanel();
			jPanelCheck.setLayout(new BorderLayout());
		}
		return jPanelCheck;
	}
	/**
	 * This method initializes jTabbedPaneSyn	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPaneLog() {
		// Builds and caches the bottom tab pane in jTabbedPaneSyn, wrapping jPanelSyn.
		if (jTabbedPaneSyn == null) {
			jTabbedPaneSyn = new JTabbedPane();
			jTabbedPaneSyn.addTab("成功同步结果", null, getJPanelSyn(), null);
		}
		return jTabbedPaneSyn;
	}
	/**
	 * This method initializes jPanelSyn	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelSyn() {
		if (jPanelSyn == null) {
			jPanelSyn = new JPanel();
			jPanelSyn.setLayout(new BorderLayout());
		}
		return jPanelSyn;
	}
	
	
}
