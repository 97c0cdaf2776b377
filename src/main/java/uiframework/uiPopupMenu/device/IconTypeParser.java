/*
 * Loads the icon type definitions from the classpath resource graph_icontype.xml into a static
 * list, once, on the first call to getIconTypes, and answers lookups from that cached list. parse
 * walks the root's children and sends each "系统图元" element to parseSysIcon, which builds one
 * IconType per "图元" child from its attributes and child elements. Both getIconType overloads scan
 * the same list in document order, and the first match wins. Callers share the one static list
 * that getIconTypes returns.
 */
package uiframework.uiPopupMenu.device;

import java.io.InputStream;
import java.util.ArrayList;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

import pictureeditor.svg.tools.ParserTool;

public class IconTypeParser {
    /**
     * Stays null until the first getIconTypes call and is then reused by every lookup.
     */
    private static ArrayList<IconType> iconTypes = null;
    public IconTypeParser() {
    }
    public static ArrayList<IconType> getIconTypes() {
        // The list is assigned before the XML is read. If building or parsing fails, the error is
        // printed and the empty or partly filled list is cached, so later calls never retry the
        // load.
        if (iconTypes == null) {
            iconTypes = new ArrayList<IconType>();
            InputStream stream = IconTypeParser.class.getResourceAsStream(
                    "/uiframework/uiPopupMenu/device/graph_icontype.xml");
            SAXBuilder builder = new SAXBuilder();
            try {
                Document doc = builder.build(stream);
                parse(doc);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return iconTypes;
    }
    private static void parse(Document doc) {
        Element root = doc.getRootElement();
        // Children are visited by index. Root children with names other than the two below are
        // ignored.
        int i, size = ParserTool.getSubElementCount(root);
        String emType;
        Element subElement = null;
        for (i = 0; i < size; i++) {
            subElement = ParserTool.getElement(root, i);
            emType = subElement.getName();
            if (emType.equals("系统图元")) { //解析图元
                parseSysIcon(subElement);
            } else if (emType.equals("扩展图元")) { //解析图元
                parseExtendIcon(subElement);
            }
        }
    }
    private static void parseExtendIcon(Element element) {
        int i, size = ParserTool.getSubElementCount(element);
        String emType;
        Element subElement = null;
        for (i = 0; i < size; i++) {
            subElement = ParserTool.getElement(element, i);
            emType = subElement.getName();
            if (emType.equals("结构模板")) {
            }
        }
    }
    /**
     * Each "图元" child becomes one IconType. A flag is true only when its text is exactly "1", so
     * "true" or " 1" give false. Non-numeric text in a count or priority element throws
     * NumberFormatException, which ends the whole parse in getIconTypes' catch block; types added
     * before that point remain in the list.
     */
    private static void parseSysIcon(Element element) {
        int i, j, size = ParserTool.getSubElementCount(element),
                length;
        String emType;
        Element subElement = null, iconElement = null;
        for (i = 0; i < size; i++) {
            iconElement = ParserTool.getElement(element, i);
            emType = iconElement.getName();
            if (emType.equals("图元")) { //解析图元
                IconType type = new IconType();
                //取出属性
                String type_id = iconElement.getAttributeValue("类型号");
                String type_name = iconElement.getAttributeValue("类型名称");
                String type_postfix = iconElement.getAttributeValue("后缀名");
                String subsetName = iconElement.getAttributeValue("目录名");
                String iconName = iconElement.getAttributeValue("元素名");
                type.setType_id(type_id);
                type.setType_name(type_name);
                type.setType_postfix(type_postfix);
                type.setSubsetName(subsetName);
                type.setIconName(iconName);
                // Children are matched by name. Unknown names are skipped, and a repeated name
                // sets the value again.
                length = ParserTool.getSubElementCount(iconElement);
                for (j = 0; j < length; j++) {
                    subElement = ParserTool.getElement(iconElement, j);
                    String text = subElement.getText();
                    if (subElement.getName().equals("图元最大PIN数")) {
                        type.setMax_pin(Integer.parseInt(text));
                    } else if (subElement.getName().equals("系统是否使用")) {
                        type.setIs_inuse(text.equals("1"));
                    } else if (subElement.getName().equals("图元带有敏感区")) {
                        type.setHas_sensitive(text.equals("1"));
                    } else if (subElement.getName().equals("动态着色")) {
                        type.setIs_dynamic(text.equals("1"));
                    } else if (subElement.getName().equals("拓扑着色")) {
                        type.setIs_topo(text.equals("1"));
                    } else if (subElement.getName().equals("循环显示")) {
                        type.setIs_loop(text.equals("1"));
                    } else if (subElement.getName().equals("实时刷新")) {
                        type.setIs_realtime(text.equals("1"));
                    } else if (subElement.getName().equals("电压相关")) {
                        type.setNeed_vol(text.equals("1"));
                    } else if (subElement.getName().equals("值域优先级")) {
                        type.setValue_priority(Integer.valueOf(text));
                    } else if (subElement.getName().equals("动态着色优先级")) {
                        type.setDynamic_priority(Integer.valueOf(text));
                    } else if (subElement.getName().equals("拓扑着色优先级")) {
                        type.setTopo_priority(Integer.valueOf(text));
                    } else if (subElement.getName().equals("电压色优先级")) {
                        type.setVoltage_priority(Integer.valueOf(text));
                    } else if (subElement.getName().equals("自定义动态着色优先级")) {
                        type.setCustomdy_priority(Integer.valueOf(text));
                    } else if (subElement.getName().equals("需要值域")) {
                        type.setNeed_value(text.equals("1"));
                    } else if (subElement.getName().equals("自动生成值域")) {
                        type.setAuto_value(text.equals("1"));
                    } else if (subElement.getName().equals("需要状态域")) {
                        type.setNeed_status(text.equals("1"));
                    } else if (subElement.getName().equals("自动生成状态域")) {
                        type.setAuto_status(text.equals("1"));
                    } else if (subElement.getName().equals("需要自定义状态")) {
                        type.setNeed_customdy(text.equals("1"));
                    } else if (subElement.getName().startsWith("对应表号")) {
                        // Only the names 对应表号1 to 对应表号4 add their text to the table names, in
                        // document order; a name such as 对应表号5 matches the prefix but adds
                        // nothing.
                        for (int k = 1; k <= 4; k++) {
                            if (subElement.getName().equals("对应表号" + k)) {
                                type.getTableNames().add(text);
                                break;
                            }
                        }
                    } else if (subElement.getName().equals("图元状态数")) {
                        // The count is followed by that many sibling elements, read as state names
                        // whatever their names. j is advanced past them, so the outer loop skips
                        // them. For example, a count of 2 at index 5 takes elements 6 and 7, and
                        // scanning resumes at index 8.
                        int stateNum = Integer.parseInt(subElement.getText());
                        for (int k = 1; k <= stateNum; k++) {
                            j++;
                            text = ParserTool.getElement(iconElement, j).getText();
                            type.getStateNames().add(text);
                        }
                    } else if (subElement.getName().equals("图元平面数")) {
                        // Plane names are consumed the same way as state names: the next planeNum
                        // siblings are read and then skipped by the outer loop.
                        int planeNum = Integer.parseInt(subElement.getText());
                        for (int k = 1; k <= planeNum; k++) {
                            j++;
                            text = ParserTool.getElement(iconElement, j).getText();
                            type.getPlaneNames().add(text);
                        }
                    } else if (subElement.getName().startsWith("对应遥信值域号")) {
                        for (int k = 1; k <= 4; k++) {
                            if (subElement.getName().equals("对应遥信值域号" + k)) {
                                type.getFieldNames().add(text);
                                break;
                            }
                        }
                    }
                }
                // A type is added only after all of its children have been read, so an exception
                // partway through leaves that element out.
                iconTypes.add(type);
            }
        }
    }
    /**
     * 根据文件后缀获取图元类型
     * @param postfix String
     * @return IconType
     */
    public static IconType getIconType(String postfix) {
        // The postfix is expected to include its leading dot, because it is compared
        // case-insensitively with "." plus the stored postfix: ".ABC" matches a stored "abc". A
        // null or unmatched postfix returns null.
        IconType type = null;
        IconType curtype = null;
        String typename = "";
        for (int k = 0; k < getIconTypes().size(); k++) {
            curtype = getIconTypes().get(k);
            typename = "." + curtype.getType_postfix();
            if (typename.equalsIgnoreCase(postfix)) {
                //匹配
                type = curtype;
                break;
            }
        }
        return type;
    }
    /**
     * Only triggers the load and parse.
     */
    public static void main(String[] args) {
        IconTypeParser.getIconTypes();
    }
    /**
     * Suffixes not ending in "dr" (case-sensitive) go to the postfix lookup. Those ending in "dr"
     * are matched case-insensitively against each icon's "元素名" attribute, and null is returned if
     * none matches. suffix must not be null, and every icon scanned before a match needs that
     * attribute, or the call throws.
     */
    public static IconType getIconType(String suffix, String graphName) {
        if (!suffix.endsWith("dr")) { //非普通后缀
            return getIconType(suffix);
        }
        IconType type=null;
        int i,size=getIconTypes().size();
        IconType curtype=null;
        for(i=0;i<size;i++){
            curtype=IconTypeParser.getIconTypes().get(i);
            if(curtype.getIconName().equalsIgnoreCase(graphName)){
                type=curtype;
                break;
            }
        }
        return type;
    }
}
