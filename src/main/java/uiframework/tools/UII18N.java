/*
 * Lazily loads and caches the UI resource bundle for a locale that defaults to zh_CN. Both are
 * public static fields, so a locale assigned after the first getMessages call does not change the
 * cached bundle.
 */
package uiframework.tools;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class UII18N {
	/**
	 * 信息资源包
	 */
	public static PropertyResourceBundle messages = null;

	public static Locale currentLocale = null ;
	
	static public PropertyResourceBundle getMessages(){
		if(messages == null ){
			messages = (PropertyResourceBundle) ResourceBundle.getBundle("uiframework.resources.UIBundle",getCurrentLocale());
		}
		return messages ;
	}
	
	public static Locale getCurrentLocale(){
		if(currentLocale == null ){
			currentLocale = new Locale("zh","CN");
		}
		return currentLocale ;
	}
}
