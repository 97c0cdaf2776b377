/*
 * Describes one real-time database table for a key-id search widget. It lazily loads the table's
 * column metadata and picks out the key column and the indexed search columns. It then reads every
 * row into RecordInfo objects, each holding one IndexObj per search column. Callers drill down
 * level by level, recording each choice with updataSelectedIndexObj, and the two search methods
 * filter the loaded rows against those choices.
 */
package uiframework.widgets.keyidsearcher.model;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.IDTool;

import java.util.Collections;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import support.DataClient;

import uiframework.widgets.keyidsearcher.component.model.DBTableModel;

public class Table_info_Impl extends Table_info implements DBTableModel, Comparable
{
	private static final long serialVersionUID = 1L;
	private static final String TableName = "sys_table_info";
	private int appNo;
	private int table_id;

	private String table_name;

	private String table_name_chn;
	private Vector<Sys_column_info> columns;
	private Vector<Sys_column_info> columnsForSearch = new Vector<Sys_column_info>();
	private Sys_column_info keyId;
	/**
	 * Static and shared by every instance, so loading any table replaces the rows held for
	 * whichever table was loaded before.
	 */
	public static Vector<RecordInfo> allRecord = new Vector<RecordInfo>();

	/**
	 * Choices so far, keyed by the column's 1-based index_order_no; a new choice at a level
	 * overwrites the old one, and deeper levels stay until clearSelectedIndex.
	 */
	private HashMap<Integer, IndexObj> selectedIndexObjs = new HashMap<Integer, IndexObj>();

	public Table_info_Impl(int appNo, int table_id, String table_name, String table_name_chn, String appName)
	{
		super(appName);

		this.appNo = appNo;
		this.table_id = table_id;
		this.table_name = table_name;
		this.table_name_chn = table_name_chn;
	}

	public void updataSelectedIndexObj(IndexObj indexObj)
	{
		selectedIndexObjs.put(indexObj.getIndexColumnInfo().getIndex_order_no(), indexObj);
	}

	public IndexObj getPreviousIndexByIndexNo(int indexNo)
	{
		return selectedIndexObjs.get(indexNo - 1);
	}

	public void doSelected()
	{
		// Column metadata is fetched only on the first call; later calls go straight to reloading
		// the rows.
		if (columns == null)
		{
			columns = Sys_column_info.getColumnsByTableID(table_id, -1, appName);
			columnsForSearch.removeAllElements();
			for (Sys_column_info col : columns)
			{
				// Only columns with index_order_no of 1 or more become search levels; if several
				// columns are marked as key, the last one wins.
				if (col.getIndex_order_no() >= 1)
				{
					columnsForSearch.add(col);
				}
				if (col.isKeyId())
				{
					keyId = col;
				}
			}
			Collections.sort(columnsForSearch);
		}
		// Runs on every call, so rows are re-read even when the columns were cached.
		initAllRecord();
	}

	private void initAllRecord()
	{
		// Cleared before the read, so a failed read leaves allRecord empty instead of holding
		// another table's rows.
		allRecord.removeAllElements();
		Vector<String> keyNames = new Vector<String>();
		// The key goes first, so in each returned row cell 0 is the key and cell i is the i-th
		// search column; the row loop relies on this layout and on keyId set by doSelected.
		keyNames.add(keyId.getColumn_name_eng());
		SearchTable allRecordIndexTable = new SearchTable(this.appName, (short) table_id);
		Vector<SearchTable> columnsIndexTables = new Vector<SearchTable>();
		for (Sys_column_info col : columnsForSearch)
		{
			keyNames.add(col.getColumn_name_eng());
			short reference_table = (short) col.getReference_table();
			// A reference table of 0 means names are looked up in this table itself.
			if (reference_table == 0)
			{
				reference_table = (short) table_id;
			}
			columnsIndexTables.add(new SearchTable(appName, reference_table));
		}
		String dbid =this. getDBid();
		Vector<Vector<DataUnit>> listData = null;
		try
		{
			listData = DataClient.RTDBRead(dbid, table_name, keyNames);
		}
		catch (MidLayerAccessException e)
		{
			System.out.println("查询表："+table_name+"失败! dbid="+dbid+"错误信息为："+e.getMessage());
		}
		if (listData == null)
			return;

		for (Vector<DataUnit> v : listData)
		{
			int i = 1;
			Vector<IndexObj> indexObjs = new Vector<IndexObj>();
			for (SearchTable index : columnsIndexTables)
			{
				// Example: with two search columns and row [101, 7, -1], level 1 gets key id 7
				// named through its reference table, and level 2 gets key id 101 with the cell's
				// own string as name.
				DataUnit dataUnit = v.get(i);
				long index_no = dataUnit.getLongData();
				String index_chn = index.getNameById(index_no);
				// -1 表示该列不是引用列，直接使用字符串值和记录的主键
				if (index_no == -1)
				{
					index_chn = dataUnit.getStringData();
					index_no = v.get(0).getLongData();
				}
				Sys_column_info indexColInfo = columnsForSearch.get(i - 1);
				indexObjs.add(new IndexObj(index_no, index_chn, index, indexColInfo));
				i++;
			}
			RecordInfo rec = new RecordInfo(appName, this.table_name, this.keyId, v, indexObjs, allRecordIndexTable);
			allRecord.add(rec);
		}
	}

	@Override
	String getTableGruopName()
	{
		return null;
	}

	/**
	 * Returns the metadata table name, not this table's own name, which getTable_name gives.
	 */
	public String getTableName()
	{
		return TableName;
	}

	/**
	 * Each app table name is used as the display name and mapped to its English name, id and app
	 * type; the result is sorted by display name through compareTo.
	 */
	public static Vector<Table_info_Impl> getTablesByAppId(int appId)
	{
		String appName = IDTool.getAppName(appId);
		Vector<String> tablenames = IDTool.getTableNamesOfApp(appName);
		Vector<Table_info_Impl> tables = new Vector<Table_info_Impl>();
		for (String s : tablenames)
		{
			String en_name = IDTool.getTableName(s);
			short id = IDTool.getTableID(en_name);
			int app_type = IDTool.getTableAppType(id);
			Table_info_Impl table = new Table_info_Impl(app_type, id, en_name, s, appName);
			tables.add(table);
		}
		Collections.sort(tables);
		return tables;
	}

	// 读取 sys_table_info 中所有表的基本信息
	public static Vector<Vector<DataUnit>> getAllTableInfo()
	{
		Vector<Vector<DataUnit>> res = new Vector<Vector<DataUnit>>();
		Vector<String> columns = new Vector<String>();
		columns.add("table_id");
		columns.add("table_name_eng");
		columns.add("table_name_chn");
		columns.add("app_type");
		try
		{
			// This column order fixes the row layout getTablesByAppName reads (0 id, 1 English
			// name, 2 display name, 3 app type); on a read error the empty vector is returned.
			res = DataClient.RTDBRead(DBid, Table_info_Impl.TableName, columns);
		}
		catch (MidLayerAccessException e)
		{
			e.printStackTrace();
		}
		return res;
	}

	public int getAppNo()
	{
		return appNo;
	}

	public void setAppNo(int appNo)
	{
		this.appNo = appNo;
	}

	public String toString()
	{
		return table_name_chn;
	}

	public int getTable_id()
	{
		return table_id;
	}

	public void setTable_id(int tableId)
	{
		table_id = tableId;
	}

	public String getTable_name()
	{
		return table_name;
	}

	public void setTable_name(String tableName)
	{
		table_name = tableName;
	}

	public String getTable_name_chn()
	{
		return table_name_chn;
	}

	public void setTable_name_chn(String tableNameChn)
	{
		table_name_chn = tableNameChn;
	}

	public int compareTo(Object o)
	{
		return this.toString().compareTo(o.toString());
	}

	public Sys_column_info getKeyIdColumn()
	{
		return keyId;
	}

	public void setKeyId(Sys_column_info keyId)
	{
		this.keyId = keyId;
	}

	public Vector<Sys_column_info> getColumns()
	{
		if (columns == null)
		{
			// Lazy loading here also reloads the shared rows as a side effect.
			this.doSelected();
		}
		return columns;
	}

	public void setColumns(Vector<Sys_column_info> columns)
	{
		this.columns = columns;
	}

	public Vector<Sys_column_info> getColumnsForSearch()
	{
		if (columns == null)
		{
			this.doSelected();
		}
		return columnsForSearch;
	}

	public void setColumnsForSearch(Vector<Sys_column_info> columnsForSearch)
	{
		this.columnsForSearch = columnsForSearch;
	}

	/**
	 * indexNum is the 1-based level being offered. Level 1 lists every record's first IndexObj. At
	 * level n, a record contributes its level-n IndexObj only if its key ids at levels 1 to n-1
	 * equal the chosen ones, so every earlier level must already have a choice. For example,
	 * indexNum 3 checks levels 2 and then 1. The TreeSet sorts the results and drops any that
	 * IndexObj's ordering treats as equal.
	 */
	public Vector<Object> getRecordsBySearchIndex(int indexNum)
	{
		int index = indexNum - 1;
		if (getColumnsForSearch().size() == 0)
		{
			return null;
		}
		TreeSet<IndexObj> indexObjs = new TreeSet<IndexObj>();

		for (RecordInfo rec : allRecord)
			{
			IndexObj obj = rec.getIndexObjs().get(index);

			if (index == 0)
				{
				indexObjs.add(obj);
				continue;
			}
			boolean add = true;
			// 只保留与之前各级已选索引都匹配的记录
			for (int i = indexNum - 1; i >= 1; i--)
			{
				IndexObj objIn = selectedIndexObjs.get(i);
				IndexObj objExist = rec.getIndexObjs().get(i - 1);
				if (objExist.getKeyId() == objIn.getKeyId())
				{
				}
				else
				{
					add = false;
					break;
				}
			}
			if (add)
			{
				indexObjs.add(obj);
			}
		}
		Vector<Object> indexObjsResults = new Vector<Object>();
		indexObjsResults.addAll(indexObjs);
		return indexObjsResults;
	}

	public Vector<RecordInfo> getAllRecord()
	{
		return allRecord;
	}

	public void setAllRecord(Vector<RecordInfo> allRecord)
	{
		Table_info_Impl.allRecord = allRecord;
	}

	public void clearSelectedIndex()
	{
		selectedIndexObjs.clear();
	}

	/**
	 * Keeps the records that match the chosen key id at every selected level; with nothing
	 * selected, all loaded records are returned, sorted by RecordInfo's ordering.
	 */
	public Vector<Object> getRecordBySearch()
	{
		TreeSet<RecordInfo> records = new TreeSet<RecordInfo>();
		for (RecordInfo rec : allRecord)
		{
			boolean add = true;
			for (Integer i : selectedIndexObjs.keySet())
			{
				IndexObj objIn = selectedIndexObjs.get(i);
				IndexObj objExist = rec.getIndexObjs().get(i - 1);
				if (objExist.getKeyId() == objIn.getKeyId())
				{
				}
				else
				{
					add = false;
					break;
				}
			}
			if (add)
			{
				records.add(rec);
			}
		}
		Vector<Object> recordResults = new Vector<Object>();
		recordResults.addAll(records);
		return recordResults;
	}
	/**
	 * Keeps the sys_table_info rows whose app type, as IDTool reports it for the English name,
	 * contains appName, and sorts them by display name.
	 */
	public static  Vector<Table_info_Impl> getTablesByAppName(String appName)
	{
		Vector<Table_info_Impl> tables = new Vector<Table_info_Impl>();
			Vector<String> columns = new Vector<String>();
			columns.add("table_id");
			columns.add("table_name_eng");
			columns.add("table_name_chn");
			columns.add("app_type");
			for(Vector<DataUnit> row : Table_info_Impl.getAllTableInfo()){
				int apptype =(int) row.get(3).getLongData();
				int table_id =(int) row.get(0).getLongData();
				String table_name_eng = row.get(1).getStringData();
				if(!IDTool.getTableAppType(table_name_eng).contains(appName))continue;
				String table_name_chn = row.get(2).getStringData();
				Table_info_Impl table = new Table_info_Impl(apptype, table_id, table_name_eng,table_name_chn, appName);
				tables.add(table);
			}
		Collections.sort(tables);
		return tables;
	}

}
