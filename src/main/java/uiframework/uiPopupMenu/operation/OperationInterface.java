package uiframework.uiPopupMenu.operation;

/**
 * 类名: OperationInterface
 * 功  能: 操作的接口
 */
public interface OperationInterface {
	/**
	 * The only member an operation must provide; rendering queries come from
	 * UIMenuItemRenderInterface.
	 */
	public boolean isVisible(); // 操作是否可见
}
