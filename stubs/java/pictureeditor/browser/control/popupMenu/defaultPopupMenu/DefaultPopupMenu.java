/*
 * Stand-in for the picture browser's own popup menu (shown for a click that hits no database
 * object): a UIPopupMenu that takes the hit before it shows.
 */
package pictureeditor.browser.control.popupMenu.defaultPopupMenu;

import uiframework.uiPopupMenu.operation.HitInfo;
import uiframework.uiPopupMenu.ui.UIPopupMenu;

public class DefaultPopupMenu extends UIPopupMenu {

  private static final long serialVersionUID = 1L;

  private HitInfo hitInfo;

  public void setHitInfo(HitInfo hitInfo) {
    this.hitInfo = hitInfo;
  }

  public HitInfo getHitInfo() {
    return hitInfo;
  }
}
