/*
 * Shows an exception's full stack trace in a scrolling, bevel-bordered text area, inside a
 * UIPlainDialogPanel. The constructor's initialize builds the scroll pane and, through it, the
 * text area. setException then turns the exception into text and replaces the area's contents.
 */
package uiframework.uiDialogs.errorDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;

public class ErrorDetailsPanel extends UIPlainDialogPanel {
	
    private JTextArea detailsArea = null;
    private JScrollPane jScrollPane = null;
    
	public ErrorDetailsPanel() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED ));
		this.add(getJScrollPane(), BorderLayout.CENTER);

	}
	
	/**
	 * The exception must be non-null, because its printStackTrace is called; each call replaces
	 * the earlier trace rather than appending to it.
	 */
	public void setException(Exception e){
		StringWriter stringWriter = new StringWriter();
		// printStackTrace writes into this PrintWriter, which fills the StringWriter buffer that
		// is read back as a single string.
		PrintWriter   printWriter = new PrintWriter(stringWriter);
		e.printStackTrace(printWriter);
		this.detailsArea.setText(stringWriter.toString());
	}
	
	/**
	 * This method initializes detailsArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getDetailsArea() {
		if(detailsArea == null){
			detailsArea = new JTextArea();
		}
		return detailsArea;
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if(jScrollPane == null){
			jScrollPane = new JScrollPane();
			jScrollPane.setPreferredSize(new Dimension(450, 250));
			jScrollPane.setViewportView(getDetailsArea());
		}
		return jScrollPane;
	}
}
