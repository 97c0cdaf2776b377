package uiframework.uiDialogs.uiWizardDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the dialog's button commands to the current panel's hooks, then moves to another panel or
 * closes the dialog.
 */
public class WizardController implements ActionListener {

    private UIWizardDialog wizardDialog;

    public WizardController(UIWizardDialog wizardDialog) {
    	this.wizardDialog = wizardDialog;
    }

    /**
     * Commands not matched below are ignored; each branch acts on the model's current component.
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("CancelButtonActionCommand")) {
            this.cancelButtonPressed(ae);
        } else if (ae.getActionCommand().equals("BackButtonActionCommand")) {
            this.backButtonPressed(ae);
        } else if (ae.getActionCommand().equals("NextButtonActionCommand")) {
            this.nextButtonPressed(ae);
        } else if (ae.getActionCommand().equals("HelpButtonActionCommand")) {
            this.helpButtonPressed(ae);
        }
    }

    private void cancelButtonPressed(ActionEvent ae) {
    	WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
    	// The panel's cancel hook runs before the dialog closes with code 1.
    	component.cancelActionPerformed(ae);
        wizardDialog.close(1);
    }

    private void helpButtonPressed(ActionEvent ae) {
    	WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
    	component.helpActionPerformed(ae);
    }

    private void nextButtonPressed(ActionEvent ae) {
        WizardCompoent component = wizardDialog.getModel().getCurrentComponent();
        // The hook runs first, so the identifier and next descriptor read below reflect any change
        // it made.
        component.nextActionPerformed(ae);
        String current = component.getPanelIdentifier();
        String next = component.getNextPanelDescriptor();
        // Only the finish page closes the dialog; every other page, FULL_DECOR_PAGE_2 included,
        // moves to its next descriptor.
        if(current.equals(WizardCompoent.FinishPage)){
        	wizardDialog.close(0);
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

    /**
     * Derives button labels, icons and enabled state from the current panel alone.
     */
    void resetButtonsToPanelRules() {
        // get information from the model and set up the buttons based upon
        // it
        WizardModel wizardModel = wizardDialog.getModel();
        WizardCompoent panel = wizardModel.getCurrentComponent();
        if (panel.getPanelIdentifier().equals(WizardCompoent.FinishPage)) {
            wizardModel.setBackButtonText("上一步");
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText("完成");
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.FINISH_ICON);
            wizardModel.setCancelButtonText("取消");
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        }else if(panel.getPanelIdentifier().equals(WizardCompoent.FULL_DECOR_PAGE_2)){
        	wizardModel.setBackButtonText("上一步");
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText("完成");
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.FINISH_ICON);
            wizardModel.setCancelButtonText("取消");
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        } else {
        	wizardModel.setBackButtonText("上一步");
            wizardModel.setBackButtonIcon(UIWizardDialog.BACK_ICON);
            wizardModel.setNextFinishButtonText("下一步");
            wizardModel.setNextFinishButtonIcon(UIWizardDialog.NEXT_ICON);
            wizardModel.setCancelButtonText("取消");
            wizardModel.setCancelButtonIcon(UIWizardDialog.CANCEL_ICON);
        }

        // A button is disabled only when its descriptor equals UnSetPage; any other value enables
        // it.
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
