/*
 * Abstract table base adding a table group name hook.
 */
package uiframework.widgets.keyidsearcher.model;

public abstract class Table_info extends AbstractTableInfo {

	public Table_info(String appName) {
		super(appName);
	}

	abstract String getTableGruopName();

}
