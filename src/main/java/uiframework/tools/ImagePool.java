/*
 * Caches icons loaded from classpath resources in a static table keyed by path, so repeated
 * requests for the same path reuse one ImageIcon.
 */
package uiframework.tools;

import java.util.Hashtable;

import javax.swing.ImageIcon;

/**
 * <p>
 * Description: 每个客房端保存一张图片对象池，提升加载图片的效率
 * </p>
 */

public class ImagePool {
    private static final int CAPACITY = 200; // imagePool对象池的容量
    private static Hashtable imagePool = new Hashtable();

    public static void clear() {
        imagePool.clear();
    }

    public static ImageIcon getImageIcon(String path) {
        ImageIcon imgIcon = (ImageIcon) imagePool.get(path);
        if (imgIcon == null) {
            try {
                imgIcon = new ImageIcon(ImagePool.class.getResource(path));
            }
            catch (java.lang.RuntimeException e) {
                // On failure imgIcon stays null, so nothing is cached and null is returned.
                System.err.println("位于" + path + "的图标不到");
            }
            if (imgIcon != null) {
                imagePool.put(path, imgIcon);
            }
        }

        // The check runs after insertion, so loading a 201st distinct path empties the whole
        // table; the icon just loaded is still returned to the caller.
        if (imagePool.size() > CAPACITY) {
            clear();
        }
        return imgIcon;
    }
}
