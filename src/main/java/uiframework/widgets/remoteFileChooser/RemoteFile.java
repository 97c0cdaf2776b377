package uiframework.widgets.remoteFileChooser;

import java.io.File;

/**
 * A file on the file server. It is a directory unless told otherwise, and it always exists: its
 * folder listed it.
 */
@SuppressWarnings("serial")
public class RemoteFile extends File {

	private boolean directory = true;

	public RemoteFile(String path) {
		super(path);
	}

	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	public boolean isDirectory() {
		return directory;
	}

	public boolean exists() {
		return true;
	}

	/**
	 * Its own canonical file: the server's paths are not on the local disk.
	 */
	public File getCanonicalFile() {
		return this;
	}
}
