package uiframework.uiDialogs.uiWizardDialog;

/**
 * 向导面板未找到异常
 */
public class WizardPanelNotFoundException extends RuntimeException {

}
