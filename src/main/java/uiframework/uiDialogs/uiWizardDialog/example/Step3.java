/*
 * Holds the page reached by choosing "页面B", with the identifier "step3". It mirrors step2, but the
 * button fields are swapped: here jRadioButton is "封面页" and jRadioButton1 is the default "选择页".
 * Back goes to "COVER_PAGE" or "step1" by that choice, and next always goes to "FINISH_PAGE".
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

//描述一个向导式面板“step3”：参见CoverPanel类
public class Step3 extends UIWizardDialogPanel {

	public Step3(UIWizardDialog ClientDialog) {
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
	 * Layout is null; the "返回到：" label and both radios sit on one row near y 109 to 112.
	 */
	private void initialize() {
		
		jLabel1 = new JLabel();
		jLabel1.setBounds(new Rectangle(48, 112, 63, 18));
		jLabel1.setText("返回到：");
		jLabel = new JLabel();
		jLabel.setText("选择了B");
		jLabel.setFont(new Font("Dialog", Font.BOLD, 24));
		jLabel.setBounds(new Rectangle(102, 20, 118, 68));
		
		this.setLayout(null);
		this.setSize(new Dimension(300, 217));

		this.add(jLabel, null);
		this.add(jLabel1, null);
		this.add(getJRadioButton(), null);
		this.add(getJRadioButton1(), null);
		
		ButtonGroup bg=new ButtonGroup();
		bg.add(getJRadioButton());
		bg.add(getJRadioButton1());
	}

	public String getBackPanelDescriptor() {
		String nextP;
		// Tests jRadioButton, which in this class is the "封面页" button; with the default selection,
		// back returns to "step1".
		if(getJRadioButton().isSelected())
			nextP="COVER_PAGE";
		else
			nextP="step1";
		return nextP;
	}

	public String getNextPanelDescriptor() {
		return "FINISH_PAGE";
	}

	public String getPanelIdentifier() {
		return "step3";
	}

	public String getTitleAddtionalInfo() {
		return "此页为：B项页面";
	}

	public String getTitlePanelContent() {
		return "页面为步骤页时，左侧装饰图片隐藏," + "顶部标题面板显示此面板定义的信息";
	}

	public String getTitlePanelTitle() {
		return "步骤页面：";
	}

	/**
	 * Created once and reused; unlike in step2, this field is the cover choice and starts
	 * unselected.
	 */
	private JRadioButton getJRadioButton() {
		if (jRadioButton == null) {
			jRadioButton = new JRadioButton();
			jRadioButton.setBounds(new Rectangle(129, 109, 67, 21));
			jRadioButton.setText("封面页");
		}
		return jRadioButton;
	}

	/**
	 * This "选择页" button starts selected, so it is the group's initial choice.
	 */
	private JRadioButton getJRadioButton1() {
		if (jRadioButton1 == null) {
			jRadioButton1 = new JRadioButton();
			jRadioButton1.setBounds(new Rectangle(207, 109, 63, 21));
			jRadioButton1.setSelected(true);
			jRadioButton1.setText("选择页");
		}
		return jRadioButton1;
	}
}
