/*
 * A colored combo box used as a bounded message list: messages go in through the JComboBox
 * mutable-model path, so the model decides where they sit and which one is selected. After each
 * add, the box trims its own model to capacity.
 */
package uiframework.uiLabels.ScrollMessageLabel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;

public class ScrollMessageComboBox extends JComboBox {

	/**
	 * A second cap on top of the model's own limit; with the default model, whose cap is 10, the
	 * model evicts entries before this limit of 20 is reached.
	 */
	private int capacity = DEFAULT_CAPACITY;

	private final static int DEFAULT_CAPACITY = 20;

	public ScrollMessageComboBox(ScrollMessageComboBoxModel scrollMessageComboBoxModel) {
		super(scrollMessageComboBoxModel);
		this.initialize();
	}

	private void initialize() {
		
		this.setBackground(Color.white);
		this.setSize(new Dimension(390, 23));
		this.setForeground(Color.red);
	}

	public void addMessage(Object message) {
		// With a MutableComboBoxModel, addItem calls the model's addElement, which inserts at
		// index 0. Removing the last index therefore drops the oldest entry: for example, if a
		// 21st entry is present, index 20 is removed.
		addItem(message);
		if (getModel().getSize() > capacity) {
			removeItemAt(getModel().getSize() - 1);
		}
	}

	public void removeAllMessages() {
		removeAllItems();
	}


	public void setActived(boolean b) {
		
	}
}
