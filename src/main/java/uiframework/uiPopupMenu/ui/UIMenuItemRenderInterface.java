package uiframework.uiPopupMenu.ui;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * 类名:UIMenuItemRenderInterface
 * 功  能: 为MenuItem表现提供相关查询函数
 */
public interface UIMenuItemRenderInterface {
	
	/**
	 * 方法名称：isEnable
	 * 功能描述：该操作菜单是否可选择
	 * 
	 * @return boolean 操作是否可用
	 */

	public boolean isEnable();
	
	/**
	 * 方法名称：getName
	 * 功能描述：获取操作菜单显示名称
	 * 
	 * @return String 菜单的名称
	 */
	public String getName();
	
	
	/**
	 * 方法名称：getToolTip
	 * 功能描述：获取工具提示
	 * 
	 * @return String 工具提示内容
	 */
	public String getToolTip();
	
	/**
	 * 
	 * 方法名称：getColor
	 * 功能描述：获取操作菜单颜色
	 * 
	 * @return Color 操作菜单的颜色
	 */
	public Color getColor();
	
	
	/**
	 * 
	 * 方法名称：getAccelerator
	 * 功能描述：提供快捷菜单键
	 * 
	 * @return KeyStroke  快捷键内容
	 */

	public KeyStroke getAccelerator();
	
	
	/**
	 * 方法名称：getIcon
	 * 功能描述：获取系统操作菜单图片
	 * 
	 * @return ImageIcon 系统操作菜单图片
	 */
	public ImageIcon getIcon();
	
	/**
	 * 
	 * 方法名称：category
	 * 功能描述：获取操作分类
	 * 
	 * @return int  分类
	 */
	public int category();
	
	
	/**
	 * 方法名称：getMultilevel
	 * 功能描述：获取一级操作下的概括名称，属于一类的操作都将排列在一起，如果为null看代表没有一级操作
	 *  
	 * @return String 表示多级操作菜单下的名称
	 */
	public String getMultilevel();

}
