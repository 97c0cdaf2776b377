/*
 * Stand-in for the picture browser (the host program, not rebuilt): a browser with one draw panel
 * on which balloons are created.
 */
package pictureeditor;

import java.awt.Point;

import net.java.balloontip.KDBalloonTip;
import pictureeditor.browser.view.DrawPanel;

public class Browser implements IBrowser {

  private final DrawPanel drawPanel = new DrawPanel(this);

  public DrawPanel getDrawPanel() {
    return drawPanel;
  }

  public KDBalloonTip createKDBalloonTip(String text, Point point) {
    return new KDBalloonTip(drawPanel, text, point);
  }
}
