/*
 * A JList whose contents are narrowed through a separate FilterField. Typing while the list has
 * focus opens a small find dialog holding that field, and each edit of the field makes
 * PinYinFilterListModel refilter against the field's text. The model reads that text back through
 * getTextField, so the list, its model and the field must stay paired. Any model set on this list
 * must be a PinYinFilterListModel, or the casts in addItem and FilterField fail.
 */
package uiframework.widgets.pinyinfilter;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PinYinFilterList extends JList
{
    private static final long serialVersionUID = 1L;
    private FilterField textField;

    public PinYinFilterList()
    {
        this(new Vector());
    }

    public PinYinFilterList(Vector vListItem)
    {
        this.textField = new FilterField(10);
        // Items are added one at a time; addElement puts each one in both the full list and the
        // shown list.
        PinYinFilterListModel listModel = new PinYinFilterListModel(this);
        Iterator iterator = vListItem.iterator();
        while(iterator.hasNext())
        {
            Object item = iterator.next();
            listModel.addElement(item);
        }
        this.setModel(listModel);
        this.initialize();

    }

    public PinYinFilterList(Object[] items)
    {
        this.textField = new FilterField(10);
        PinYinFilterListModel listModel = new PinYinFilterListModel(this);
        for(Object item : items)
        {
            listModel.addElement(item);
        }
        this.setModel(listModel);
        this.initialize();
    }

    /**
     * The model passed in must have been built on this same list, since refilter reads the text
     * field and clears the selection through the list it holds.
     */
    public PinYinFilterList(PinYinFilterListModel model)
    {
        this.textField = new FilterField(10);
        this.setModel(model);
        this.initialize();
    }

    private void initialize()
    {
        this.setDragEnabled(true);
        // VERTICAL_WRAP combined with a visible row count of -1 fills each column as deep as the
        // visible height allows and then wraps to a new column.
        this.setLayoutOrientation(VERTICAL_WRAP);
        this.setVisibleRowCount(-1);
        setVerifyInputWhenFocusTarget(false);

        // 键入字符时弹出查找对话框，并把输入内容写入过滤框
        this.addKeyListener(new KeyAdapter() {
            // Kept across key presses: each typed char is appended, so the field shows everything
            // typed since the dialog was last closed.
            String text = "";

            JPanel panel = null;

            JDialog dialog = null;

            @Override
            public void keyTyped(KeyEvent kb)
            {
                // The dialog is built on the first typed key and reused afterwards; a null panel
                // is what marks that first key.
                if(panel == null)
                {
                    panel = new JPanel();
                    text += kb.getKeyChar();
                    panel.add(textField);
                    textField.setText(text + "");
                    dialog = new JDialog(
                            (Window)PinYinFilterList.this.getTopLevelAncestor());
                    dialog.add(panel);
                    dialog.pack();
                    dialog.setVisible(true);
                    dialog.setLocationRelativeTo(PinYinFilterList.this.getParent());
                    dialog.pack();
                    dialog.setTitle("查找");
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent e)
                        {
                            // Closing the dialog clears both the accumulated text and the field;
                            // clearing a non-empty field fires removeUpdate, which refilters.
                            text = "";
                            textField.setText("");
                        }
                    });
                }
                else
                {
                    // Later keys reuse the dialog, centre it again and show it, which reopens it
                    // if it was closed.
                    text += kb.getKeyChar();
                    textField.setText(text + "");
                    dialog.setLocationRelativeTo(PinYinFilterList.this.getParent());
                    dialog.setVisible(true);
                }
            }

        });

    }

    public FilterField getTextField()
    {
        return textField;
    }

    public void setFilterFiledWidth(int width)
    {
        this.getTextField().setSize(width, this.getTextField().getHeight());
    }

    public void addItem(Object o)
    {
        ((PinYinFilterListModel)getModel()).addElement(o);

    }

    /**
     * An inner class so its listeners can reach the enclosing list's current model. All three
     * document events refilter in the same way.
     */
    class FilterField extends JTextField implements DocumentListener
    {
        private static final long serialVersionUID = 1L;

        public FilterField(int ct)
        {
            super(ct);

            getDocument().addDocumentListener(this);
        }

        public void changedUpdate(DocumentEvent de)
        {
            // 文本变化时让列表模型重新过滤
            ((PinYinFilterListModel)PinYinFilterList.this.getModel()).refilter();
        }

        public void insertUpdate(DocumentEvent de)
        {
            // 文本变化时让列表模型重新过滤
            ((PinYinFilterListModel)PinYinFilterList.this.getModel()).refilter();
        }

        public void removeUpdate(DocumentEvent de)
        {
            // 文本变化时让列表模型重新过滤
            ((PinYinFilterListModel)PinYinFilterList.this.getModel()).refilter();
        }
    }

}
