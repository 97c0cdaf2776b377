/*
 * Puts a short error description above a stack-trace panel and passes each setter to its
 * sub-panel. The constructor builds both sub-panels through lazy getters, so the two setters can
 * use the fields directly.
 */
package uiframework.uiDialogs.errorDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class ErrorDialogPanel extends JPanel {
	private ErrorDescrPanel errorDescrPanel = null;
	private ErrorDetailsPanel errorDetailsPanel = null;
	public ErrorDialogPanel() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		// With BorderLayout the description takes its preferred height at the top and the details
		// panel fills the rest.
		this.setSize(new Dimension(464, 251));
		this.add(getErrorDescrPanel(), BorderLayout.NORTH);
		this.add(getErrorDetailsPanel(), BorderLayout.CENTER);
	}
	/**
	 * This method initializes errorDescrPanel	
	 * 	
	 * @return uiframework.uiDialogs.errorDialog.ErrorDescrPanel	
	 */
	private ErrorDescrPanel getErrorDescrPanel() {
		if(errorDescrPanel == null){
			errorDescrPanel = new ErrorDescrPanel();
			
		}
		return errorDescrPanel;
	}
	/**
	 * This method initializes errorDetailsPanel	
	 * 	
	 * @return uiframework.uiDialogs.errorDialog.ErrorDetailsPanel	
	 */
	private ErrorDetailsPanel getErrorDetailsPanel() {
		if(errorDetailsPanel == null){
			errorDetailsPanel = new ErrorDetailsPanel();
		}
		return errorDetailsPanel;
	}
	
	/**
	 * Uses the field directly; it is non-null because initialize has already run
	 * getErrorDescrPanel.
	 */
	public void setErrorDescr(String s){
		this.errorDescrPanel.setErrorDescr(s);
	}
	
	/**
	 * Same rule as setErrorDescr: the details panel exists from construction, and a null exception
	 * fails inside ErrorDetailsPanel.setException.
	 */
	public void setException(Exception e){
		this.errorDetailsPanel.setException(e);
	}
}
