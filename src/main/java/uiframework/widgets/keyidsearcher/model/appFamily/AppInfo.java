/*
 * Holds one application family from search.ini: its name, integer type and ordered table tabs.
 */
package uiframework.widgets.keyidsearcher.model.appFamily;

import java.util.Vector;

public class AppInfo {
	private String name;
	private int appType;
	private Vector<TableTab> tableTabs = new Vector<TableTab>();
	/**
	 * Keeps the caller's vector itself, so the caller and addTab share one list.
	 */
	public AppInfo(String name,int apptype,Vector<TableTab> tabs){
		this.name = name;
		this.appType = apptype;
		this.tableTabs = tabs;
	}
	public AppInfo(String name, int appNo) {
		this.name = name;
		this.appType = appNo;
	}
	public int getAppType() {
		return appType;
	}
	public void setAppType(int appType) {
		this.appType = appType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Vector<TableTab> getTableTabs() {
		return tableTabs;
	}
	public void setTableTabs(Vector<TableTab> tableTabs) {
		this.tableTabs = tableTabs;
	}
	public void addTab(TableTab tab) {
		tableTabs.add(tab);
		
	}
	/**
	 * Returns the first tab whose name matches exactly and with case, or null if none does.
	 */
	public TableTab getTableTabByName(String tabname) {
		for(TableTab tab:tableTabs){
			if(tab.getTabname().equals(tabname))return tab;
		}
		return null;
	}
	
	
}
