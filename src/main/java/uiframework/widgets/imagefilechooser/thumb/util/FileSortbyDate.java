/*
 * Sorts plain File objects the way the thumbnail list sorts them by date, using order code 3 from
 * OrderedDiskObjectList.
 */
package uiframework.widgets.imagefilechooser.thumb.util;

import java.io.File;
import java.util.Comparator;

import uiframework.widgets.imagefilechooser.thumb.DiskObject;
import uiframework.widgets.imagefilechooser.thumb.OrderedDiskObjectList;

/**
 * Orders files as the thumbnail list orders them by date.
 */
public class FileSortbyDate implements Comparator<File> {

	private final Comparator<DiskObject> order = OrderedDiskObjectList.comparator(3);

	/**
	 * Each call wraps both files in new DiskObjects.
	 */
	public int compare(File f1, File f2) {
		return order.compare(new DiskObject(f1), new DiskObject(f2));
	}
}
