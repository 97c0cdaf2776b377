/*
 * Builds a submenu version of the popup: a title panel and a separator come first, then each added
 * operation becomes a menu item, placed directly or grouped under a nested menu named by its
 * multilevel name. Item text, state, icon, tooltip, background and accelerator come from the
 * operation. When the override flag is on, the configured background is applied over the
 * operation's color.
 */
package uiframework.uiPopupMenu.ui;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import uiframework.uiPopupMenu.operation.DefaultOperation;
import uiframework.uiPopupMenu.operation.HitInfo;

public class UIMenu extends JMenu{
	
	private MenuTitle menuTitle=null;
	private HitInfo hitInfo=null;
	
	public UIMenu(){
		super();
		initialize();
	}
	
	protected void initialize(){
		this.add(getMenuTitle());
		addSeparator();
	}
	
	public void addSeparator(){
		JPopupMenu.Separator separator = new JPopupMenu.Separator();
		if(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR){
			separator.setOpaque(true);
			separator.setBackground(UIConstant.POPUP_MENU_BACKGROUND_COLOR);
		}
		this.add(separator);
	}
	
	public MenuTitle getMenuTitle(){
		if(menuTitle==null){
			menuTitle=new MenuTitle();
		}
		return this.menuTitle;
	}

	public void addOperation(DefaultOperation operation){
		//初始化UIMenuItem
		UIMenuItem item=initMenuItem(operation);
		//如果多级菜单的名字存在就加到已有的多级菜单上，不存在则创建一个新的多级菜单
		String multilevelName=operation.getMultilevel();//获取菜单的多级名称
		// Nested menus are matched by their text, so operations with the same multilevel name
		// share one nested menu, which is created the first time that name is seen.
		if(multilevelName!=null){
			boolean found=false;
			for (int i = 0; i < getMenuComponentCount(); i++) {
				if(getMenuComponent(i) instanceof JMenu){
					JMenu submenu=(JMenu) getMenuComponent(i);
					if(submenu.getText().equals(multilevelName)){
						found=true;
						submenu.add(item);
					}
				}
			}
			if(!found){
				JMenu multilevelMenu=new JMenu(multilevelName);
				multilevelMenu.setBackground(operation.getColor());
				if(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR){
					multilevelMenu.setOpaque(true);
					multilevelMenu.setBackground(UIConstant.POPUP_MENU_BACKGROUND_COLOR);
				}
				multilevelMenu.add(item);
				this.add(multilevelMenu);
			}		
		}else {
			this.add(item);
		}
	}
	
	/**
	 * 方法名称：initMenuItem
	 * 功能描述：初始化相应的UIMenuItem的标题，提示，图标
	 * 
	 * @param operation DefaultOperation 
	 * @return UIMenuItem 
	 */
	private UIMenuItem initMenuItem(DefaultOperation operation) {
		UIMenuItem item = new UIMenuItem(operation);
		item.setText(operation.getName());
		item.setEnabled(operation.isEnable());
		item.setIcon(operation.getIcon());
		item.setToolTipText(operation.getToolTip());
		item.setBackground(operation.getColor());
		if(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR){
			item.setOpaque(true);
			item.setBackground(UIConstant.POPUP_MENU_BACKGROUND_COLOR);
		}
		item.setAccelerator(operation.getAccelerator());
		// A custom component is placed inside the item; the popup menu version of this method does
		// not do this.
		if(operation.getCustomComponent()!=null)
			item.add(operation.getCustomComponent());
		return item;
	}
}
