/*
 * Builds an ErrorDialogPanel from a description and an exception and shows it in a modal error
 * message box. The two overloads differ only in the owner type handed to JOptionPane.
 */
package uiframework.uiDialogs.errorDialog;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JOptionPane;

public class UIErrorDialog {
	/**
	 * A Frame argument selects this overload at compile time; the body matches the Component
	 * version.
	 */
	public static void showDialog(Frame  owner,String title,String errDescr,Exception e){
		ErrorDialogPanel errDlgPnl = new ErrorDialogPanel();
		errDlgPnl.setErrorDescr(errDescr);
		errDlgPnl.setException(e);
		// showMessageDialog blocks until the user closes the box.
		JOptionPane.showMessageDialog(owner, errDlgPnl, title, JOptionPane.ERROR_MESSAGE);
	}
	
	public static void showDialog(Component  comp,String title,String errDescr,Exception e){
		ErrorDialogPanel errDlgPnl = new ErrorDialogPanel();
		errDlgPnl.setErrorDescr(errDescr);
		errDlgPnl.setException(e);
		JOptionPane.showMessageDialog(comp, errDlgPnl, title, JOptionPane.ERROR_MESSAGE);
	}
}
