/*
 * Keeps the wizard's page registry and its button state, and reports every change through one
 * PropertyChangeSupport to the listeners added with addPropertyChangeListener. Pages are looked up
 * by their panel identifier. Button texts, icons, enabled flags and visible flags are stored in
 * one map under their property names, and a getter falls back to the UIWizardDialog default when
 * nothing, or null, was stored.
 */
package uiframework.uiDialogs.uiWizardDialog;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/**
 * The wizard's pages, keyed by panel identifier, the current page, and the state of its four
 * buttons. Every change fires the property that UIWizardDialog switches on; the first set of a
 * property always fires, since it had no value before.
 */
public class WizardModel {

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	/**
	 * One page per identifier: registering a second page with the same identifier replaces the
	 * first.
	 */
	private final Map<String, WizardCompoent> components = new HashMap<String, WizardCompoent>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private WizardCompoent currentComponent = null;

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	void registerPanel(WizardCompoent component) {
		components.put(component.getPanelIdentifier(), component);
	}

	public WizardCompoent getComponent(String identifier) {
		return components.get(identifier);
	}

	public WizardCompoent getCurrentComponent() {
		return currentComponent;
	}

	/**
	 * An identifier with no registered page makes the current page null, and that change is still
	 * fired.
	 */
	void setCurrentComponent(String identifier) {
		WizardCompoent old = currentComponent;
		currentComponent = components.get(identifier);
		support.firePropertyChange("currentPanelDescriptorProperty", old, currentComponent);
	}

	private void set(String property, Object value) {
		// Map.put returns the previous value, which becomes the event's old value.
		// PropertyChangeSupport skips the event when old and new are equal and non-null, so
		// setting the same text twice fires once; Boolean.valueOf gives equal objects, so a
		// repeated flag fires once too.
		support.firePropertyChange(property, values.put(property, value), value);
	}

	/**
	 * A stored null counts as unset: after setBackButtonText(null), getBackButtonText returns
	 * UIWizardDialog.BACK_BUTTON_TEXT.
	 */
	private Object get(String property, Object defaultValue) {
		Object value = values.get(property);
		return value == null ? defaultValue : value;
	}

	public Object getBackButtonText() {
		return get("backButtonTextProperty", UIWizardDialog.BACK_BUTTON_TEXT);
	}

	public void setBackButtonText(Object text) {
		set("backButtonTextProperty", text);
	}

	public Object getNextFinishButtonText() {
		return get("nextButtonTextProperty", UIWizardDialog.NEXT_BUTTON_TEXT);
	}

	public void setNextFinishButtonText(Object text) {
		set("nextButtonTextProperty", text);
	}

	public Object getCancelButtonText() {
		return get("cancelButtonTextProperty", UIWizardDialog.CANCEL_BUTTON_TEXT);
	}

	public void setCancelButtonText(Object text) {
		set("cancelButtonTextProperty", text);
	}

	public Object getHelpButtonText() {
		return get("helpButtonTextProperty", UIWizardDialog.HELP_BUTTON_TEXT);
	}

	public void setBackButtonIcon(Icon icon) {
		set("backButtonIconProperty", icon);
	}

	public void setNextFinishButtonIcon(Icon icon) {
		set("nextButtonIconProperty", icon);
	}

	public void setCancelButtonIcon(Icon icon) {
		set("cancelButtonIconProperty", icon);
	}

	public void setBackButtonEnabled(boolean enabled) {
		set("backButtonEnabledProperty", Boolean.valueOf(enabled));
	}

	public void setNextFinishButtonEnabled(boolean enabled) {
		set("nextButtonEnabledProperty", Boolean.valueOf(enabled));
	}

	public void setCancelButtonEnabled(boolean enabled) {
		set("cancelButtonEnabledProperty", Boolean.valueOf(enabled));
	}

	public void setHelpButtonEnabled(boolean enabled) {
		set("helpButtonEnabledProperty", Boolean.valueOf(enabled));
	}

	public void setNextButtonVisible(boolean visible) {
		set("nextButtonVisibledProperty", Boolean.valueOf(visible));
	}

	public void setBackButtonVisible(boolean visible) {
		set("backButtonVisibledProperty", Boolean.valueOf(visible));
	}

	public void setCancelButtonVisible(boolean visible) {
		set("cancelButtonVisibledProperty", Boolean.valueOf(visible));
	}

	public void setHelpButtonVisible(boolean visible) {
		set("helpButtonVisibledProperty", Boolean.valueOf(visible));
	}
}
