/*
 * Menu item that shows a hand cursor on hover, built either from an Action, which supplies its
 * properties, or empty.
 */
package uiframework.uiPopupMenu.ui;

import java.awt.Cursor;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class UIMenuItem extends JMenuItem {

	/**
     * This method initializes
     *
     */
    public UIMenuItem(Action a) {
        super(a);
        initialize();
    }
    public UIMenuItem() {
        super();
        initialize();
    }

	private void initialize() {
        this.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
}
