/*
 * Serves as a default wizard page: empty hooks for button actions and page display, stock images
 * and title text, and flags for whether each button is enabled or visible. Each setter stores its
 * flag and forwards it to the owning dialog's WizardModel, whose property events update the real
 * buttons. The button text getters read back from that model. A page built with a dialog registers
 * itself with that dialog at once; a page built without one needs setWizard first.
 */
package uiframework.uiDialogs.uiWizardDialog;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import uiframework.tools.ImagePool;
import uiframework.uiDialogs.UIDialogRenderInterface;
import uiframework.uiPanels.UILoadingComponent;

public class UIWizardDialogPanel extends JPanel implements WizardCompoent,UIDialogRenderInterface,UILoadingComponent {
	private UIWizardDialog uiWizardDialog;
	private String panelIdentifier;
	/**
	 * Both neighbours start as UnSetPage until a caller sets them.
	 */
	private String backPanelIdentifier = UnSetPage;
	private String nextPanelIdentifier = UnSetPage;
	private boolean canNext = true;
	private boolean canBack = true;
	private boolean canCancel = true;
	private boolean canHelp = true;
	private boolean backVisible = true;
	private boolean nextVisible = true;
	private boolean cancelVisible = true;
	private boolean helpVisible = true;

	/**
	 * Registration happens inside this constructor, so any subclass override of getPanelIdentifier
	 * runs before that subclass's own field initializers have run.
	 */
	public UIWizardDialogPanel(UIWizardDialog _uiWizardDialog) {
		super();
		uiWizardDialog = _uiWizardDialog;
		_uiWizardDialog.registerWizardPanel(this);
	}

	/**
	 * Leaves the dialog null; the setCan* methods and the other visibility setters dereference it,
	 * so setWizard must come first.
	 */
	public UIWizardDialogPanel()
	{
		super();
	}
	public UIWizardDialog getWizardDialog()
	{
		return uiWizardDialog;
	}
	
	final public void setWizard(UIWizardDialog _uiWizardDialog)
	{
		uiWizardDialog = _uiWizardDialog;
	}

	final public void setBackPanelIdentifier(String backPanelIdentifier) {
		this.backPanelIdentifier = backPanelIdentifier;
	}

	final public void setNextPanelIdentifier(String nextPanelIdentifier) {
		this.nextPanelIdentifier = nextPanelIdentifier;
	}

	public String getPanelIdentifier()
	{
		return panelIdentifier;
	}
	
	public String getBackPanelDescriptor()
	{
		return backPanelIdentifier;
	}
	
	public String getNextPanelDescriptor()
	{
		return nextPanelIdentifier;
	}
	
	/**
	 * Images are fetched from ImagePool by resource path; the background and the title background
	 * use the same path.
	 */
	public ImageIcon getBackgroundImage()
	{
		return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultTitleBackground" + ".jpg");
	}
	
	public ImageIcon getDecorativeImage()
	{
		return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultDecorativeImage" + ".jpg");
	}
	
	public ImageIcon getTitlePanelBackgroundImage()
	{
		return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultTitleBackground" + ".jpg");
	}
	
	public ImageIcon getTitlePanelIcon()
	{
		return ImagePool.getImageIcon("/uiframework/uiPanels/DefaultTitlePanelIcon" + ".jpg");
	}
	
	/**
	 * setCurrentPanel uses this fixed string as the dialog's window title.
	 */
	public String getTitle()
	{
		return "D5000";
	}
	
	/**
	 * These null defaults become the title panel's label texts when setCurrentPanel fills it.
	 */
	public String getTitleAddtionalInfo()
	{
		return null;
	}

	
	public String getTitlePanelContent()
	{
		return null;
	}
	public String getTitlePanelTitle()
	{
		return null;
	}
	
	public String getToolTip()
	{
		return null;
	}
	/**
	 * Empty hooks that subclasses override to react to buttons and page transitions.
	 */
	public void backActionPerformed(ActionEvent actionEvent)
	{
		
	}
	
	public void nextActionPerformed(ActionEvent actionEvent)
	{
		
	}
	
	public void cancelActionPerformed(ActionEvent actionEvent)
	{
		
	}

	public void helpActionPerformed(ActionEvent actionEvent)
	{
		
	}

	public void aboutToDisplayPanel()
	{
		
	}
	
	public void aboutToHidePanel()
	{
		
	}
	
	public void displayingPanel()
	{
		
	}
	
	public boolean isCanBack() {
		return canBack;
	}
	
	/**
	 * Storing the flag alone would not change the button; the model call fires the event that the
	 * dialog's propertyChange applies to the Back button.
	 */
	final public void setCanBack(boolean _canBack) {
		canBack = _canBack;
		getWizardDialog().getModel().setBackButtonEnabled(_canBack);
	}
	
	public boolean isCanCancel() {
		return canCancel;
	}
	
	final public void setCanCancel(boolean _canCancel) {
		canCancel = _canCancel;
		getWizardDialog().getModel().setCancelButtonEnabled(_canCancel);
	}

	public boolean isCanNext() {
		return canNext;
	}

	final public void setCanNext(boolean _canNext) {
		canNext = _canNext;
		getWizardDialog().getModel().setNextFinishButtonEnabled(_canNext);
	}
	
	public boolean isCanHelp() {
		return canHelp;
	}
	
	final public void setCanHelp(boolean _canHelp) {
		canHelp = _canHelp;
		getWizardDialog().getModel().setHelpButtonEnabled(_canHelp);
	}

	
	/**
	 * Returns the model's current back text, so setCurrentPanel writes the same value back
	 * unchanged unless a subclass overrides this.
	 */
	public String getApplyButtonText()
	{
		return uiWizardDialog.getModel().getBackButtonText().toString();
	}

	public String getCancelButtonText()
	{
		return uiWizardDialog.getModel().getCancelButtonText().toString();
	}
	
	public String getConfirmButtonText()
	{
		return uiWizardDialog.getModel().getNextFinishButtonText().toString();
	}
	
	public String getHelpButtonText()
	{
		return uiWizardDialog.getModel().getHelpButtonText().toString();	
	}
	public boolean isBackVisible() {
		return backVisible;
	}
	
	final public void setNextVisible(boolean _visible) {
		nextVisible = _visible;
		getWizardDialog().getModel().setNextButtonVisible(_visible);
	}

	public boolean isNextVisible() {
		return nextVisible;
	}
	
	/**
	 * This is the only setter that checks for a missing dialog, so it alone can be called before
	 * setWizard.
	 */
	final public void setBackVisible(boolean _visible) {
		backVisible = _visible;
		if( getWizardDialog()!=null)  getWizardDialog().getModel().setBackButtonVisible(_visible);
	}

	public boolean isCancelVisible() {
		return cancelVisible;
	}
	
	final public void setCancelVisible(boolean _visible) {
		cancelVisible = _visible;
		getWizardDialog().getModel().setCancelButtonVisible(_visible);
	}

	public boolean isHeleVisible() {
		return helpVisible;
	}
	
	final public void setHelpVisible(boolean _visible) {
		helpVisible = _visible;
		getWizardDialog().getModel().setHelpButtonVisible(_visible);
	}

}
