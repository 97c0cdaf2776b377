/*
 * Shows an error description in a scrolling text area; setErrorDescr may only be called after the
 * constructor has built the area.
 */
package uiframework.uiDialogs.errorDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ErrorDescrPanel extends JPanel {
	/**
	 * Created by getErrorDescrTextArea during initialize, so setErrorDescr can write to it
	 * directly.
	 */
	private JTextArea errorDescrTextArea = null;
	private JScrollPane jScrollPane = null;
	
	
	public ErrorDescrPanel() {
		super();
		initialize();
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		this.setSize(new Dimension(266, 115));
		this.add(getJScrollPane(), BorderLayout.CENTER);
	}
	
	public void setErrorDescr(String s){
		this.errorDescrTextArea.setText(s);
	}

	private JTextArea getErrorDescrTextArea() {
		if(errorDescrTextArea == null){
			errorDescrTextArea = new JTextArea();
			// The text area paints no background of its own.
			errorDescrTextArea.setOpaque(false);
		}
		return errorDescrTextArea;
	}
	
	/**
	 * Builds the scroll pane once and puts the description area in its viewport, which creates the
	 * area as a side effect.
	 */
	private JScrollPane getJScrollPane() {
		if(jScrollPane == null){
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getErrorDescrTextArea());
		}
		return jScrollPane;
	}
}
