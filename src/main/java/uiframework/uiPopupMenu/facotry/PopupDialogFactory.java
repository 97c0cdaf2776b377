package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

import javax.swing.JButton;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;
import uiframework.uiPopupMenu.operation.DefaultOperation;
import uiframework.uiPopupMenu.operation.HitInfo;
import uiframework.uiPopupMenu.operation.OperationFilter;
import uiframework.uiPopupMenu.ui.PopupComponent;
import uiframework.uiPopupMenu.ui.UIPopupDialog;

public class PopupDialogFactory extends PopupComponentFactory {

  /**
   * The filter is stored and its operations loaded at once, so a null filter fails here.
   */
  public PopupDialogFactory(OperationFilter operationFilter) {
    this.setOperationFilter(operationFilter);
    operationFilter.loadOperations();
  }

  /**
   * A dialog with a button for each operation that the filter finds fit for the hit, the
   * context's first element; each operation is handed the hit before it can run.
   */
  public PopupComponent createPopup(ArrayList popupContext) {
    HitInfo hitInfo = (HitInfo) popupContext.get(0);
    UIPlainDialogPanel panel = new UIPlainDialogPanel();
    for (Object fit : getOperationFilter().getFitOperations(hitInfo)) {
      DefaultOperation operation = (DefaultOperation) fit;
      operation.setHitInfo(hitInfo);
      JButton button = new JButton(operation);
      button.setText(operation.getName());
      panel.add(button);
    }
    panel.setSize(panel.getPreferredSize());
    UIPopupDialog dialog = new UIPopupDialog();
    dialog.addUIPlainDialogContent(panel);
    return dialog;
  }
}
