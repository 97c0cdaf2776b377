package uiframework.uiDialogs.uiWizardDialog;

import java.awt.event.ActionEvent;

import uiframework.uiDialogs.UIDialogRenderInterface;
import uiframework.uiPanels.UILoadingComponent;

public interface WizardCompoent extends UILoadingComponent, UIDialogRenderInterface {

	/**
	 * Returned as a back or next descriptor, this value disables the matching button.
	 */
	public final String UnSetPage = "UNSET_PAGE";
	public final String CoverPage = "COVER_PAGE";
	/**
	 * A panel with this identifier closes the dialog with code 0 on Next instead of moving on.
	 */
	public final String FinishPage = "FINISH_PAGE";

	public final String FULL_DECOR_PAGE_1 = "21";
	/**
	 * A panel with this identifier gets the finish label and icon, yet Next still moves to its
	 * next descriptor.
	 */
	public final String FULL_DECOR_PAGE_2 = "22";
	
	/**
	 * 面板标识（其它页面可根据中间的面板ID跳转）
	 * @return
	 */
	public String getPanelIdentifier();

	/**
	 * 下一个面板描述
	 * @return
	 */
	public String getNextPanelDescriptor();

	/**
	 * 回退到上一个面板描述
	 * @return
	 */
	public String getBackPanelDescriptor();
	
	/**
	 * "下一步"按钮控制
	 * @return
	 */
	public boolean isCanNext();
	public boolean isNextVisible();
	
	/**
	 * "上一步"按钮控制
	 * @return
	 */
	public boolean isCanBack();
	public boolean isBackVisible();
	
	/**
	 * "取消"按钮控制
	 * @return
	 */
	public boolean isCanCancel();
	public boolean isCancelVisible();
		
	/**
	 * "帮助"按钮控制
	 * @return
	 */
	public boolean isCanHelp();
	public boolean isHeleVisible();
	
	/**
	 * 重写下一步动作
	 * @param e
	 */
	public void nextActionPerformed(ActionEvent e);
	
	/**
	 * 重写上一步动作
	 * @param e
	 */
	public void backActionPerformed(ActionEvent e);
	
	/**
	 * 重写取消动作
	 * @param e
	 */
	public void cancelActionPerformed(ActionEvent e);
	
	/**
	 * 重写帮助动作
	 * @param e
	 */
	public void helpActionPerformed(ActionEvent e);
	
	/**
	 * 设置向导
	 * @param wizardDialog
	 */
	public void setWizard(UIWizardDialog wizardDialog);
}
