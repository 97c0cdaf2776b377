package uiframework.widgets.imagefilechooser.thumb;

import java.awt.Dimension;

/**
 * The thumbnail settings: sort order (0 name, 1 type, 2 size, 3 date, 4 path), its direction, the
 * size of one thumbnail cell and of the browser.
 */
public class ThumbPreferences {

	private static final ThumbPreferences INSTANCE = new ThumbPreferences();

	private int thumbnailSortOrder = 0;

	private boolean thumbnailSortDesend = false;

	private final Dimension iconDim = new Dimension(120, 120);

	private final Dimension browserDim = new Dimension(800, 500);

	public static ThumbPreferences getInstance() {
		return INSTANCE;
	}

	public int getThumbnailSortOrder() {
		return thumbnailSortOrder;
	}

	public void setThumbnailSortOrder(int thumbnailSortOrder) {
		this.thumbnailSortOrder = thumbnailSortOrder;
	}

	public boolean isThumbnailSortDesend() {
		return thumbnailSortDesend;
	}

	public void setThumbnailSortDesend(boolean thumbnailSortDesend) {
		this.thumbnailSortDesend = thumbnailSortDesend;
	}

	public Dimension getIconDim() {
		return iconDim;
	}

	public Dimension getBrowserDim() {
		return browserDim;
	}
}
