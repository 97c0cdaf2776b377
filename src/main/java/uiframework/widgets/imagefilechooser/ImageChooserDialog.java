/*
 * Shows a modal dialog that lists image thumbnails from a folder and reports how the dialog was
 * left. showOpenDialog loads the shared image folder into the embedded ImageChooserPanel and adds
 * that panel as the dialog content. It then blocks in setVisible until the dialog closes. The
 * panel's confirm handler sets returnValue to 0 through setReturnValue, and closing the window
 * sets it to 1. Afterwards the caller reads getSelectedFiles, which maps the thumbnail list's
 * selection back to files.
 */
package uiframework.widgets.imagefilechooser;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import support.TempDir;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;
import uiframework.widgets.imagefilechooser.thumb.DiskObject;

/**
 * 图片选择器对话框。
 * Help按钮绑定了刷新事件，点击此按钮可重新同步图片。
 * Confirm按钮将返回值设为0（确认）。
 */
public class ImageChooserDialog extends UIPlainDialog {

	// -1: 未确认, 0: 确认, 1: 窗口被关闭
	private int returnValue = -1;
	// 0: 仅文件, 1: 仅目录, 2: 文件和目录
	private int fileSelectionMode = 0;

	/**
	 * showOpenDialog loads this folder on each call, replacing a folder set earlier through
	 * loadDirectory whenever this one exists.
	 */
	private static final String imageDir =  TempDir.IMAGEDIR;
	/**
	 * Created with the dialog whichever constructor runs; loadDirectory and getSelectedFiles both
	 * work through it.
	 */
	private ImageChooserPanel imageChooserPanel = new ImageChooserPanel();

	public ImageChooserDialog() {
		super();
	}

	/**
	 * @param owner
	 */
	public ImageChooserDialog(Frame owner) {
		super(owner);
	}

	/**
	 * @param owner
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Dialog owner) throws HeadlessException {
		super(owner,false);
	}

	/**
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Dialog owner, boolean modal)
			throws HeadlessException {
		super(owner, null, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Dialog owner, String title)
			throws HeadlessException {
		super(owner, title,false);
	}

	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Dialog owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Frame owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @param gc
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Dialog owner, String title, boolean modal,
			GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
	}

	/**
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Frame owner, boolean modal)
			throws HeadlessException {
		super(owner, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public ImageChooserDialog(Frame owner, String title)
			throws HeadlessException {
		super(owner, title);
	}

	/**
	 * @param owner
	 */
	public ImageChooserDialog(Window owner) {
		super(owner);
	}

	/**
	 * @param owner
	 * @param title
	 */
	public ImageChooserDialog(Window owner, String title) {
		super(owner, title);
	}

	/**
	 * Returns 0 after confirm, 1 after the window is closed, and -1 if neither set a value. The
	 * dialog is made modal before setVisible(true), so that call blocks until the dialog is hidden
	 * and the value read afterwards is the one set while it was open.
	 */
	public int showOpenDialog(Component parent) throws HeadlessException {
		Window owner = getWindowForComponent(parent);
		imageChooserPanel.loadDirectory(imageDir);
		if (owner instanceof Frame) {
			this.addUIPlainDialogContent(imageChooserPanel);
		} else {
			this.addUIPlainDialogContent(imageChooserPanel);
		}
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				returnValue = 1;
			}
		});
		// Reset after setup so a result left from an earlier showing cannot carry into this one.
		returnValue = -1;
		setModal(true);
		setHelpButtonVisible(true);
		this.setPreferredSize(new Dimension(800, 500));
		this.setResizable(true);
		setVisible(true);
		return returnValue;
	}
	
	public void loadDirectory(String dirPath){
		imageChooserPanel.loadDirectory(dirPath);
	}

	public void setReturnValue(int value) {
		this.returnValue = value;
	}

	/**
	 * Order follows the thumbnail list's selection, and an empty selection gives an empty array.
	 * Each selected value must be a DiskObject, or the cast throws ClassCastException.
	 */
	public File[] getSelectedFiles() {
		Object[] objects = imageChooserPanel.getThumbListPane().getSelectedValues();
		File[] files = new File[objects.length];
		for(int i=0; i< objects.length; i++){
			files[i] = ((DiskObject) objects[i]).getFile();
		}
		return files;
	}

	/**
	 * Passing the current mode again returns at once. Any value outside 0 to 2, for example 3,
	 * throws IllegalArgumentException and leaves the mode unchanged.
	 */
	public void setFileSelectionMode(int mode) {
		if (fileSelectionMode == mode) {
			return;
		}

		if (mode == 0
				|| mode == 1
				|| mode == 2) {
			fileSelectionMode = mode;
		} else {
			throw new IllegalArgumentException(
					"Incorrect Mode for file selection: " + mode);
		}
	}
	
	/**
	 * Opens the chooser with no parent and prints the chosen files only when the result is 0.
	 */
	public static void main(String[] args){
		ImageChooserDialog chooser = new ImageChooserDialog();
		int value = chooser.showOpenDialog(null);
		if(value == 0){
			System.out.println(java.util.Arrays.toString(chooser.getSelectedFiles()));
		}
	}
	
}
