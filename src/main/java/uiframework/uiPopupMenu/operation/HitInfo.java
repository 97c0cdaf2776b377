/*
 * Holds what a popup was opened on: the source, the mouse event and the host component, fixed at
 * construction, plus a string-keyed data map.
 */
package uiframework.uiPopupMenu.operation;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * 类名:HitInfo
 * 功  能: 弹出菜单的命中信息，记录弹出源、鼠标事件及操作的宿主组件
 */
public abstract class HitInfo {
	protected PopupSource popupAble;
	protected MouseEvent mouseEvent;
	protected JComponent component;
    private Map<String,Object> dbData=null; 
	public HitInfo(PopupSource popupAble, JComponent component,MouseEvent mouseEvent){
		this.popupAble = popupAble;
		this.mouseEvent = mouseEvent;
		this.component = component;
	}
	/**
	 * 方法名称：getHitTarget
	 * 功能描述：获取对象
	 *
	 * @return PopupSource
	 */
	public PopupSource getHitTarget(){
		return popupAble;
	}
	/**
	 * 方法名称：getMouseEvent
	 * 功能描述：获取鼠标事件
	 *
	 * @return MouseEvent
	 */
	public MouseEvent getMouseEvent(){
		return mouseEvent;
	}
	/**
	 * 方法名称：getPanel
	 * 功能描述：获取操作执行的宿主
	 *
	 * @return
	 */
	public JComponent getPanel(){
		return component;
	}

	// 获取宿主组件的上级组件
    public Component getParentComponent(){
    	// Returns the nearest ancestor that is a Component, which is the host's direct parent, or
    	// null when the host has none.
    	return SwingUtilities.getAncestorOfClass(Component.class, component);
    }

	/**
	 * 方法名称：getDbData
	 * 功能描述：宿主保存或要获取的数据
	 * @return
	 */
    public Map<String,Object> getDbData(){
    	// Created lazily, so the first call returns an empty map and later calls return the same
    	// map; after setDbData(null) a new empty map is made.
    	if(dbData==null)
    		dbData=new HashMap<String, Object>();
    	return dbData;
    }
	
	/**
	 * 方法名称：setDbData
	 * 功能描述：设置宿主保存的数据
	 * @param dbData
	 */
    public void setDbData(Map<String,Object> dbData){
    	this.dbData=dbData;
    }
    

}
