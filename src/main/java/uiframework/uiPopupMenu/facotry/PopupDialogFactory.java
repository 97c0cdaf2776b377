package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

import uiframework.uiPopupMenu.operation.OperationFilter;
import uiframework.uiPopupMenu.ui.PopupComponent;

public class PopupDialogFactory extends PopupComponentFactory {

  /**
   * The filter is stored and its operations loaded at once, so a null filter fails here.
   */
  public PopupDialogFactory(OperationFilter operationFilter) {
    this.setOperationFilter(operationFilter);
    operationFilter.loadOperations();
  }

  public PopupComponent createPopup(ArrayList popupContext) {

    return null;
  }
}
