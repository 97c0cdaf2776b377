/*
 * Builds the closing page "FINISH_PAGE", which step2 and step3 both lead to. It is laid out like
 * the cover page, with three labels on a 390x253 panel, and it supplies its own title strings for
 * the dialog header.
 */
package uiframework.uiDialogs.uiWizardDialog.example;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;

import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

//描述一个向导式面板“F”：参见CoverPanel类
public class FinishPanel extends UIWizardDialogPanel {

	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;

	public FinishPanel(UIWizardDialog ClientDialog) {		
		super(ClientDialog);
		initialize();
	}

	/**
	 * Layout is set to null first, so the bounds given to each label alone decide where it is
	 * drawn.
	 */
	private void initialize() {
		this.setLayout(null);
		this.setSize(new Dimension(390, 253));
		
		jLabel2 = new JLabel();
		jLabel2.setBounds(new Rectangle(84, 108, 188, 18));
		jLabel2.setText("当一个页面被定义为封底页，则");
		
		jLabel1 = new JLabel();
		jLabel1.setBounds(new Rectangle(56, 130, 293, 18));
		jLabel1.setText("左侧会显示装饰图片面板，顶部的标题面板被隐藏");
		
		jLabel = new JLabel();
		jLabel.setBounds(new Rectangle(84, 152, 161, 18));
		jLabel.setText("封面页的内容可以任意布局");

		
		//加入面板
		this.add(jLabel, null);
		this.add(jLabel1, null);
		this.add(jLabel2,null);
	}

	/**
	 * 返回该面板的标识（请保证每个面板独一无二）
	 */
	public String getPanelIdentifier() {
		return "FINISH_PAGE";
	}

	/**
	 * 返回下一个面板的标识（请保证每个面板独一无二）
	 */
	public String getNextPanelDescriptor() {
		// Returns its own identifier, so the forward link from the last page points back at this
		// same page.
		return "FINISH_PAGE";
	}

	/**
	 * 返回面板标题面板的主要内容
	 */
	public String getTitlePanelTitle() {
		return "finish titlePanelTitle";
	}
	
	/**
	 * 返回面板标题面板的附加内容
	 */
	public String getTitleAddtionalInfo() {
		return "finish addtionalInfo";
	}
	
}
