/*
 * A horizontal strip with a title label on the west, a flow panel holding a toggle button and a
 * clear button on the east, and a message combo box filling the center. Each sub-component is
 * built lazily by its getter and cached in a field. initialize calls every getter during
 * construction, so the fields are set before any public method runs. The clear button empties the
 * combo box, and the toggle button passes its selected state to setActived.
 */
package uiframework.uiLabels.ScrollMessageLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ScrollListPanel extends JPanel {

	/**
	 * Assigned only by getTitleLable; setTitle reads this field directly and depends on initialize
	 * having created it in the constructor.
	 */
	private JLabel titleLabel = null;

	private JButton clearButton = null;

	private JToggleButton stateToggleButton = null;

	private JPanel buttonPanel = null;

	private ScrollMessageComboBox scrollMessageComboBox = null;

	public ScrollListPanel() {
		super();
		initialize();
	}

	public void setTitle(String title) {
		titleLabel.setText(title);
	}

	private void initialize() {
		BorderLayout borderLayout = new BorderLayout();
		borderLayout.setHgap(5);
		this.setLayout(borderLayout);
		// Adding a component also runs its lazy getter, which is what fills the cached field for
		// later use.
		this.add(getTitleLable(), BorderLayout.WEST);
		this.add(getButtonPanel(), BorderLayout.EAST);
		this.add(getScrollMessageComboBox(), BorderLayout.CENTER);
	}

	/**
	 * Built once and cached; the listener clears every message through the shared combo box
	 * instance.
	 */
	private JButton getClearButton() {
		if (clearButton == null) {
			clearButton = new JButton();
			clearButton.setText("清空");
			clearButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getScrollMessageComboBox().removeAllMessages();
				}
			});
		}
		return clearButton;
	}

	public void setClearButtonVisible(boolean visible) {
		getClearButton().setVisible(visible);
	}

	/**
	 * Starts selected, so the panel begins in the active state.
	 */
	private JToggleButton getStateToggleButton() {
		if (stateToggleButton == null) {
			stateToggleButton = new JToggleButton();
			stateToggleButton.setText("激活");
			stateToggleButton.setSelected(true);
			// A ChangeListener fires on any button model change, such as rollover, pressed or
			// armed, and not only on selection, so setActived can receive the same value several
			// times in a row.
			stateToggleButton.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					setActived(stateToggleButton.isSelected());
				}
			});
		}
		return stateToggleButton;
	}

	public void setStateToggleButtonVisible(boolean visible) {
		getStateToggleButton().setVisible(visible);
	}

	public void setActived(boolean b) {
	}

	private JLabel getTitleLable() {
		if (titleLabel == null) {
			titleLabel = new JLabel();
		}
		return titleLabel;
	}

	/**
	 * Zero vertical gap keeps the buttons flush with the strip; the toggle button is added first,
	 * so it sits left of the clear button.
	 */
	private JPanel getButtonPanel() {
		if (buttonPanel == null) {
			FlowLayout fl = new FlowLayout();
			fl.setHgap(5);
			fl.setVgap(0);
			buttonPanel = new JPanel();
			buttonPanel.setLayout(fl);
			buttonPanel.add(getStateToggleButton(), null);
			buttonPanel.add(getClearButton(), null);
		}
		return buttonPanel;
	}

	/**
	 * Public so callers add messages straight to the combo box; its model is built with the
	 * default cap of 10 entries.
	 */
	public ScrollMessageComboBox getScrollMessageComboBox() {
		if (scrollMessageComboBox == null) {
			scrollMessageComboBox = new ScrollMessageComboBox(
					new ScrollMessageComboBoxModel());
		}
		return scrollMessageComboBox;
	}

	/**
	 * Demo that adds one message and updates the title once per second, ten times; for example,
	 * when i is 3 it adds "33333" and sets the title to "3".
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		ScrollListPanel list = new ScrollListPanel();
		frame.getContentPane().add(list);
		frame.setSize(600, 80);
		frame.setVisible(true);
		for (int i = 0; i < 10; i++) {
			list.getScrollMessageComboBox().addMessage("" + i + i + i + i + i);
			list.setTitle("" + i);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
