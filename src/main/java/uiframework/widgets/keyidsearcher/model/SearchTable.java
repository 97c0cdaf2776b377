/*
 * Describes one searchable table and builds an id-to-display-name map for it. The two-argument
 * constructor resolves the table name from its id, loads its column definitions, and picks the key
 * column and a display column. It then reads every key/display pair from the realtime database.
 * RecordInfo later calls getNameById, which answers from that map or falls back to the id's
 * digits.
 */
package uiframework.widgets.keyidsearcher.model;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.IDTool;
import agency.message.base.MenuTool;

import java.util.HashMap;
import java.util.Vector;

import pictureeditor.picture.picturedataunite.DataBasePanelDataZertu;

import support.DataClient;

public class SearchTable extends Table_info {
	private static final long serialVersionUID = 8658538208478934954L;
	
	private final static String VIEW_NAME = "显示名称";
	private String tableName;

	private short table_id;

	private Vector<Sys_column_info> columns;

	private Sys_column_info disColumn;

	private HashMap<Long, String> keyToNameMap = new HashMap<Long, String>();

	/**
	 * Leaves the name, columns and map empty, so getNameById returns every id as text.
	 */
	public SearchTable(String appName) {
		super(appName);
	}

	public SearchTable(String appName, short table_id) {
		super(appName);
		this.table_id = table_id;
		tableName = IDTool.getTableName(table_id);
		columns = Sys_column_info.getColumnsByTableID(table_id, -1, appName);
		Sys_column_info nameColInfo = null;
		Sys_column_info descrColInfo = null;
		for (Sys_column_info col : columns) {
			int mask = col.getColumn_special();
			// A column whose special-attribute mask includes VIEW_NAME becomes the display column;
			// if several match, the last one wins.
			if (MenuTool.getMultiMenuDisplayValue(DomainManager.getLocalDomain(), "域特殊属性", mask).contains(VIEW_NAME)) {
				disColumn = col;
			}// disColumn 确定是否有显示列名
			if (col.isKeyId()) {
				keyId = col;
			}
			if (col.getColumn_name_eng().equals("name")) {
				nameColInfo = col;
			}
			// descr is a candidate only for the four listed tables and only while the zmeter flag
			// is "1".
			if (col.getColumn_name_eng().equals("descr") && (tableName.equals("zst") || tableName.equals("zpcount1") || tableName.equals("zmeter") || tableName.equals("zertu"))
					&& DataBasePanelDataZertu.getApp_is_zmeter().equals("1")) {
				descrColInfo = col;
			}
		}

		// With no name column, descr stands in; with one, the three listed tables switch the
		// display column to descr under the zmeter flag, and a null result there is replaced by
		// the name column below.
		if (nameColInfo == null) {
			nameColInfo = descrColInfo;
		} else {
			if (DataBasePanelDataZertu.getApp_is_zmeter().equals("1") && (tableName.equals("zpcount1") || tableName.equals("zmeter") || tableName.equals("zertu"))) {
				disColumn = descrColInfo;
			}
		}

		// A flagged column or descr takes priority; the name column is the last resort, and with
		// none of them the map is not filled.
		if (disColumn == null) {
			disColumn = nameColInfo;
		}

		// With no key column there are no ids to name, so the map stays empty.
		if (disColumn != null && keyId != null) {
			Vector columnNames = new Vector();
			columnNames.add(keyId.getColumn_name_eng());
			columnNames.add(disColumn.getColumn_name_eng());
			try {
				Vector rs = DataClient.RTDBRead(getDBid(), tableName, columnNames);
				// Cleared only after a successful read, so a failure leaves the map as it was,
				// which is empty on first construction.
				keyToNameMap.clear();
				for (Object rowObj : rs) {
					Vector rowVector = (Vector) rowObj;
					// Duplicate ids keep the name from the last row.
					keyToNameMap.put(((DataUnit) rowVector.get(0)).getLongData(), ((DataUnit) rowVector.get(1)).getStringData());
				}
			} catch (MidLayerAccessException e) {
				System.out.println("查询表：" + tableName + "失败! dbid=" + getDBid() + ".错误信息为：" + e.getMessage());
			}
		}
	}

	@Override
	String getTableGruopName() {
		return null;
	}

	public String getTableName() {
		return tableName;
	}

	public Vector<Sys_column_info> getColumns() {
		return columns;
	}

	public void setColumns(Vector<Sys_column_info> columns) {
		this.columns = columns;
	}

	public short getTable_id() {
		return table_id;
	}

	public void setTable_id(short table_id) {
		this.table_id = table_id;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Sys_column_info getDisColumn() {
		return disColumn;
	}

	public void setDisColumn(Sys_column_info disColumn) {
		this.disColumn = disColumn;
	}

	/**
	 * e.g. id 1234 with no map entry returns "1234".
	 */
	String getNameById(long id) {
		if (keyToNameMap.containsKey(id)) {
			return keyToNameMap.get(id);
		}
		else {// 返回ID值
			return id+"";
		}
	}

	/**
	 * Standalone probe that prints id and descr for every row of zst in the tmr realtime database.
	 */
	public static void main(String args[]) {
		Vector columnNames = new Vector();
		columnNames.add("id");
		columnNames.add("descr");
		String dbid = "realtime,tmr,null";
		String table = "zst";
		Vector columnNames2 = new Vector();
		columnNames2.add("show_flag");
		Vector values = new Vector();
		values.add(Integer.valueOf(1));
		try {
			Vector rs = (Vector) DataClient.RTDBRead(dbid, table, columnNames);
			for (int j = 0; j < rs.size(); j++) {
				Vector rowVector = (Vector) rs.get(j);
				System.out.println("id ====" + ((DataUnit) rowVector.get(0)).getLongData() + ",    descr====" + ((DataUnit) rowVector.get(1)).getStringData());
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}

	}
}
