package uiframework.uiPopupMenu.ui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;

import javax.swing.JComponent;
import javax.swing.JDialog;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;

/**
 * Popup component shown as a dialog instead of a menu.
 */
public class UIPopupDialog extends UIPlainDialog implements PopupComponent {
  private JDialog dialog;
  public void setDialog(JDialog jDialog){
	  this.dialog=jDialog;
  }
	/**
	 * This is the default constructor
	 */
	public UIPopupDialog() {
		super();
	}

	/**
	 * @param owner
	 * @param modal
	 * @throws HeadlessException
	 */
	public UIPopupDialog(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @param modal
	 * @throws HeadlessException
	 */
	public UIPopupDialog(Dialog owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
	}

	/**
	 * @param owner
	 * @param title
	 * @throws HeadlessException
	 */
	public UIPopupDialog(Dialog owner, String title) throws HeadlessException {
		super(owner, title);
	}

	/**
	 * @param owner
	 * @throws HeadlessException
	 */
	public UIPopupDialog(Dialog owner) throws HeadlessException {
		super(owner);
	}
	/**
	 * @param owner
	 * @param title
	 * @param visible
	 * @throws HeadlessException
	 */
	public UIPopupDialog(Frame owner, String title, boolean visible)
			throws HeadlessException {
		super(owner, title, visible);
	}
	public UIPopupDialog(Frame owner){
		super(owner);
	}

	/**
	 * 方法名称：show
	 * 功能描述：在组件附近显示对话框
	 *
	 * @param jComponent JComponent
	 * @param x          int
	 * @param y          int
	 */

	public void show(JComponent jComponent, int x, int y) {
		// x and y are not used. The dialog is built first, then centred on the component, or on
		// the screen if the component is null or not showing.
		this.initVisible();
		this.setLocationRelativeTo(jComponent);
		// For a modal dialog this call blocks until the dialog is closed.
		this.setInitVisible(true);
	}
	
}
