/*
 * Data attached to menu items; it can test whether another item is its sub-item.
 */
package uiframework.widgets.keyidsearcher.component.model;

public interface MenuItemObject {

	public boolean isSubItem(MenuItemObject m);
	
}
