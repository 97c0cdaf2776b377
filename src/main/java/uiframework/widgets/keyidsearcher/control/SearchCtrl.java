/*
 * Controller between the search view and the table models. Menu events select an application, and
 * that application's tables are pushed to the view listener. Choosing a table pushes its columns
 * and first search results. Choosing an index object narrows the records shown. The app name and
 * the selected table are kept as state, so tableChange must run before RecordChange(IndexObj).
 */
package uiframework.widgets.keyidsearcher.control;

import agency.message.base.IDTool;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;

import uiframework.widgets.keyidsearcher.component.SearchJMenuItem;
import uiframework.widgets.keyidsearcher.constant.CommandConst;
import uiframework.widgets.keyidsearcher.model.IndexObj;
import uiframework.widgets.keyidsearcher.model.Menu_info;
import uiframework.widgets.keyidsearcher.model.RecordInfo;
import uiframework.widgets.keyidsearcher.model.Table_info_Impl;
import uiframework.widgets.keyidsearcher.view.SeacrchViewListener;
import uiframework.widgets.keyidsearcher.view.component.SearchJMenu;

/**
 * <p>Description:
 * <li>    controller,对应有3个动作
 * <li>        1、app_name动作修改
 * <li>        2、table_name动作修改
 * <li>        3、record动作修改</li> 
 * </p>
 */
public class SearchCtrl implements ActionListener,MouseListener {
	/*mvc中的view的实现侦听器*/
	private SeacrchViewListener listener;
	private String appName = "scada";
	private Table_info_Impl selectedTable;
	
	public SearchCtrl(SeacrchViewListener listner){
		this.listener = listner;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the app-change command is handled; any other command is ignored.
		if(e.getActionCommand().equals(CommandConst.AppChange))
			appChange(e);
		
	}
	
	private void appChange(ActionEvent e){
		// The source must be a SearchJMenuItem whose data is a Menu_info, or the casts throw. The
		// name comes from the app number through IDTool, and the tables are looked up by that
		// number.
		Menu_info mi = (Menu_info)((SearchJMenuItem)e.getSource()).getData();
		setAppName(IDTool.getAppName(mi.getAppNo()));

		Vector<Table_info_Impl> newInfos = getTableInfoByAppNo(mi.getAppNo());
		this.listener.tableInfoChange(newInfos,mi.getValue());
	}
	
	public void appNameChange(SearchJMenu s){
		// Menus that report more than one sub-element are skipped. Otherwise the menu's toString
		// is used as the app name.
		if(s.getSubElements().length > 1){
			return;
		}
		
		String appName = s.toString();
		setAppName(appName);
		Vector<Table_info_Impl> newInfos = getTableInfoByAppNo(appName);
		this.listener.tableInfoChange(newInfos,appName);
	}

	/**
	 * 修改当前的app名
	 * @param appName
	 */
	private void setAppName(String appName){
		this.appName = appName;
	}
	
	/**
	 * The overloads differ by argument type: a String looks tables up by app name, and an int
	 * looks them up by app ID.
	 */
	private Vector<Table_info_Impl> getTableInfoByAppNo(String appName){
		return Table_info_Impl.getTablesByAppName(appName);
	}
	
	private Vector<Table_info_Impl> getTableInfoByAppNo(int app){
		return Table_info_Impl.getTablesByAppId(app);
	}
	
	/**
	 * 用在了db表的修改动作中
	 * @param selectedTable
	 */
	public void tableChange(Table_info_Impl selectedTable){
		// The record view is cleared before the new columns are shown, so old rows do not stay
		// under the new table's columns.
		this.listener.recordChange(null);
		this.listener.filedChange(selectedTable.getColumns());
		
		/*触发此张表的被选中动作*/
		selectedTable.doSelected();
		
		/*这个变量类似类MVC中的model*/
		this.selectedTable = selectedTable;
	
		/*用于清选索引的记录
		 * 1、清除原有的索引树*/
		selectedTable.clearSelectedIndex();
		
		// A table without search columns leaves the record view empty. Otherwise the records for
		// search depth 1 are shown.
		if(selectedTable.getColumnsForSearch() != null){
				/*
				 * 搜索完毕后,展现在view上面
				 */
				Vector<Object> vri = selectedTable.getRecordsBySearchIndex(1);
				this.listener.recordChange(vri);
		}
		
	}
	
	public String getAppName() {
		return appName;
	}
	
	public void RecordChange(RecordInfo r){}
	
	public void RecordChange(IndexObj indexObj){
		/*利用系统变量来执行搜索刷新动作*/
		this.selectedTable.updataSelectedIndexObj(indexObj);
		
		this.listener.recordChange(null);
		
		if(selectedTable.getColumnsForSearch() != null){
			// The depth is the index column's order number plus one, so order 0 asks for depth 1.
			// If the depth is larger than the number of search columns, the full getRecordBySearch
			// result is shown instead. For example, order 3 with three columns gives depth 4,
			// which is more than 3.
			int size = indexObj.getIndexColumnInfo().getIndex_order_no() + 1;
			if(size > selectedTable.getColumnsForSearch().size()){
				this.listener.recordChange(selectedTable.getRecordBySearch());
				return;
			}
				
			Vector<Object> vri = selectedTable.getRecordsBySearchIndex(size);
			this.listener.recordChange(vri); 
		} 
		
		
	}
	

	public Table_info_Impl getSelectedTable() {
		return selectedTable;
	}
	
	public void setSelectedTable(Table_info_Impl selectedTable) {
		this.selectedTable = selectedTable;
	}
	
	public void menuCanceled(MenuEvent e) {
	}
	
	public void menuDeselected(MenuEvent e) {
	}
	
	/**
	 * Selecting a menu runs the same app change as pressing on it.
	 */
	public void menuSelected(MenuEvent me) {
		this.appNameChange((SearchJMenu)me.getSource());
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		
	}
	@Override
	public void mouseEntered(MouseEvent e) {
		
	}
	@Override
	public void mouseExited(MouseEvent e) {
		
	}
	/**
	 * The source must be a SearchJMenu inside the popup of another SearchJMenu. That popup is
	 * hidden on press, so the menu closes before release.
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		/*修改db名字和修改此dboption面板*/
		SearchJMenu menu = (SearchJMenu)e.getSource();
		this.appNameChange(menu);
		//立刻隐藏
		SearchJMenu parent = (SearchJMenu)((JPopupMenu)menu.getParent()).getInvoker();
		JPopupMenu popup = parent.getPopupMenu();
		popup.setVisible(false);
	}
	@Override
	public void mouseReleased(MouseEvent e) {
		
	}
	
	
}
