/*
 * Abstract source of operations: subclasses load their operations and return the ones that fit a
 * given hit.
 */
package uiframework.uiPopupMenu.operation;

import java.util.ArrayList;

public abstract class OperationFilter {

	/**
	 * 方法名称：loadOperations
	 * 功能描述：把加载操作的方法抽象到这里
	 *
	 */

	public abstract void loadOperations();

	/**
	 * 方法名称：getFitOperations
	 * 功能描述：适合的操作
	 *
	 * @return
	 */

	public abstract ArrayList getFitOperations(HitInfo hitInfo);
}
