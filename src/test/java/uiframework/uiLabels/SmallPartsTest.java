/*
 * Exercises small Swing parts: a ticking time label, a message combo box and its demo, two
 * image-painting panels and an icon cache. Each test builds its components on the event thread
 * through Gui.onEdt or Gui.run, then checks text, item order, painted pixels or cache identity.
 * tearDown disposes the windows a test opened, so later tests start with no leftover frames.
 */
package uiframework.uiLabels;

import static org.junit.jupiter.api.Assertions.*;
import static uiframework.Gui.onEdt;
import static uiframework.Gui.run;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import uiframework.Gui;
import uiframework.tools.ImagePool;
import uiframework.uiLabels.ScrollMessageLabel.ScrollListPanel;
import uiframework.uiLabels.ScrollMessageLabel.ScrollMessageComboBox;
import uiframework.uiLabels.ScrollMessageLabel.ScrollMessageComboBoxModel;
import uiframework.uiPanels.UIDecorativePanel;
import uiframework.uiPanels.UITitlePanel;

class SmallPartsTest {

  @AfterEach
  void tearDown() throws Exception {
    Gui.disposeAll();
  }

  @Test
  void timeLabelTicks() throws Exception {
    // The label is built on the event thread with a pattern and a 50 interval. waitFor polls until
    // the text differs from its first reading, so the test never depends on a fixed sleep.
    UITimeLabel label = onEdt(() -> new UITimeLabel("ss.SSS", 50));
    String first = label.getText();
    Gui.waitFor(() -> !label.getText().equals(first));
    // stop runs on the event thread so the ticking does not carry on after the test.
    run(label::stop);
  }

  @Test
  void scrollListDemoShowsNewestFirstAndClearEmptiesIt() throws Exception {
    // The demo's main runs in its own daemon thread so it cannot keep the JVM alive; its frame is
    // then found by the label of its 清空 button.
    Thread demo = new Thread(() -> ScrollListPanel.main(new String[0]));
    demo.setDaemon(true);
    demo.start();
    Window frame = Gui.windowWithButton("清空");
    assertTrue(frame.getWidth() > 300 && frame.getHeight() > 40);
    ScrollMessageComboBox combo = Gui.findAll(frame, ScrollMessageComboBox.class, c -> true).get(0);
    // Items arrive after the demo has started, so the test waits for two before reading them;
    // "11111" at index 0 shows the newest message comes first.
    Gui.waitFor(() -> combo.getItemCount() >= 2);
    assertEquals("11111", combo.getItemAt(0));
    assertEquals("00000", combo.getItemAt(1));
    run(Gui.button(frame, "清空")::doClick);
    assertEquals(0, combo.getItemCount());
  }

  @Test
  void messageComboDropsTheOldestPastItsCapacityAndKeepsItsArrow() throws Exception {
    ScrollMessageComboBox combo = onEdt(() -> new ScrollMessageComboBox(new ScrollMessageComboBoxModel(30)));
    // The child count is taken before any message is added, so the last assertion shows that
    // adding messages neither removed nor added parts such as the arrow button.
    int parts = combo.getComponentCount();
    run(() -> {
      // 21 messages go in and 20 stay, newest first: m20 sits at index 0, m1 at index 19, and m0
      // is dropped.
      for (int i = 0; i < 21; i++) {
        combo.addMessage("m" + i);
      }
    });
    assertEquals(20, combo.getItemCount());
    assertEquals("m20", combo.getItemAt(0));
    assertEquals("m1", combo.getItemAt(19));
    assertEquals(parts, combo.getComponentCount());
  }

  /**
   * Paints the component into an offscreen RGB image and samples it at one third of the width and
   * half the height; the 0xffffff mask drops the top byte so the result compares with a plain RGB
   * value such as 0xff0000.
   */
  private static int centrePixel(JComponent c) {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    c.paint(img.getGraphics());
    return img.getRGB(c.getWidth() / 3, c.getHeight() / 2) & 0xffffff;
  }

  @Test
  void titleAndDecorativePanelsPaintTheirImages() throws Exception {
    // A 4x4 image filled solid red, so any point sampled from a scaled copy is still red.
    BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics g = red.getGraphics();
    g.setColor(Color.RED);
    g.fillRect(0, 0, 4, 4);
    UIDecorativePanel decorative = onEdt(() -> {
      UIDecorativePanel p = new UIDecorativePanel();
      p.setImage(red);
      return p;
    });
    assertEquals(0xff0000, (int) onEdt(() -> centrePixel(decorative)));

    UITitlePanel title = onEdt(() -> {
      UITitlePanel p = new UITitlePanel();
      p.setBackgroundImage(new ImageIcon(red));
      p.setTitleLableText("标题");
      // The panel never goes into a window, so it is sized and laid out by hand; with zero size
      // centrePixel could not create its image.
      p.setSize(p.getPreferredSize());
      p.doLayout();
      return p;
    });
    assertEquals(1, Gui.findAll(title, JLabel.class, l -> l.getText().contains("标题")).size());
    assertEquals(0xff0000, (int) onEdt(() -> centrePixel(title)));
  }

  @Test
  void imagePoolCachesIconsAndReturnsNullForMissingOnes() {
    // The cache is cleared first so the first lookup really loads. The same path must then return
    // the same instance, and a missing resource gives null rather than an exception.
    ImagePool.clear();
    ImageIcon icon = ImagePool.getImageIcon("/uiframework/uiPanels/btop.png");
    assertNotNull(icon);
    assertSame(icon, ImagePool.getImageIcon("/uiframework/uiPanels/btop.png"));
    assertNull(ImagePool.getImageIcon("/uiframework/uiPanels/none.png"));
  }
}
