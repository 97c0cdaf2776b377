/*
 * Base for the searcher's table models: it holds an application name, builds the realtime database
 * id from that name, and orders instances by their toString text, so each subclass sorts by the
 * label it displays.
 */
package uiframework.widgets.keyidsearcher.model;

import context.Context;

import uiframework.widgets.keyidsearcher.component.model.DBTableModel;

/**
 * 表对象(对应DB中表信息定义 中对应的表)的父类 ,主要功能是实现Comparable接口,用于在列表显示排序
 */
public abstract class AbstractTableInfo implements DBTableModel, Comparable {
	protected String appName;
	/**
	 * Key column of the table; SearchTable fills it in while scanning its columns.
	 */
	protected Sys_column_info keyId;

	public AbstractTableInfo(String appName) {
		this.appName = appName;
	}

	@Override
	public int compareTo(Object o) {
		// Ordering follows each subclass's label, e.g. a column's Chinese name or a record's
		// description.
		return this.toString().compareTo(o.toString());
	}

	/**
	 * get dbid with app name
	 * 
	 * @param appName
	 *            app name
	 * @return dbid string
	 */
	protected static String getDBid(String appName) {
		// A null appName falls back to scada; otherwise the name is trimmed, so " tmr " yields
		// REALTIME + ",tmr,null".
		String dbid = Context.REALTIME + ",scada,null";
		if (appName != null) {
			dbid = Context.REALTIME + "," + appName.trim() + ",null";
		}
		return dbid;
	}

	/**
	 * get dbid with this.appName
	 * 
	 * @return dbid string
	 */
	protected String getDBid() {
		// Same rule as the static form, applied to the instance field.
		String dbid = Context.REALTIME + ",scada,null";
		if (appName != null) {
			dbid = Context.REALTIME + "," + appName.trim() + ",null";
		}
		return dbid;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
