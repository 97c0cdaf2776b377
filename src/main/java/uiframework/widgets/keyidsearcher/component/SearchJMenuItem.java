/*
 * Swing menu item that can carry a MenuItemObject, which SearchCtrl reads back through getData
 * when the item fires. The MenuItemObject constructor labels the item with the object's toString.
 * The other constructors mirror JMenuItem's and leave the data null until setData is called.
 */
package uiframework.widgets.keyidsearcher.component;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import uiframework.widgets.keyidsearcher.component.model.MenuItemObject;

public class SearchJMenuItem extends JMenuItem {

	private static final long serialVersionUID = -5368996849623218377L;
	private MenuItemObject data;
	public SearchJMenuItem(MenuItemObject data){
		super(data.toString());
		this.data = data;
	}
	
	public SearchJMenuItem(){
		super();
	}
	
	public SearchJMenuItem(Icon icon){
		super(icon);
	}
	
	public SearchJMenuItem(String text){
		super(text);
	}
	
	public SearchJMenuItem(Action a){
		super(a);
	}
	
	public SearchJMenuItem(String text,Icon icon){
		super(text,icon);
	}
	
	public SearchJMenuItem(String text,int mnemonic){
		super(text,mnemonic);
	}
	public MenuItemObject getData() {
		return data;
	}
	public void setData(MenuItemObject data) {
		this.data = data;
	}

}
