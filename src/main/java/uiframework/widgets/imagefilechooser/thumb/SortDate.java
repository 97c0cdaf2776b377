/*
 * Orders disk objects by last-modified time, newest first when the descending preference is set,
 * otherwise oldest first; nulls sort last ascending and first descending.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;

class SortDate implements Comparator<DiskObject> {
	@Override
	public int compare(DiskObject o1, DiskObject o2) {

		if (o1 == null) {
			return ThumbPreferences.getInstance().isThumbnailSortDesend() ? -1
					: 1;
		}

		if (o2 == null) {
			return ThumbPreferences.getInstance().isThumbnailSortDesend() ? 1
					: -1;
		}

		int result = ThumbPreferences.getInstance().isThumbnailSortDesend() ? Long
				.compare(o2.getLastModified(), o1.getLastModified()) : Long
				.compare(o1.getLastModified(), o2.getLastModified());

		if (result != 0) {
			return result;
		}

		// Equal times fall back to the absolute path in the same direction, which gives files with
		// the same timestamp a stable order.
		return ThumbPreferences.getInstance().isThumbnailSortDesend() ? o2
				.getFile().getAbsolutePath()
				.compareTo(o1.getFile().getAbsolutePath()) : o1.getFile()
				.getAbsolutePath().compareTo(o2.getFile().getAbsolutePath());
	}
}
