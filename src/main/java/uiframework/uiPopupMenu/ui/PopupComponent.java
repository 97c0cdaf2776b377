package uiframework.uiPopupMenu.ui;

import javax.swing.JComponent;

/**
 * <p>类名: PopupComponent</p>
 * <p>功  能: 弹出组件的接口，具有UIPopupMenu的特征</p>
 */
public interface PopupComponent {

	/**
	 * 方法名称：show
	 * 功能描述：显示相关的POPUP组件
	 *
	 * @param jComponent JComponent
	 * @param x          int
	 * @param y          int
	 */

	public void show(JComponent jComponent, int x, int y);
}
