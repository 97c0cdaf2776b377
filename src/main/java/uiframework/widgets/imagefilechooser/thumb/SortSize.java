/*
 * Orders disk objects by length in bytes, largest first when the descending preference is set;
 * nulls sort last ascending and first descending.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;

class SortSize implements Comparator<DiskObject> {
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

		// In ascending order, lengths 100 and 200 give Long.compare(100, 200) < 0, so the smaller
		// file comes first.
		int result = ThumbPreferences.getInstance().isThumbnailSortDesend() ? Long.compare(o2
				.getLength(), o1.getLength()) : Long.compare(o1.getLength(), o2
				.getLength());

		if (result != 0) {
			return result;
		}

		// Equal lengths fall back to the absolute path in the same direction.
		return ThumbPreferences.getInstance().isThumbnailSortDesend() ? o2
				.getFile().getAbsolutePath()
				.compareTo(o1.getFile().getAbsolutePath()) : o1.getFile()
				.getAbsolutePath().compareTo(o2.getFile().getAbsolutePath());

	}
}
