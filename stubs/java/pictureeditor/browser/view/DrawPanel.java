/*
 * Stand-in for the picture browser's drawing panel: a plain JPanel that knows its browser.
 */
package pictureeditor.browser.view;

import javax.swing.JPanel;

import pictureeditor.Browser;

public class DrawPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  private final Browser browser;

  public DrawPanel(Browser browser) {
    this.browser = browser;
  }

  public Browser getBrowser() {
    return browser;
  }
}
