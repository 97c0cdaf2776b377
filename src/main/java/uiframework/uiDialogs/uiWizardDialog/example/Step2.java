/*
 * Holds the page reached by choosing "页面A", with the identifier "step2". Its two grouped radios
 * decide where back goes: "封面页" leads to "COVER_PAGE", and the default "选择页" leads to "step1".
 * Next always goes to "FINISH_PAGE", and the title methods supply the header texts.
 */
package uiframework.uiDialogs.uiWizardDialog.example;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

//描述一个向导式面板“step2”：参见CoverPanel类
public class Step2 extends UIWizardDialogPanel {
	
	public Step2(UIWizardDialog ClientDialog) {
		super(ClientDialog);
		initialize();
	}

	//创建面板
	//说明：UIWizardDialogPanel与JPanel类似，可以象JPanel一样操作（构建面板）
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JRadioButton jRadioButton = null;
	private JRadioButton jRadioButton1 = null;
	/**
	 * Layout is null, so every control relies on its setBounds; both radios share the row at y 124
	 * with the "回到：" label.
	 */
	private void initialize() {
		
		jLabel1 = new JLabel();
		jLabel1.setBounds(new Rectangle(56, 124, 62, 18));
		jLabel1.setText("回到：");
		
		jLabel = new JLabel();
		jLabel.setText("选择了A");
		jLabel.setFont(new Font("Dialog", Font.BOLD, 24));
		jLabel.setBounds(new Rectangle(137, 23, 145, 76));
		
		this.setLayout(null);
		this.setSize(new Dimension(356, 216));

		this.add(jLabel, null);
		this.add(jLabel1, null);
		this.add(getJRadioButton(), null);
		this.add(getJRadioButton1(), null);
		
		ButtonGroup bg=new ButtonGroup();
		bg.add(getJRadioButton());
		bg.add(getJRadioButton1());
	}



	/**
	 * 返回面板标题面板的附加内容,这里给出中文演示
	 */
	public String getTitleAddtionalInfo() {
		return "此页为：A项页面";
	}
	
	/**
	 * 返回面板标题面板的标题内容,这里给出中文演示
	 */
	public String getTitlePanelContent() {
		return "页面为步骤页时，左侧装饰图片隐藏," + "顶部标题面板显示此面板定义的信息";
	}	

	/**
	 * 返回面板标题面板的主要内容
	 */
	public String getTitlePanelTitle() {
		return "步骤页面：";
	}

	//设定面板属性
	/**
	 * 返回该面板的标识（请保证每个面板独一无二）
	 */
	public String getPanelIdentifier() {
		return "step2";
	}

	/**
	 * 返回下一个面板的标识（请保证每个面板独一无二）
	 */
	public String getNextPanelDescriptor() {
		return "FINISH_PAGE";
	}

	/**
	 * 返回上一个面板的标识（请保证每个面板独一无二）
	 */
	public String getBackPanelDescriptor() {
		String nextP;
		// Only the "封面页" button is tested; since "选择页" starts selected, back from an untouched
		// page returns to "step1".
		if(getJRadioButton1().isSelected())
			nextP="COVER_PAGE";
		else
			nextP="step1";
		return nextP;
	}
	
	/**
	 * Creates the "选择页" button once, selected by default, and returns the same instance on later
	 * calls, so initialize can add it to both the panel and the group.
	 */
	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(new Rectangle(224, 124, 93, 21));
			jRadioButton.setSelected(true);
			jRadioButton.setText("选择页");
		}
		return jRadioButton;
	}

	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setBounds(new Rectangle(145, 124, 81, 21));
			jRadioButton1.setText("封面页");
		}
		return jRadioButton1;
	}
}
