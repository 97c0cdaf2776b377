package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

import uiframework.uiPopupMenu.operation.DefaultOperation;
import uiframework.uiPopupMenu.operation.HitInfo;
import uiframework.uiPopupMenu.operation.OperationFilter;
import uiframework.uiPopupMenu.ui.PopupComponent;
import uiframework.uiPopupMenu.ui.UIPopupMenu;

public class PopupMenuFactory
    extends PopupComponentFactory {
    /**
     * The filter is stored and its operations loaded immediately, so a null filter fails here.
     */
    public PopupMenuFactory(OperationFilter operationFilter) {
        this.setOperationFilter(operationFilter);
        operationFilter.loadOperations();
    }

    /**
     * A menu of the operations that the filter finds fit for the hit, the context's first element;
     * each operation is handed the hit before it can run.
     */
    public PopupComponent createPopup(ArrayList popupContext) {
        HitInfo hitInfo = (HitInfo) popupContext.get(0);
        UIPopupMenu menu = new UIPopupMenu(hitInfo);
        for (Object fit : getOperationFilter().getFitOperations(hitInfo)) {
            DefaultOperation operation = (DefaultOperation) fit;
            operation.setHitInfo(hitInfo);
            menu.addOperation(operation);
        }
        return menu;
    }
}
