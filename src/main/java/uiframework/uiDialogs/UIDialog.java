/*
 * Subclasses JDialog with constructors that pass their arguments straight through, choosing
 * non-modal wherever no modality is given. It adds one helper that positions the dialog relative
 * to its owner.
 */
package uiframework.uiDialogs;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.awt.Window;

import javax.swing.JDialog;

public class UIDialog extends JDialog
{
	public UIDialog() throws HeadlessException
	{
		super((Frame) null, false);
	}

	public UIDialog(Frame owner) throws HeadlessException
	{
		super(owner, false);
	}

	public UIDialog(Frame owner, boolean modal) throws HeadlessException
	{
		// Passes a null title, so the dialog starts without one.
		super(owner, null, modal);
	}

	public UIDialog(Frame owner, String title) throws HeadlessException
	{
		super(owner, title, false);
	}

	public UIDialog(Dialog owner) throws HeadlessException
	{
		super(owner, false);
	}

	public UIDialog(Dialog owner, boolean modal) throws HeadlessException
	{
		super(owner, null, modal);
	}

	public UIDialog(Dialog owner, String title) throws HeadlessException
	{
		super(owner, title, false);
	}

	public UIDialog(Dialog owner, String title, boolean modal) throws HeadlessException
	{
		super(owner, title, modal);
	}

	public UIDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException
	{
		super(owner, title, modal, gc);
	}

	public UIDialog(Frame owner, String title, boolean modal) throws HeadlessException
	{
		super(owner, title, modal);
	}

	public UIDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc)
	{
		super(owner, title, modal, gc);
	}

	public UIDialog(Window owner)
	{
		super(owner);
	}

	public UIDialog(Window owner, String title)
	{
		super(owner, title);
	}

	/**
	 * Positions relative to the owner returned by getOwner, not the window argument. With no
	 * owner, setLocationRelativeTo(null) centers the dialog on the screen. The dialog is not made
	 * visible here.
	 */
	public void centerShow(Window window)
	{
		this.setLocationRelativeTo(this.getOwner());
	}

}
