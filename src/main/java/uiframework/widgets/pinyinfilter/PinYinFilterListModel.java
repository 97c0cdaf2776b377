/*
 * A list model that keeps every added item in items and the subset currently shown in filterItems.
 * refilter rebuilds filterItems from the owning list's text field. It matches the text directly
 * when the text is judged Chinese, and otherwise against each item's pinyin initials and then its
 * full pinyin. getSize and getElementAt expose only filterItems.
 */
package uiframework.widgets.pinyinfilter;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractListModel;

import support.PinYinTool;

public class PinYinFilterListModel extends AbstractListModel
{
    private static final long serialVersionUID = 1L;

    private Vector<Object> items = new Vector();

    private Vector<Object> filterItems = new Vector();

    private PinYinFilterList list;

    public PinYinFilterListModel(PinYinFilterList list)
    {
        this.list = list;
    }

    @Override
    public Object getElementAt(int i)
    {
        // Indexes out of range return null instead of throwing, so a view still holding an index
        // from before a refilter gets null.
        if(i < filterItems.size())
        {
            return filterItems.get(i);
        }
        else
        {
            return null;
        }

    }

    @Override
    public int getSize()
    {

        return filterItems.size();
    }

    /**
     * 插入列对象操作
     * 
     * @param obj
     */
    public void addElement(Object obj)
    {
        items.add(obj);
        // A new item is shown at once, even if it would fail the current filter, until the next
        // refilter.
        filterItems.add(obj);
        fireContentsChanged(this, 0, getSize());
    }

    /**
     * Removes every item, shown or filtered out.
     */
    public void clear()
    {
        int oldSize = getSize();
        items.clear();
        filterItems.clear();
        if(oldSize > 0)
        {
            // fireIntervalRemoved takes inclusive ends, so the last index is oldSize - 1; for
            // three shown items that is 0 to 2.
            fireIntervalRemoved(this, 0, oldSize - 1);
        }
    }

    /**
     * 重新过滤数据操作
     */
    public void refilter()
    {
        // The selection is cleared first because its indexes point into the old filterItems.
        list.clearSelection();
        filterItems.clear();
        String text = this.list.getTextField().getText();

        // 判断输入的是否是中文
        boolean isCnChar = this.isCnChar(text);
        // Every stored item is tested, not only the shown ones, so deleting characters can bring
        // items back.
        for(Object anItem : items)
        {
            String anItemStr = anItem.toString();
            if(isCnChar)
            {
                // The field text is matched as plain text, so a bracket or a dot is only itself.
                Pattern p = Pattern.compile(Pattern.quote(text));
                Matcher m = p.matcher(anItemStr);
                if(m.find())
                {
                    filterItems.add(anItem);
                }

            }
            else
            {

                // Initials are tried first, and full pinyin only if no initials entry matched;
                // each loop stops at its first hit, so an item is added at most once.
                String[] allCnCharPinYinHeadChar = PinYinTool.getPinYinHeadChar(anItemStr);
                int j;
                boolean isMatched = false;
                for(j = 0; j < allCnCharPinYinHeadChar.length; j++)
                {
                    Pattern p = Pattern.compile(Pattern.quote(text));
                    Matcher m = p.matcher(allCnCharPinYinHeadChar[j]);
                    if(m.find())
                    {
                        isMatched = true;
                        filterItems.add(anItem);
                        break;
                    }
                }
                // 没有找到则循环每个个字对应的所有拼音
                if(!isMatched)
                {
                    String[] allCnCharPinYin = PinYinTool.getPinYin(anItemStr);
                    for(j = 0; j < allCnCharPinYin.length; j++)
                    {
                        Pattern p = Pattern.compile(Pattern.quote(text));
                        Matcher m = p.matcher(allCnCharPinYin[j]);
                        if(m.find())
                        {

                            filterItems.add(anItem);
                            break;
                        }
                    }

                }
            }
        }
        // Changes are reported from 0 to the new size so the JList repaints the rows that remain.
        fireContentsChanged(this, 0, getSize());
    }

    protected static boolean isCnChar(String str)
    {
        // Counts as Chinese when the first getPinYin entry differs from the input. A null or empty
        // array counts as not Chinese.
        String[] pinyin = PinYinTool.getPinYin(str);
        if(pinyin == null)
            return false;
        if(pinyin.length >= 1)
        {
            return !pinyin[0].equals(str);
        }
        else
        {
            return false;
        }
    }

}
