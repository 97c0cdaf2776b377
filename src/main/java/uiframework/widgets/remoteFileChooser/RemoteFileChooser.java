package uiframework.widgets.remoteFileChooser;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import pictureeditor.util.FileInfo;

/**
 * Settings are kept here and applied to a new JFileChooser each time a dialog is shown, so changes
 * take effect at the next show.
 */
public class RemoteFileChooser {
	JFileChooser jFileChooser;

	private RemoteFileSystemView mmiFileSystemView = new RemoteFileSystemView();
	private String currentDirectory;
	private FileFilter fileFilter;
	private ArrayList<MutilTypeFileFilter> remoteFileFilter;

	private JComponent accessory;
	private PropertyChangeListener propertyChangeListener;

	public RemoteFileChooser() {


	}

	/**
	 * Pops up an "Open File" file chooser dialog. Note that the text that
	 * appears in the approve button is determined by the L&F.
	 * 
	 * @param parent
	 *            the parent component of the dialog; can be <code>null</code>
	 * @return the return state of the file chooser on popdown:
	 *         <ul>
	 *         <li>JFileChooser.CANCEL_OPTION
	 *         <li>JFileChooser.APPROVE_OPTION
	 *         <li>JFileChooser.ERROR_OPTION if an error occurs or the dialog is
	 *         dismissed
	 *         </ul>
	 */
	public int showOpenDialog(Component parent) {
		// 构建打开对话框
		jFileChooser = new JFileChooser(currentDirectory, mmiFileSystemView);
		jFileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		// Several files may be chosen, so getSelectedFiles and getSelectFileInfos hold them.
		jFileChooser.setMultiSelectionEnabled(true);
		jFileChooser.setFileFilter(fileFilter);
		jFileChooser.setAccessory(accessory);

		jFileChooser.addPropertyChangeListener(propertyChangeListener);

		// A null approve text leaves the button label to the look and feel, chosen by the dialog
		// type set above.
		return jFileChooser.showDialog(parent, null);
	}

	/**
	 * Pops up a "Save File" file chooser dialog. Note that the text that
	 * appears in the approve button is determined by the L&F.
	 * 
	 * @param parent
	 *            the parent component of the dialog; can be <code>null</code>;
	 *            see <code>showDialog</code> for details
	 * @return the return state of the file chooser on popdown:
	 *         <ul>
	 *         <li>JFileChooser.CANCEL_OPTION
	 *         <li>JFileChooser.APPROVE_OPTION
	 *         <li>JFileChooser.ERROR_OPTION if an error occurs or the dialog is
	 *         dismissed
	 *         </ul>
	 */
	public int showSaveDialog(Component parent) {
		// 构建保存对话框
		jFileChooser = new JFileChooser(currentDirectory, mmiFileSystemView);
		jFileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		jFileChooser.setFileFilter(fileFilter);
		jFileChooser.setAccessory(accessory);

		jFileChooser.addPropertyChangeListener(propertyChangeListener);

		return jFileChooser.showDialog(parent, null);
	}

	/**
	 * 带多类型的文件保存对话框
	 * @param parent
	 * @return
	 */
	public int showSaveDialogForMultiType(Component parent) {
		// 构建保存对话框
		jFileChooser = new JFileChooser(currentDirectory, mmiFileSystemView);
		jFileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		// 设置文件类型过滤器
		if (remoteFileFilter != null && remoteFileFilter.size() != 0) {
			for (MutilTypeFileFilter filter : remoteFileFilter) {
				jFileChooser.setFileFilter(filter);
			}
		}

		jFileChooser.setAccessory(accessory);

		jFileChooser.addPropertyChangeListener(propertyChangeListener);

		return jFileChooser.showDialog(parent, null);
	}

	/**
	 * 设置对话框的根目录
	 * 
	 * @param roots
	 */
	public void setRoots(List<String> roots) {
		// Roots are held by the view, which falls back to data/graph/ when none are set.
		mmiFileSystemView.setRoots(roots);
	}

	/**
	 * 设置对话框的当前目录
	 * 
	 * @param currentDirectory
	 */
	public void setCurrentDirectory(String currentDirectory) {
		this.currentDirectory = currentDirectory;
	}

	/**
	 * 设置默认目录
	 * 
	 * @param defaultDirectory
	 */
	public void setDefaultDirectory(String defaultDirectory) {
		mmiFileSystemView.setDefaultDirectory(defaultDirectory);
	}

	public void addPropertyChangeListener(
			PropertyChangeListener propertyChangeListener) {
		// Only one listener is kept; a second call replaces the first. It is attached to each new
		// chooser.
		this.propertyChangeListener = propertyChangeListener;
	}

	/**
	 * 设置文件类型过滤器
	 * 
	 * @param fileFilter
	 */
	public void setFileFilter(FileFilter fileFilter) {
		this.fileFilter = fileFilter;
	}

	public void setAccessory(JComponent accessory) {
		this.accessory = accessory;
	}

	/**
	 * Valid only after a dialog has been shown, since jFileChooser is created there.
	 */
	public File getSelectedFile() {
		return jFileChooser.getSelectedFile();
	}

	public File[] getSelectedFiles() {
		return jFileChooser.getSelectedFiles();
	}

	public FileInfo getSelectFileInfo() {
		return new FileInfo(getSelectedFile().getName());
	}

	public FileInfo[] getSelectFileInfos() {
		// One FileInfo per selected file, built from the name only, without the path.
		FileInfo[] infos = new FileInfo[getSelectedFiles().length];
		for (int i = 0; i < getSelectedFiles().length; i++) {
			infos[i] = new FileInfo(getSelectedFiles()[i].getName());
		}

		return infos;
	}

	/**
	 * Call this before setRoots and setDefaultDirectory, since they configure whichever view is
	 * current at the time.
	 */
	public void setMmiFileSystemView(RemoteFileSystemView mmiFileSystemView) {
		this.mmiFileSystemView = mmiFileSystemView;
	}

	public ArrayList<MutilTypeFileFilter> getRemoteFileFilter() {
		return remoteFileFilter;
	}

	public void setRemoteFileFilter(
			ArrayList<MutilTypeFileFilter> remoteFileFilter) {
		this.remoteFileFilter = remoteFileFilter;
	}

	/**
	 * 获取内部的文件选择器
	 * 
	 * @return
	 */
	public JFileChooser getFileChooser() {
		return jFileChooser;
	}
}
