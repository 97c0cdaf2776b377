/*
 * Declares three callbacks an implementer receives around a panel being displayed and hidden;
 * nothing here enforces their order.
 */
package uiframework.uiPanels;

public interface UILoadingComponent {

	public void aboutToDisplayPanel();

	public void displayingPanel();

	public void aboutToHidePanel();
}
