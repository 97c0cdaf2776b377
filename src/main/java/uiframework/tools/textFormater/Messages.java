/*
 * Loads the textFormater messages bundle once, when the class initialises, for the default locale,
 * and looks strings up by key.
 */
package uiframework.tools.textFormater;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "uiframework.tools.textFormater.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * @param key
	 *            资源属性文件的属性名
	 * @return 资源文件对应的字符串
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key returns the key between exclamation marks, such as !DoubleFormater.4!,
			// so the gap shows in the display text instead of throwing.
			return '!' + key + '!';
		}
	}
}
