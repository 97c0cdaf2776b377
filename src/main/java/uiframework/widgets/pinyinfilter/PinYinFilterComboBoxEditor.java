/*
 * A combo box editor whose text field drives the model's filter: each insert or remove in the
 * document calls setFiltString and reopens the popup. Two flags stop the two sides from feeding
 * each other. setting marks text pushed in by setItem, which handleChange ignores; filtering marks
 * a running filter pass, during which setItem does nothing.
 */
package uiframework.widgets.pinyinfilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PinYinFilterComboBoxEditor implements ComboBoxEditor,
        DocumentListener
{
    public JTextField text;

    private volatile boolean filtering = false;

    private volatile boolean setting = false;

    private PinYinFilterComboBoxModel model;

    private PinYinFilterComboBox plt;

    public PinYinFilterComboBoxEditor(PinYinFilterComboBoxModel model,
            PinYinFilterComboBox plt)
    {

        this.model = model;
        this.plt = plt;
        plt.setSize(new Dimension(100, 20));
        text = new JTextField();

        text.getDocument().addDocumentListener(this);
    }

    public Component getEditorComponent()
    {
        return text;
    }

    public void setItem(Object value)
    {
        // While a filter pass is running, a selection pushed back by the combo box is ignored, so
        // the user's typed text is not replaced mid-edit.
        if (filtering) {
            return;
        }

        // Marks this setText as programmatic so that handleChange does not refilter on the
        // document events it fires.
        setting = true;
        String item = (value == null) ? "" : value.toString();
        text.setText(item);
        setting = false;

    }

    public Object getItem()
    {
        // The model's selection comes first. Only when nothing is selected is the field text
        // looked up by exact toString match, which also selects the match. If no item matches, the
        // result is null.
        Object value = model.getSelectedItem();
        if (value == null) {
            String text = this.text.getText();
            value = model.findItemByString(text);
        }
        return value;
    }

    public void selectAll()
    {
        text.selectAll();
    }

    public void addActionListener(ActionListener l)
    {
        text.addActionListener(l);
    }

    public void removeActionListener(ActionListener l)
    {
        text.removeActionListener(l);
    }

    public void insertUpdate(DocumentEvent de)
    {
        try {
            // An insertion passes true, so the model filters within the items currently shown
            // rather than within all items.
            handleChange(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeUpdate(DocumentEvent de)
    {
        try {
            // A deletion can widen the matches, so it passes false and the model refilters from
            // the full item list.
            handleChange(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void changedUpdate(DocumentEvent de)
    {

    }

    /**
     * The text is trimmed, so leading and trailing spaces never affect matching. filtering stays
     * set through the popup toggle and is reset in finally, even if the model throws.
     */
    protected void handleChange(boolean isIn)
    {

        if (setting) {
            return;
        }
        filtering = true;
        try {
            model.setFiltString(text.getText().trim(), isIn);
            // Hiding and then showing the popup makes it lay out again for the new number of
            // filtered items.
            plt.setPopupVisible(false);
            plt.setPopupVisible(true);
        } finally {
            filtering = false;
        }

    }
}
