package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;
import java.util.Vector;

/**
 * The image files of a thumbnail list, sortable by the order codes of ThumbPreferences.
 */
@SuppressWarnings("serial")
public class OrderedDiskObjectList extends Vector<DiskObject> {

	/** The comparator of an order code: 0 name, 1 type, 2 size, 3 date, 4 path (others: name). */
	public static Comparator<DiskObject> comparator(int order) {
		switch (order) {
		case 1:
			return new SortType();
		case 2:
			return new SortSize();
		case 3:
			return new SortDate();
		case 4:
			return new SortPath();
		default:
			return new SortName();
		}
	}

	public void sort(int order) {
		sort(comparator(order));
	}
}
