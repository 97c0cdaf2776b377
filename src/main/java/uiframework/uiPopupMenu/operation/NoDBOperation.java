/*
 * Operation whose hit info is read as a NoDBHitInfo; any other non-null type throws
 * ClassCastException.
 */
package uiframework.uiPopupMenu.operation;

public class NoDBOperation extends DefaultOperation {

	/**
	 * 方法名称：getHitInfo
	 * 功能描述：获取无数据库的命中信息
	 *
	 * @return
	 */

	public NoDBHitInfo getHitInfo() {
		return (NoDBHitInfo) hitInfo;
	}
}
