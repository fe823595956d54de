/*
 * Image button that changes the camera's zoom level by Constants.CAMERA_ZOOMING_SPEED on each
 * click, listening to its own clicks.
 */
package view.gui.camerasettings;

import controller.Constants;
import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class JButtonZoomIn extends JButton implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController graphcontroller;

	public JButtonZoomIn(GraphController graphcontroller) {
		super(new ImageIcon("graphics/zoom_in.png"));
		this.graphcontroller = graphcontroller;
		this.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Passed as a relative change rather than an absolute level; JButtonZoomOut applies the
		// same amount negated.
		graphcontroller.getCamera().setRelativeZoomLevel(Constants.CAMERA_ZOOMING_SPEED);
	}

}
