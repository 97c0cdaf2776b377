/*
 * Stand-in for the maker's balloon style: balloontip's ModernBalloonStyle.
 */
package net.java.balloontip.styles;

import java.awt.Color;

public class KDModernBalloonStyle extends ModernBalloonStyle {

  public KDModernBalloonStyle(int arcWidth, int arcHeight, Color borderColor, Color fillColor1,
      Color fillColor2) {
    super(arcWidth, arcHeight, borderColor, fillColor1, fillColor2);
  }
}
