/*
 * Stand-in for the platform's date picker: a plain modal dialog with a date spinner that returns
 * the chosen date, or null on cancel.
 */
package support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Window;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;

public class CalenderDialog {

  /** withTime: the spinner also edits the time of day. */
  public static Date showDateDialog(Component owner, String title, Date date, boolean withTime,
      Point location) {
    Window window = owner == null ? null : SwingUtilities.getWindowAncestor(owner);
    if (owner instanceof Window) {
      window = (Window) owner;
    }
    JDialog dialog = new JDialog(window, title, JDialog.ModalityType.APPLICATION_MODAL);
    JSpinner spinner = new JSpinner(new SpinnerDateModel(date == null ? new Date() : date, null,
        null, java.util.Calendar.DAY_OF_MONTH));
    spinner.setEditor(new JSpinner.DateEditor(spinner,
        withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd"));
    Date[] chosen = new Date[1];
    JButton ok = new JButton("确定");
    ok.addActionListener(e -> {
      chosen[0] = (Date) spinner.getValue();
      dialog.dispose();
    });
    JButton cancel = new JButton("取消");
    cancel.addActionListener(e -> dialog.dispose());
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    dialog.getContentPane().add(spinner, BorderLayout.CENTER);
    dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
    dialog.pack();
    if (location != null) {
      dialog.setLocation(location);
    } else {
      dialog.setLocationRelativeTo(owner);
    }
    dialog.setVisible(true);
    return chosen[0];
  }
}
