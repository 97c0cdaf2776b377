/*
 * Orders disk objects by absolute path with the case-sensitive String.compareTo, reversed when the
 * descending preference is set; nulls sort last ascending and first descending.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;

class SortPath implements Comparator<DiskObject> {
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

		// Uppercase letters sort before lowercase ones, so "/B" precedes "/a" in ascending order.
		return ThumbPreferences.getInstance().isThumbnailSortDesend() ? o2
				.getFile().getAbsolutePath()
				.compareTo(o1.getFile().getAbsolutePath()) : o1.getFile()
				.getAbsolutePath().compareTo(o2.getFile().getAbsolutePath());
	}
}
