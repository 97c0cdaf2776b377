/*
 * Holds the first step page, "step1", whose two grouped radio buttons choose the branch: with
 * "页面A" selected, next leads to "step2", otherwise to "step3". A checkbox passes its checked state
 * to setCanNext on each change, and back always returns to "COVER_PAGE". The title methods give
 * the header image, title, note and content for this step.
 */
package uiframework.uiDialogs.uiWizardDialog.example;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import support.SystemConfig;

import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

//描述一个向导式面板“step1”：参见CoverPanel类
public class Step1 extends UIWizardDialogPanel {

	public Step1(UIWizardDialog ClientDialog) {
		super(ClientDialog);
		initialize();
	}
	
	//创建面板
	//说明：UIWizardDialogPanel与JPanel类似，可以象JPanel一样操作（构建面板）
	private JLabel jLabel = null;
	private JRadioButton jRadioButton = null;
	private JRadioButton jRadioButton1 = null;
	private JCheckBox jCheckBox = null;
	private void initialize() {
		//设置个性化内容
		jLabel = new JLabel();
		jLabel.setBounds(new Rectangle(46, 55, 76, 31));
		jLabel.setText("选择页面：");
		
		this.setLayout(null);
		this.setSize(new Dimension(452, 351));
		
		//加入面板
		this.add(jLabel, null);
		this.add(getJRadioButton(), null);
		this.add(getJRadioButton1(), null);
		this.add(getJCheckBox(), null);
		
		// Grouping makes the two radios mutually exclusive; the lazy getters return the instances
		// already added above, so the panel and the group share one object per button.
		ButtonGroup bg=new ButtonGroup();
		bg.add(getJRadioButton());
		bg.add(getJRadioButton1());
	}


	/**
	 * 本操作将会改变当前面板的标题面板背景图
	 */
	public ImageIcon getTitlePanelIcon() {		
		// Builds a new icon on every call from the system working directory plus a fixed relative
		// image path.
		return new ImageIcon(SystemConfig.getSystemWorkingDir()+"/image/标题背景1.jpg");
	}

	/**
	 * 返回面板标题面板的主要内容
	 */
	public String getTitlePanelTitle() {
		return "步骤页面：";
	}

	/**
	 * 返回面板标题面板的附加内容,这里给出中文演示
	 */
	public String getTitleAddtionalInfo() {
		return "此页为：第一页";
	}
	
	/**
	 * 返回面板标题面板的标题内容,这里给出中文演示
	 */
	public String getTitlePanelContent() {
		return "页面为步骤页时，左侧装饰图片隐藏," + "顶部标题面板显示此面板定义的信息";
	}	

	
	//设定面板属性
	/**
	 * 返回该面板的标识（请保证每个面板独一无二）
	 */
	public String getPanelIdentifier() {
		return "step1";
	}

	/**
	 * 返回下一个面板的标识（请保证每个面板独一无二）
	 */
	public String getNextPanelDescriptor() {
		String nextP;
		
		// Only the first radio is tested; because it starts selected, an untouched page leads to
		// "step2", and choosing "页面B" leads to "step3".
		if(getJRadioButton().isSelected())
			nextP="step2";
		else
			nextP="step3"; 
		return nextP;
	}

	/**
	 * 返回上一个面板的标识（请保证每个面板独一无二）
	 */
	public String getBackPanelDescriptor() {
		return "COVER_PAGE";
	}


	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(new Rectangle(134, 56, 76, 21));
			jRadioButton.setSelected(true);
			jRadioButton.setText("页面A");
		}
		return jRadioButton;
	}

	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setBounds(new Rectangle(135, 94, 70, 21));
			jRadioButton1.setText("页面B");
		}
		return jRadioButton1;
	}

	private JCheckBox getJCheckBox() {
		if (jCheckBox == null) {
			jCheckBox = new JCheckBox();
			jCheckBox.setBounds(new Rectangle(175, 124, 70, 21));
			// Fires on each check and uncheck, so setCanNext always receives the box's current
			// state.
			jCheckBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					Step1.this.setCanNext(jCheckBox.isSelected());
				}
			});
		}
		return jCheckBox;
	}

	
}
