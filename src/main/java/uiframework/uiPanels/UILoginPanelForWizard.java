/*
 * A wizard page for logging in, using an absolute layout. The username combo box is filled from
 * the keys of a table whose values are the stored passwords. The next action compares the stored
 * value for the selected name with encrypt applied to the typed password. A match sets
 * returnNumber to passed. A mismatch shows an error dialog, clears the field and counts the
 * attempt, setting returnNumber to attemptting until attemptMax failures give failed.
 * setUsernamePasswordHash must be called before the first next action.
 */
package uiframework.uiPanels;

import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import uiframework.uiDialogs.uiWizardDialog.UIWizardDialog;
import uiframework.uiDialogs.uiWizardDialog.UIWizardDialogPanel;

public class UILoginPanelForWizard extends UIWizardDialogPanel {
	public static final int passed = 1;

	public static final int failed = 0;

	public static final int attemptting = 2;

	public static final int canceled = 3;

	/**
	 * -1 until nextActionPerformed has run at least once.
	 */
	private int returnNumber = -1;

	/**
	 * Example: the third failed attempt makes attemptCount 3, which meets this limit and sets
	 * failed.
	 */
	public static final int attemptMax = 3;  //登录尝试的最大次数.

	private JLabel userNameLabel = null;

	private JLabel passwordLabel = null;

	private JComboBox usernameComboBox = null;

	private JPasswordField passwordField = null;

	/**
	 * Keys are usernames; each value is compared through toString against the output of encrypt.
	 */
	private java.util.Hashtable usernamePasswordHash = null;

	private int attemptCount = 0;

	private JLabel promptLabel = null;

	public UILoginPanelForWizard(UIWizardDialog dialog) {
		super(dialog);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		promptLabel = new JLabel();
		promptLabel.setBounds(new java.awt.Rectangle(45, 45, 196, 31));
		promptLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
		promptLabel.setText("请输入用户名和密码");
		passwordLabel = new JLabel();
		passwordLabel.setBounds(new java.awt.Rectangle(75, 150, 76, 31));
		passwordLabel.setText("密码：");
		userNameLabel = new JLabel();
		userNameLabel.setBounds(new java.awt.Rectangle(75, 105, 76, 31));
		userNameLabel.setText("用户名：");
		// With a null layout, each child keeps the bounds set on it above.
		this.setLayout(null);
		this.setSize(new java.awt.Dimension(357, 234));
		this.add(userNameLabel, null);
		this.add(passwordLabel, null);
		this.add(getUsernameComboBox(), null);
		this.add(getPasswordField(), null);
		this.add(promptLabel, null);
	}

	private JComboBox getUsernameComboBox() {
		if (usernameComboBox == null) {
			usernameComboBox = new JComboBox();
			usernameComboBox.setBounds(new java.awt.Rectangle(165, 105, 121,
					31));
		}
		return usernameComboBox;
	}

	private JPasswordField getPasswordField() {
		if (passwordField == null) {
			passwordField = new JPasswordField();
			passwordField.setBounds(new java.awt.Rectangle(165, 150, 121, 31));
		}
		return passwordField;
	}

	private boolean attempt(String username, String password) {
		boolean isOK = false;
		// The username must be a key in the table. Hashtable.get returns null for an absent key,
		// which makes the toString call throw a NullPointerException.
		if (usernamePasswordHash.get(username).toString().equals(encrypt(password))) {
			isOK = true;
		}
		return isOK;
	}

	/**
	 * Returns its input unchanged, so stored values are compared against the password exactly as
	 * typed unless a subclass overrides this.
	 */
	protected String encrypt(String string) {
		return string;
	}

	@Override
	public void nextActionPerformed(ActionEvent e) {
		// getSelectedItem is null when the table is empty, so at least one username must have been
		// loaded.
		if (attempt(getUsernameComboBox().getSelectedItem().toString(),
				new String(getPasswordField().getPassword()))) {
			returnNumber = passed;
		} else {
			JOptionPane.showMessageDialog(this, "请您重新输入密码", "密码错误", JOptionPane.ERROR_MESSAGE);
			getPasswordField().setText("");
			// The counter is not reset here, so every later failure after the limit also yields
			// failed.
			attemptCount++;
			if (attemptCount >= attemptMax) {
				returnNumber = failed;
			} else {
				returnNumber = attemptting;
			}
		}
	}

	public void setUsernamePasswordHash(java.util.Hashtable usernamePasswordHash) {

		this.usernamePasswordHash = usernamePasswordHash;

		// DefaultComboBoxModel selects the first element added. Hashtable key order is
		// unspecified, so which name starts selected is unspecified too.
		DefaultComboBoxModel model = new DefaultComboBoxModel();

		Enumeration allUserNames = usernamePasswordHash.keys();
		while (allUserNames.hasMoreElements()) {
			model.addElement(allUserNames.nextElement());
		}
		getUsernameComboBox().setModel(model);
	}

	/*
	 * 当 attemptCount 达到最大的时候返回0，0代表failed @return int
	 */
	public int getReturnNumber() {
		return returnNumber;
	}
}
