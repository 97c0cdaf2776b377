package uiframework.widgets.imagefilechooser.thumb;

import java.util.Arrays;
import java.util.List;

/**
 * File name helpers of the thumbnail list.
 */
public class JIUtility {

	/** The formats ImageIO reads. */
	private static final List<String> SUPPORTED = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");

	/** The extension of the file name in lower case, or null when it has none. */
	public static String suffix(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return dot < 0 || dot == fileName.length() - 1 ? null : fileName.substring(dot + 1).toLowerCase();
	}

	public static boolean isSupportedImage(String suffix) {
		return SUPPORTED.contains(suffix);
	}
}
