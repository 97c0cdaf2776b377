/*
 * Routes the wizard dialog's button clicks to the panel that the dialog's model holds as current,
 * then moves the dialog on or closes it. Each handler calls the panel's own action hook first and
 * only then reads the panel's identifier or back/next descriptor, so a hook can change where
 * navigation goes. Next closes the dialog with the finish code on the finish page and otherwise
 * shows the panel named by the next descriptor; back shows the panel named by the back descriptor.
 * resetButtonsToPanelRules rebuilds button text, icons and enabled state from the current panel.
 */
package uiframework.uiDialogs.uiWizardDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WizardController implements ActionListener {

    private UIWizardDialog wizardDialog;

    public WizardController(UIWizardDialog wizardDialog) {
    	this.wizardDialog = wizardDialog;
    }

    public void actionPerformed(ActionEvent ae) {
        // Commands that match none of the four dialog constants are ignored, and the action
        // command must not be null because equals is called on it.
        if (ae.getActionCommand().equals(UIWizardDialog.CANCEL_BUTTON_ACTION_COMMAND)) {
            this.cancelButtonPressed(ae);
        } else if (ae.getActionCommand().equals(UIWizardDialog.BACK_BUTTON_ACTION_COMMAND)) {
            this.backButtonPressed(ae);
        } else if (ae.getActionCommand().equals(UIWizardDialog.NEXT_BUTTON_ACTION_COMMAND)) {
            this.nextButtonPressed(ae);
        } else if (ae.getActionCommand().equals(UIWizardDialog.HELP_BUTTON_ACTION_COMMAND)) {
            this.helpButtonPressed(ae);
        }
    }

    private void cancelButtonPressed(ActionEvent ae) {
    	WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
    	// The panel's cancel hook runs before the dialog closes with the cancel code.
    	component.cancelActionPerformed(ae);
        wizardDialog.close(UIWizardDialog.CANCEL_RETURN_CODE);
    }

    private void helpButtonPressed(ActionEvent ae) {
    	WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
    	component.helpActionPerformed(ae);
    }

    private void nextButtonPressed(ActionEvent ae) {
        WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
        component.nextActionPerformed(ae);
        String current = component.getPanelIdentifier();
        String next = component.getNextPanelDescriptor();
        // On the finish page the next descriptor is read but not used, since the dialog closes
        // with the finish code instead of switching panels.
        if(current.equals(WizardCompoent.FinishPage)){
        	wizardDialog.close(UIWizardDialog.FINISH_RETURN_CODE);
        }else{
        	wizardDialog.setCurrentPanel(next);
        }
    }

    private void backButtonPressed(ActionEvent ae) {
        WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
        component.backActionPerformed(ae);
        String back = component.getBackPanelDescriptor();
        wizardDialog.setCurrentPanel(back);
    }

    void resetButtonsToPanelRules() {
        // get information from the model and set up the buttons based upon
        // it
        WizardModel wizardModel = wizardDialog.getModel();
        WizardCompoent panel = wizardModel.getCurrentComponent();
        // The finish page and FULL_DECOR_PAGE_2 both give the next button the finish text and
        // icon, while every other panel gets the next text and icon; the back and cancel labels
        // are the same in all three branches.
        if (panel.getPanelIdentifier().equals(WizardCompoent.FinishPage)) {
            wizardModel.setBackButtonText(UIWizardDialog.BACK_BUTTON_TEXT);
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText(UIWizardDialog.FINISH_BUTTON_TEXT);
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.FINISH_ICON);
            wizardModel.setCancelButtonText(UIWizardDialog.CANCEL_BUTTON_TEXT);
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        }else if(panel.getPanelIdentifier().equals(WizardCompoent.FULL_DECOR_PAGE_2)){
        	wizardModel.setBackButtonText(UIWizardDialog.BACK_BUTTON_TEXT);
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText(UIWizardDialog.FINISH_BUTTON_TEXT);
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.FINISH_ICON);
            wizardModel.setCancelButtonText(UIWizardDialog.CANCEL_BUTTON_TEXT);
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        } else {
        	wizardModel.setBackButtonText(UIWizardDialog.BACK_BUTTON_TEXT);
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText(UIWizardDialog.NEXT_BUTTON_TEXT);
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.NEXT_ICON);
            wizardModel.setCancelButtonText(UIWizardDialog.CANCEL_BUTTON_TEXT);
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        }

        // A descriptor equal to UnSetPage disables its button, so a panel whose back descriptor is
        // UnSetPage shows a greyed back button. The next/finish button follows the same rule even
        // on the finish page.
        if(panel.getBackPanelDescriptor().equals(WizardCompoent.UnSetPage)){
            wizardModel.setBackButtonEnabled(false);
        }else{
        	wizardModel.setBackButtonEnabled(true);
        }
        
        if(panel.getNextPanelDescriptor().equals(WizardCompoent.UnSetPage)){
        	wizardModel.setNextFinishButtonEnabled(false);
        }else{
        	wizardModel.setNextFinishButtonEnabled(true);
        }
    }

    
}
