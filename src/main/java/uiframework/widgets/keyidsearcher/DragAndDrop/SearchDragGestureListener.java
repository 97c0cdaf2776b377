/*
 * Starts a drag from a JList when its selected value is a DBTableModel. The key ID and app ID come
 * from the given KeyIDGeter, not from the selected value, and are wrapped in a
 * SearchDragAndDropTransferable. The drag uses the default move cursor and a new
 * SearchDragSourceListener.
 */
package uiframework.widgets.keyidsearcher.DragAndDrop;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;

import javax.swing.JList;

import uiframework.widgets.keyidsearcher.DragAndDrop.datatransfer.KeyIDData;
import uiframework.widgets.keyidsearcher.component.model.DBTableModel;

public class SearchDragGestureListener implements DragGestureListener {

	private KeyIDGeter keyIDGeter;
	
	public SearchDragGestureListener(KeyIDGeter keyIDGeter){
		this.keyIDGeter = keyIDGeter;
	}
	
	public void dragGestureRecognized(DragGestureEvent dgevt) {
		 // The gesture must come from a JList, or this cast throws.
		 JList list = (JList ) dgevt.getComponent();
		 Object o = list.getSelectedValue();
		 if(!(o instanceof DBTableModel))
			 return;
		 
		 KeyIDData keyIDData = null;
		 if(null !=  o){
			keyIDData = new KeyIDData(keyIDGeter.getKeyID());
			 //把appid传递过去
			keyIDData.setAppID(this.keyIDGeter.getAppID());
		    
			 SearchDragAndDropTransferable transferable = 
				 new SearchDragAndDropTransferable(keyIDData);
			 
			dgevt.startDrag(DragSource.DefaultMoveDrop, transferable,
					new SearchDragSourceListener());
		}
	}
	
}
