/*
 * One row of a searched table as shown in the searcher list. It keeps the row's data unit, a
 * description used as its label and sort key, and a KeyID when the unit holds a key. Both
 * constructors read the unit's long value: -1 means its text is the label, while any other value
 * is resolved to a display name through the owning SearchTable and wrapped in a KeyID.
 * getAllRecord reads a table's key and search columns and builds one record per row from the
 * search column's unit.
 */
package uiframework.widgets.keyidsearcher.model;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.KeyID;

import java.util.Vector;

import support.DataClient;

public class RecordInfo extends AbstractTableInfo {

	private static final long serialVersionUID = -2011677206547581455L;
	private String tableName;
	private Sys_column_info keyIdColumn;
	private Sys_column_info search_column;
	private DataUnit dataInfo;
	private String descr;
	private SearchTable searchTable;
	private Vector<IndexObj> indexObjs;
	private Vector<DataUnit> arow;
	private KeyID keyID;

	public KeyID getKeyID() {
		return keyID;
	}

	public void setKeyID(KeyID keyID) {
		this.keyID = keyID;
	}

	public String getTableName() {
		return tableName;
	}

	/**
	 * Returns 0 when no KeyID was built, that is when the unit's long value was -1.
	 */
	public int getRecordID() {
		if (keyID != null) {
			return keyID.getRecordID();
		}
		return 0;
	}

	/**
	 * construct from single dataunit
	 * 
	 * @param appName
	 *            appname
	 * @param tableName
	 *            table name
	 * @param keyIdColumn
	 *            key column info
	 * @param search_column
	 *            search column info
	 * @param dataInfo
	 *            search data unit
	 * @param searchTable
	 *            searchtable
	 */
	public RecordInfo(String appName, String tableName, Sys_column_info keyIdColumn, Sys_column_info search_column, DataUnit dataInfo, SearchTable searchTable) {
		super(appName);
		this.tableName = tableName;
		this.keyIdColumn = keyIdColumn;
		this.search_column = search_column;
		this.dataInfo = dataInfo;
		this.searchTable = searchTable;
		// A long value of -1 marks a unit without a key, so its string becomes the label; 1234
		// instead is looked up and falls back to "1234" when the table has no name for it.
		if (this.dataInfo.getLongData() == -1) {
			descr = this.dataInfo.getStringData();
		} else {
			// descr is still null at this point, so getNameByKeyId always asks the SearchTable
			// here.
			descr = getNameByKeyId(this.dataInfo.getLongData());
			keyID = new KeyID(this.dataInfo.getLongData());
		}
	}

	/**
	 * construct from a search result row
	 * 
	 * @param appName
	 *            app name
	 * @param tableName
	 *            table name
	 * @param keyIdColumn
	 *            key id column
	 * @param arow
	 *            matched record data units
	 * @param indexObjs
	 *            data units ordered by index
	 * @param searchTable
	 *            search table
	 */
	public RecordInfo(String appName, String tableName, Sys_column_info keyIdColumn, Vector<DataUnit> arow, Vector<IndexObj> indexObjs, SearchTable searchTable) {
		super(appName);
		this.tableName = tableName;
		this.keyIdColumn = keyIdColumn;
		this.arow = arow;
		this.searchTable = searchTable;
		this.indexObjs = indexObjs;
		// The first element of the row is taken as the key unit; an empty row throws.
		DataUnit keyUnit = arow.get(0);
		dataInfo = keyUnit;
		if (dataInfo.getLongData() == -1) {
			descr = dataInfo.getStringData();
		} else {
			descr = getNameByKeyId(dataInfo.getLongData());
			keyID = new KeyID(dataInfo.getLongData());
		}
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public static Vector<RecordInfo> getAllRecord(String appName, String tableName, Sys_column_info keyIdColumn, Sys_column_info searchColumn, SearchTable searchTable) {
		Vector<RecordInfo> rv = new Vector<RecordInfo>();
		Vector columnNames = new Vector();
		// Key column first and search column second, so index 1 below is the search column's unit.
		columnNames.add(keyIdColumn.getColumn_name_eng());
		columnNames.add(searchColumn.getColumn_name_eng());
		String url = getDBid(appName);
		try {
			Vector rs = (Vector) DataClient.RTDBRead(url, tableName, columnNames);
			for (int j = 0; j < rs.size(); j++) {
				Vector rowVector = (Vector) rs.get(j);

				DataUnit rowDataUnit = (DataUnit) rowVector.get(1);

				RecordInfo einfo = new RecordInfo(appName, tableName, keyIdColumn, searchColumn, rowDataUnit, searchTable);
				rv.add(einfo);
			}
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		return rv;
	}

	@Override
	public String toString() {
		// descr also drives list ordering through the base class compareTo.
		return descr;
	}

	private String getNameByKeyId(long keyId) {
		// Caches into descr: once it is set, later calls return it without consulting the
		// SearchTable, whatever keyId is passed.
		if (descr == null) {
			descr = searchTable.getNameById(keyId);
		}
		return descr;
	}

	public DataUnit getDataInfo() {
		return dataInfo;
	}

	public void setDataInfo(DataUnit dataInfo) {
		this.dataInfo = dataInfo;
	}

	public Sys_column_info getKeyIdColumn() {
		return keyIdColumn;
	}

	public void setKeyId(Sys_column_info keyId) {
		this.keyIdColumn = keyId;
	}

	public Sys_column_info getSearch_column() {
		return search_column;
	}

	public void setSearch_column(Sys_column_info search_column) {
		this.search_column = search_column;
	}

	public SearchTable getSearchTable() {
		return searchTable;
	}

	public void setSearchTable(SearchTable searchTable) {
		this.searchTable = searchTable;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public Vector<DataUnit> getArow() {
		return arow;
	}

	public void setArow(Vector<DataUnit> arow) {
		this.arow = arow;
	}

	public Vector<IndexObj> getIndexObjs() {
		return indexObjs;
	}

	public void setIndexObjs(Vector<IndexObj> indexObjs) {
		this.indexObjs = indexObjs;
	}

}
