/*
 * A newest-first, size-capped list model for a combo box. addElement evicts the last entry when
 * the list is full, inserts the new message at index 0 and selects it. The selection is held apart
 * from the list, and removeElementAt moves it to a neighbor when the selected entry is removed.
 * Each list change fires the matching interval event so listening views update.
 */
package uiframework.uiLabels.ScrollMessageLabel;

import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

public class ScrollMessageComboBoxModel extends AbstractListModel implements MutableComboBoxModel {

	/**
	 * Read only by addElement, which evicts only when the size equals this value exactly; changing
	 * it does not trim entries already held.
	 */
	int maxListSize = 10;

	ArrayList messageList = new ArrayList();

	Object selectedMessage = null;

	public ScrollMessageComboBoxModel(int maxListSize) {
		super();
		this.maxListSize = maxListSize;
	}

	public ScrollMessageComboBoxModel() {
		super();
	}

	/**
	 * @return Returns the maxListSize.
	 */
	public int getMaxListSize() {
		return maxListSize;
	}

	/**
	 * @param maxListSize
	 *            The maxListSize to set.
	 */
	public void setMaxListSize(int maxListSize) {
		this.maxListSize = maxListSize;
	}

	@Override
	public int getSize() {
		return messageList.size();
	}

	/**
	 * Fires no event and leaves selectedMessage as it was.
	 */
	public void clearMessageList() {
		messageList.clear();
	}

	@Override
	public Object getElementAt(int index) {
		// Returns null for an out-of-range index instead of throwing.
		if (index >= 0 && index < messageList.size())
			return messageList.get(index);
		else
			return null;
	}

	@Override
	public void setSelectedItem(Object message) {
		// Updates only when the value really changes, so null to null or equal objects fire
		// nothing. The -1,-1 range is the combo box convention for a selection change.
		if ((selectedMessage != null && !selectedMessage.equals(message))
				|| selectedMessage == null && message != null) {
			selectedMessage = message;
			fireContentsChanged(this, -1, -1);
		}
	}

	@Override
	public void addElement(Object message) {
		// Example: with the default cap of 10 and 10 entries, index 9 (the oldest) is removed
		// before the new message goes in at index 0.
		if (messageList.size() == maxListSize) {
			messageList.remove(maxListSize - 1);
			fireIntervalRemoved(this, maxListSize - 1, maxListSize - 1);
		}

		messageList.add(0, message);
		fireIntervalAdded(this, 0, 0);
		setSelectedItem(message);
	}

	@Override
	public void insertElementAt(Object message, int index) {
		// Skips the size cap and leaves the selection untouched, unlike addElement.
		messageList.add(index, message);
		fireIntervalAdded(this, index, index);
	}

	@Override
	public void removeElementAt(int index) {
		// Compares by identity. Removing the selected entry at index 0 selects the next entry, or
		// null when it is the only one; at any other index the previous entry is selected. For
		// example, removing selected index 3 selects index 2.
		if (getElementAt(index) == selectedMessage) {
			if (index == 0) {
				setSelectedItem(getSize() == 1 ? null : getElementAt(index + 1));
			} else {
				setSelectedItem(getElementAt(index - 1));
			}
		}
		messageList.remove(index);
		fireIntervalRemoved(this, index, index);
	}

	@Override
	public void removeElement(Object message) {
		// indexOf uses equals, so only the first matching entry is removed.
		int index = messageList.indexOf(message);
		if (index != -1) {
			removeElementAt(index);
		}
	}

	@Override
	public Object getSelectedItem() {
		return selectedMessage;
	}
}
