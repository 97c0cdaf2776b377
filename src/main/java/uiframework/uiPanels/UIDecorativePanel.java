/*
 * A fixed 100 by 147 panel that can paint an icon stretched to its current size. When an icon is
 * set, its height is positive and the panel is opaque, the normal background is painted first. The
 * icon is then copied into an off-screen image, and that image is scaled onto the panel. Otherwise
 * only the default panel painting runs.
 */
package uiframework.uiPanels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 *  用一个面板作为装饰图标. Paints the icon stretched over the whole panel.
 */
public class UIDecorativePanel extends JPanel {
    private ImageIcon imageIcon = null;

    public UIDecorativePanel() {
        super();
        initialize();
    }

    private void initialize() {
        // Using the same size for minimum, maximum and preferred asks layout managers to keep the
        // panel at 100 by 147.
        this.setSize(new Dimension(100, 147));

        this.setMaximumSize(this.getSize());
        this.setMinimumSize(this.getSize());
        this.setPreferredSize(this.getSize());

    }

    @Override
    public void paintComponent(Graphics g) {

        // A transparent panel, or one with no icon, gets only the default painting.
        if (imageIcon != null && imageIcon.getIconHeight() > 0
                && isOpaque()) {

            super.paintComponent(g);
            {
                /**
                 *  将图像画在 filtered 上再整个拉伸于 g 上
                 */
                BufferedImage filtered = new BufferedImage(
                        imageIcon.getIconWidth(),
                        imageIcon.getIconHeight(),
                        BufferedImage.TYPE_3BYTE_BGR);

                this.imageIcon.paintIcon(this, filtered.getGraphics(), 0, 0);

                // Maps the whole source rectangle onto the whole panel; for example, a 50 by 50
                // icon is stretched to 100 by 147 on an unresized panel.
                g.drawImage(filtered, 0, 0, getWidth(),
                            getHeight(),
                            0,
                            0,
                            this.imageIcon.getIconWidth(),
                            this.imageIcon.getIconHeight(), this);
            }

        } else {
            super.paintComponent(g);
        }
    }

    /**
     * Only stores the icon; it is drawn on the next paint.
     */
    public void setImage(ImageIcon image) {
        this.imageIcon = image;
    }

    public void setImage(Image image) {
        this.imageIcon = new ImageIcon(image);
    }
}
