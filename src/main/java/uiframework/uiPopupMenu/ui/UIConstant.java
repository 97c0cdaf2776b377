/*
 * Loads the popup background settings once, at class initialization: white with the override on by
 * default, replaced by any matching keys in the config properties file.
 */
package uiframework.uiPopupMenu.ui;

import java.awt.Color;
import java.util.Properties;

import support.SystemConfig;

public class UIConstant {

	public static Color POPUP_MENU_BACKGROUND_COLOR = new Color(199, 205, 226);// 弹出框的背景色
	public static boolean OVERRIDE_POPUP_MENU_BACKGROUND_COLOR = false;// 是否覆盖弹出框的默认背景色

	static {
		POPUP_MENU_BACKGROUND_COLOR = Color.white;
		OVERRIDE_POPUP_MENU_BACKGROUND_COLOR = true;

		Properties property = SystemConfig
				.getConfigFileProperties("pro_PublicParamConfig.properties");
		String overrideFlag = property
				.getProperty("override_popup_menu_background_color");
		if (overrideFlag != null) {
			// Only "true", in any letter case, gives true.
			OVERRIDE_POPUP_MENU_BACKGROUND_COLOR = Boolean
					.valueOf(overrideFlag);
		}
		String colorStr = property.getProperty("popup_menu_background_color");
		if (colorStr != null) {
			// Written as three comma-separated integers such as 230,230,230; fewer parts or a
			// non-number fails class initialization.
			String[] colors = colorStr.split(",");
			POPUP_MENU_BACKGROUND_COLOR = new Color(
					Integer.parseInt(colors[0]), Integer.parseInt(colors[1]),
					Integer.parseInt(colors[2]));
		}
	}
}
