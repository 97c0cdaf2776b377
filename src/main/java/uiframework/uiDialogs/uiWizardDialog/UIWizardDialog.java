/*
 * Builds a wizard dialog from a card panel of registered pages, a south row of Back, Next, Cancel
 * and Help buttons, a title panel on top and a decorative image panel on the left. Every button
 * sends its action events to one WizardController created with this dialog. The dialog listens to
 * its WizardModel and copies each changed text, enabled flag, icon or visibility onto the matching
 * button. setCurrentPanel drives each page change and then writes that page's button settings into
 * the model, which come back to the buttons through propertyChange. Pages must be registered
 * through registerWizardPanel before they can be shown, and close records a return code before
 * disposing.
 */
package uiframework.uiDialogs.uiWizardDialog;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import pictureeditor.PictureEditor;

import uiframework.uiDialogs.UIDialog;
import uiframework.uiPanels.UIDecorativePanel;
import uiframework.uiPanels.UITitlePanel;

public class UIWizardDialog extends UIDialog implements PropertyChangeListener {
	public static final String BACK_BUTTON_TEXT = "上一步";
	public static final String NEXT_BUTTON_TEXT = "下一步";
	public static final String FINISH_BUTTON_TEXT = "完成";
	public static final String CANCEL_BUTTON_TEXT = "取消";
	public static final String HELP_BUTTON_TEXT = "帮助";

	public static final int FINISH_RETURN_CODE = 0;
	public static final int CANCEL_RETURN_CODE = 1;
	public static final int ERROR_RETURN_CODE = 2;
	public static final int HELP_RETURN_CODE = 3;

	/**
	 * Each button carries one of these as its action command, so the single shared controller can
	 * tell the buttons apart.
	 */
	public static final String NEXT_BUTTON_ACTION_COMMAND = "NextButtonActionCommand";
	public static final String BACK_BUTTON_ACTION_COMMAND = "BackButtonActionCommand";
	public static final String CANCEL_BUTTON_ACTION_COMMAND = "CancelButtonActionCommand";
	public static final String HELP_BUTTON_ACTION_COMMAND = "HelpButtonActionCommand";

	// 下面4个ICON
	public static Icon BACK_ICON = new ImageIcon(PictureEditor.class
			.getResource("/pictureeditor/images/editioncontrol.gif"));
	public static Icon NEXT_ICON = new ImageIcon(PictureEditor.class
			.getResource("/pictureeditor/images/editioncontrol.gif"));
	public static Icon FINISH_ICON = new ImageIcon(PictureEditor.class
			.getResource("/pictureeditor/images/editioncontrol.gif"));
	public static Icon CANCEL_ICON = new ImageIcon(PictureEditor.class
			.getResource("/pictureeditor/images/editioncontrol.gif"));

	private WizardModel wizardModel = new WizardModel();
	private WizardController wizardController;
	/**
	 * Set only by close; until then it holds 0, which equals FINISH_RETURN_CODE.
	 */
	private int returnCode;

	// 本类的GUI

	private JPanel contentPanel = null;
	private JPanel southPanel = null;
	private JButton backButton = null;
	private JButton nextButton = null;
	private JButton cancelButton = null;
	private JPanel cardPanel = null;
	/**
	 * Kept in a field because setCurrentPanel calls show on it with cardPanel to flip between
	 * registered pages.
	 */
	private CardLayout cardLayout = new CardLayout();
	private UIDecorativePanel uiDecorativePanel = null;
	private UITitlePanel uiTitlePanel = null;
	private JPanel helpPanel = null;
	private JPanel buttonPanel = null;
	private JButton helpButton = null;

	public UIWizardDialog() {
		super();
		initialize();
	}

	public UIWizardDialog(Dialog owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public UIWizardDialog(Dialog owner, String title, boolean modal,
			GraphicsConfiguration gc) throws HeadlessException {
		super(owner, title, modal, gc);
		initialize();
	}

	public UIWizardDialog(Dialog owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public UIWizardDialog(Dialog owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	public UIWizardDialog(Dialog owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	public UIWizardDialog(Frame owner, boolean modal) throws HeadlessException {
		super(owner, modal);
		initialize();
	}

	public UIWizardDialog(Frame owner, String title, boolean modal,
			GraphicsConfiguration gc) {
		super(owner, title, modal, gc);
		initialize();
	}

	public UIWizardDialog(Frame owner, String title, boolean modal)
			throws HeadlessException {
		super(owner, title, modal);
		initialize();
	}

	public UIWizardDialog(Frame owner, String title) throws HeadlessException {
		super(owner, title);
		initialize();
	}

	public UIWizardDialog(Frame owner) throws HeadlessException {
		super(owner);
		initialize();
	}

	/**
	 * The controller must exist before getContentPanel runs, because each button getter registers
	 * wizardController as a listener at creation time; with the order reversed, the buttons would
	 * be wired to a null listener and no action would reach the controller.
	 */
	private void initialize() {
		this.setSize(new Dimension(468, 325));
		wizardController = new WizardController(this);
		wizardModel.addPropertyChangeListener(this);
		// Closing the window is routed through the cancel button so it follows the same controller
		// path as pressing Cancel. If the cancel button is disabled, doClick fires no action
		// event, so the close request yields no cancel action.
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				super.windowClosing(e);
				getCancelButton().doClick();
			}
		});
		this.setContentPane(getContentPanel());
	}

	/**
	 * This method initializes contentPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {
			contentPanel = new JPanel();
			contentPanel.setLayout(new BorderLayout());
			contentPanel.add(getSouthPanel(), BorderLayout.SOUTH);
			contentPanel.add(getCardPanel(), BorderLayout.CENTER);
			contentPanel.add(getUiDecorativePanel(), BorderLayout.WEST);
			contentPanel.add(getUiTitlePanel(), BorderLayout.NORTH);
		}
		return contentPanel;
	}

	/**
	 * This method initializes southPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSouthPanel() {
		// The GridLayout set here does not last: getButtonPanel, called from the next add,
		// replaces southPanel's layout with a BorderLayout. That is why the CENTER and WEST
		// constraints take effect, with the button box in the middle and Help on the left.
		if (southPanel == null) {
			southPanel = new JPanel();
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(1);
			southPanel.setLayout(gridLayout);
			southPanel.add(getButtonPanel(), BorderLayout.CENTER);
			southPanel.add(getHelpPanel(), BorderLayout.WEST);
		}
		return southPanel;
	}

	/**
	 * This method initializes helpPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			helpPanel = new JPanel();
			helpPanel.setLayout(flowLayout);
			helpPanel.add(getHelpButton(), null);
		}
		return helpPanel;
	}

	/**
	 * This method initializes buttonPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonPanel() {
		if (buttonPanel == null) {
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new GridBagLayout());
			javax.swing.JSeparator separator = new javax.swing.JSeparator();
			javax.swing.Box box = new javax.swing.Box(
					BoxLayout.X_AXIS);
			GridBagConstraints constraints;
			this.southPanel.setLayout(new BorderLayout());
			// The border leaves 5 pixels above and below and 10 on each side. Back and Next sit 5
			// pixels apart, and a 30 pixel strut separates them from Cancel.
			box
					.setBorder(new javax.swing.border.EmptyBorder(new java.awt.Insets(
							5, 10, 5, 10)));
			box.add(getBackButton());
			box.add(javax.swing.Box.createHorizontalStrut(5));
			box.add(getNextButton());
			box.add(javax.swing.Box.createHorizontalStrut(30));
			box.add(getCancelButton());
			constraints = new java.awt.GridBagConstraints();
			buttonPanel.add(box, constraints);
			constraints = new java.awt.GridBagConstraints();
			buttonPanel.add(separator, constraints);
		}
		return buttonPanel;
	}

	/**
	 * This method initializes backButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getBackButton() {
		if (backButton == null) {
			backButton = new JButton();
			backButton.setText(BACK_BUTTON_TEXT);
			backButton.setActionCommand(BACK_BUTTON_ACTION_COMMAND);
			backButton.addActionListener(wizardController);
		}
		return backButton;
	}

	/**
	 * This method initializes nextButton
	 * 
	 * @return javax.swing.JButton
	 */
	public JButton getNextButton() {
		if (nextButton == null) {
			nextButton = new JButton();
			nextButton.setText(NEXT_BUTTON_TEXT);
			nextButton.setActionCommand(NEXT_BUTTON_ACTION_COMMAND);
			nextButton.addActionListener(wizardController);
		}
		return nextButton;
	}

	/**
	 * This method initializes cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText(CANCEL_BUTTON_TEXT);
			cancelButton.setActionCommand(CANCEL_BUTTON_ACTION_COMMAND);
			cancelButton.addActionListener(wizardController);
			// Escape clicks Cancel from anywhere in the focused window, but only while the dialog
			// itself is enabled.
			cancelButton.registerKeyboardAction(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (UIWizardDialog.this.isEnabled()) {
						cancelButton.doClick();
					}
				}
			}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
		return cancelButton;
	}

	/**
	 * This method initializes helpButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getHelpButton() {
		if (helpButton == null) {
			helpButton = new JButton();
			helpButton.setText(HELP_BUTTON_TEXT);
			helpButton.setActionCommand(HELP_BUTTON_ACTION_COMMAND);
			helpButton.addActionListener(wizardController);
			// F1 clicks Help the same way, with the same check that the dialog is enabled.
			helpButton.registerKeyboardAction(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (UIWizardDialog.this.isEnabled()) {
						helpButton.doClick();
					}
				}
			}, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
					JComponent.WHEN_IN_FOCUSED_WINDOW);
		}
		return helpButton;
	}

	/**
	 * This method initializes cardPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCardPanel() {
		if (cardPanel == null) {
			cardPanel = new JPanel();
			cardPanel.setLayout(cardLayout);
		}
		return cardPanel;
	}

	/**
	 * This method initializes uiDecorativePanel
	 * 
	 * @return uiframework.uiPanels.UIDecorativePanel
	 */
	private UIDecorativePanel getUiDecorativePanel() {
		// Starts hidden; setCurrentPanel decides per page whether to show it.
		if (uiDecorativePanel == null) {
			uiDecorativePanel = new UIDecorativePanel();
			uiDecorativePanel.setVisible(false);
		}
		return uiDecorativePanel;
	}

	/**
	 * This method initializes uiTitlePanel
	 * 
	 * @return uiframework.uiPanels.UITitlePanel
	 */
	private UITitlePanel getUiTitlePanel() {
		// Starts hidden as well, and is shown only once a page supplies a background image.
		if (uiTitlePanel == null) {
			uiTitlePanel = new UITitlePanel();
			uiTitlePanel.setVisible(false);
		}
		return uiTitlePanel;
	}

	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * The code is stored before dispose so a caller that waited on a modal setVisible can read it
	 * afterwards through getReturnCode.
	 */
	void close(int _returnCode) {
		returnCode = _returnCode;
		dispose();
	}

	public WizardModel getModel() {
		return wizardModel;
	}

	/**
	 * overidden so we can position it relative to its parent
	 */
	public void setVisible(boolean b) {
		// centerShow is called with the owner on every call, including setVisible(false). The
		// owner is null when the no-argument constructor was used.
		centerShow(getOwner());
		super.setVisible(b);

	}

	/**
	 * Dispatches on exact property names sent by the model, including the spelling "Visibled"; any
	 * other name is ignored. Text values must be non-null because toString is called on them.
	 * Enabled and visible values must be Boolean and icon values must be Icon, or the cast throws
	 * ClassCastException.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("currentPanelDescriptorProperty")) {
			// A change of current page only asks the controller to re-apply its button rules; the
			// per-button values arrive as separate events.
			wizardController.resetButtonsToPanelRules();

		} else if (evt.getPropertyName().equals("nextButtonTextProperty")) {
			nextButton.setText(evt.getNewValue().toString());
		} else if (evt.getPropertyName().equals("backButtonTextProperty")) {
			backButton.setText(evt.getNewValue().toString());
		} else if (evt.getPropertyName().equals("cancelButtonTextProperty")) {
			cancelButton.setText(evt.getNewValue().toString());
		} else if (evt.getPropertyName().equals("helpButtonTextProperty")) {
			helpButton.setText(evt.getNewValue().toString());
		} else if (evt.getPropertyName().equals("nextButtonEnabledProperty")) {
			nextButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getPropertyName().equals("backButtonEnabledProperty")) {
			backButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getPropertyName().equals("cancelButtonEnabledProperty")) {
			cancelButton.setEnabled(((Boolean) evt.getNewValue())
					.booleanValue());
		} else if (evt.getPropertyName().equals("helpButtonEnabledProperty")) {
			helpButton.setEnabled(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getPropertyName().equals("nextButtonIconProperty")) {
			nextButton.setIcon((Icon) evt.getNewValue());
		} else if (evt.getPropertyName().equals("backButtonIconProperty")) {
			backButton.setIcon((Icon) evt.getNewValue());
		} else if (evt.getPropertyName().equals("cancelButtonIconProperty")) {
			cancelButton.setIcon((Icon) evt.getNewValue());
		} else if (evt.getPropertyName().equals("helpButtonIconProperty")) {
			helpButton.setIcon((Icon) evt.getNewValue());
		} else if (evt.getPropertyName().equals("nextButtonVisibledProperty")) {
			nextButton
					.setVisible(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getPropertyName().equals("backButtonVisibledProperty")) {
			backButton
					.setVisible(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getPropertyName().equals("cancelButtonVisibledProperty")) {
			cancelButton.setVisible(((Boolean) evt.getNewValue())
					.booleanValue());
		} else if (evt.getPropertyName().equals("helpButtonVisibledProperty")) {
			helpButton.setVisible(((Boolean) evt.getNewValue()).booleanValue());
		}

	}

	/**
	 * Sets the user's current panel, enables and disables the buttons properly
	 * when panels are changed this also ensures the panel transitions are made
	 * appropriately
	 * 
	 * @param _panelId
	 *            the identifier of the panel you want to display
	 */
	public void setCurrentPanel(String _panelId) {
		// A null target means there is nowhere to go, so the wizard closes with ERROR_RETURN_CODE
		// (2) instead of changing pages.
		if (_panelId == null) {
			// no panel to go to: close the wizard with an error code
			close(ERROR_RETURN_CODE);
			return;
		}

		// Example: with page "A" showing, setCurrentPanel("A") returns here without calling any
		// hooks. setCurrentPanel("B") calls A.aboutToHidePanel while A is still the model's
		// current page, then makes B current. It then calls B.aboutToDisplayPanel, shows B's card,
		// and finally calls B.displayingPanel.
		WizardCompoent lastPanelDescriptor = wizardModel.getCurrentComponent();
		if (lastPanelDescriptor != null) {
			// if trying to set the same panel to the one currently showing,
			// don't do anything
			if (_panelId.equals(lastPanelDescriptor.getPanelIdentifier()))
				return;
			lastPanelDescriptor.aboutToHidePanel();
		}
		wizardModel.setCurrentComponent(_panelId);
		// The display hook runs before the card is shown, so the page can fill its content before
		// it becomes visible.
		wizardModel.getCurrentComponent().aboutToDisplayPanel();
		// get the panel ready.
		cardLayout.show(cardPanel, _panelId);
		wizardModel.getCurrentComponent().displayingPanel();
		// update title panel
		WizardCompoent currentPanelDescriptor = wizardModel
				.getCurrentComponent();
		this.setTitle(currentPanelDescriptor.getTitle());

		// Cover and finish pages hide the title panel. The decorative image is shown only when the
		// page supplies one; otherwise the decorative panel keeps whatever visibility the previous
		// page left.
		if (_panelId.equals(WizardCompoent.CoverPage)
				|| _panelId.equals(WizardCompoent.FinishPage)) {
			// 封面显示
			getUiTitlePanel().setVisible(false);
			if (currentPanelDescriptor.getDecorativeImage() != null) {
				getUiDecorativePanel().setImage(
						currentPanelDescriptor.getDecorativeImage());
				getUiDecorativePanel().setVisible(true);
			}
		} else if (_panelId.equals(WizardCompoent.FULL_DECOR_PAGE_1) || _panelId.equals(WizardCompoent.FULL_DECOR_PAGE_2)) {
			getUiDecorativePanel().setImage(
					currentPanelDescriptor.getDecorativeImage());
			getUiDecorativePanel().setVisible(true);
			getUiTitlePanel().setTitleLableText(
					currentPanelDescriptor.getTitlePanelTitle());
			getUiTitlePanel().setContentLableText(
					currentPanelDescriptor.getTitlePanelContent());
			getUiTitlePanel().setAddtionalInfoLableText(
					currentPanelDescriptor.getTitleAddtionalInfo());
			getUiTitlePanel().setIcon(
					currentPanelDescriptor.getTitlePanelIcon());
			if (currentPanelDescriptor.getBackgroundImage() != null) {
				getUiTitlePanel().setBackgroundImage(
						currentPanelDescriptor.getBackgroundImage());
				getUiTitlePanel().setVisible(true);
			}
		} else {
			getUiDecorativePanel().setVisible(false);
			getUiTitlePanel().setTitleLableText(
					currentPanelDescriptor.getTitlePanelTitle());
			getUiTitlePanel().setContentLableText(
					currentPanelDescriptor.getTitlePanelContent());
			getUiTitlePanel().setAddtionalInfoLableText(
					currentPanelDescriptor.getTitleAddtionalInfo());
			getUiTitlePanel().setIcon(
					currentPanelDescriptor.getTitlePanelIcon());
			if (currentPanelDescriptor.getBackgroundImage() != null) {
				getUiTitlePanel().setBackgroundImage(
						currentPanelDescriptor.getBackgroundImage());
				getUiTitlePanel().setVisible(true);
			}
		}

		// The page's apply text becomes the back button text, and its confirm text becomes the
		// next/finish text. These model setters echo back through propertyChange. Help text and
		// the enabled flags are not pushed here.
		wizardModel.setBackButtonText(currentPanelDescriptor
				.getApplyButtonText());
		wizardModel.setNextFinishButtonText(currentPanelDescriptor
				.getConfirmButtonText());
		wizardModel.setCancelButtonText(currentPanelDescriptor
				.getCancelButtonText());
		wizardModel.setBackButtonVisible(currentPanelDescriptor.isBackVisible());
		wizardModel.setNextButtonVisible(currentPanelDescriptor.isNextVisible());
		wizardModel.setCancelButtonVisible(currentPanelDescriptor
				.isCancelVisible());
		wizardModel.setHelpButtonVisible(currentPanelDescriptor.isHeleVisible());
	}

	/**
	 * Retrieves a component from the wizard by its identifier
	 * 
	 * @param _identifier
	 *            component identifier
	 * @return the component that was queried
	 */
	public WizardCompoent getWizardComponent(String _identifier) {
		return getModel().getComponent(_identifier);
	}

	/**
	 * Registers a wizard panel with the wizard. This will map the panel to it's
	 * identifier and configure the panel to display to the user.
	 * 
	 * @param wizardComponent
	 *            the component to register
	 */
	void registerWizardPanel(WizardCompoent wizardComponent) {
		// The card is keyed by the page identifier, which is the same string setCurrentPanel later
		// passes to cardLayout.show. The page must be a JComponent, or this cast throws
		// ClassCastException.
		cardPanel.add(wizardComponent.getPanelIdentifier(),
				(JComponent) wizardComponent);
		wizardComponent.setWizard(this);
		wizardModel.registerPanel(wizardComponent);
	}
}
