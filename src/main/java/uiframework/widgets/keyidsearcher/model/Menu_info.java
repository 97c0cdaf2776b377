/*
 * Menu entries read from the sys_menu_info table in the public realtime database, used for the
 * searcher's application, system-application and domain-feature choices. Three static loaders each
 * query rows by menu_name and turn actual_value/display_value pairs into Menu_info items. Each
 * caches its list in a static field and reloads only while that list is null or empty. Loading
 * applications also fills a number-to-name map, which system-application entries consult to derive
 * their appName from appNo divided by 100000. isSubItem uses the same factor to nest system
 * applications under applications.
 */
package uiframework.widgets.keyidsearcher.model;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import support.DataClient;

import uiframework.widgets.keyidsearcher.component.model.DefaultMenuItemObject;
import uiframework.widgets.keyidsearcher.component.model.MenuItemObject;

public class Menu_info extends DefaultMenuItemObject {
	private static final String DBid = Context.REALTIME + ",public,null";
	private static final String TableName = "sys_menu_info";
	/**
	 * System application numbers embed their parent application number times this factor, e.g.
	 * 300015 belongs to application 3.
	 */
	private static final int SysMenuCoefficient = 100000;
	private static ArrayList<MenuItemObject> AppMenus;
	private static ArrayList<MenuItemObject> SysAppMenus;

	/**
	 * Filled only by getAllappInfo, which getAppNameByAppNo calls before each lookup.
	 */
	private static HashMap<Integer, String> AppNoToNameMap;

	private static Vector<MenuItemObject> DomainSearchInfo;

	private int appNo;
	private String value;
	private boolean isSysApp;
	private String appName;

	public Menu_info(int appNo, String value, boolean isSysApp) {
		super(value);
		this.appNo = appNo;
		this.value = value;
		this.isSysApp = isSysApp;
		appName = value;
		// Only system entries derive appName from the parent number, e.g. appNo 300015 gives 3,
		// looked up in AppNoToNameMap; other entries keep the display value as their appName.
		if (isSysApp) {
			int app = appNo / SysMenuCoefficient;
			appName = getAppNameByAppNo(app);

		}

	}

	/**
	 * appNo becomes 1 and value empty, so toString yields an empty string; appName stays null and
	 * isSysApp false.
	 */
	public Menu_info(Object userObj) {
		super(userObj);
		appNo = 1;
		value = "";
	}

	/**
	 * Used for domain-feature entries: the number becomes the superclass user object and appName
	 * stays null.
	 */
	public Menu_info(int appNo, String value) {
		super(appNo);

		this.appNo = appNo;
		this.value = value;
	}

	@Override
	public String toString() {

		return value;
	}

	public int getAppNo() {
		return appNo;
	}

	public void setAppNo(int appNo) {
		this.appNo = appNo;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	String getAppNameByAppNo(int appNo) {
		String retuAppName = "public";
		// Loads applications first if the cache is empty, so the map is filled before the lookup;
		// a number missing from it returns public.
		getAllappInfo();
		String appname = AppNoToNameMap.get(appNo);
		if (appname != null) {// 只对应到公共应用
			retuAppName = appname;
		}
		return retuAppName;
	}

	static public List<MenuItemObject> getAllappInfo() {
		// An empty query result leaves AppMenus empty, so the next call queries again; a failed
		// read is printed and the empty list is returned.
		if (AppMenus == null || AppMenus.size() == 0) {
			AppMenus = new ArrayList<MenuItemObject>();
			if (AppNoToNameMap == null) {
				AppNoToNameMap = new HashMap<Integer, String>();
			}
			// Clearing keeps the map in step with the freshly rebuilt AppMenus list.
			AppNoToNameMap.clear();
			
			String value = "应用类型";
			String orColumnName = "menu_name";
			Vector columns = new Vector();
			columns.add("actual_value");
			columns.add("display_value");

			Vector rows;
			try {
				rows = (Vector) DataClient.RTDBRead(DBid, TableName, columns, orColumnName, value);

				for (int i = 0; i < rows.size(); i++) {
					Vector row = (Vector) rows.get(i);
					// Index 0 is actual_value and index 1 is display_value, matching the order of
					// columns; the long is narrowed to int.
					int appno = (int) ((DataUnit) row.get(0)).getLongData();
					String appName = ((DataUnit) row.get(1)).getStringData();

					// With false the constructor does no name lookup, so it never calls back into
					// this loader while AppMenus is still empty.
					Menu_info newAppMenuinfo = new Menu_info(appno, appName, false);
					AppMenus.add(newAppMenuinfo);
					AppNoToNameMap.put(appno, appName);

				}
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}

		}
		return AppMenus;
	}

	static public List<MenuItemObject> getAllsysAppInfo() {
		// Each row is built as a system entry, so each constructor call resolves its parent name
		// through getAllappInfo.
		if (SysAppMenus == null || SysAppMenus.size() == 0) {
			SysAppMenus = new ArrayList<MenuItemObject>();

			String value = "系统应用定义";
			String orColumnName = "menu_name";
			Vector columns = new Vector();
			columns.add("actual_value");
			columns.add("display_value");

			Vector rows;
			try {
				rows = (Vector) DataClient.RTDBRead(DBid, TableName, columns, orColumnName, value);

				for (int i = 0; i < rows.size(); i++) {
					Vector row = (Vector) rows.get(i);
					int appno =(int) ((DataUnit) row.get(0)).getLongData();
					String appName = ((DataUnit) row.get(1)).getStringData();
					Menu_info newAppMenuinfo = new Menu_info(appno, appName, true);
					newAppMenuinfo.setSysApp(true);
					SysAppMenus.add(newAppMenuinfo);
				}
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}

		}
		return SysAppMenus;
	}

	static public Vector<MenuItemObject> getDomainSearchInfo() {//在检索器选择域特性域，所有的

		// Same caching rule as the other loaders; entries use the two-argument constructor, so
		// their appName stays null.
		if (DomainSearchInfo == null || DomainSearchInfo.size() == 0) {
			DomainSearchInfo = new Vector<MenuItemObject>();

			String value = "检索器所用域特性"; 
			String orColumnName = "menu_name";
			Vector columns = new Vector();
			columns.add("actual_value");
			columns.add("display_value");

			Vector rows;
			try {
				rows = (Vector) DataClient.RTDBRead(DBid, TableName, columns, orColumnName, value);

				for (int i = 0; i < rows.size(); i++) {
					Vector row = (Vector) rows.get(i);
					int appno = (int)((DataUnit) row.get(0)).getLongData();
					String appName = ((DataUnit) row.get(1)).getStringData();

					Menu_info newMenuinfo = new Menu_info(appno, appName);
					DomainSearchInfo.add(newMenuinfo);
				}
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}

		}
		return DomainSearchInfo;
	}

	public String getTableName() {
		return TableName;
	}

	public boolean isSysApp() {
		return isSysApp;
	}

	public void setSysApp(boolean isSysApp) {
		this.isSysApp = isSysApp;
	}

	@Override
	public boolean isSubItem(MenuItemObject obj) {
		//判断一个 APPNO是不是另外一个APPNO的 SUP系统应用, 数值挨着
		if (obj instanceof Menu_info) {
			Menu_info parent = (Menu_info) obj;
			// parent.appNo 3 covers 300000 to 399999. Both bounds are int products, so they stay
			// exact only while parent.appNo + 1 is at most 21474.
			if (this.appNo >= parent.appNo * SysMenuCoefficient && this.appNo < (parent.appNo + 1) * SysMenuCoefficient) {
				return true;
			}

		}
		return false;

	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
