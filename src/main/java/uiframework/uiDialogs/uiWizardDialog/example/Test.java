/*
 * Launches the example: creates the dialog and its five pages, starts at "COVER_PAGE" and shows
 * the dialog centered.
 */
package uiframework.uiDialogs.uiWizardDialog.example;

import uiframework.tools.Tool;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;

public class Test {
	public static void main(String arg[])
	{
		
		//定义向导式面板示例
		
		//界面搭建及测试;
		UIWizardDialog wdialog=new UIWizardDialog();
		wdialog.setTitle("CC2000人机系统向导对话框");
		
		// The pages are not stored here; only their constructors receive wdialog.
		new		CoverPanel(wdialog);
		
		new Step1(wdialog);
		new Step2(wdialog);
		new Step3(wdialog);
				
		new FinishPanel(wdialog);
		wdialog.setCurrentPanel("COVER_PAGE");
		Tool.centerShow(wdialog);
	
	}

}
