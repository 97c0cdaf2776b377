package uiframework.widgets.keyidsearcher.component.model;

/**
 * A menu item that shows its user object; subclasses tell which items belong under it.
 */
public abstract class DefaultMenuItemObject implements MenuItemObject {

	private final Object userObject;

	public DefaultMenuItemObject(Object userObject) {
		this.userObject = userObject;
	}

	public String toString() {
		return String.valueOf(userObject);
	}
}
