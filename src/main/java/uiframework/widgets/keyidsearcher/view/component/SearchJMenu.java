/*
 * A JMenu that can carry a MenuItemObject and takes its label from that object's toString.
 */
package uiframework.widgets.keyidsearcher.view.component;

import javax.swing.Action;
import javax.swing.JMenu;

import uiframework.widgets.keyidsearcher.component.model.MenuItemObject;

public class SearchJMenu extends JMenu
{

    private static final long serialVersionUID = -3316895428618785419L;
    private MenuItemObject data;

    public SearchJMenu(MenuItemObject data)
    {
        // data must be non-null, because toString is called on it for the label.
        super(data.toString());
        this.data = data;
    }

    public String toString()
    {
        // Menus built with any constructor other than the MenuItemObject one have no data until
        // setData is called, and this throws NullPointerException until then.
        return data.toString();
    }

    public SearchJMenu()
    {
    }

    /**
     * @param s
     */
    public SearchJMenu(String s)
    {
        super(s);
    }

    /**
     * @param a
     */
    public SearchJMenu(Action a)
    {
        super(a);
    }

    /**
     * @param s
     * @param b
     */
    public SearchJMenu(String s, boolean b)
    {
        super(s, b);
    }

    public MenuItemObject getData()
    {
        return data;
    }

    public void setData(MenuItemObject data)
    {
        this.data = data;
    }

}
