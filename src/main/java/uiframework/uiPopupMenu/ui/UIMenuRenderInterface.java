package uiframework.uiPopupMenu.ui;

import java.awt.Color;

/**
 * <p>
 * 类名: UIMenuRenderInterface
 * </p>
 * <p>
 * 功能: JMenu渲染接口，比JMenuItem渲染接口少了getAccelerator,因为不支持快捷键
 * </p>
 * 
 */
public interface UIMenuRenderInterface {

	

	/**
	 * 方法名称：getFirstLineString
	 * 功能描述：第一行显示的字符串
	 *
	 * @return String
	 */

	public String getFirstLineString();

	/**
	 * 方法名称：getSecondLineString
	 * 功能描述：第二行显示的字符串
	 *
	 * @return String
	 */

	public String getSecondLineString();
	
	/**
	 * 方法名称：getTitleColor
	 * 功能描述：标题的颜色
	 *
	 * @return Color
	 */

	public Color getTitleColor();


}
