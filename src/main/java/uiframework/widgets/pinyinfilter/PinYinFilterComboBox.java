/*
 * An editable combo box that narrows its items as the user types, matching either the text itself
 * or its pinyin. initialize builds a PinYinFilterComboBoxModel over the given items and an editor
 * that feeds typed text into that model, so a second call replaces both.
 */
package uiframework.widgets.pinyinfilter;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class PinYinFilterComboBox extends JComboBox
{
    private static final long serialVersionUID = -7174729672717239836L;

    public PinYinFilterComboBox(Vector vUserTable)
    {
        super();
        setEditable(true);
        setPreferredSize(new Dimension(150, 20));
        // The model keeps the passed list as its items without copying it, so adds and removes
        // made through the model also change vUserTable.
        this.initialize(vUserTable);
    }

    public PinYinFilterComboBox()
    {
        this(new Vector());
    }

    public void initialize(List vUserTable)
    {
        PinYinFilterComboBoxModel model = new PinYinFilterComboBoxModel(vUserTable);
        setModel(model);
        // The editor is given both the model and this box: it filters through the model and
        // reopens this box's popup after each edit.
        setEditor(new PinYinFilterComboBoxEditor(model, this));
    }

    public void initialize(Object[] userTable)
    {
        Vector vector = new Vector();
        // The array is copied into a Vector so the model gets a list it can add to and remove
        // from.
        for(int i = 0; i < userTable.length; i++)
        {
            vector.add(userTable[i]);
        }
        this.initialize(vector);
    }

    public static void main(String[] args)
    {
        final JFrame frame = new JFrame("过滤测试");
        Vector voTest = new Vector();
        voTest.add("其他");
        voTest.add("国家");
        voTest.add("体育");
        voTest.add("运动");
        frame.getContentPane().add(new PinYinFilterComboBox(voTest));
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

}
