/*
 * Shows disk objects as a wrapped grid of fixed-size thumbnails drawn by ThumbListRenderer and
 * backed by a ThumbListModel. A double click is passed to the chooser panel's confirm action. A
 * changed flag is set, cleared and read under the list's lock.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import uiframework.widgets.imagefilechooser.ImageChooserPanel;
import uiframework.widgets.pinyinfilter.PinYinFilterList;

@SuppressWarnings("serial")
public class ThumbList extends PinYinFilterList {
	private boolean changed;
	private ImageChooserPanel imageChooserPanel;

	public ThumbList(ImageChooserPanel imageChooserPanel) {
		this(imageChooserPanel, null);
	}

	public ThumbList(final ImageChooserPanel imageChooserPanel,
			OrderedDiskObjectList orderedFileList) {
		this.imageChooserPanel = imageChooserPanel;

		if (orderedFileList != null) {
			setModel(new ThumbListModel(this, orderedFileList));
		} else {
			setModel(new ThumbListModel(this));
		}

		changed = false;

		setDragEnabled(true);
		setLayoutOrientation(HORIZONTAL_WRAP);
		setCellRenderer(new ThumbListRenderer());
		// Fixed cell sizes taken from the preferences mean the list does not have to ask the
		// renderer to measure each thumbnail.
		setFixedCellHeight(ThumbPreferences.getInstance().getIconDim().height);
		setFixedCellWidth(ThumbPreferences.getInstance().getIconDim().width);
		// With horizontal wrap, -1 lets the cells fill the visible width and wrap into as many
		// rows as they need.
		setVisibleRowCount(-1);

		/**
		 * a double click confirms the selection
		 */
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent me) {
				// Any click count of 2 or more confirms, so a triple click confirms as well.
				if (me.getClickCount() >= 2) {
					imageChooserPanel.confirmActionProformed(new ActionEvent(me
							.getSource(), me.getID(), ""));
				}
			}
		});

		// Moving focus to this list does not run the input verifier of the component that had
		// focus before.
		setVerifyInputWhenFocusTarget(false);
	}

	public synchronized void setChanged() {
		changed = true;
	}

	public synchronized void clearChanged() {
		changed = false;
	}

	public synchronized boolean hasChanged() {
		return changed;
	}

	/**
	 * The cast holds only while the model is still the ThumbListModel set in the constructor.
	 */
	public final ThumbListModel getThumbnailListModel() {
		return (ThumbListModel) this.getModel();
	}
}
