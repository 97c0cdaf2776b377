/*
 * Stand-in for the picture editor's drag state: the context of the drag in progress.
 */
package pictureeditor.tools;

import java.awt.dnd.DragSourceContext;

public class DropContext {

  private static DragSourceContext context;

  public static void setContext(DragSourceContext dragSourceContext) {
    context = dragSourceContext;
  }

  public static DragSourceContext getContext() {
    return context;
  }
}
