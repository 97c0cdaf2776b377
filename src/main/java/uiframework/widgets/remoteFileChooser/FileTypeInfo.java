package uiframework.widgets.remoteFileChooser;

/**
 * One file type entry built by MutilTypeFileFilter.readPortFile from a filetype element;
 * description, extension and store path each come from one attribute.
 */
public class FileTypeInfo {
	//文件类型描述
	private String typeDescription;
	//文件的后缀
	private String extensionName;
	//存储文件的路径
	private String storePath;

	/**
	 * @return the typeDescription
	 */
	public String getTypeDescription() {
		return typeDescription;
	}

	/**
	 * @param typeDescription the typeDescription to set
	 */
	public void setTypeDescription(String typeDescription) {
		this.typeDescription = typeDescription;
	}

	/**
	 * @return the extensionName
	 */
	public String getExtensionName() {
		return extensionName;
	}

	/**
	 * @param extensionName the extensionName to set
	 */
	public void setExtensionName(String extensionName) {
		this.extensionName = extensionName;
	}

	/**
	 * @return the storePath
	 */
	public String getStorePath() {
		return storePath;
	}

	/**
	 * @param storePath the storePath to set
	 */
	public void setStorePath(String storePath) {
		this.storePath = storePath;
	}

}
