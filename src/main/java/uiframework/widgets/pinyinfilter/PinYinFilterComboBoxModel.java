/*
 * A combo box model that keeps the full items list and a separate filteredItems list, which is
 * what the combo box shows. setFiltString stores the text and rebuilds filteredItems: the text is
 * matched directly when it is judged Chinese, and otherwise against pinyin arrays from PinYinTool.
 * A null or empty filter shows all items. addElement, addElementList, removeElement and
 * removeElementAt change items and then rebuild with the stored filter; the selection is held
 * apart from both lists.
 */
package uiframework.widgets.pinyinfilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import support.PinYinTool;

public class PinYinFilterComboBoxModel extends AbstractListModel implements
        MutableComboBoxModel
{
    private static final long serialVersionUID = -1288602872670202161L;

    /**
     * The list passed in by the caller, kept uncopied, so changes made here show up in the
     * caller's list.
     */
    private List items;

    private String filtString;

    /**
     * Only updateFilteredItems changes this list; indexes passed to getElementAt refer to it, not
     * to items.
     */
    private List filteredItems;

    private Object selectedItem;

    public PinYinFilterComboBoxModel(List items)
    {
        this.items = items;
        // The size passed here is only an initial capacity. The rebuild fills the list with all
        // items because no filter has been set yet.
        filteredItems = new ArrayList(items.size());
        updateFilteredItems();
    }

    private void updateFilteredItems()
    {
        this.updateFilteredItems(false);
    }

    public void addElementList(ArrayList elements)
    {
 
        // Null or empty input leaves the model as it is and fires no events.
        if(elements == null || elements.size() == 0)
        {

        }
        else
        {
            items.addAll(elements);
            this.updateFilteredItems();
        }

    }
    public void addElement(Object anObject)
    {
        items.add(anObject);
        this.updateFilteredItems();
    }

    public void removeElement(Object anObject)
    {
        // Removes the first equal element; if the element is absent, the list is unchanged but the
        // rebuild still runs.
        items.remove(anObject);
        this.updateFilteredItems();
    }

    public void removeElementAt(int index)
    {
        // The index refers to items, not to the filtered view the combo box shows; an index out of
        // range throws IndexOutOfBoundsException.
        items.remove(index);
        this.updateFilteredItems();
    }

    public void insertElementAt(Object item, int index)
    {

    }

    public void setFiltString(String str, boolean isSearchInFilterList)
    {
        // The text is stored before the rebuild because updateFilteredItems reads filtString. It
        // also stays in force for later rebuilds triggered by the mutators.
        filtString = str;
        this.updateFilteredItems(isSearchInFilterList);
    }

    /**
     * With true, the candidates are the previous filteredItems, which suffices when the filter
     * only grew; with false, they are all items. The removal of the old rows is announced before
     * the list changes, and the addition of the new rows after it.
     */
    protected void updateFilteredItems(boolean isSearchInFilterList)
    {

        // 通知监听者进行界面刷新
        fireIntervalRemoved(this, 0, filteredItems.size());
        // filter string
        Vector tempItems = new Vector();
        if(isSearchInFilterList)
        {
            tempItems.addAll(filteredItems);
        }
        else
        {
            tempItems.addAll(items);
        }
        // The candidates were already copied into tempItems, so clearing here is allowed even when
        // filteredItems is their source.
        filteredItems.clear();

        // An empty filter restores all items, whichever source was chosen above.
        if(filtString == null || filtString.equalsIgnoreCase(""))
        {
            filteredItems.addAll(items);
        }
        else
        {

            // Decided once per pass from the filter text, not per item. If getPinYin returns the
            // text itself as its first entry, the text counts as non-Chinese and pinyin matching
            // is used.
            boolean isCnChar = this.isCnChar(filtString);
            for(Object anItem : tempItems)
            {
                String anItemStr = anItem.toString();
                if(isCnChar)
                {
                    // The filter string is matched as plain text, so "." or "*" are only themselves.
                    Pattern p = Pattern.compile(Pattern.quote(filtString));
                    Matcher m = p.matcher(anItemStr);
                    if(m.find())
                    {
                        filteredItems.add(anItem);
                    }

                }
                else
                {
                    boolean isMatched = false;
                    // Each item is tried against its initials entries first. The first hit adds
                    // the item and stops the loop, so an item is added at most once.
                    String[] allCnCharPinYinHeadChar = PinYinTool.getPinYinHeadChar(anItemStr);

                    int j;
                    for(j = 0; j < allCnCharPinYinHeadChar.length; j++)
                    {
                        Pattern p = Pattern.compile(Pattern.quote(filtString));
                        Matcher m = p.matcher(allCnCharPinYinHeadChar[j]);
                        if(m.find())
                        {
                            isMatched = true;
                            filteredItems.add(anItem);
                            break;
                        }
                    }
                    // 没有找到则循环每个个字对应的所有拼音
                    if(!isMatched)
                    {
                        // Full pinyin is tried only when no initials entry matched.
                        String[] allCnCharPinYin = PinYinTool.getPinYin(anItemStr);
                        for(j = 0; j < allCnCharPinYin.length; j++)
                        {
                            Pattern p = Pattern.compile(Pattern.quote(filtString));
                            Matcher m = p.matcher(allCnCharPinYin[j]);
                            if(m.find())
                            {

                                filteredItems.add(anItem);
                                break;
                            }
                        }

                    }
                }
            }

        }
        // 通知监听者进行界面刷新
        fireIntervalAdded(this, 0, filteredItems.size());

    }

    public Object getElementAt(int index)
    {
        return filteredItems.get(index);
    }

    public int getSize()
    {
        return filteredItems.size();
    }

    public Object getSelectedItem()
    {
        return selectedItem;
    }

    public void setSelectedItem(Object selected)
    {
        // Going from null to null, or to an equal item, is a no-op, so listeners hear only real
        // changes.
        if (this.selectedItem == null && selected == null) {
            return;
        } else if (this.selectedItem != null && selected != null &&
                this.selectedItem.equals(selected)) {
            return;
        }

        this.selectedItem = selected;
        // An interval of -1 to -1 is how combo box models announce a change of selection rather
        // than of elements.
        fireContentsChanged(this, -1, -1);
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

    public static void main(String[] args)
    {
        // Prints the sample string one char per line.
        char[] cs = "汉a".toCharArray();
        for(int i = 0; i < cs.length; i++)
        {
            System.out.println(cs[i]);
        }
    }

    public Object findItemByString(String item)
    {
        Object result = null;
        // Searches all items, not only the filtered ones, by exact case-sensitive toString
        // equality. The first match also becomes the selection.
        for (Object elem : items)
        {
            if (elem.toString().equals(item))
            {
                setSelectedItem(elem);
                result = elem;
                break;
            }
        }
        return result;
    }

    public List getItems()
    {
        return items;
    }

    public void setItems(List items)
    {
        // Swaps in the list without rebuilding filteredItems, so the shown items change only at
        // the next filter or mutator call.
        this.items = items;
    }
}
