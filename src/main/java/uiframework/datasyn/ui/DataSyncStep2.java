/*
 * A wizard step that lets the user pick an application group and a set of databases for the check,
 * then stores the choice in static fields of DataSyn when the panel is hidden. Radio buttons come
 * from the ';'-separated group names given by SocketConnectAddress; the first is selected and all
 * are disabled. Check boxes come from DataSyn.DBNAMES, with "psbob" preselected, followed by an
 * "all" box that sets or clears the others. vPanelAppComp and vPanelPackageComp keep these
 * components in order for aboutToHidePanel. The top of a fixed vertical split shows read-only text
 * describing the check and cue labels.
 */
package uiframework.datasyn.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import support.SocketConnectAddress;

import uiframework.datasyn.DataSyn;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class DataSyncStep2 extends UIWizardDialogPanel {

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanelMain = new JPanel();
	private JSplitPane jSplitPaneMain = null;
	private JPanel jPanelApp = null;
	private JPanel jPanelPackage = null;
	private JCheckBox jCheckBoxAll;
	private JPanel jPanelTop = null;
	private JScrollPane jScrollPaneDescr = null;
	private JLabel jLabelCue = null;
	private JLabel jLabelCue1 = null;
	private JLabel jLabelCue2 = null;
	private JLabel jLabelMsg = null;
	private JTextArea jTextAreaDescr = null;

	public Vector vPanelAppComp = null; // 存储应用相关的组件
	/**
	 * Entries follow DBNAMES order, and the last entry is always jCheckBoxAll; code that reads
	 * this vector stops before that entry.
	 */
	public Vector vPanelPackageComp = null; // 存储包下相关的组件

	/**
	 * 对维护数据进行校验，检查录入的数据合理性和完整性
	 */
	public DataSyncStep2(UIWizardDialog dialog) {
		super(dialog);
		initialize();
	}

	/**
	 *此方法初始化
	 */
	private void initialize() {
		jLabelMsg = new JLabel();
		jLabelMsg.setBounds(new Rectangle(37, 11, 168, 18));
		jLabelMsg.setText("请选择校验方案:");
		this.setSize(new Dimension(613, 435));
		this.setBackground(Color.white);
		this.setLayout(borderLayout1);

		vPanelAppComp = new Vector();
		vPanelPackageComp = new Vector();

		// Must be created before getJPanelPackage runs, because that method appends this box to
		// the vector and to the panel.
		jCheckBoxAll = new JCheckBox("all");

		jPanelMain.setBackground(new Color(204, 204, 204));

		// With a null layout, each child is placed only by its own location and size.
		jPanelMain.setLayout(null);
		jPanelMain.add(getJPanelApp(), null);
		jPanelMain.add(getJPanelPackage(), null);
		jPanelMain.add(jLabelMsg, null);
		this.add(getJSplitPaneMain(), java.awt.BorderLayout.CENTER);

		jCheckBoxAll.addActionListener(new java.awt.event.ActionListener() { 
            
            public void actionPerformed(java.awt.event.ActionEvent e) { 
                // Checking "all" selects every database box; clearing it clears every one,
                // including the preselected psbob.
                resetDbStatus(jCheckBoxAll.isSelected());
            } 
        }); 
	}

//	数据库多选框全部选中或全部取消
	private void resetDbStatus(boolean isSelect){
        // Stopping at size() - 1 skips the "all" box itself; with three database names the vector
        // holds four entries and indexes 0 to 2 are set.
        for(int i = 0; i<vPanelPackageComp.size()-1; i++){
            JCheckBox checkbox = (JCheckBox)vPanelPackageComp.get(i);
            checkbox.setSelected(isSelect);
        }
    } 
	public String getBackPanelDescriptor() {
		return "step1";
	}

	public String getNextPanelDescriptor() {
		return "step3";
	}

	public String getPanelIdentifier() {
		return "step2";
	}
	public String getTitlePanelContent() {
		return "对维护数据进行校验，检查录入的数据合理性和完整性。";
  }

	public String getTitlePanelTitle() {
		return "数据校验:";
	}

	public String getTitle() {
		return "在线同步";
	}

	public void aboutToDisplayPanel() {
		// Only Back is disabled; Next keeps whatever state it already has.
		setCanBack(false);
	}

	public void aboutToHidePanel() {

		// Takes the first selected radio button; with no group names the loop finds nothing and
		// CHECK_APP keeps its old value.
		for (int i = 0; i < vPanelAppComp.size(); i++) {
			JRadioButton radiobutton = (JRadioButton) vPanelAppComp.get(i);
			if (radiobutton.isSelected()) {
				DataSyn.CHECK_APP = radiobutton.getText();
				break;
			}
		}
		Vector db=new Vector();
		for (int i = 0; i < vPanelPackageComp.size()-1; i++) {
			JCheckBox checkbox = (JCheckBox) vPanelPackageComp.get(i);
			if (checkbox.isSelected()) {
				db.add(checkbox.getText());
			}
		}
		// A new Vector replaces SELECTDBS on every hide; it is empty when no database box is
		// checked, and the "all" box is never included.
		DataSyn.SELECTDBS=db;
	}

	// 获取应用组名称

	private Vector getAllAppGroupNames() {
		Vector vAppGroupNames = new Vector();
		String appGroupNames = SocketConnectAddress.getAppGroupNames();
		// StringTokenizer skips empty tokens, so "a;;b" gives two names.
		StringTokenizer st = new StringTokenizer(appGroupNames, ";");
		while (st.hasMoreTokens()) {
			vAppGroupNames.add(st.nextToken());
		}
		return vAppGroupNames;

	}

	/**
	 * This method initializes jSplitPaneMain
	 *
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPaneMain() {
		if (jSplitPaneMain == null) {
			jSplitPaneMain = new JSplitPane();
			jSplitPaneMain.setOrientation(JSplitPane.VERTICAL_SPLIT);
			// The divider stays at 270 because the pane is disabled; the lowest cue label ends at
			// 239 + 18 = 257, inside that area.
			jSplitPaneMain.setDividerLocation(270);
		    jSplitPaneMain.setPreferredSize(new Dimension(3, 200));
			jSplitPaneMain.setDividerSize(2);
			jSplitPaneMain.setEnabled(false);
			jSplitPaneMain.setOneTouchExpandable(true);
			jSplitPaneMain.setTopComponent(getJPanelTop());
			jSplitPaneMain.setBottomComponent(jPanelMain);
		}
		return jSplitPaneMain;
	}

	/**
	 * This method initializes jPanelApp
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelApp() {
		if (jPanelApp == null) {
			jPanelApp = new JPanel();
			FlowLayout appflow = new FlowLayout(50, 40, 0);
			jPanelApp.setLayout(appflow);
		    jPanelApp.setBorder(BorderFactory.createTitledBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED), "应用", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("宋体", Font.BOLD, 12), Color.black));
			jPanelApp.setBackground(new Color(204, 204, 204));
			jPanelApp.setLocation(new Point(32, 41));
			jPanelApp.setSize(new Dimension(546, 48));

			Vector vAppGroupName = getAllAppGroupNames();
			ButtonGroup buttongroup = new ButtonGroup();
			for (int i = 0; i < vAppGroupName.size(); i++) {
				String groupName = vAppGroupName.get(i).toString().toLowerCase();
				JRadioButton radiobutton = new JRadioButton(groupName);
				jPanelApp.add(radiobutton);
				vPanelAppComp.add(radiobutton);
				// Disabled buttons cannot be changed by the user, so the selection made at index 0
				// stays in force.
				radiobutton.setEnabled(false);
				buttongroup.add(radiobutton);
				if (i == 0)
					radiobutton.setSelected(true);

			}
		}
		return jPanelApp;
	}

	/**
	 * This method initializes jPanelPackage
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelPackage() {
		if (jPanelPackage == null) {
			jPanelPackage = new JPanel();
			FlowLayout packageflow = new FlowLayout(40, 26, 0);
			jPanelPackage.setLayout(packageflow);
			jPanelPackage.setBorder(BorderFactory.createTitledBorder(BorderFactory
					.createEtchedBorder(EtchedBorder.RAISED), "包", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("宋体", Font.BOLD, 12), Color.black));
			jPanelPackage.setBackground(new Color(204, 204, 204));
			jPanelPackage.setLocation(new Point(32, 100));
			jPanelPackage.setSize(new Dimension(547, 45));

			// DBNAMES is read only when this panel is first built; later changes to it do not add
			// boxes.
			Vector dbName = DataSyn.DBNAMES;


			for (int i = 0; i < dbName.size(); i++) {
				JCheckBox checkbox = new JCheckBox(dbName.get(i).toString());
				jPanelPackage.add(checkbox);
				vPanelPackageComp.add(checkbox);
        // Only psbob starts checked; every other database box starts unchecked.
        if (checkbox.getText().equals("psbob")) {
          checkbox.setSelected(true);
        }
			}
			// Added after all database boxes, which keeps it as the last entry of
			// vPanelPackageComp.
			vPanelPackageComp.add(jCheckBoxAll);
			jPanelPackage.add(jCheckBoxAll);
		}
		return jPanelPackage;
	}

	/**
	 * This method initializes jPanelTop
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTop() {
		if (jPanelTop == null) {
			jLabelCue2 = new JLabel();
			// The two cue labels at y 219 and 239 sit below the description pane, which ends at 39
			// + 170 = 209.
			jLabelCue2.setBounds(new Rectangle(26, 239, 558, 18));
			jLabelCue2.setText("如果您选定[取消], 在线同步程序将会关闭。");
			jLabelCue1 = new JLabel();
			jLabelCue1.setBounds(new Rectangle(26, 219, 560, 18));
			jLabelCue1.setText("如果您确保理解和同意相关校验协议,请选择需要校验的应用和数据包,并单击[下一步]进行数据库校验;");
			jLabelCue = new JLabel();
			jLabelCue.setBounds(new Rectangle(26, 10, 325, 18));
			jLabelCue.setText("在校验 数据库之前,请仔细阅读校验相关协议。");
			jPanelTop = new JPanel();
			jPanelTop.setLayout(null);
			jPanelTop.add(getJScrollPaneDescr(), null);
			jPanelTop.add(jLabelCue, null);
			jPanelTop.add(jLabelCue1, null);
			jPanelTop.add(jLabelCue2, null);
		}
		return jPanelTop;
	}

	/**
	 * This method initializes jScrollPaneDescr
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneDescr() {
		if (jScrollPaneDescr == null) {
			jScrollPaneDescr = new JScrollPane();
			jScrollPaneDescr.setBounds(new Rectangle(25, 39, 556, 170));
			jScrollPaneDescr.setViewportView(getJTextAreaDescr());
		}
		return jScrollPaneDescr;
	}

	/**
	 * This method initializes jTextAreaDescr
	 *
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaDescr() {
		if (jTextAreaDescr == null) {
			jTextAreaDescr = new JTextArea();
			// Read-only text with word wrap; it lists the three stages of the check.
			jTextAreaDescr.setEditable(false);
			jTextAreaDescr.setLineWrap(true);
			jTextAreaDescr.setWrapStyleWord(true);
			jTextAreaDescr.append("数据校验分为三步，\n");
			jTextAreaDescr.append("1、版本下载，从关系库生成增量版本文件，并检查配置和关键字为空等情况；\n");
			jTextAreaDescr.append("2、下装实时库，维护信息下装到维护态实时库；\n");
			jTextAreaDescr.append("3、实时库校验，基于维护态实时库进行数据校验，并报出相关错误和警告信息。\n");

		}
		return jTextAreaDescr;
	}

}
