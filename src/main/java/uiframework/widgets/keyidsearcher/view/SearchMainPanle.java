/*
 * Builds a Swing picker that composes a key from a table, a column and a record. The app menu, the
 * station menu and the table tabs sit on top, with a breadcrumb row, a pinyin filter and the
 * record list below them, then the field list. The panel hands user actions to a lazily created
 * SearchCtrl; the controller reports back through tableInfoChange, recordChange and filedChange.
 * Double-clicking a table, and then index records, drills down and adds breadcrumb labels;
 * double-clicking a label steps back. Every selection change rebuilds the key through getKeyID,
 * which also shows it in the bottom field, and the drag listener reads it through KeyIDGeter.
 */
package uiframework.widgets.keyidsearcher.view;

import agency.message.base.IDTool;
import agency.message.base.KeyID;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pictureeditor.SwingDialog;
import pictureeditor.gui.component.EditPopupMenuTextField;

import uiframework.widgets.keyidsearcher.DragAndDrop.KeyIDGeter;
import uiframework.widgets.keyidsearcher.DragAndDrop.SearchDragGestureListener;
import uiframework.widgets.keyidsearcher.component.SearchJMenuItem;
import uiframework.widgets.keyidsearcher.component.SearchLable;
import uiframework.widgets.keyidsearcher.component.listener.SearchListener;
import uiframework.widgets.keyidsearcher.component.model.DefaultMenuItemObject;
import uiframework.widgets.keyidsearcher.component.model.MenuItemObject;
import uiframework.widgets.keyidsearcher.control.SearchCtrl;
import uiframework.widgets.keyidsearcher.model.IndexObj;
import uiframework.widgets.keyidsearcher.model.Menu_info;
import uiframework.widgets.keyidsearcher.model.RecordInfo;
import uiframework.widgets.keyidsearcher.model.Sys_column_info;
import uiframework.widgets.keyidsearcher.model.Table_info;
import uiframework.widgets.keyidsearcher.model.Table_info_Impl;
import uiframework.widgets.keyidsearcher.model.appFamily.AppFamily;
import uiframework.widgets.keyidsearcher.model.appFamily.AppInfo;
import uiframework.widgets.keyidsearcher.model.appFamily.TableTab;
import uiframework.widgets.keyidsearcher.view.component.SearchJMenu;
import uiframework.widgets.pinyinfilter.PinYinFilterTextField;

public class SearchMainPanle extends JPanel implements SeacrchViewListener, ListSelectionListener,KeyIDGeter {

	private static final long serialVersionUID = -170606813091887511L;
	private JPanel tablePanel = null;
	private JPanel recordPanel = null;
	private JPanel fieldPanel = null;
	private JPanel okCanclePanel = null;
	private JLabel appLabel = null;
	private SearchJMenu appMenu = null;
	private JLabel stationLabel = null;
	private JMenu stationMenu = null;
	private JTabbedPane tablesTabbedPane = null;
	private JScrollPane tablesScrollPane = null;
	private JList tablesList = null;
	private JPanel fileldShowPanel = null;
	private JPanel fileldFilterPanel = null;
	private JScrollPane recordListScrollPane = null;
	private JList recordList = null;
	private JPanel showPanel = null;
	private JLabel findLabel = null;
	private JLabel findLabelStr = null;
	private PinYinFilterTextField findLField = null;
	private JPanel fieldTypePanel = null;
	private JComboBox FiledComboBox = null;
	private JLabel fileTypeLabel = null;
	private JScrollPane filedListScrollPane = null;
	private JList filedList = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private Table_info_Impl selectedTable = null;
	/**
	 * The list that the pinyin filter writes its results into: tablesList at start and after an
	 * app change, and the record list after a table is double-clicked.
	 */
	private JList searchUpdateList = null;
	/**
	 * Current drill-down index; null means the record list is at the top level of the selected
	 * table.
	 */
	private IndexObj indexObj = null;
	private SearchCtrl searchCtrl;
	/**
	 * Objects the pinyin filter searches. It is set to null when there are no records, and the
	 * filter then offers nothing.
	 */
	private Vector<Object> currentRecords = new Vector<Object>();
	/**
	 * This is the unfiltered list; each domain-type filter pass rebuilds the shown list from it.
	 */
	private Vector<Sys_column_info> currentField;//当前列表的所有列名
	private AppFamily appFamily;
	/**
	 * Tables of the current app. makeTabPanel filters its tabs from this vector, so it must be set
	 * before any tabs are built.
	 */
	private Vector<Table_info_Impl> currentTables;

	private DragSource dragSource = DragSource.getDefaultDragSource();
	/**
	 * One gesture listener is shared by every draggable list; it pulls the key from this panel
	 * through KeyIDGeter.
	 */
	private SearchDragGestureListener searchDragGestureListener = new SearchDragGestureListener(this);
	private EditPopupMenuTextField showKeyIdLabel;
	/**
	 * The last key computed from the current selections; a double-click on a record resets it to
	 * null.
	 */
	protected KeyID key;

	/**
	 * This is the default constructor
	 */
	public SearchMainPanle() {
		// Starts at table level, with no index drilled into.
		setIndexObj(null);
		// Building the layout also loads the first app's tables and creates the controller,
		// because initAppItem and getTablesList run inside getTablePanel.
		initialize();
		initDragAndDrop();
		// makeTabPanel has already created the AppFamily during initialize, so this call only
		// returns the existing instance.
		getAppFamily();
	}

	public IndexObj getIndexObj()
	{
		return indexObj;
	}

	public void setIndexObj(IndexObj indexObj) {
		this.indexObj = indexObj;
	}

	public Table_info_Impl getSelectedTable() {
		return selectedTable;
	}

	public void setSelectedTable(Table_info_Impl selectedTable) {
		this.selectedTable = selectedTable;
	}

	/**
	 * Registers drags on the record and field lists. Table lists register their own drags where
	 * they are created, in getTablesList and makeTabPanel.
	 */
	private void initDragAndDrop() {
		dragSource.createDefaultDragGestureRecognizer(getRecordList(), DnDConstants.ACTION_COPY_OR_MOVE, searchDragGestureListener);
		dragSource.createDefaultDragGestureRecognizer(getFiledList(), DnDConstants.ACTION_COPY_OR_MOVE, searchDragGestureListener);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// One constraints object is reused for all five rows. GridBagLayout copies the constraints
		// on add, so moving gridy after each add places the next child one row lower.
		GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
		gridBagConstraints3.fill = GridBagConstraints.BOTH;
		gridBagConstraints3.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints3.gridy = 0;
		gridBagConstraints3.weightx = 1.0;
		gridBagConstraints3.weighty = 1.0;
		gridBagConstraints3.gridx = 0;
		
		this.setLayout(new GridBagLayout());
		this.setSize(new Dimension(330, 319));
		this.add(getTablePanel(), gridBagConstraints3);
		gridBagConstraints3.gridy = 1;
		
		this.add(getRecordPanel(), gridBagConstraints3);
		gridBagConstraints3.gridy = 2;
		
		this.add(getFieldPanel(), gridBagConstraints3);
		gridBagConstraints3.gridy = 3;
		
		this.add(getOkCanclePanel(),gridBagConstraints3);
		gridBagConstraints3.gridy = 4;
		
		this.add(getShowKeyIdLabel(), gridBagConstraints3);
	}

	/**
	 * Bottom text field that getKeyID overwrites with the current key. Until then it holds a
	 * placeholder text.
	 */
	private EditPopupMenuTextField getShowKeyIdLabel() {
		if(showKeyIdLabel == null)
		{
			showKeyIdLabel = new EditPopupMenuTextField();
			showKeyIdLabel.setText("未选择关键字");
		}
		return showKeyIdLabel;
	}

	/**
	 * This method initializes tablePanel
	 *
	 * @return JPanel
	 */
	private JPanel getTablePanel() {
		if (tablePanel == null) {
			// Row 0 holds label/menu pairs in columns 0 to 3 with zero weight, so they keep their
			// natural width, and row 1 holds the tab pane across all columns with all the extra
			// space.
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.gridy = 0;
			gridBagConstraints6.weightx = 0.0D;
			gridBagConstraints6.weighty = 0.0D;
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.ipadx = 5;
			appLabel = new JLabel();
			appLabel.setText("应用");
			tablePanel = new JPanel();
			tablePanel.setLayout(new GridBagLayout());
			tablePanel.add(appLabel, gridBagConstraints6);
			gridBagConstraints6.gridx = 1;

			// This must run before the menu bar is built so the app submenus already exist. It
			// also creates SearchCtrl through getserchCtrl.
			initAppItem();

			JMenuBar menuBar = new JMenuBar();
			menuBar.add(getAppMenu());
			menuBar.setBorder(BorderFactory.createEtchedBorder());

			tablePanel.add(menuBar, gridBagConstraints6);
			gridBagConstraints6.gridx = 2;
			stationLabel = new JLabel();
			stationLabel.setText("厂站");
			tablePanel.add(stationLabel, gridBagConstraints6);
			gridBagConstraints6.gridx = 3;
			initSattionItem();

			JMenuBar stationMenuBar = new JMenuBar();
			stationMenuBar.add(getStationMenu());
			stationMenuBar.setBorder(BorderFactory.createEtchedBorder());

			tablePanel.add(stationMenuBar, gridBagConstraints6);
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.gridy = 1;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.weightx = 1.0D;
			gridBagConstraints8.weighty = 1.0D;
			gridBagConstraints8.gridwidth = GridBagConstraints.REMAINDER;
			// "scada" matches the app menu's initial text, so the first tables loaded belong to
			// the app the menu shows.
			tablePanel.add(getTablesTabbedPane("scada"), gridBagConstraints8);
		}
		return tablePanel;
	}

	private void initSattionItem() {
		List<MenuItemObject> stationData = getStationData();
		for (MenuItemObject menuItemObject : stationData) {
			SearchJMenuItem item = new SearchJMenuItem(menuItemObject);
			getStationMenu().add(item);
		}
	}

	/**
	 * Builds five station entries whose names end in 0 to 4. isSubItem always returns false, so no
	 * entry nests under another.
	 */
	private List<MenuItemObject> getStationData() {
		List<MenuItemObject> sattions = new ArrayList<MenuItemObject>();
		for (int i = 0; i < 5; i++) {
			String name = "厂站" +i;
			sattions.add(new DefaultMenuItemObject(name) {
				@Override
				public boolean isSubItem(MenuItemObject item) {
					return false;
				}
			});
		}
		return sattions;
	}

	/**
	 * Builds a two-level app menu. The first loop adds one submenu per app, and the second hangs
	 * each system app item under every submenu it reports as its parent.
	 */
	private void initAppItem() {
		List<MenuItemObject> allappInfo = getAppData();
		List<MenuItemObject> appInfos = Menu_info.getAllsysAppInfo();
		SearchJMenu getAppMenu = getAppMenu();

		//对应的应用添加二级视图
		for (MenuItemObject menuItemObject : allappInfo) {
			final SearchJMenu searchJMenu = new SearchJMenu(menuItemObject);
			getAppMenu.add(searchJMenu);
			searchJMenu.addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent e) {
					SearchJMenu appItem = (SearchJMenu) e.getSource();
					//please make sure appItem has no subItem
					if(appItem.getItemCount() >= 1)
						return ;
					// The popup is hidden later on the event queue so the current menu event can
					// finish first.
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							getAppMenu().getPopupMenu().setVisible(false);
						}
					});
					getserchCtrl().appNameChange(appItem);
				}
			});

		}

		for (MenuItemObject menuItemObject : appInfos) {
			SearchJMenuItem item = new SearchJMenuItem(menuItemObject);

			for(int i=0;i<getAppMenu.getItemCount();i++)
			{
				SearchJMenu appJMenu = (SearchJMenu) getAppMenu.getItem(i);

				if(menuItemObject.isSubItem(appJMenu.getData()))
				{
					appJMenu.add(item);

					SearchCtrl searchCtrl = getserchCtrl();
					// The "appchange" command tells the shared SearchCtrl listener which action
					// fired.
					item.setActionCommand("appchange");
					item.addActionListener(searchCtrl);
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							// The work is deferred until all action listeners for this event have
							// returned, so it runs after the SearchCtrl listener whatever order
							// Swing notifies them in. The filter is then pointed back at the table
							// list, and the current tables become its search set.
							SwingUtilities.invokeLater(new Runnable() {

								public void run() {
									System.err.println("app change ==");
									searchUpdateList = tablesList;
									Vector v = currentTables;
									recordChange(v);
									getFindLabel().setText("请选择：表");
								}
							});
						}
					});
				}
			}
		}

	}

	/**
	 * Lazily creates the single controller bound to this panel; every handler goes through here so
	 * they all share it.
	 */
	public SearchCtrl getserchCtrl() {
		if (searchCtrl == null) {
			searchCtrl = new SearchCtrl(this);
		}
		return searchCtrl;
	}

	private List<MenuItemObject> getAppData() {
		return Menu_info.getAllappInfo();
	}

	/**
	 * This method initializes recordPanel
	 *
	 * @return JPanel
	 */
	private JPanel getRecordPanel() {
		if (recordPanel == null) {
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			// Breadcrumb row at gridy 0, filter row at 1, and the record list at 2 with weight
			// 1.0, so the list takes all extra space.
			gridBagConstraints5.gridy = 2;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.weighty = 1.0D;
			gridBagConstraints5.gridx = 0;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 1;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			recordPanel = new JPanel();
			recordPanel.setLayout(new GridBagLayout());
			recordPanel.setSize(new Dimension(175, 162));
			gridBagConstraints1.anchor = GridBagConstraints.NORTHWEST;
			recordPanel.add(getRecordShowPanel(), gridBagConstraints1);
			gridBagConstraints2.anchor = GridBagConstraints.NORTHWEST;
			recordPanel.add(getRecordFilterPanel(), gridBagConstraints2);
			recordPanel.add(getRecordListScrollPane(), gridBagConstraints5);
		}
		return recordPanel;
	}

	/**
	 * This method initializes fieldPanel
	 *
	 * @return JPanel
	 */
	private JPanel getFieldPanel() {
		if (fieldPanel == null) {
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridy = 0;
			gridBagConstraints7.weightx = 1.0;
			gridBagConstraints7.weighty = 1.0;
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.anchor = GridBagConstraints.NORTHWEST;
			fieldPanel = new JPanel();
			fieldPanel.setLayout(new GridBagLayout());
			fieldPanel.add(getFieldTypePanel(), gridBagConstraints7);
			gridBagConstraints7.fill = GridBagConstraints.BOTH;
			gridBagConstraints7.gridy = 1;
			fieldPanel.add(getFiledListScrollPane(), gridBagConstraints7);
		}
		return fieldPanel;
	}

	/**
	 * This method initializes okCanclePanel
	 *
	 * @return JPanel
	 */
	private JPanel getOkCanclePanel() {
		if (okCanclePanel == null) {
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 0;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.ipadx = 15;
			okCanclePanel = new JPanel();
			okCanclePanel.setLayout(new GridBagLayout());
			okCanclePanel.setSize(new Dimension(259, 34));
			okCanclePanel.add(getOkButton(), gridBagConstraints9);
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.gridy = 0;
			okCanclePanel.add(getCancelButton(), gridBagConstraints9);
		}
		return okCanclePanel;
	}

	/**
	 * This method initializes appMenu
	 *
	 * @return JMenu
	 */
	private SearchJMenu getAppMenu() {
		if (appMenu == null) {
			appMenu = new SearchJMenu();
			appMenu.setText("scada");
		}
		return appMenu;
	}

	/**
	 * This method initializes stationMenu
	 *
	 * @return JMenu
	 */
	private JMenu getStationMenu() {
		if (stationMenu == null) {
			stationMenu = new SearchJMenu();
			stationMenu.setText("请选择厂站");
		}
		return stationMenu;
	}

	/**
	 * This method initializes tablesTabbedPane
	 *
	 * @return JTabbedPane
	 */
	private JTabbedPane getTablesTabbedPane(final String appName) {
		// The tab pane is built once. Later calls pass null, and the argument is ignored because
		// the pane already exists.
		if (tablesTabbedPane == null) {
			tablesTabbedPane = new JTabbedPane();
			// The "所有表" tab is always at index 0. tableInfoChange keeps it and rebuilds only the
			// tabs after it.
			tablesTabbedPane.addTab("所有表", null, getTablesScrollPane(appName), null);

			// This needs currentTables, which getTablesScrollPane has just filled through
			// getTablesList.
			this.makeTabPanel(appName);
		}
		return tablesTabbedPane;
	}

	/**
	 * Adds one tab per TableTab of the named app. Each tab keeps those entries of currentTables
	 * whose Chinese name is in the tab's name list. An unknown app adds no tabs.
	 */
	private void makeTabPanel(String appName)
	{
		AppInfo appInfo = this.getAppFamily().getAppInfoByName(appName);
		if(appInfo == null)
			return;

		for (TableTab tableTab : appInfo.getTableTabs()) {
			String tabName = tableTab.getTabname();
			Vector<String> tableNames = tableTab.getTables();
			Vector<Table_info_Impl> table_infos = new Vector<Table_info_Impl>();
			
			for(Table_info_Impl tableInfo : currentTables)
			{
				if(tableNames.contains(tableInfo.getTable_name_chn()))
					table_infos.add(tableInfo);
			}
			
			JScrollPane scrollPane = new JScrollPane();
			JList list = new JList(table_infos);
			// An even count under 30 wraps vertically, and a count divisible by 6 wraps
			// horizontally. Examples: 4 tables give VERTICAL_WRAP, 6 give HORIZONTAL_WRAP, 7 keep
			// the default vertical layout, and an empty tab gets HORIZONTAL_WRAP.
			if (table_infos.size() % 2 == 0 && table_infos.size() < 30) {
				list.setLayoutOrientation(JList.VERTICAL_WRAP);
				if (table_infos.size() % 3 == 0)
					list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
			}
			
			// The adapter also registers this panel and itself as selection listeners, so
			// selecting in any tab updates selectedTable and the key.
			list.addMouseListener(new TablesListMouseAdapter(list));
			scrollPane.setViewportView(list);
			this.dragSource.createDefaultDragGestureRecognizer(list, DnDConstants.ACTION_COPY_OR_MOVE, this.searchDragGestureListener);
			tablesTabbedPane.addTab(tabName, null, scrollPane, null);
		}
	}
	
	private AppFamily getAppFamily()
	{
		System.out.println("appFamily");
		if(this.appFamily == null){
			this.appFamily = new AppFamily();
		}
		return this.appFamily;
	}

	/**
	 * This method initializes tablesScrollPane
	 *
	 * @return JScrollPane
	 */
	private JScrollPane getTablesScrollPane(String appName) {
		if (tablesScrollPane == null) {
			tablesScrollPane = new JScrollPane();
			tablesScrollPane.setViewportView(getTablesList(appName));
			Dimension dimension = new Dimension(330, 150);
			tablesScrollPane.setMaximumSize(dimension);
			tablesScrollPane.setPreferredSize(dimension);
			tablesScrollPane.setMinimumSize(dimension);
			tablesScrollPane.setBorder(BorderFactory.createEtchedBorder());
		}
		return tablesScrollPane;
	}

	/**
	 * This method initializes tablesList
	 *
	 * @return JList
	 */
	private JList getTablesList(String appName) {
		// The first call loads the app's tables. Later calls pass null and rely on the list
		// already existing, so appName is used only once.
		if (tablesList == null) {
			currentTables = Table_info_Impl.getTablesByAppId(IDTool.getAppID(appName));
			// This runs before tablesList and searchUpdateList are assigned. Both are null, so
			// recordChange only stores the tables for the filter and sets the find label, without
			// filling the record list.
			this.recordChange((Vector) currentTables);
			tablesList = new JList<Table_info_Impl>(currentTables);
			searchUpdateList = tablesList;
			// Only the even and under-30 rule is applied here; unlike the tab lists, this list
			// never switches to HORIZONTAL_WRAP.
			if (currentTables.size() % 2 == 0 && currentTables.size() < 30) {
				tablesList.setLayoutOrientation(JList.VERTICAL_WRAP);
			}
			tablesList.addMouseListener(new TablesListMouseAdapter(tablesList));
			tablesList.addListSelectionListener(this);
			
			dragSource.createDefaultDragGestureRecognizer(tablesList, DnDConstants.ACTION_COPY_OR_MOVE, searchDragGestureListener);
		}
		return tablesList;
	}

	/**
	 * 对应的表被选中
	 * @param parm
	 */
	protected void addLableToShowView(Object parm,boolean removeAll) {

		// removeAll marks a table label: it clears the breadcrumb so that the table label starts a
		// new trail. Index labels are appended after the existing ones.
		if (removeAll) {
			getShowPanel().removeAll();
		}

		final SearchLable lable = new SearchLable(parm,removeAll);
		// A table label created while an index is active shows that index after a "------"
		// separator. The table double-click path clears the index first, so the label then shows
		// only the table.
		if (removeAll&& getIndexObj()!=null) {
			StringBuffer sb = new StringBuffer();
			sb.append(lable.getText());
			sb.append("------");
			sb.append(getIndexObj().toString());
			lable.setText(sb.toString());
		}

		lable.addMouseListener(new MouseAdapter() {

			public void mouseClicked(final MouseEvent e) {
				super.mouseClicked(e);
				// Any click on a label refreshes the key, even a single click.
				key = getKeyID();

				if (e.getClickCount() == 2) {

					Object data = lable.getData();

					if(lable.isShowImg())
					{
						// A table label double-clicked while an index is active goes back to the
						// whole table, and the label back to the table's name.
						if (getIndexObj() != null) {
							//表发生了变化
							getserchCtrl().tableChange(getserchCtrl().getSelectedTable());
							lable.setText(data.toString());
							setIndexObj(null);
						}
					}
					else
					{

						//非最底层
						int indexNo = ((IndexObj) data).getIndexColumnInfo().getIndex_order_no();
						//根据选中的标签
						IndexObj indexObj = getserchCtrl().getSelectedTable().getPreviousIndexByIndexNo(indexNo);
						// 如果有上一个标签
						if (indexObj != null) {
							getserchCtrl().RecordChange(indexObj);
						}
						else {
							//表发生了变化
							getserchCtrl().tableChange(getserchCtrl().getSelectedTable());
						}
						// The previous index becomes current, or null at table level, and only the
						// clicked label is removed from the row.
						setIndexObj(indexObj);
						getShowPanel().remove(lable);
						getShowPanel().updateUI();
					}
				}
			}

		});
		getShowPanel().add(lable);
		getShowPanel().updateUI();
	}

	private JPanel getRecordShowPanel() {
		if (fileldShowPanel == null) {
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 0;

			fileldShowPanel = new JPanel();
			fileldShowPanel.setLayout(new GridBagLayout());
			fileldShowPanel.add(getShowPanel(), gridBagConstraints12);
			fileldShowPanel.setBorder(BorderFactory.createEtchedBorder());
		}
		return fileldShowPanel;
	}

	/**
	 * This method initializes fileldFilterPanel
	 *
	 * @return JPanel
	 */
	private JPanel getRecordFilterPanel() {
		if (fileldFilterPanel == null) {
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.ipadx = 10;
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.gridy = 0;
			gridBagConstraints15.anchor = GridBagConstraints.NORTHEAST;
			gridBagConstraints15.weightx = 1;
			fileldFilterPanel = new JPanel();
			fileldFilterPanel.setLayout(new GridBagLayout());
			fileldFilterPanel.add(getFindLabel(), gridBagConstraints15);
			gridBagConstraints15.gridx = 1;
			fileldFilterPanel.add(getFindLabelstr(), gridBagConstraints15);
			gridBagConstraints15.gridx = 2;
			fileldFilterPanel.add(getFindtext(), gridBagConstraints15);
			fileldFilterPanel.setBorder(BorderFactory.createEtchedBorder());
		}
		return fileldFilterPanel;
	}

	/**
	 * This method initializes findLField
	 *
	 * @return PinYinFilterTextField
	 */
	private PinYinFilterTextField getFindtext() {
		if (findLField == null) {
			findLField = new PinYinFilterTextField(new SearchListener() {

				// Filtered results replace the contents of whichever list searchUpdateList points
				// to, so the same field filters tables or records depending on the stage.
				public void actionSearch(CaretEvent e, Vector v) {
					searchUpdateList.setListData(v);
				}

				@Override
				public Vector getBeSearedObjs() {
					// The filter receives a copy of currentRecords, so its changes do not affect
					// the stored vector.
					Vector v = new Vector();
					if (getCurrentRecords() != null) {
						for (Object object : getCurrentRecords()) {
							v.add(object);
						}
					}
					return v;
				}
			});
			findLField.setMinimumSize(new Dimension(260, 25));
		}
		return findLField;
	}

	/**
	 * This method initializes findLabelStr
	 *
	 * @return JLabel
	 */
	private JLabel getFindLabelstr() {
		if (findLabelStr == null) {
			findLabelStr = new JLabel();
			findLabelStr.setText("查找：");
		}
		return findLabelStr;
	}

	/**
	 * This method initializes recordListScrollPane
	 *
	 * @return JScrollPane
	 */
	private JScrollPane getRecordListScrollPane() {
		if (recordListScrollPane == null) {
			recordListScrollPane = new JScrollPane();
			Dimension dimension = new Dimension(330, 150);
			recordListScrollPane.setMaximumSize(dimension);
			recordListScrollPane.setPreferredSize(dimension);
			recordListScrollPane.setMinimumSize(dimension);
			recordListScrollPane.setViewportView(getRecordList());
		}
		return recordListScrollPane;
	}

	/**
	 * This method initializes recordList
	 *
	 * @return javax.swing.JList
	 */
	private JList getRecordList() {
		if (recordList == null) {
			recordList = new JList();
			recordList.addListSelectionListener(this);
			recordList.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					super.mouseClicked(e);
					if (e.getClickCount() == 2) {

						Object selectedItem = recordList.getSelectedValue();
						// The key is cleared before any drill-down; a double-click on a plain
						// record does nothing else.
						key = null;
						// Only index entries drill down: the controller loads the next level, the
						// index becomes current, and a label is appended without clearing the
						// breadcrumb.
						if (selectedItem instanceof IndexObj) {
							IndexObj indexObj = (IndexObj) selectedItem;
							getserchCtrl().RecordChange(indexObj);
							setIndexObj(indexObj);
							addLableToShowView(indexObj, false);
						}
					}
				}
			});
		}
		return recordList;
	}

	@Override
	public KeyID getKeyID() {

		int recordID = 0;
		short tableID = 0;
		short columnID = 0;

		Object record = recordList.getSelectedValue();
		Table_info_Impl table = this.getSelectedTable();
		Sys_column_info columnInfo = (Sys_column_info) this.getFiledList().getSelectedValue();

		if(table != null)
			tableID = (short) table.getTable_id();
		if(columnInfo != null)
			columnID = (short) columnInfo.getColumn_id();
		if(record!= null && record instanceof RecordInfo) {
			RecordInfo rInfo = (RecordInfo) record;
			long id = rInfo.getDataInfo().getLongData();
			KeyID recordKeyID = new KeyID(id);
			tableID = (short)recordKeyID.getTableID();
			recordID = rInfo.getRecordID();
		}
		
		KeyID keyID = new KeyID(tableID, columnID, recordID);
		// As a side effect, every computation also refreshes the bottom text field.
		this.getShowKeyIdLabel().setText("当前选择的KeyId是：" + keyID.getKeyID());
		return keyID;
	}
	
	@Override
	public int getAppID() {

		// Returns -1 while no table is selected.
		int appID = -1;
		Table_info_Impl table = this.getSelectedTable();
		if(table != null) {
			appID = IDTool.getAppID(table.getAppName());
		}

		return appID;
	}
	
	public String getAppString(){
		return this.getserchCtrl().getAppName() ;
	}

	/**
	 * This method initializes showPanel
	 *
	 * @return JPanel
	 */
	private JPanel getShowPanel() {
		if (showPanel == null) {
			showPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			showPanel.setLayout(flowLayout);
			Dimension dimension = new Dimension(330, 30);
			showPanel.setMaximumSize(dimension);
			showPanel.setPreferredSize(dimension);
			showPanel.setMinimumSize(dimension);
		}
		return showPanel;
	}

	/**
	 * This method initializes findLabel
	 *
	 * @return JLabel
	 */
	private JLabel getFindLabel() {
		if (findLabel == null) {
			findLabel = new JLabel();
			findLabel.setText("请选择：表");
			findLabel.setMinimumSize(new Dimension(150, 30));
		}
		return findLabel;
	}

	/**
	 * This method initializes fieldTypePanel
	 *
	 * @return JPanel
	 */
	private JPanel getFieldTypePanel() {
		if (fieldTypePanel == null) {
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.anchor = GridBagConstraints.NORTHEAST;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridy = 0;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.gridx = 1;
			fieldTypePanel = new JPanel();
			fieldTypePanel.setLayout(new GridBagLayout());
			fieldTypePanel.add(getFiledComboBox(), gridBagConstraints10);
			fieldTypePanel.add(getFileTypeLabel(), gridBagConstraints11);
			Dimension dimension = new Dimension(330, 30);
			fieldTypePanel.setMaximumSize(dimension);
			fieldTypePanel.setPreferredSize(dimension);
			fieldTypePanel.setMinimumSize(dimension);
			fieldTypePanel.setBorder(BorderFactory.createEtchedBorder());
		}
		return fieldTypePanel;
	}

	/**
	 * This method initializes FiledComboBox
	 *
	 * @return JComboBox
	 */
	private JComboBox getFiledComboBox() {
		if (FiledComboBox == null) {
			Vector<MenuItemObject> domainSearchInfo = new Vector<MenuItemObject>();
			// The id -1 entry is the "all domains" choice; doDomainTypeFilte treats appNo -1 as no
			// filter.
			domainSearchInfo.add(new Menu_info(-1, "所有域名"));
			domainSearchInfo.addAll(Menu_info.getDomainSearchInfo());
			FiledComboBox = new JComboBox(domainSearchInfo);
			FiledComboBox.setName("域类型");
			FiledComboBox.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					doDomainTypeFilte(e);
				}
			});
		}
		return FiledComboBox;
	}

	/**
	 * The event is not read, so filedChange calls this with null. It does nothing while
	 * currentField is null.
	 */
	protected void doDomainTypeFilte(ItemEvent e) {
		key = getKeyID();
		if (currentField != null) {
			Menu_info info = (Menu_info) FiledComboBox.getSelectedItem();

			int listNum = currentField.size();
			if (info.getAppNo() == -1) {
				getFiledList().setListData(currentField);
			}
			else {
				Vector<Sys_column_info> fields = new Vector<Sys_column_info>();
				// Keeps the columns whose search attribute equals the chosen entry's app number.
				for (Sys_column_info sys_Column : currentField) {
					if (sys_Column.getSearch_attribule() == info.getAppNo()) {
						fields.add(sys_Column);
					}
				}
				listNum = fields.size();
				getFiledList().setListData(fields);
			}

			// Uses the same wrap rule as the tab lists, and also resets to VERTICAL otherwise.
			// Examples: 12 columns give HORIZONTAL_WRAP, 8 give VERTICAL_WRAP, 30 give VERTICAL,
			// and an empty list gives HORIZONTAL_WRAP.
			if (listNum % 2 == 0 && listNum < 30) {
				getFiledList().setLayoutOrientation(JList.VERTICAL_WRAP);
				if (listNum % 3 == 0)
					getFiledList().setLayoutOrientation(JList.HORIZONTAL_WRAP);
			}
			else {
				getFiledList().setLayoutOrientation(JList.VERTICAL);
			}
		}
	}

	/**
	 * This method initializes fileTypeLabel
	 *
	 * @return JLabel
	 */
	private JLabel getFileTypeLabel() {
		if (fileTypeLabel == null) {
			fileTypeLabel = new JLabel();
			fileTypeLabel.setText("域类型");
		}
		return fileTypeLabel;
	}

	/**
	 * This method initializes filedListScrollPane
	 *
	 * @return JScrollPane
	 */
	private JScrollPane getFiledListScrollPane() {
		if (filedListScrollPane == null) {
			filedListScrollPane = new JScrollPane();
			filedListScrollPane.setViewportView(getFiledList());
			Dimension dimension = new Dimension(330, 150);
			filedListScrollPane.setMaximumSize(dimension);
			filedListScrollPane.setPreferredSize(dimension);
			filedListScrollPane.setMinimumSize(dimension);
			filedListScrollPane.setBorder(BorderFactory.createEtchedBorder());
		}
		return filedListScrollPane;
	}

	/**
	 * This method initializes filedList
	 *
	 * @return javax.swing.JList
	 */
	private JList getFiledList() {
		if (filedList == null) {
			filedList = new JList();
			filedList.setBorder(BorderFactory.createEtchedBorder());
			filedList.addListSelectionListener(this);
			filedList.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2) {
					}
				}
			});
		}
		return filedList;
	}

	/**
	 * This method initializes okButton
	 *
	 * @return JButton
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("确认");
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				dispose_actionPerformed(e);
				}
			});
		}
		return okButton;
	}

	/**
	 * Closes the nearest JDialog that contains this panel. The panel must sit inside a JDialog;
	 * otherwise the lookup returns null and dispose throws a NullPointerException.
	 */
	public void dispose_actionPerformed(ActionEvent e){
		JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, this);
		dialog.dispose();
	}

	/**
	 * This method initializes cancelButton
	 *
	 * @return JButton
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("取消");
			cancelButton.setActionCommand("取消");
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose_actionPerformed(e);
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Standalone launcher that shows the panel in a modal SwingDialog, plus a frame with a button
	 * that brings the dialog back to the front.
	 */
	public static void main(String[] args) {
		final JFrame frame = new JFrame();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		final SwingDialog dialog = new SwingDialog((Dialog) null, true);
		dialog.getContentPane().add(new SearchMainPanle());
		dialog.pack();
		dialog.setAutoResize(false);
		dialog.setTitle("请选择");
		dialog.show();

		JButton button = new JButton("dialog");
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.toFront();
			}
		});

		frame.getContentPane().add(button);
		frame.pack();
	}

	public Table_info getTableInfo() {
		return null;
	}
	/**
	 * The controller's callback after an app change. It replaces the table list, trims the tabs
	 * back to the first one, rebuilds them, and then clears the breadcrumb, the records and the
	 * fields.
	 */
	public void tableInfoChange(Vector<Table_info_Impl> tables, String appName) {//表发生了变化
		this.currentTables = tables;
		if (tables.size() % 2 == 0 && tables.size() < 30) {
			getTablesList(null).setLayoutOrientation(JList.VERTICAL_WRAP);
		}
		else {
			getTablesList(null).setLayoutOrientation(JList.VERTICAL);
		}
		getTablesList(null).setListData(tables);

		getAppMenu().setText(appName);

		JTabbedPane tablesTabbedPane = getTablesTabbedPane(null);
		int tabCount = tablesTabbedPane.getTabCount();
		// Removes the last tab until one is left. With 4 tabs it removes index 3, then 2, then 1.
		while (tabCount > 1) {
			tablesTabbedPane.remove(tabCount -1);
			tabCount = tablesTabbedPane.getTabCount();
		}

		// Tabs are rebuilt for the controller's current app name, not for the appName argument.
		makeTabPanel(getserchCtrl().getAppName());

		Vector v = new Vector();
		getShowPanel().removeAll();
		getShowPanel().updateUI();
		// An empty vector takes recordChange's empty branch, which leaves currentRecords null.
		// filedChange stores an empty, non-null field list and shows it empty.
		recordChange(v);
		filedChange(v);
	}

	public void filedChange(Vector<Sys_column_info> fileds) {//域发生了变化
		this.currentField = fileds;
		doDomainTypeFilte(null);
	}

	/**
	 * A null or empty vector clears the record list and sets currentRecords to null. Otherwise the
	 * vector becomes the filter's search set.
	 */
	public void recordChange(Vector<Object> records) {//记录数发生了变化
		if (records == null) {
			getRecordList().setListData(new Object[] {});
			this.currentRecords = null;
			getRecordList().setListData(new Object[] {});
			return;
		}
		this.currentRecords = records;
		// While the filter targets the table list, the given objects are tables, so the record
		// list is left alone.
		if (searchUpdateList != tablesList) {
			getRecordList().setListData(records);
		}
		String filetext = "记录";
		if (records.size() >= 1) {
			//如果域存在，则显示域名称
			Object object = records.get(0);
			// The label names what to pick next: the index column's Chinese name if the first
			// entry is an index, otherwise "记录".
			if (object instanceof IndexObj) {
				IndexObj indexObj = (IndexObj) object;
				filetext = indexObj.getIndexColumnInfo().getColumn_name_chn();
			}

			// On the first call from getTablesList the label does not exist yet, so it is created
			// with its default table prompt.
			if (findLabel == null)
				getFindLabel().setText(
						"请选择：表");
			else {
				findLabel.setText("请选择：" + filetext);
			}
		}
		else {//如果没有记录，则没有域有效
			this.currentRecords = null;
			getRecordList().setListData(new Object[] {});
		}
	}

	public Vector<Object> getCurrentRecords() {
		return currentRecords;
	}
	public void setCurrentRecords(Vector<Object> currentRecords) {
		this.currentRecords = currentRecords;
	}

	/**
	 * Shared handler for the record, field and table lists: any selection change recomputes the
	 * key.
	 */
	public void valueChanged(ListSelectionEvent e) {
		key = getKeyID();
	}
	
	/**
	 * Handles table lists, both the main one and each tab's list. Selecting a table records it as
	 * the selected table, and a double-click opens its top-level records.
	 */
	public class TablesListMouseAdapter extends MouseAdapter implements ListSelectionListener{
		private JList list;
		public TablesListMouseAdapter(JList list){
			this.list = list;
			this.list.addListSelectionListener(SearchMainPanle.this);
			// The default selection models notify the most recently added listener first, so this
			// handler sets selectedTable before the panel's valueChanged rebuilds the key.
			this.list.addListSelectionListener(this);
		}
		
		public void mouseClicked(MouseEvent e) {
			super.mouseClicked(e);
			if (e.getClickCount() == 2) {

				Object selectValue = list.getSelectedValue();
				Table_info_Impl table = (Table_info_Impl) selectValue;
				// Another table starts at its top level.
				setIndexObj(null);
				addLableToShowView(table, true);
				// From now on the filter writes into the record list instead of the table list.
				searchUpdateList = getRecordList();
				getserchCtrl().tableChange(table);
				key = getKeyID();
			}
		}
		
		public void valueChanged(ListSelectionEvent e) {
			Table_info_Impl selectValue = (Table_info_Impl) list.getSelectedValue();
			setSelectedTable(selectValue);
		}
	}

}
