/*
 * A JToolBar that its only constructor gives a starting size of 400 by 40.
 */
package uiframework.ui;

import javax.swing.JToolBar;

public class UIToolBar extends JToolBar{
  // public constructors

  public UIToolBar() {
    super();
    initialize();
  }

  // public methods

  public void initialize () {
    this.setSize(400, 40);
  }

  public void setSize(int width, int height) {
    super.setSize(width,height);
  }
}
