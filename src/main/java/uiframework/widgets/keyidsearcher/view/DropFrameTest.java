/*
 * Opens a bare frame that serves as a drop target for drags from the key ID searcher. The
 * constructor registers the frame as its own drop listener, and only drop does any work. It
 * accepts the drop and, when the transferable offers the searcher's remote flavor, reads a
 * KeyIDData and prints its key ID. It then reports success or failure back to the drag source.
 */
package uiframework.widgets.keyidsearcher.view;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JFrame;

import uiframework.widgets.keyidsearcher.DragAndDrop.SearchDragAndDropTransferable;
import uiframework.widgets.keyidsearcher.DragAndDrop.datatransfer.KeyIDData;

public class DropFrameTest extends JFrame implements DropTargetListener
{

    private static final long serialVersionUID = -7294834447642731151L;

    /**
     * The flavor checked against each incoming transferable. It comes from the searcher's
     * transferable, so drop prints a key ID only for drags that advertise this same flavor.
     */
    DataFlavor flavor = SearchDragAndDropTransferable.getRemoteDataFlavor();

    public DropFrameTest()
    {
        // The DropTarget attaches itself to this component when it is built, so it need not be
        // kept in a field.
        new DropTarget(this, this);
    }

    public static void main(String[] args)
    {
        DropFrameTest frame = new DropFrameTest();
        frame.setSize(400, 300);
        frame.setVisible(true);
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde)
    {

    }

    @Override
    public void dragExit(DropTargetEvent dte)
    {

    }

    @Override
    public void dragOver(DropTargetDragEvent dtde)
    {

    }

    @Override
    public void drop(DropTargetDropEvent evt)
    {
        System.out.println("drop============");
        // The drop has to be accepted before getTransferData is called. Allowing copy or move lets
        // either kind of drag through.
        evt.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

        Transferable tf = evt.getTransferable();
        DataFlavor[] flavors = tf.getTransferDataFlavors();

        System.out.println(flavors.toString());
        String path = null;
        if(tf.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
        }
        try
        {
            if(tf.isDataFlavorSupported(flavor))
            {
                String deviceId = tf.getTransferData(flavor).toString();
                // The cast throws ClassCastException if this flavor's data is not a KeyIDData; the
                // catch below then reports the drop as failed.
                KeyIDData ID = (KeyIDData)tf.getTransferData(flavor);
                System.out.println(ID.getKeyID());
            }
            // Ends the transfer as successful, even when the flavor was absent and nothing was
            // read.
            evt.dropComplete(true);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            evt.dropComplete(false);
        }
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde)
    {

    }
}
