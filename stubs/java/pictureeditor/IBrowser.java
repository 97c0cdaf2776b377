/*
 * Stand-in for the picture browser's interface, the host program that shows the library's
 * tooltips and popup menus.
 */
package pictureeditor;

import java.awt.Point;

import net.java.balloontip.KDBalloonTip;

public interface IBrowser {

  /** A balloon with the text, pointing at the point of the browser's drawing. */
  KDBalloonTip createKDBalloonTip(String text, Point point);
}
