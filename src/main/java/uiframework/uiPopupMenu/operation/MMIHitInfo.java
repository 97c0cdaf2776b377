package uiframework.uiPopupMenu.operation;

import context.Context;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import kd.dbmmi.database.DBAttribute;

import pictureeditor.IBrowser;

import uiframework.uiPopupMenu.device.TargetType;

/**
 * 类名:MMIHitInfo
 * 功  能: 带有操作对象及数据库信息的命中信息
 */
public abstract class MMIHitInfo extends HitInfo{
	/**
	 * Hit info for targets backed by a database record. Subclasses supply the target type, key,
	 * table, context and title colour.
	 */
	public MMIHitInfo(PopupSource popupAble, JComponent component,MouseEvent mouseEvent){
		super(popupAble,component,mouseEvent);
	}
	/**
	 * 方法名称：getTargetType
	 * 功能描述：获取操作对象类型
	 *
	 * @return
	 */
	public abstract TargetType getTargetType();
	/**
	 * 方法名称：getCurrentBob
	 * 功能描述：获取当前应用(或BOB)
	 *
	 * @return
	 */
	public abstract String getCurrentBob();
	/**
	 * 方法名称：getKeyValue
	 * 功能描述：获取操作对象KEY
	 *
	 * @return
	 */
	public abstract String getKeyValue();
	/**
	 * 方法名称：getDBAttribute
	 * 功能描述：获取操作对象的数据库属性
	 *
	 * @return
	 */
	public abstract  DBAttribute getDBAttribute();
	/**
	 * 方法名称：getBrowser
	 * 功能描述：获取浏览器
	 *
	 * @return
	 */
	public abstract IBrowser getBrowser();
	/**
	 * 方法名称：getCurrentContext
	 * 功能描述：获取当前上下文
	 *
	 * @return
	 */
	public abstract  Context getCurrentContext();
	/**
	 * 方法名称：getDomainName
	 * 功能描述：获取Domain
	 *
	 * @return
	 */
	public abstract String getDomainName();
	
	
	/**
	 * 方法名称：getDBName
	 * 功能描述：获取数据库名称
	 *
	 * @return
	 */
	public String getDBName()
	{
		// Not abstract, unlike the other accessors, so a subclass may leave the database name
		// empty.
		return  "";
	}
	
	/**
	 * 方法名称：getTableName
	 * 功能描述：获取表名
	 * @return
	 */
	public abstract  String getTableName();
	
	/**
	 * 方法名称：getFieldDescr
	 * 功能描述：获取键的字段描述
	 * @return
	 */
	public abstract  String getFieldDescr();
	

	/**
	 * 方法名称：getDBID
	 * 功能描述：获取DBID
	 *
	 * @return
	 */
	public abstract String getDBID();
	/**
	 * 方法名称：getTargetTitleColor
	 * 功能描述：获取面板颜色
	 *
	 * @return
	 */
	public abstract Color getTargetTitleColor();

	   
	
}
