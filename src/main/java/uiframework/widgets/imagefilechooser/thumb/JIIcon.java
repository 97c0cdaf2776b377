/*
 * Wraps a BufferedImage as a Swing Icon that reports the image's pixel size and paints it unscaled
 * at the given position.
 */
package uiframework.widgets.imagefilechooser.thumb;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public final class JIIcon implements Icon {
    private final BufferedImage biImage;

    public JIIcon(BufferedImage image) {
        this.biImage = image;
    }

    public final void paintIcon(Component cmp, Graphics g, int x, int y) {
        // The component is passed as the image observer.
        g.drawImage(biImage, x, y, cmp);
    }

    public final int getIconWidth()  { return biImage.getWidth(); }
    public final int getIconHeight() { return biImage.getHeight(); }

    public final BufferedImage getImage() { return biImage; }
}
