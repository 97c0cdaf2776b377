/*
 * Puts a ThumbList in a scroll pane, optionally as the bottom part of a vertical split pane, and
 * loads directories into its model on a background thread. loadDirectory queues a task that fills
 * the model from the directory, sets and clears the list's changed flag, and restores the default
 * cursor on the root pane. The other methods give access to the model, the selection and the
 * renderer component.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import uiframework.widgets.imagefilechooser.ImageChooserPanel;

public class ThumbListPane extends JPanel {

	private static final long serialVersionUID = 3672478063192038911L;

	/**
	 * Directory loads run one at a time on this worker thread, so loadDirectory returns at once.
	 */
	private final ExecutorService pool = Executors.newSingleThreadExecutor();

	private final JScrollPane scrollPane;
	private final ThumbList list;

	public ThumbListPane(ImageChooserPanel imageChooserPanel) {
		this(imageChooserPanel, null);
	}

	public ThumbListPane(ImageChooserPanel imageChooserPanel,
			OrderedDiskObjectList orderedFileList) {
		scrollPane = new JScrollPane();
		if (orderedFileList != null) {
			list = new ThumbList(imageChooserPanel, orderedFileList);
		} else {
			list = new ThumbList(imageChooserPanel);
		}
		list.addListSelectionListener(new JIListSelectionAdapter());
		scrollPane.setViewportView(list);

		setLayout(new BorderLayout());
		add(scrollPane, BorderLayout.CENTER);

		scrollPane.setAutoscrolls(true);
	}

	/**
	 * make the SplitPane, or add a scrollPane to the panel
	 */
	public ThumbListPane(ImageChooserPanel imageChooserPanel, boolean isSplit) {
		this(imageChooserPanel, isSplit, null);
	}

	public ThumbListPane(ImageChooserPanel imageChooserPanel, boolean isSplit,
			OrderedDiskObjectList orderedFileList) {
		scrollPane = new JScrollPane();
		if (orderedFileList != null) {
			list = new ThumbList(imageChooserPanel, orderedFileList);
		} else {
			list = new ThumbList(imageChooserPanel);
		}
		list.addListSelectionListener(new JIListSelectionAdapter());
		scrollPane.setViewportView(list);

		// With isSplit, the scroll pane goes into the split pane's bottom slot, and the split pane
		// fills this panel.
		if (isSplit) {
			JSplitPane splitPane = new JSplitPane();
			splitPane.setBorder(null);
			splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

			splitPane.add(scrollPane, JSplitPane.BOTTOM);

			// The divider sits this far above the browser height: icon height 100 plus 80 plus a
			// divider size of 5 gives 185, so a browser height of 600 puts the divider at 415.
			final int splitOffset = 80 + ThumbPreferences.getInstance()
					.getIconDim().height + splitPane.getDividerSize();
			splitPane.setDividerLocation(ThumbPreferences.getInstance()
					.getBrowserDim().height
					- splitOffset);
			// A resize weight of 1.0 gives all gained or lost height to the top component, so the
			// thumbnail strip keeps its size.
			splitPane.setResizeWeight(1.0);

			setLayout(new BorderLayout());
			add(splitPane, BorderLayout.CENTER);

		} else {
			setLayout(new BorderLayout());
			add(scrollPane, BorderLayout.CENTER);
		}

		scrollPane.setAutoscrolls(true);
	}

	/**
	 * Returns at once while getData runs on the pool thread; because the pool has one thread,
	 * directories requested one after another load in that order.
	 */
	public void loadDirectory(final File dir) {
		pool.execute(new Runnable() {
			@Override
			public void run() {
				((ThumbListModel) list.getModel()).getData(dir);
				// need to set the whole thumbnail changed
				list.setChanged();
				// The flag is set and cleared within the same task, so it ends up false.
				list.clearChanged();
				// getRootPane() returns null while the pane is in no window; the exception that
				// follows is caught and ignored.
				try {
					getRootPane().setCursor(
							Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				} catch (RuntimeException e) {
					// ignored
				}
			}
		});

	}

	public final void reload() {
		list.getThumbnailListModel().reload();
	}

	/**
	 * return the list's model
	 * 
	 * @return ThumbListModel
	 */
	public ThumbListModel getFileListModel() {
		return list.getThumbnailListModel();
	}

	/**
	 * @return Object[] selected objects
	 */
	public Object[] getSelectedValues() {
		return list.getSelectedValues();
	}

	/**
	 * @return JComponent renderer component
	 */
	public JComponent getRendererComponent() {
		// Returns null when there is no renderer or the renderer is not a JComponent; the
		// ThumbListRenderer installed by ThumbList is a JPanel, so it is returned.
		final ListCellRenderer renderer = list.getCellRenderer();

		if (renderer == null) {
			return null;
		}

		if (!(renderer instanceof JComponent)) {
			return null;
		}

		return (JComponent) renderer;
	}

	final class JIListSelectionAdapter implements ListSelectionListener {
		@Override
		public final void valueChanged(final ListSelectionEvent e) {
			// Each selection change starts a new thread that only queues an empty task on the
			// event thread.
			new Thread() {
				@Override
				public void run() {
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							// just do nothing
						}
					});
				}
			}.start();
		}
	}
}
