/*
 * A text field that searches a caller-supplied collection and hands the matches back through a
 * SearchListener. Each search fetches the objects from the listener and tests each one. An input
 * judged Chinese is matched as plain text; any other input is matched against the object's pinyin.
 * actionSearch then receives the hits. Searches run on Enter and, while auto search is on, on
 * caret updates; a right-click menu switches between these two modes, and the mode is a static
 * flag shared by all instances.
 */
package uiframework.widgets.pinyinfilter;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import support.PinYinTool;

import uiframework.widgets.keyidsearcher.component.listener.SearchListener;

public class PinYinFilterTextField extends JTextField
{

    private static final long serialVersionUID = 4365130270729890177L;

    private SearchListener searchListener;

    private boolean isfindAll;

    /**
     * Static, so choosing a mode in one field's menu changes the behaviour of every
     * PinYinFilterTextField.
     */
    private static boolean autoSearch = true;

    JPopupMenu popupMenu = new JPopupMenu();

    public PinYinFilterTextField(final SearchListener<Object> searchListener)
    {
        super(15);
        this.isfindAll = true;
        this.addPopupMenu();
        this.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e)
            {
                // Enter runs a search even when autoSearch is on, passing a null caret event to
                // the listener.
                if(e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    search(searchListener, null);
                }
            }

        });
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e)
            {
                triggerPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e)
            {
                triggerPopup(e);
            }

            // isPopupTrigger is checked on both press and release because platforms differ on
            // which of the two opens a context menu.
            private void triggerPopup(MouseEvent e)
            {
                if(e.isPopupTrigger())
                {
                    popupMenu.show(PinYinFilterTextField.this, e.getX(),
                            e.getY());
                }
            }
        });
        addCaretListener(new CaretListener() {

            public void caretUpdate(CaretEvent e)
            {
                // 根据不同的查找模式来查找
                if(autoSearch)
                {
                    // Caret updates fire on typing and also on plain cursor moves or selection
                    // changes, so a search can run again with unchanged text.
                    search(searchListener, e);
                }
            }

        });
    }

    /**
     * The listener's collection is fetched again on every search, and hits are collected in the
     * order the returned Vector iterates.
     */
    private void search(final SearchListener<Object> searchListener,
            CaretEvent e)
    {
        // 获得查询文本
        String str = this.getText();
        // 判断是否是中文
        boolean isCnChar = PinYinFilterTextField.isCnChar(str);
        // 将信息封装为正则表达式
        String userInput = str;
        // 保存查询到的结果
        Vector vEvent = new Vector();
        // 获取被搜索的对象
        Vector<Object> vAllObjs = searchListener.getBeSearedObjs();
        // 查询
        Iterator<Object> iter = vAllObjs.iterator();
        while(iter.hasNext())
        {
            Object text = iter.next();
            // Whether the input is Chinese is decided once from the input and applied to every
            // object.
            if(isCnChar)
                resolveCnChar(userInput, text, vEvent);
            else
                resolveOtherChar(userInput, text, vEvent);
        }
        // 回调搜索完毕方法
        searchListener.actionSearch(e, vEvent);
    }

    private void addPopupMenu()
    {

        JRadioButtonMenuItem autoSearchBtn = new JRadioButtonMenuItem("自动查询（不需要按回车）");
        JRadioButtonMenuItem handSearchBtn = new JRadioButtonMenuItem("手动查询");

        autoSearchBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                autoSearch = true;
            }
        });

        handSearchBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                autoSearch = false;
            }
        });
        ButtonGroup bg = new ButtonGroup();
        bg.add(autoSearchBtn);
        bg.add(handSearchBtn);
        popupMenu.add(autoSearchBtn);
        popupMenu.add(handSearchBtn);
        // The radio selection mirrors the static flag as it stands when this field is built.
        if(autoSearch)
        {
            autoSearchBtn.setSelected(true);
        }
        else
        {
            handSearchBtn.setSelected(true);
        }

    }

    void resolveCnChar(String userInput, Object text, Vector<Object> vEvent)
    {

        // Pattern.quote makes regex characters such as '.' match only themselves; the input '北.东'
        // therefore matches the sample '华北.东北'.
        Pattern p = Pattern.compile(Pattern.quote(userInput));
        Matcher m = p.matcher(text.toString());
        if(m.find())
        {
            vEvent.add(text);
        }

    }

    /**
     * At each index the full pinyin entry is tested before the initials entry. The loop runs over
     * the initials array's length and reads the full pinyin array at the same index, so the full
     * pinyin array must be at least as long or ArrayIndexOutOfBoundsException is thrown.
     */
    void resolveOtherChar(String userInput, Object text, Vector<Object> vEvent)
    {
        String[] firstPinyinArr = PinYinTool.getPinYinHeadChar(text.toString());
        String[] pinyinStrArr = PinYinTool.getPinYin(text.toString());
        for(int i = 0; i < firstPinyinArr.length; i++)
        {
            Pattern p = Pattern.compile(Pattern.quote(userInput));
            Matcher m = p.matcher(pinyinStrArr[i]);
            if(m.find())
            {
                vEvent.add(text);
                break;
            }
            else
            {
                p = Pattern.compile(Pattern.quote(userInput));
                m = p.matcher(firstPinyinArr[i]);
                if(m.find())
                {
                    vEvent.add(text);
                    break;
                }

            }
        }

    }

    static boolean isCnChar(String str)
    {
        // Counts as Chinese when the first getPinYin entry differs from the input. A null or empty
        // array counts as not Chinese.
        String[] pinyin = PinYinTool.getPinYin(str);
        if(pinyin == null)
            return false;
        else if(pinyin.length >= 1)
        {
            return !pinyin[0].equals(str);
        }
        else
        {
            return false;
        }
    }

    /**
     * A demo over five region names; the listener prints the hits and the caret event, which is
     * null when Enter triggered the search.
     */
    public static void main(String[] args)
    {
        JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(800, 600);
        frame.getContentPane().setLayout(new BorderLayout());
        frame.getContentPane().add(
                new PinYinFilterTextField(new SearchListener() {

                    public Vector getBeSearedObjs()
                    {
                        Vector vec = new Vector();
                        // Printed on each fetch, so the console shows how often a search asks for
                        // the objects.
                        System.out.println("======================");
                        vec.add("华北.东北");
                        vec.add("东北.东南");
                        vec.add("西北");
                        vec.add("华中");
                        vec.add("福州");
                        return vec;
                    }


                    public void actionSearch(CaretEvent e, Vector vSearchResult)
                    {
                        System.out.println(vSearchResult);
                        System.out.println(e);
                    }
                }), BorderLayout.NORTH);
        frame.setVisible(true);
    }

    public boolean isIsfindAll()
    {
        return isfindAll;
    }

    public void setIsfindAll(boolean isfindAll)
    {
        this.isfindAll = isfindAll;
    }
}
