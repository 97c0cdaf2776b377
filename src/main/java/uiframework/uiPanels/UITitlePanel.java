/*
 * A header whose center and east regions are both UIDecorativePanels. setBackgroundImage stretches
 * an image behind the three stacked labels, and setIcon fills the east panel. The labels are
 * created inside getTextPanel, which initialize calls, so the text setters work as soon as
 * construction finishes. Each setter stores its text in a field and copies it to the matching
 * label.
 */
package uiframework.uiPanels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * title panel: a fixed 354 by 70 header with stacked title, content and info labels in the
 * center, and an icon panel on the east.
 */
public class UITitlePanel extends JPanel {
    private UIDecorativePanel textPanel = null;

    private UIDecorativePanel iconPanel = null;

    private String titleLableText;
    private String contentLableText;
    private String addtionalInfoLableText;

    private JLabel titleLabel = null;
    private JLabel contentLabel = null;
    private JLabel addtionalInfoLabel = null;

    public UITitlePanel() {
        super();
        initialize();
    }

    private void initialize() {
        this.setLayout(new BorderLayout());
        // The same size is used for minimum, maximum and preferred, so layouts keep the header at
        // 354 by 70.
        this.setSize(new Dimension(354, 70));

        this.setMaximumSize(this.getSize());
        this.setMinimumSize(this.getSize());
        this.setPreferredSize(this.getSize());

        this.add(getTextPanel(), BorderLayout.CENTER);
        this.add(getIconPanel(), BorderLayout.EAST);

    }

    private UIDecorativePanel getTextPanel() {
        if (textPanel == null) {

            titleLabel = new JLabel();
            titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
            // A left indent of 10 for the title; the two lower labels below use 15, so they sit
            // slightly to the right of it.
            titleLabel.setBorder(BorderFactory.createEmptyBorder(2, 10, 0, 0));

            addtionalInfoLabel = new JLabel();
            addtionalInfoLabel.setBorder(BorderFactory.createEmptyBorder(0, 15, 5, 0));

            contentLabel = new JLabel();
            contentLabel.setBorder(BorderFactory.createEmptyBorder(0, 15, 5, 0));

            textPanel = new UIDecorativePanel();

            // textPanel is already assigned here, so this getTextPanel call returns the same
            // instance, which BoxLayout requires as its target.
            textPanel.setLayout(new BoxLayout(getTextPanel(), BoxLayout.Y_AXIS));
            textPanel.add(titleLabel, null);
            textPanel.add(contentLabel, null);
            textPanel.add(addtionalInfoLabel, null);

        }
        return textPanel;
    }

    private UIDecorativePanel getIconPanel() {
        if (iconPanel == null) {
            iconPanel = new UIDecorativePanel();
            // BorderLayout takes the east child's width from its preferred size (100, set by
            // UIDecorativePanel) and stretches its height to the header, so layout overwrites this
            // size.
            iconPanel.setSize(new Dimension(100, 100));

        }
        return iconPanel;
    }

    public void setTitleLableText(String titleLableText) {
        this.titleLableText = titleLableText;
        titleLabel.setText(this.titleLableText);
    }

    public void setContentLableText(String contentLableText) {
        this.contentLableText = contentLableText;
        contentLabel.setText(this.contentLableText);
    }

    /**
     * 设置附加信息文本，它将显示在说明文字下面。
     * @param addtionalInfoLableText
     */
    public void setAddtionalInfoLableText(String addtionalInfoLableText) {
        this.addtionalInfoLableText = addtionalInfoLableText;
        addtionalInfoLabel.setText(this.addtionalInfoLableText);
        // The tooltip repeats the full text, so it stays readable when the label is too narrow to
        // show it all.
        addtionalInfoLabel.setToolTipText(this.addtionalInfoLableText);
    }

    /**
     * 设置偏向右侧的图标
     * @param icon
     */
    public void setIcon(ImageIcon icon) {
        this.getIconPanel().setImage(icon);
    }

    public void setBackgroundImage(ImageIcon image) {
        this.getTextPanel().setImage(image);
    }
}
