/*
 * Names one tab of an application family and holds the table names listed under it, in file order.
 */
package uiframework.widgets.keyidsearcher.model.appFamily;

import java.util.Vector;

public class TableTab {
	private String appName;
	private String tabname;
	private Vector<String> tables = new Vector<String>();
	/**
	 * Leaves appName null; the two-argument constructor sets both fields.
	 */
	public TableTab(String tabname){
		this.tabname = tabname;
	}
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public String getTabname() {
		return tabname;
	}
	public void setTabname(String tabname) {
		this.tabname = tabname;
	}
	public Vector<String> getTables() {
		return tables;
	}
	public void setTables(Vector<String> tables) {
		this.tables = tables;
	}
	public TableTab(String appName, String tabname) {
		this.appName = appName;
		this.tabname = tabname;
	}
	
}
