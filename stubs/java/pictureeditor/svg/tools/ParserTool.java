/*
 * Stand-in for the picture editor's XML helper: the child elements of a JDOM element.
 */
package pictureeditor.svg.tools;

import org.jdom.Element;

public class ParserTool {

  public static int getSubElementCount(Element element) {
    return element.getChildren().size();
  }

  /** The i-th child element (from 0). */
  public static Element getElement(Element element, int i) {
    return (Element) element.getChildren().get(i);
  }
}
