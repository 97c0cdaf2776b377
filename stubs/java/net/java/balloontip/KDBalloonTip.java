/*
 * Stand-in for the maker's balloon tip: a balloontip CustomBalloonTip that points at one spot of
 * its component, placed by a BasicBalloonTipPositioner.
 */
package net.java.balloontip;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

import net.java.balloontip.positioners.LeftAbovePositioner;
import net.java.balloontip.styles.KDModernBalloonStyle;

public class KDBalloonTip extends CustomBalloonTip {

  private static final long serialVersionUID = 1L;

  public KDBalloonTip(JComponent attachedComponent, String text, Point point) {
    super(attachedComponent, new JLabel(text), new Rectangle(point.x, point.y, 1, 1),
        new KDModernBalloonStyle(10, 10, Color.GRAY, Color.WHITE, Color.WHITE),
        new LeftAbovePositioner(0, 0), null);
  }
}
