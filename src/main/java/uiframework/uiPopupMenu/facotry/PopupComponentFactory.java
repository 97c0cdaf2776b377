/*
 * Abstract base for factories that turn a popup context list into a PopupComponent. Subclasses
 * store their OperationFilter through the protected setter. toString returns the concrete class
 * name, and PopupComponentFactoryFilter uses it as the key to find a candidate.
 */
package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

import uiframework.uiPopupMenu.operation.OperationFilter;
import uiframework.uiPopupMenu.ui.PopupComponent;

public abstract class PopupComponentFactory {
  /** the filter of this factory */
  private OperationFilter operationFilter = null;

  public PopupComponentFactory() {}

  public abstract PopupComponent createPopup(ArrayList popupContext);

  public String toString() {
    return this.getClass().getName();
  }

  protected final OperationFilter getOperationFilter() {
    return operationFilter;
  }

  /** only used by sub class of PopupComponetFactory */
  protected final void setOperationFilter(OperationFilter operationFilter) {
    this.operationFilter = operationFilter;
  }
}
