/*
 * Sets the drag cursor as a search drag enters or leaves a drop target, and publishes the current
 * DragSourceContext through DropContext on both events. Drag-over and action changes are ignored,
 * and a successful move drop only prints a message.
 */
package uiframework.widgets.keyidsearcher.DragAndDrop;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import pictureeditor.tools.DropContext;

public class SearchDragSourceListener implements DragSourceListener {

	public SearchDragSourceListener(){}

	public void dragDropEnd(DragSourceDropEvent dsde) {
		// The value 2 is DnDConstants.ACTION_MOVE.
		if (dsde.getDropSuccess() && (dsde.getDropAction() == 2)) {
			// remove node 
			System.out.println("MOVE: remove node");
		}
	}

	public void dragEnter(DragSourceDragEvent dsde) {
		DragSourceContext dragcontext = dsde.getDragSourceContext();
		DropContext.setContext(dragcontext);
		// get the drop action
		int dropAction = dsde.getDropAction();
		// bitwise AND
		if ((dropAction & DnDConstants.ACTION_COPY) != 0) {
			dragcontext.setCursor(DragSource.DefaultCopyDrop);
		} else if ((dropAction & DnDConstants.ACTION_MOVE) != 0) {
			dragcontext.setCursor(DragSource.DefaultMoveDrop);
		} else {
			dragcontext.setCursor(DragSource.DefaultCopyNoDrop);
		}
	}

	public void dragExit(DragSourceEvent dse) {
		DragSourceContext dragcontext = dse.getDragSourceContext();
		DropContext.setContext(dragcontext);
		// Leaving a target always shows the no-drop cursor.
		dragcontext.setCursor(DragSource.DefaultCopyNoDrop);
	}

	public void dragOver(DragSourceDragEvent dsde) {
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {
	}



}
