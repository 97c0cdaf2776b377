/*
 * Stand-in for the picture editor's text field with an edit menu: a plain JTextField.
 */
package pictureeditor.gui.component;

import javax.swing.JTextField;

public class EditPopupMenuTextField extends JTextField {

  private static final long serialVersionUID = 1L;
}
