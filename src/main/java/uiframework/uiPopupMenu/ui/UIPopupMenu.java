/*
 * Builds the popup menu shown for a hit: it starts with the title panel and a separator, then
 * turns each added operation into a menu item, placed directly or under a nested menu named by its
 * multilevel name. show pops the menu up at a point on a component. When the configured override
 * flag is on, the menu, title, separators, nested menus and items all take the configured
 * background color instead of their own or the operation's.
 */
package uiframework.uiPopupMenu.ui;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import uiframework.uiPopupMenu.operation.DefaultOperation;
import uiframework.uiPopupMenu.operation.HitInfo;

/**
 * 类名:UIPopupMenu
 * 功  能: 弹出框菜单，继承JPopupMenu,实现PopupComponent,因此同样要为一些表现层提供接口函数
 */
public class UIPopupMenu extends JPopupMenu implements PopupComponent {

	private MenuTitle menuTitle=null;
	private HitInfo hitInfo=null;
	public UIPopupMenu(){
		super();
		initialize();
	}
	
	/**
	 * The hit info argument is not stored; this builds the same menu as the no-argument
	 * constructor.
	 */
	public UIPopupMenu(HitInfo hitInfo){
		super();
		initialize();
	}
	
	
	protected void initialize(){
		
		if(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR){
			this.setOpaque(true);
			this.setBackground(UIConstant.POPUP_MENU_BACKGROUND_COLOR);
		}
		// The title goes first and the separator second, so added operations follow them.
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
			if(UIConstant.OVERRIDE_POPUP_MENU_BACKGROUND_COLOR){
				menuTitle.setOpaque(true);
				menuTitle.setBackground(UIConstant.POPUP_MENU_BACKGROUND_COLOR);
			}
		}
		return this.menuTitle;
	}


	public void addOperation(DefaultOperation operation){
		//初始化UIMenuItem
		UIMenuItem item=initMenuItem(operation);
		//如果多级菜单的名字存在就加到已有的多级菜单上，不存在则创建一个新的多级菜单
		String multilevelName=operation.getMultilevel();//获取菜单的多级名称
		if(multilevelName!=null){
			boolean found=false;
			// Only JMenu children are checked, so the title panel, separators and plain items are
			// skipped; a name seen again reuses the existing nested menu.
			for (int i = 0; i < getComponentCount(); i++) {
				if(getComponent(i) instanceof JMenu){
					JMenu submenu=(JMenu) getComponent(i);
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
		// The item's text, state and look are set from the operation's query methods, not from its
		// action properties.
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
		return item;
	}

	/**
	 * <p>方法名称：show</p>
	 * <p>功能描述：弹出操作菜单</p>
	 * <p/>
	 *
	 * @param jComponent JComponent
	 * @param x          int
	 * @param y          int
	 */

	public void show(JComponent jComponent, int x, int y) {
		// x and y are in the component's coordinate space, as for JPopupMenu.show.
		super.show(jComponent, x, y);
	}
}
