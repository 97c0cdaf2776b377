package uiframework.widgets.imagefilechooser.thumb;

import java.io.File;
import java.util.Arrays;

import javax.swing.JList;

import uiframework.widgets.imagefilechooser.thumb.util.FileSortbyDate;
import uiframework.widgets.imagefilechooser.thumb.util.FileSortbyName;
import uiframework.widgets.imagefilechooser.thumb.util.FileSortbyPath;
import uiframework.widgets.imagefilechooser.thumb.util.FileSortbySize;
import uiframework.widgets.imagefilechooser.thumb.util.FileSortbyType;
import uiframework.widgets.pinyinfilter.PinYinFilterList;
import uiframework.widgets.pinyinfilter.PinYinFilterListModel;

@SuppressWarnings("serial")
public class ThumbListModel extends PinYinFilterListModel {
	/**
	 * Elements are stored both here and in the superclass model; addElement and clear keep both
	 * stores in step.
	 */
	private final OrderedDiskObjectList delegate;
	private boolean loading = false;
	private final JList list;

	/**
	 * Constructs an empty model.
	 */
	public ThumbListModel(PinYinFilterList pinYinFilterList) {
		super(pinYinFilterList);
		list = pinYinFilterList;
		delegate = new OrderedDiskObjectList();
	}

	public ThumbListModel(PinYinFilterList pinYinFilterList,
			OrderedDiskObjectList v) {
		super(pinYinFilterList);
		list = pinYinFilterList;
		delegate = v;
	}

	/**
	 * sort the file list
	 * 
	 * @param type
	 */
	public void sort(final int type) {
		delegate.sort(type);

		synchronized (this) {
			// Repaints every row after the delegate is reordered.
			this.fireContentsChanged(this, 0, getSize() - 1);
			loading = false;
		}
	}

	/**
	 * get data and sort it, insert into delegate in order
	 */
	public void getData(File work) {
		if (work == null) {
			return;
		}

		// listFiles returns null when work is not a directory or cannot be read; the model is then
		// left unchanged.
		File[] files = work.listFiles();
		if (files == null) {
			return;
		}

		// sort
		switch (ThumbPreferences.getInstance().getThumbnailSortOrder()) {
		case 1:
			Arrays.sort(files, new FileSortbyType());
			break;
		case 2:
			Arrays.sort(files, new FileSortbySize());
			break;
		case 3:
			Arrays.sort(files, new FileSortbyDate());
			break;
		case 4:
			Arrays.sort(files, new FileSortbyPath());
			break;
		default:
			Arrays.sort(files, new FileSortbyName());
			break;
		}

		int length = files.length;
		// Clears old rows before filling, so a reload never mixes directories.
		clear();
		for (int i = 0; i < length; ++i) {
			File file = files[i];
			// Directories and files without a supported image suffix are skipped.
			if (!file.isDirectory()) {
				String suffix = JIUtility.suffix(file.getName());

				if ((suffix != null) && JIUtility.isSupportedImage(suffix)) {
					addElement(new DiskObject(file));
					// Selects the first image as soon as it is added.
					if (size() == 1) {
						list.setSelectedIndex(0);
					}
				}
			}
		}
	}

	/**
	 * revalidate the list
	 */
	public void reload() {
		list.revalidate();
	}

	/**
	 * Clears the delegate vector and the items the list shows
	 */
	public void clear() {
		delegate.removeAllElements();
		super.clear();
	}

	/**
	 * @return number of elements in the delegate
	 */
	public int size() {
		return delegate.size();
	}

	/**
	 * notify the change of this model by index
	 * 
	 * @param index
	 */
	public synchronized void notifyAsUpdated(final int index) {
		fireContentsChanged(this, index, index);
	}

	/**
	 * Adds the specified object to the end of the delegate vector
	 * 
	 * @param o
	 *            the object to add
	 */
	public void addElement(final DiskObject o) {
		// The old size is the new element's index: with 3 rows, the new one goes in at index 3.
		int size = delegate.size();
		delegate.addElement(o);
		super.addElement(o);
		fireIntervalAdded(this, size, size);
	}
}
