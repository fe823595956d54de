/*
 * Drop listener that takes a dropped list of files and hands the absolute path of the first one to
 * the GraphController to load.
 */
package view.gui;

import controller.GraphController;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Loads a .dnw file dropped onto the drawing panel.
 */
public class DragAndDropHandler extends DropTargetAdapter {
	private GraphController controller;

	public DragAndDropHandler(GraphController controller) {
		this.controller = controller;
	}

	@Override
	public void drop(DropTargetDropEvent dtde) {
		// A drop that carries no file list, such as dragged text, is refused before any data is
		// read.
		if (!dtde.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			dtde.rejectDrop();
			return;
		}
		// The drop must be accepted before its transfer data can be read.
		dtde.acceptDrop(DnDConstants.ACTION_COPY);
		try {
			@SuppressWarnings("unchecked")
			List<File> files = (List<File>) dtde.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
			controller.loadFile(files.get(0).getAbsolutePath());
			dtde.dropComplete(true);
		} catch (UnsupportedFlavorException | IOException e) {
			e.printStackTrace();
			// Tells the drag source that the transfer failed.
			dtde.dropComplete(false);
		}
	}
}
