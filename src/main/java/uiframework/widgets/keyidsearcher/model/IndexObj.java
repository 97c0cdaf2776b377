package uiframework.widgets.keyidsearcher.model;

/**
 * One distinct value of a search column: its key, its display name (read from the table that names
 * it) and the column. Ordered by name, then key, so equal values merge in a set and different ones stay.
 */
public class IndexObj implements Comparable<IndexObj> {

	private final long keyId;

	private final String name;

	private final Sys_column_info indexColumnInfo;

	public IndexObj(long keyId, String name, SearchTable refTable, Sys_column_info indexColumnInfo) {
		this.keyId = keyId;
		this.name = name;
		this.indexColumnInfo = indexColumnInfo;
	}

	public long getKeyId() {
		return keyId;
	}

	public Sys_column_info getIndexColumnInfo() {
		return indexColumnInfo;
	}

	public int compareTo(IndexObj o) {
		int byName = String.valueOf(name).compareTo(String.valueOf(o.name));
		return byName != 0 ? byName : Long.compare(keyId, o.keyId);
	}

	public String toString() {
		return name;
	}
}
