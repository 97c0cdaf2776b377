/*
 * Column definitions from the table catalogue held in sys_column_info. getColumnsByTableID reads
 * every definition row for a table id, optionally keeps only one index order number, and builds
 * one Sys_column_info per row. The key flag, data type and special-attribute mask are set after
 * construction. SearchTable uses the result to find its key and display columns. Instances display
 * their Chinese name and sort by search attribute, falling back to that name through the base
 * class.
 */
package uiframework.widgets.keyidsearcher.model;

import agency.message.base.DataUnit;

import java.util.Vector;

import support.DataClient;

public class Sys_column_info extends AbstractTableInfo {

	private static final long serialVersionUID = 6270791288162550505L;

	private static final String TableName = "sys_column_info";

	/**
	 * Same value that getColumnsByTableID treats as no order filter.
	 */
	public final static int ErrorOrder = -1;

	private int table_id;
	private int column_id;
	/**
	 * Not a constructor argument; set from is_key after construction, so an instance built
	 * directly reports false.
	 */
	private boolean isKeyId;
	private String column_name_eng;
	private String column_name_chn;
	private int app_type;
	private int index_order_no;
	private int reference_table;
	private int search_attribule;
	/**
	 * Bit mask read from column_special; SearchTable tests it for the display-name attribute.
	 */
	private int column_special;

	private short reference_column;

	private String reference_display;
	private String dataType;

	/**
	 * column_special, isKeyId and dataType keep their defaults here; the loader sets them
	 * afterwards.
	 */
	public Sys_column_info(int table_id, int column_id, String column_name_eng, String column_name_chn, int app_type, int index_order_no, int reference_table, int search_attribule,
			short reference_column, String reference_display, String appName) {
		super(appName);
		this.table_id = table_id;
		this.column_id = column_id;
		this.column_name_eng = column_name_eng;
		this.column_name_chn = column_name_chn;
		this.app_type = app_type;
		this.index_order_no = index_order_no;
		this.reference_table = reference_table;
		this.search_attribule = search_attribule;
		this.reference_column = reference_column;
		this.reference_display = reference_display;

	}

	public String getTableName() {

		return TableName;

	}

	public static Vector<Sys_column_info> getColumnsByTableID(int tableID, int orderNo, String appName) {
		Vector<Sys_column_info> rv = new Vector<Sys_column_info>();

		// The id is matched as text against the table_id column.
		String tableIdStr = "" + tableID;
		String tableIdColumn = "table_id";
		// This request order fixes the row indices read below, from 0 for table_id to 12 for
		// column_special; adding or moving a name shifts every get(i).
		Vector columnNames = new Vector();
		columnNames.add("table_id");
		columnNames.add("column_id");

		columnNames.add("column_name_eng");
		columnNames.add("column_name_chn");
		columnNames.add("app_type");
		columnNames.add("index_order_no");
		columnNames.add("reference_table");
		columnNames.add("reference_column");
		columnNames.add("reference_display");
		columnNames.add("search_attribute");
		columnNames.add("is_key");
		columnNames.add("data_type");
		columnNames.add("column_special");

		try {
			Vector rs = (Vector) DataClient.RTDBRead(DBid, TableName, columnNames, tableIdColumn, tableIdStr);
			for (int j = 0; j < rs.size(); j++) {
				Vector rowVector = (Vector) rs.get(j);

				DataUnit columnIdDU = (DataUnit) rowVector.get(1);
				DataUnit engNameDU = (DataUnit) rowVector.get(2);
				DataUnit chnNameDU = (DataUnit) rowVector.get(3); 

				DataUnit appTypeDU = (DataUnit) rowVector.get(4);
				DataUnit index_order_noDU = (DataUnit) rowVector.get(5);
				// orderNo -1 keeps every column; orderNo 2 keeps only rows whose index_order_no is
				// 2.
				int columnOrder = (int)index_order_noDU.getLongData();
				if (orderNo != -1 && orderNo != columnOrder) {
					continue;
				}
				DataUnit reference_tableDU = (DataUnit) rowVector.get(6);
				DataUnit reference_columnDU = (DataUnit) rowVector.get(7);
				DataUnit reference_displayDU = (DataUnit) rowVector.get(8);
				DataUnit search_attributeDU = (DataUnit) rowVector.get(9);
				// Numeric fields arrive as longs and are narrowed to int, and reference_column
				// further to short.
				Sys_column_info newSW = new Sys_column_info(tableID, (int)columnIdDU.getLongData(), engNameDU.getStringData(), chnNameDU.getStringData(), (int)appTypeDU
						.getLongData(), columnOrder, (int)reference_tableDU.getLongData(),
						(int)search_attributeDU.getLongData(), (short) reference_columnDU.getLongData(), reference_displayDU.getStringData(), appName);
				DataUnit isKeyDU = (DataUnit) rowVector.get(10);
				// Only exactly 1 marks a key; any other value, 2 included, gives false.
				boolean iskey = (int)isKeyDU.getLongData() == 1;
				newSW.setKeyId(iskey);
				DataUnit dataTypeDU = (DataUnit) rowVector.get(11);
				String dataType = dataTypeDU.getStringData();
				newSW.setDataType(dataType);
				
				DataUnit spacialDU = (DataUnit) rowVector.get(12);
				int sspecial = (int)spacialDU.getLongData();
				newSW.setColumn_special(sspecial);
				rv.add(newSW);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rv;
	}

	@Override
	public String toString() {
		return column_name_chn;
	}

	public int getApp_type() {
		return app_type;
	}

	public void setApp_type(int appType) {
		this.app_type = appType;
	}

	public int getColumn_id() {
		return column_id;
	}

	public void setColumn_id(int column_id) {
		this.column_id = column_id;
	}

	public String getColumn_name_chn() {
		return column_name_chn;
	}

	public void setColumn_name_chn(String column_name_chn) {
		this.column_name_chn = column_name_chn;
	}

	public String getColumn_name_eng() {
		return column_name_eng;
	}

	public void setColumn_name_eng(String column_name_eng) {
		this.column_name_eng = column_name_eng;
	}

	public int getIndex_order_no() {
		return index_order_no;
	}

	public void setIndex_order_no(int index_order_no) {
		this.index_order_no = index_order_no;
	}

	public int getTable_id() {
		return table_id;
	}

	public void setTable_id(int table_id) {
		this.table_id = table_id;
	}

	public int getSearch_attribule() {
		return search_attribule;
	}

	public void setSearch_attribule(int search_attribule) {
		this.search_attribule = search_attribule;
	}

	public short getReference_column() {
		return reference_column;
	}

	public void setReference_column(short reference_column) {
		this.reference_column = reference_column;
	}

	public String getReference_display() {
		return reference_display;
	}

	public void setReference_display(String reference_display) {
		this.reference_display = reference_display;
	}

	public int getReference_table() {
		return reference_table;
	}

	public void setReference_table(int reference_table) {
		this.reference_table = reference_table;
	}

	@Override
	public int compareTo(Object o) {
		// Comparing against an object that is not a column throws ClassCastException.
		Sys_column_info obj = (Sys_column_info) o;
		// Two zero attributes sort by name; otherwise the attributes sort numerically, e.g. 3
		// against 1 gives 2.
		if (this.getSearch_attribule() == 0 && obj.getSearch_attribule() == 0) {
			return super.compareTo(o);
		} else {
			return this.search_attribule - obj.search_attribule;
		}
	}

	public boolean isKeyId() {
		return isKeyId;
	}

	public void setKeyId(boolean isKeyId) {
		this.isKeyId = isKeyId;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public int getColumn_special() {
		return column_special;
	}

	public void setColumn_special(int column_special) {
		this.column_special = column_special;
	}
	public  static void main(String[] args) {
	}

}
