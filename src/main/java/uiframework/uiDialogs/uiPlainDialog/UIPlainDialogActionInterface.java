/*
 * Declares four button callbacks, one each for confirm, cancel, apply and help, each given the
 * button's ActionEvent.
 */
package uiframework.uiDialogs.uiPlainDialog;

import java.awt.event.ActionEvent;

public interface UIPlainDialogActionInterface extends UIPlainDialogContent {	
	public void confirmActionProformed(ActionEvent e);
    public void cancelActionProformed(ActionEvent e);
    public void applyActionProformed(ActionEvent e);
    public void helpActionProformed(ActionEvent e);
}
