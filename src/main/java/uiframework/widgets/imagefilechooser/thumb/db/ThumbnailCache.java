package uiframework.widgets.imagefilechooser.thumb.db;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.SwingUtilities;

import uiframework.widgets.imagefilechooser.thumb.DiskObject;
import uiframework.widgets.imagefilechooser.thumb.JIIcon;
import uiframework.widgets.imagefilechooser.thumb.ThumbList;
import uiframework.widgets.imagefilechooser.thumb.ThumbPreferences;

/**
 * The thumbnails of the image files: each is made once, off the event thread, scaled into the
 * thumbnail cell less its name line, and kept; the list's model is told when one is ready. Until
 * then a blank placeholder shows.
 */
public class ThumbnailCache {

	private static final ThumbnailCache INSTANCE = new ThumbnailCache();

	/** The height of the name line under each thumbnail. */
	private static final int NAME_LINE = 30;

	private final Map<String, Icon> cache = new ConcurrentHashMap<String, Icon>();

	private final Set<String> loading = ConcurrentHashMap.newKeySet();

	private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "thumbnails");
		t.setDaemon(true);
		return t;
	});

	private final Icon placeholder = new JIIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));

	public static ThumbnailCache getInstance() {
		return INSTANCE;
	}

	public Icon getThumbnailFor(final DiskObject diskObject, final ThumbList list, final int index) {
		final String key = diskObject.getPath() + "@" + diskObject.getLastModified();
		Icon icon = cache.get(key);
		if (icon != null) {
			return icon;
		}
		if (loading.add(key)) {
			pool.execute(() -> {
				cache.put(key, scaled(diskObject));
				loading.remove(key);
				SwingUtilities.invokeLater(() -> list.getThumbnailListModel().notifyAsUpdated(index));
			});
		}
		return placeholder;
	}

	/** The image scaled into the cell, keeping its proportions; the placeholder if unreadable. */
	private Icon scaled(DiskObject diskObject) {
		BufferedImage image;
		try {
			image = ImageIO.read(diskObject.getFile());
		} catch (IOException e) {
			image = null;
		}
		if (image == null) {
			return placeholder;
		}
		Dimension cell = ThumbPreferences.getInstance().getIconDim();
		double scale = Math.min(1.0, Math.min((cell.width - 8) / (double) image.getWidth(),
				(cell.height - NAME_LINE) / (double) image.getHeight()));
		int w = Math.max(1, (int) (image.getWidth() * scale));
		int h = Math.max(1, (int) (image.getHeight() * scale));
		BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = thumb.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.drawImage(image, 0, 0, w, h, null);
		g.dispose();
		return new JIIcon(thumb);
	}
}
