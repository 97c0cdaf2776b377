/*
 * A JToolBar used as a status bar, sized 400 by 40 by initialize from each of its four
 * constructors; the add and setSize overrides only forward to JToolBar.
 */
package uiframework.ui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JToolBar;

public class UIStatusBar extends JToolBar {
  // public constructors

  public UIStatusBar() {
    super();
    this.initialize();
  }

  /**
   * The int goes to JToolBar as its orientation, HORIZONTAL or VERTICAL.
   */
  public UIStatusBar(int alignment) {
    super(alignment);
    this.initialize();
  }

  public UIStatusBar(String name) {
    super(name);
    this.initialize();
  }

  public UIStatusBar(String name, int alignment) {
    super(name, alignment);
    this.initialize();
  }

  // public methods

  public void initialize() {
    this.setSize(new Dimension(400, 40));
  }

  public Component add(Component component) {
    return super.add(component);
  }

  public void setSize(Dimension dimension) {
    super.setSize(dimension);
  }

  public void setSize(int width, int height) {
    super.setSize(width, height);
  }
}
