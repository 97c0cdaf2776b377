/*
 * Orders disk objects by suffix, then name, then path, by joining the three strings and comparing
 * the results ignoring case; the order is reversed when the descending preference is set, and
 * nulls sort last ascending and first descending.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;

class SortType implements Comparator<DiskObject> {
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

		return ThumbPreferences.getInstance().isThumbnailSortDesend() ? (o2
				.getSuffix() + o2.getName() + o2.getPath())
				.compareToIgnoreCase((o1.getSuffix() + o1.getName() + o1
						.getPath())) : (o1.getSuffix() + o1.getName() + o1
				.getPath())
				.compareToIgnoreCase((o2.getSuffix() + o2.getName() + o2
						.getPath()));

	}
}
