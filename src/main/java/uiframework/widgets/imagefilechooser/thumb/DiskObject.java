package uiframework.widgets.imagefilechooser.thumb;

import java.io.File;

/**
 * One image file of the thumbnail list; it shows and filters by its name.
 */
public class DiskObject {

	private final File file;

	public DiskObject(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public String getName() {
		return file.getName();
	}

	public String getPath() {
		return file.getAbsolutePath();
	}

	/** The extension in lower case, or null. */
	public String getSuffix() {
		return JIUtility.suffix(file.getName());
	}

	public long getLength() {
		return file.length();
	}

	public long getLastModified() {
		return file.lastModified();
	}

	public String toString() {
		return getName();
	}
}
