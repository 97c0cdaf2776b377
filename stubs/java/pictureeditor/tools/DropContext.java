/*
 * Stand-in for the picture editor's drag state: the editor keeps the context of the drag in
 * progress for its own drop targets; nothing here reads it, so it is not kept.
 */
package pictureeditor.tools;

import java.awt.dnd.DragSourceContext;

public class DropContext {

  public static void setContext(DragSourceContext dragSourceContext) {
  }
}
