/*
 * Action command that SearchCtrl sends to its app-change handler.
 */
package uiframework.widgets.keyidsearcher.constant;

public interface CommandConst {
	public static final String AppChange = "appchange";
}
