/*
 * Lets a user pick a station and then view and select its status points and analog points in two
 * tabbed tables. The constructor first reads every measpoint and measanalog row, with their id,
 * name and st_id columns, from the realtime database into two in-memory vectors, and then builds
 * the widgets. The station combo box is filled from the substation table and sorted, and each new
 * selection refilters the cached rows into fresh table models without rereading point data.
 * Callers ask getSelectedTable which tab is showing and getSelectedRecord for the chosen rows as
 * vectors of cell values.
 */
package uiframework.widgets;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.util.SortChineseStr;

import context.Context;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import support.CustomTableModel;
import support.DataClient;
import support.RTDBAttribute;

import uiframework.widgets.pinyinfilter.PinYinFilterComboBox;

public class PTANAPickerPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private JLabel jLabel1 = null;
	private PinYinFilterComboBox jComboBoxStation = null;
	private JTabbedPane jTabbedPane = null;
	private JScrollPane jScrollPanePoint = null;
	private JTable jTablePoint = null;
	private JScrollPane jScrollPaneAnalog = null;
	private JTable jTableAnalog = null;
	
	/**
	 * Cached station list of IDDescrItem entries built by getST; when it is null or empty, getST
	 * reads the substations again.
	 */
	private Vector vectorSTItems;
	
	/**
	 * Realtime database node passed to RTDBOpen each time a table is refilled.
	 */
	private String nodeName = null;
	
	/**
	 * Rows of pnt_id, name and st_id; the filters read index 2 as the station id and copy indexes
	 * 0 and 1. If the read throws, this keeps its empty starting value.
	 */
	private Vector<Vector<DataUnit>> measpointVec = new Vector<Vector<DataUnit>>();
	/**
	 * Same row layout for measanalog: alg_id, name, st_id.
	 */
	private Vector<Vector<DataUnit>> measanalogVec = new Vector<Vector<DataUnit>>();
	
	/**
	 * Return values of getSelectedTable, naming which tab is showing.
	 */
	public static final String POINTTABLE = "point";
	public static final String ANALOGTABLE = "analog";
	
	public PTANAPickerPanel(String nodeName) {
		this.nodeName = nodeName;
		// The data must be loaded before initialize, because initialize fills both tables by
		// filtering these vectors.
		initMeaspointAndMeasanalogData();
		initialize();
	}
	/**
	 * 初始化遥信（measpoint）和遥测（measanalog）的所有可选的数据，也就是全部一次性从实时库中读取过来，以便之后过滤代替重新读取实时库
	 */
	private void initMeaspointAndMeasanalogData() {
		// The filters later read each row by position, taking the columns to be in this key order.
		Vector keys = new Vector();
		
		//获得所有的遥信点
		keys.add("pnt_id");
		keys.add("name");
		keys.add("st_id");
        try {
			measpointVec = DataClient.RTDBRead(Context.REALTIME+",scada", "measpoint", keys);
		} catch (MidLayerAccessException e) {
			// On failure the vector stays empty, so the point table simply shows no rows.
			e.printStackTrace();
		}
		
		//获得所有的遥测点
		keys.clear();
		keys.add("alg_id");
		keys.add("name");
		keys.add("st_id");
		try {
			measanalogVec = DataClient.RTDBRead(Context.REALTIME+",scada", "measanalog", keys);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
	}
	
	private void initialize() {
            // Row 1 holds the label in column 0 and the combo box in column 1, which stretches
            // horizontally; row 2 holds the tab pane, spanning both columns and taking all extra
            // space.
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.gridwidth = 2;
            gridBagConstraints7.gridx = 0;
            gridBagConstraints7.gridy = 2;
            gridBagConstraints7.ipadx = 0;
            gridBagConstraints7.ipady = 0;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.weighty = 1.0;
            gridBagConstraints7.insets = new Insets(4, 8, 23, 7);
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 1;
            gridBagConstraints6.gridy = 1;
            gridBagConstraints6.ipadx = 30;
            gridBagConstraints6.ipady = 0;
            gridBagConstraints6.weightx = 1.0;
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.insets = new Insets(4, 8, 23, 7);
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.insets = new Insets(4, 8, 23, 7);
            gridBagConstraints5.gridx = 0;
            gridBagConstraints5.gridy = 1;
            gridBagConstraints5.ipadx = 0;
            gridBagConstraints5.ipady = 0;
            jLabel1 = new JLabel();
            jLabel1.setText("厂站");
            jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
            jLabel1.setFont(new Font("宋体", Font.PLAIN, 14));
            this.setSize(167, 349);
            this.setLayout(new GridBagLayout());
            this.add(jLabel1, gridBagConstraints5);
            // Building the combo box here calls getST and its substation read.
            this.add(getJComboBoxStation(), gridBagConstraints6);
            this.add(getJTabbedPane(), gridBagConstraints7);
            // Fills both tables for the station selected when the combo box was built; later picks
            // refill them through the item listener.
            this.mountPointTable();
            this.mountAnalogTable();
	}
	private PinYinFilterComboBox getJComboBoxStation() {
		if (jComboBoxStation == null) {
			jComboBoxStation = new PinYinFilterComboBox(getST());
			jComboBoxStation.setFont(new Font("宋体", Font.PLAIN, 14));
			jComboBoxStation.setEditable(true);
			jComboBoxStation.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// The DESELECTED event that comes with each change is ignored, so the tables
					// refill once per pick.
					if (e.getStateChange() == ItemEvent.SELECTED && getJComboBoxStation().getSelectedItem() != null) {
						mountPointTable();
						mountAnalogTable();
					}
				}
			});
		}
		return jComboBoxStation;
	}
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.addTab("遥信点", null, getJScrollPanePoint(), null);
			jTabbedPane.addTab("遥测点", null, getJScrollPaneAnalog(), null);
		}
		return jTabbedPane;
	}
	private JScrollPane getJScrollPanePoint() {
		if (jScrollPanePoint == null) {
			jScrollPanePoint = new JScrollPane();
			jScrollPanePoint.setViewportView(getJTablePoint());
		}
		return jScrollPanePoint;
	}
	private JTable getJTablePoint() {
		if (jTablePoint == null) {
			jTablePoint = new JTable();
		}
		return jTablePoint;
	}
	private JScrollPane getJScrollPaneAnalog() {
		if (jScrollPaneAnalog == null) {
			jScrollPaneAnalog = new JScrollPane();
			jScrollPaneAnalog.setViewportView(getJTableAnalog());
		}
		return jScrollPaneAnalog;
	}
	private JTable getJTableAnalog() {
		if (jTableAnalog == null) {
			jTableAnalog = new JTable();
		}
		return jTableAnalog;
	}
	
	/**
	 * Builds a new point table model from the cached rows of the selected station. For example,
	 * with station id 12 selected, a cached row [P001, name, 12] becomes table row [P001, name],
	 * and rows of other stations are skipped. The first column keeps the id but is shrunk to zero
	 * width, so only names show, while getSelectedRecord still returns the id.
	 */
	private void mountPointTable() {
		DataClient.RTDBOpen(Context.REALTIME, "scada", nodeName);
		Vector data = new Vector();
		
		Vector attributes = new Vector();
		attributes.add(new RTDBAttribute("pnt_id", "measpoint", 1, "char", 15, 0, false, "点名"));
		attributes.add(new RTDBAttribute("name", "measpoint", 1, "char", 36, 0, false, "描述"));
		
		// The cast expects every combo item to be an IDDescrItem; with nothing selected, the table
		// keeps its previous model.
		IDDescrItem idIDescrItem = (IDDescrItem)this.getJComboBoxStation().getSelectedItem();
        if(idIDescrItem == null) {
        	return;
        }
		Vector row = null;
			
	        //按站ID过滤
			for (Object o: measpointVec) {
				row = (Vector)o;
				// The ids are compared as strings, so the st_id text must equal getId() exactly.
				if (row.get(2).toString().equals(idIDescrItem.getId())) {
					Vector line = new Vector();
					line.add(row.get(0));
					line.add(row.get(1));
					data.add(line);
				}
			}
			
			CustomTableModel model = new CustomTableModel(data, attributes);
			jTablePoint.setModel(model);
			// Setting the current, minimum, maximum and preferred widths to zero hides the id
			// column while leaving it in the model.
			TableColumn idColumn = jTablePoint.getColumnModel().getColumn(0);
			idColumn.setWidth(0);
			idColumn.setMaxWidth(0);
			idColumn.setMinWidth(0);
			idColumn.setPreferredWidth(0);
	}
	/**
	 * Works like mountPointTable, but over the analog cache and the analog table.
	 */
	private void mountAnalogTable() {
		
		DataClient.RTDBOpen(Context.REALTIME, "scada", nodeName);
		Vector data = new Vector();
		
		
		Vector attributes = new Vector();
		attributes.add(new RTDBAttribute("alg_id", "measanalog", 1, "char", 15, 0, false, "点名"));
		attributes.add(new RTDBAttribute("descr", "measanalog", 1, "char", 36, 0, false, "描述"));
		
		IDDescrItem idIDescrItem = (IDDescrItem)this.getJComboBoxStation().getSelectedItem();
        if(idIDescrItem == null) {
        	return;
        }

		Vector row = null;
			
	        //按站ID过滤
			for (Object o: measanalogVec) {
				row = (Vector)o;
				if (row.get(2).toString().equals(idIDescrItem.getId())) {
					Vector line = new Vector();
					line.add(row.get(0));
					line.add(row.get(1));
					data.add(line);
				}
			}
	        
	        CustomTableModel model = new CustomTableModel(data, attributes);
	        
	        jTableAnalog.setModel(model);
	        
	        TableColumn idColumn = jTableAnalog.getColumnModel().getColumn(0);
	        idColumn.setWidth(0);
	        idColumn.setMaxWidth(0);
	        idColumn.setMinWidth(0);
	        idColumn.setPreferredWidth(0);
	}
	
	/**
	 * Reads substation id and name and caches the sorted items. A failed read leaves the list
	 * empty, so the next call tries again.
	 */
	private Vector getST() {
		
		if ( vectorSTItems == null || vectorSTItems.size() == 0 ) {
			vectorSTItems = new Vector();
			
			Vector key = new Vector();
			key.add("id");
			key.add("name");
			Vector vector = new Vector();
			try {
				DataClient.getDataClient();
				vector = DataClient.RTDBRead(Context.REALTIME+",scada", "substation", key);
			} catch (MidLayerAccessException e) {
				e.printStackTrace();
			}
			
			// Each row is expected to hold the id and then the name, in the order of the key
			// vector.
			for ( int i = 0; i < vector.size(); i++ ) {
				Vector row = (Vector)vector.get(i);
				String valueId = row.get(0).toString();
				String valueName = row.get(1).toString();
				
				vectorSTItems.add(new IDDescrItem(valueId,valueName));
			}
			// The cache is replaced by the sorted vector that SortChineseStr returns.
			vectorSTItems = getSortedSTNode(vectorSTItems);
		}
		return vectorSTItems;
	}
	
	/**
	 * 获取排序后的变电站节点
	 */
	public Vector getSortedSTNode(Vector vector){
		return SortChineseStr.getInstance().getComparedChineseString(vector);
	}
	/**
	 * Finds the showing tab by comparing the selected component with the two scroll panes; an
	 * empty string means neither.
	 */
	public String getSelectedTable() {
		Component component = jTabbedPane.getSelectedComponent();
		if (component == null) {
			return "";
		}
		if (component.equals(jScrollPanePoint)) {
			return POINTTABLE;
		} else if (component.equals(jScrollPaneAnalog)) {
			return ANALOGTABLE;
		} else {
			return "";
		}
	}
	/**
	 * 所有选择的记录
	 * @return <Vector>： 每行为一个Vector，为各个列的数据
	 */
	public Vector getSelectedRecord() {
		String tableString = getSelectedTable();
		Vector selectedVector = new Vector();
		if (tableString.equals(POINTTABLE)) {
			int[] index = jTablePoint.getSelectedRows();
			for (int c = 0; c < index.length; c++) {
				Vector line = new Vector();
				for (int i = 0; i < jTablePoint.getColumnCount(); i++) {
					line.add(jTablePoint.getValueAt(index[c], i));
				}
				selectedVector.add(line);
			}
		} else if (tableString.equals(ANALOGTABLE)) {
			int[] index = jTableAnalog.getSelectedRows();
			for (int c = 0; c < index.length; c++) {
				Vector line = new Vector();
				for (int i = 0; i < jTableAnalog.getColumnCount(); i++) {
					line.add(jTableAnalog.getValueAt(index[c], i));
				}
				selectedVector.add(line);
			}
		}
		
		return selectedVector;
	}
}
