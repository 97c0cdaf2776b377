/*
 * Wraps one KeyIDData object as drag-and-drop transfer data under a single flavor built from the
 * KeyIDData class, with "remote" as its human-readable name. SearchDragGestureListener creates one
 * of these for each drag and passes it to startDrag.
 */
package uiframework.widgets.keyidsearcher.DragAndDrop;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import uiframework.widgets.keyidsearcher.DragAndDrop.datatransfer.KeyIDData;

public class SearchDragAndDropTransferable implements
		Transferable {
	private KeyIDData keyIDData;
	
	static DataFlavor[] flavors = {
			getRemoteDataFlavor(),
	};
	
	public SearchDragAndDropTransferable(KeyIDData keyIDData){
		this.keyIDData = keyIDData;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		// Returns the wrapped data whatever flavor is asked for, without consulting
		// isDataFlavorSupported.
		return this.keyIDData;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		// Matching uses DataFlavor.equals, so an equal flavor created elsewhere also counts as
		// supported.
		for(DataFlavor df : flavors){
			if(df.equals(flavor))
				return true;
		}
		return false;
	}
	
	public String toString(){
		return this.keyIDData.toString();
	}

	
	/**
	 * If building the flavor throws, the exception is only printed and null is returned.
	 */
	public static DataFlavor getRemoteDataFlavor() {
		try {
			return new DataFlavor(KeyIDData.class, "remote");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}


}
