/*
 * Shows a popup for a mouse hit. The context's first element must be a HitInfo. A NoDBHitInfo
 * opens the default popup menu at the mouse position; any other hit lets the factory filter pick a
 * factory, which builds the component shown there. The constructor hands the candidate factories
 * to the filter, and setDefaultPopupMneu must be called before a NoDBHitInfo arrives.
 */
package uiframework.uiPopupMenu.facotry;

import java.util.ArrayList;

import pictureeditor.browser.control.popupMenu.defaultPopupMenu.DefaultPopupMenu;

import uiframework.uiPopupMenu.operation.HitInfo;
import uiframework.uiPopupMenu.operation.NoDBHitInfo;
import uiframework.uiPopupMenu.ui.PopupComponent;
import uiframework.uiPopupMenu.ui.UIPopupMenu;

public class PopupFactory {
    public PopupFactory(PopupComponentFactory[] popupComponentFactorys,
                        PopupComponentFactoryFilter
                        popupComponentFactoryFilter) {
        this.factoryFilter = popupComponentFactoryFilter;
        popupComponentFactoryFilter.setCandidate(popupComponentFactorys);
    }


    public final void showPopup(ArrayList popupContext) {
        //显示无数据库的信息的菜单或者有数据库的菜单
        HitInfo hitInfo = (HitInfo) popupContext.get(0);
        if (hitInfo instanceof NoDBHitInfo) {
            // The stored default menu must be a DefaultPopupMenu; if it was never set, setHitInfo
            // throws on null.
            DefaultPopupMenu defaultPopupMenu = (DefaultPopupMenu)
                                                this.defaultPopupMenu;
            defaultPopupMenu.setHitInfo(hitInfo);
            defaultPopupMenu.show(hitInfo.getPanel(),
                                  hitInfo.getMouseEvent().getX(),
                                  hitInfo.getMouseEvent().getY());
        }
        else {
            // If no factory is chosen, or the factory builds nothing, no popup is shown.
            PopupComponentFactory factory = factoryFilter.
                                            selectPopupComponentFactory(
                    popupContext);
            if (null != factory) {
                // The built component is kept for getPopupComponent. When no factory is found, the
                // previous component stays in place.
                popupComponent = factory.createPopup(popupContext);
                if (null != popupComponent) {
                    popupComponent.show(hitInfo.getPanel(),
                                        hitInfo.getMouseEvent().getX(),
                                        hitInfo.getMouseEvent().getY());
                }
            }
        }
    }

    /**
     * @param defaultPopupMenu UIPopupMenu
     */
    public void setDefaultPopupMneu(UIPopupMenu defaultPopupMenu) {
        this.defaultPopupMenu = defaultPopupMenu;
    }

    /**
     * @return UIPopupMenu
     */
    public UIPopupMenu getDefaultPopupMneu() {
        return this.defaultPopupMenu;
    }


    public PopupComponent getPopupComponent() {
        return popupComponent;
    }

    public void setPopupComponent(PopupComponent popupComponent) {
        this.popupComponent = popupComponent;
    }


    private PopupComponentFactoryFilter factoryFilter = null;
    private UIPopupMenu defaultPopupMenu;
    private PopupComponent popupComponent;
}
