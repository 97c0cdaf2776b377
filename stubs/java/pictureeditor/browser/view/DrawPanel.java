/*
 * Stand-in for the picture browser's drawing panel: a plain JPanel that knows its browser and the
 * picture file it shows.
 */
package pictureeditor.browser.view;

import javax.swing.JPanel;

import pictureeditor.Browser;
import pictureeditor.util.FileInfo;

public class DrawPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  private final Browser browser;
  private FileInfo fileInfo;

  public DrawPanel(Browser browser) {
    this.browser = browser;
  }

  public Browser getBrowser() {
    return browser;
  }

  public FileInfo getFileInfo() {
    return fileInfo;
  }

  public void setFileInfo(FileInfo fileInfo) {
    this.fileInfo = fileInfo;
  }
}
