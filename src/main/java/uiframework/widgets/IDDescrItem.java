package uiframework.widgets;

/**
 * An id with its description; lists and combo boxes show it by the description.
 */
public class IDDescrItem {

	private final String id;

	private final String descr;

	public IDDescrItem(String id, String descr) {
		this.id = id;
		this.descr = descr;
	}

	public String getId() {
		return id;
	}

	public String getDescr() {
		return descr;
	}

	public String toString() {
		return descr;
	}
}
