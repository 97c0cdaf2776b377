/*
 * Orders disk objects by name ignoring case, reversed when the descending preference is set; nulls
 * sort last ascending and first descending.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.util.Comparator;

class SortName implements Comparator<DiskObject> {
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

		// Descending swaps the operands, so "b.png" comes before "A.png".
		return ThumbPreferences.getInstance().isThumbnailSortDesend() ? o2
				.getName().compareToIgnoreCase(o1.getName()) : o1.getName()
				.compareToIgnoreCase(o2.getName());

	}
}
