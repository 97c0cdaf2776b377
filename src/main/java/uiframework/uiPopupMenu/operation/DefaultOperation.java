/*
 * Gives popup menu operations their base: a Swing action whose render queries return defaults for
 * subclasses to override, with the hit info set through setHitInfo. The menu classes read these
 * queries to build a menu item, and the item fires actionPerformed on click, which does nothing
 * here.
 */
package uiframework.uiPopupMenu.operation;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

import uiframework.uiPopupMenu.ui.UIMenuItemRenderInterface;

@SuppressWarnings("unchecked")
public class DefaultOperation extends AbstractAction implements OperationInterface,
		UIMenuItemRenderInterface,Cloneable ,Comparable{

	protected HitInfo hitInfo; //操作的宿主

	public final void setHitInfo(HitInfo hitInfo) {
		this.hitInfo = hitInfo;
	}

	/**
	 * 方法名称：isVisible
	 * 功能描述：操作是否可见
	 *
	 * @return
	 */

	public boolean isVisible() {
		// Hidden by default; subclasses override this to report visibility.
		return false;
	}

	/**
	 * 方法名称：isEnable
	 * 功能描述：操作是否可用
	 *
	 * @return
	 */

	public boolean isEnable() {
		return true;
	}

	/**
	 * 方法名称：actionPerformed
	 * 功能描述：模板方法
	 *
	 * @param e
	 */

	public void actionPerformed(ActionEvent e) {
	}

	/**
	 * 方法名称：getName
	 * 功能描述：获取操作名称
	 *
	 * @return
	 */

	public String getName() {
		return null;
	}

	/**
	 * 方法名称：getToolTip
	 * 功能描述：获取工具提示
	 *
	 * @return
	 */

	public String getToolTip() {
		return null;
	}

	/**
	 * 方法名称：getAccelerator
	 * 功能描述：获取快捷键
	 *
	 * @return
	 */

	public KeyStroke getAccelerator() {
		return null;
	}

	/**
	 * 方法名称：getColor
	 * 功能描述：获取操作颜色
	 *
	 * @return
	 */
	public Color getColor() {
		// A new Color is built on each call; the menu classes replace it when the background
		// override flag is on.
		return new Color(199, 205, 226);
	}

	/**
	 * 方法名称：getIcon
	 * 功能描述：获取图标
	 *
	 * @return
	 */

	public ImageIcon getIcon() {
		return null;
	}

	/**
	 * 方法名称：category
	 * 功能描述：获取分类
	 *
	 * @return
	 */

	public int category() {
		return 1;
	}

	
	 //   方法名称：getMultilevel
	 //   功能描述：获取多级名称

	
	public String getMultilevel(){
		return null;
	}

	
	 // 方法名称：resetBuffer
	 // 功能描述：按钮单次点击复位
	
	public void resetBuffer() {
	}

	/**
	 * 方法名称：getCustomComponent
	 * 功能描述：获取客户化组件
	 *
	 * @return
	 */

	public Component getCustomComponent() {
		return null;
	}

	/**
	 * 方法名称：clone
	 * 功能描述：复制操作
	 *
	 * @return
	 * @throws CloneNotSupportedException
	 */

	public final Object clone() throws CloneNotSupportedException {
		// AbstractAction.clone gives the copy its own key/value table, but hitInfo is copied by
		// reference, so both share one hit info.
		return super.clone();
	}
	//实现Comparable接口，按分类排序操作
	public int compareTo(Object o) {
		// Sorts by category ascending, so category 1 comes before 2; anything that is not a
		// DefaultOperation compares equal.
		DefaultOperation defaultOperation = null;
		if(!(o instanceof DefaultOperation)){
			return 0;
		}else {
			defaultOperation = (DefaultOperation)o;
		}
		if(this.category()>defaultOperation.category()){
			return 1;
		}else if(this.category()<defaultOperation.category()){
			return -1;
		}
		return 0;
	}

	
}
