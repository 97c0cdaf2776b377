/*
 * Holds the candidate popup factories and leaves it to subclasses to choose one for each popup
 * context. getCandidate finds a candidate by the class-name string its toString returns.
 */
package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

public abstract class PopupComponentFactoryFilter {
  private PopupComponentFactory[] popupComponentFactorys = null;
  public PopupComponentFactoryFilter() {
  }

   public abstract PopupComponentFactory selectPopupComponentFactory(ArrayList popupContext);

  public final void setCandidate(PopupComponentFactory[] popupComponentFactorys) {
    this.popupComponentFactorys = popupComponentFactorys;
  }

  /**
   * The scan does not stop at a match, so if several candidates share the key the last one wins;
   * null is returned if none match. setCandidate must run first, or the array is null and the loop
   * throws.
   */
  public final PopupComponentFactory getCandidate(String keyString) {
    PopupComponentFactory factory = null;
    PopupComponentFactory curFactory = null;
    for (int i = 0; i < popupComponentFactorys.length; i++) {
      curFactory = popupComponentFactorys[i];
      if (curFactory.toString().equals(keyString)) {
        factory = curFactory;
      }
    }
    return factory;
  }
}
