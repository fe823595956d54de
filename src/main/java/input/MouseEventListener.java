/*
 * Translates Swing mouse, drag and wheel events into calls on a GraphController: a press selects a
 * node or opens a haplogroup dialog, a drag moves the selected node, pans the camera or moves a
 * connection, and the wheel zooms. The button seen in mousePressed is kept in currentButton and
 * decides what mouseDragged does until mouseReleased resets it. mx and my hold the latest pointer
 * position, and oldmx and oldmy hold the previous drag position that pan deltas are measured from.
 */
package input;

import controller.Constants;
import controller.GraphController;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JOptionPane;

import model.Camera;

public class MouseEventListener implements MouseListener, MouseMotionListener, MouseWheelListener {

	private int mx, my, oldmx, oldmy;
	private boolean mouseWheelIsDragged = false;
	private int currentButton;
	private GraphController controller;

	public MouseEventListener(GraphController controller) {
		this.controller = controller;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		currentButton = e.getButton();

		this.mx = e.getX();
		this.my = e.getY();

		// left click, start to drag
		if (e.getButton() == MouseEvent.BUTTON1) {
			// A single click selects the node under the pointer, while a double click asks the
			// controller to change how the connection at that point shows multiple connections.
			if (e.getClickCount() < 2) {
				controller.selectNodeAtPosition(mx, my);
			} else {
				controller.changeConnectionToShowMultiConnections(mx, my);
			}
		}
		// rightclick --> set haplogroup for node
		else if (e.getButton() == MouseEvent.BUTTON3) {
			controller.selectNodeAtPosition(mx, my);

			if (controller.isNodeSelected()) {
				// The dialog is prefilled with the label's haplotype, and Cancel returns null,
				// which becomes "?" so the label never receives a null haplogroup.
				String str = (String) JOptionPane.showInputDialog(null,
						"Enter haplogroup for this node", "Enter haplogroup",
						JOptionPane.PLAIN_MESSAGE, null, null, controller
								.getSelectedNode().getLabel().getHaplotype());
				if (str == null)
					str = "?";
				controller.getSelectedNode().getLabel().setHaplogroup(str);
			}
		}

	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// -1 matches none of the BUTTON constants, so mouseDragged does nothing with the button
		// until the next press sets it again.
		currentButton = -1;
		mouseWheelIsDragged = false;
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		mx = e.getX();
		my = e.getY();

		// move/drag node
		if (currentButton == MouseEvent.BUTTON1) {
			controller.moveSelectedNode(mx, my);
		}
		// drag and scroll the screen
		else if (currentButton == MouseEvent.BUTTON2) {
			// On the first middle-button drag event the old position is set to the current one, so
			// the first delta is zero rather than the distance from the previous drag.
			if (!mouseWheelIsDragged) {
				oldmx = mx;
				oldmy = my;
				mouseWheelIsDragged = true;
			}

			double dx = mx - oldmx;
			double dy = my - oldmy;

			Camera camera = controller.getCamera();
			// Each step is cut to its remainder modulo 10, divided by the zoom, and the remainder
			// modulo 2 is added; for example dx 23 at zoom 2.0 gives 3/2 + 1 = 2.5, and dx -7
			// gives -3.5 + -1 = -4.5, since % keeps the sign.
			dx = ((dx % 10) / camera.getZoomLevel()) + (dx % 2);
			dy = ((dy % 10) / camera.getZoomLevel()) + (dy % 2);
			camera.setRelativePosition(dx, dy);
		}
		// drag/move connection
		else if (currentButton == MouseEvent.BUTTON3
				&& !controller.isNodeSelected()) {
			controller.moveConnection(mx, my);
		}

		// Saved so the next drag event measures its delta from this position.
		oldmx = mx;
		oldmy = my;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		mx = e.getX();
		my = e.getY();

		// show connection data by hovering over it
		controller.markConnectionOnBoardAndDimEverythingElse(mx, my);
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if (!controller.isNodeSelected()) {
			// one zoom step per wheel event, whatever the rotation amount
			int zoom = e.getWheelRotation();
			if (zoom > 0)
				zoom = 1;
			else if (zoom < 0)
				zoom = -1;

			// Negated so that turning the wheel away from the user (negative rotation) passes plus
			// the speed constant and turning it toward the user passes minus it.
			controller.getCamera().setRelativeZoomLevel(-zoom * Constants.CAMERA_ZOOMING_SPEED);
		}

	}

}
