/*
 * Stand-in for the picture editor's dialog: a plain JDialog.
 */
package pictureeditor;

import java.awt.Dialog;

import javax.swing.JDialog;

public class SwingDialog extends JDialog {

  private static final long serialVersionUID = 1L;

  public SwingDialog(Dialog owner, boolean modal) {
    super(owner, modal);
  }

  /** Whether the editor's dialog follows its content; a plain dialog keeps the size it is given. */
  public void setAutoResize(boolean autoResize) {
  }
}
