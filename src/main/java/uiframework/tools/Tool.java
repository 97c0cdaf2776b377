package uiframework.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Small layout helpers shared by the dialogs.
 */
public class Tool {

	/**
	 * The component's current size becomes its preferred, minimum and maximum size, so a later
	 * pack keeps it.
	 */
	public static void setAllSize(Component component) {
		Dimension size = component.getSize();
		component.setPreferredSize(size);
		component.setMinimumSize(size);
		component.setMaximumSize(size);
	}

	/**
	 * Centres the window on the screen and shows it.
	 */
	public static void centerShow(Window window) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		window.setLocation((screen.width - window.getWidth()) / 2,
				(screen.height - window.getHeight()) / 2);
		window.setVisible(true);
	}
}
