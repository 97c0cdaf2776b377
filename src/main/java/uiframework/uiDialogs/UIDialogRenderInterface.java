/*
 * Extends UIPlainDialogContent with getters for the texts and images used to draw a dialog:
 * title-panel title, content, extra info, icon and background, plus the window title, decorative
 * and background images, tooltip and the four button labels.
 */
package uiframework.uiDialogs;

import javax.swing.ImageIcon;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogContent;

/*
 * 使用UIPlaindialog时,还有一些更复杂的接口,
 * 用于更细粒度的控制对话框的显示
 */
public interface UIDialogRenderInterface extends UIPlainDialogContent {

	String getTitlePanelTitle();

	String getTitlePanelContent();

	String getTitleAddtionalInfo();

	ImageIcon getTitlePanelIcon();

	ImageIcon getTitlePanelBackgroundImage();

	String getTitle();

	ImageIcon getDecorativeImage();

	ImageIcon getBackgroundImage(); // 画背景图用的

	String getToolTip(); // 提示信息

	String getConfirmButtonText();

	String getCancelButtonText();

	String getApplyButtonText();

	String getHelpButtonText();
}
