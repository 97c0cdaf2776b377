/*
 * Draws each DiskObject cell with one reused panel: a centred thumbnail icon from ThumbnailCache
 * above a read-only text field that holds the object's name. The panel has a raised etched border
 * and uses the list's selection colours. Its preferred size matches the list's fixed cell size, so
 * one panel fills each cell.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import uiframework.widgets.imagefilechooser.thumb.db.ThumbnailCache;

public class ThumbListRenderer extends JPanel implements ListCellRenderer {
	private static final long serialVersionUID = -5697748043124138986L;
	private final JLabel iconLabel;
	private final JTextField descriptionLabel;

	public ThumbListRenderer() {
		// In BorderLayout the icon in the centre takes whatever height the text field at the
		// bottom leaves free.
		super(new BorderLayout());

		iconLabel = new JLabel();
		// BorderLayout replaces these 300x300 bounds when the panel is laid out.
		iconLabel.setBounds(0, 0, 300, 300);
		iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		iconLabel.setVerticalAlignment(SwingConstants.CENTER);

		descriptionLabel = new JTextField();
		descriptionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		descriptionLabel.setEditable(false);

		add(iconLabel, BorderLayout.CENTER);
		add(descriptionLabel, BorderLayout.SOUTH);

		// Uses the same icon dimensions that ThumbList sets as its fixed cell size.
		setPreferredSize(ThumbPreferences.getInstance().getIconDim());

		final Border etchedBorder = BorderFactory
				.createEtchedBorder(EtchedBorder.RAISED);
		setBorder(etchedBorder);
	}

	/**
	 * property change and repaint notifications are no-ops for rendering
	 * speed
	 */
	@Override
	protected void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, byte oldValue,
			byte newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, char oldValue,
			char newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, short oldValue,
			short newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, int oldValue,
			int newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, long oldValue,
			long newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, float oldValue,
			float newValue) {
	}

	@Override
	public void firePropertyChange(String propertyName, double oldValue,
			double newValue) {
	}

	@Override
	public void repaint(long tm, int x, int y, int width, int height) {
	}

	@Override
	public void firePropertyChange(String propertyName, boolean oldValue,
			boolean newValue) {
	}

	@Override
	public void repaint(Rectangle r) {
	}

	/*
	 * This is the only method defined by ListCellRenderer. We just
	 * reconfigure the label and text field each time we're called.
	 */
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {

		// A value that is not a DiskObject gives null instead of a component.
		if (!(value instanceof DiskObject)) {
			return null;
		}

		final DiskObject d = (DiskObject) value;

		iconLabel.setIcon(ThumbnailCache.getInstance().getThumbnailFor(d,
				(ThumbList) list, index));
		descriptionLabel.setText(d.getName());
		// Selected cells get the list's selection background, and the others get its normal
		// background.
		setBackground(isSelected ? list.getSelectionBackground() : list
				.getBackground());

		// Returns the same panel for every cell, so each call overwrites the icon, name and
		// background of the previous cell; the list paints the panel before it asks for the next
		// cell.
		return this;
	}
}
