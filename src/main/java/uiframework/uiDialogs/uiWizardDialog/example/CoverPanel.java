/*
 * Builds the wizard's opening page. It is a 452x305 panel with three fixed-position labels and the
 * identifier "COVER_PAGE", which the launcher and the step pages use to refer to it, and its
 * forward link goes to "step1".
 */
package uiframework.uiDialogs.uiWizardDialog.example;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;

import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

//描述一个向导式面板“S”
public class CoverPanel extends UIWizardDialogPanel {

	public CoverPanel(UIWizardDialog ClientDialog) {
		super(ClientDialog);
		initialize();
	}
	
	//创建面板
	//说明：UIWizardDialogPanel与JPanel类似，可以象JPanel一样操作（构建面板）
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	/**
	 * Layout is null, so each label is placed only by its setBounds; the rows sit at y 108, 130
	 * and 152, 22 pixels apart.
	 */
	private void initialize() {
		
		jLabel2 = new JLabel();
		jLabel2.setBounds(new Rectangle(84, 108, 188, 18));
		jLabel2.setText("当一个页面被定义为封面页，则");
		
		jLabel1 = new JLabel();
		jLabel1.setBounds(new Rectangle(56, 130, 293, 18));
		jLabel1.setText("左侧会显示装饰图片面板，顶部的标题面板被隐藏");
		
		jLabel = new JLabel();
		jLabel.setBounds(new Rectangle(84, 152, 161, 18));
		jLabel.setText("封面页的内容可以任意布局");
		this.setLayout(null);
		this.setSize(new Dimension(452, 305));

		
		//加入面板
		this.add(jLabel, null);
		this.add(jLabel1, null);
		this.add(jLabel2,null);
	}

	//设定面板属性
	/**
	 * 返回该面板的标识（请保证每个面板独一无二）
	 */
	public String getPanelIdentifier() {
		// Must match the string Test passes to setCurrentPanel and the back targets of step1,
		// step2 and step3.
		return "COVER_PAGE";
	}

	/**
	 * 返回下一个面板的标识（请保证每个面板独一无二）
	 */
	public String getNextPanelDescriptor() {
		return "step1";
	}


}
