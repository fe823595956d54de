/*
 * Builds a toolbar of eight camera buttons and routes every click through one action-command
 * dispatch to the controller. A click pans the camera by 9 units along one axis, rotates the graph
 * by plus or minus ROTATION_FACTOR, or changes zoom by plus or minus CAMERA_ZOOMING_SPEED.
 * addButtons creates each button through makeNavigationButton, which registers this panel as the
 * listener and tags the button with the command string that actionPerformed tests.
 */
package view.gui;

import controller.Constants;
import controller.GraphController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class JToolBarCamera extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	private GraphController gc;

	public JToolBarCamera(GraphController gc) {
		super(new BorderLayout());
		this.gc = gc;
		JToolBar toolBar = new JToolBar("View");

		addButtons(toolBar);
		// Neither the panel nor the toolbar takes keyboard focus.
		setFocusable(false);
		toolBar.setFocusable(false);

		add(toolBar, BorderLayout.PAGE_START);
	}

	protected void addButtons(JToolBar toolBar) {
		JButton button = null;

		// movement buttons
		button = makeNavigationButton("up_arrow.png", "UP", "Move up", "Up");
		toolBar.add(button);

		button = makeNavigationButton("down_arrow.png", "DOWN", "Move down",
				"Down");
		toolBar.add(button);

		button = makeNavigationButton("left_arrow.png", "LEFT", "Move left",
				"Left");
		toolBar.add(button);

		button = makeNavigationButton("right_arrow.png", "RIGHT", "Move right",
				"Right");
		toolBar.add(button);

		// rotation buttons
		button = makeNavigationButton("turn_left.png", "ROTCOUNTERCLOCK", "Turn left",
				"Turn left");
		toolBar.add(button);

		button = makeNavigationButton("turn_right.png", "ROTCLOCK",
				"Turn right", "Turn right");
		toolBar.add(button);

		// zoom buttons
		button = makeNavigationButton("zoom_in.png", "ZOOMIN", "Zoom in", "+");
		toolBar.add(button);

		button = makeNavigationButton("zoom_out.png", "ZOOMOUT", "Zoom out",
				"-");
		toolBar.add(button);

	}

	/**
	 * Icons are looked up on the classpath under Constants.GRAPHICS; when the resource is missing
	 * the button shows altText instead and the path is printed to standard error, so the button
	 * still has a visible label.
	 */
	protected JButton makeNavigationButton(String imageName,
			String actionCommand, String toolTipText, String altText) {
		// Look for the image.
		String imgLocation = Constants.GRAPHICS + imageName;
		URL imageURL = JToolBarCamera.class.getResource(imgLocation);

		// Create and initialize the button.
		JButton button = new JButton();
		button.setActionCommand(actionCommand);
		button.setToolTipText(toolTipText);
		button.addActionListener(this);

		if (imageURL != null) { // image found
			button.setIcon(new ImageIcon(imageURL, altText));
		} else { // no image found
			button.setText(altText);
			System.err.println("Resource not found: " + imgLocation);
		}

		return button;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Each branch tests the same literals passed to makeNavigationButton, so a command renamed
		// there must be renamed here too; an unmatched command does nothing.
		String cmd = e.getActionCommand();

		if (cmd == "UP") {
			gc.getCamera().setRelativePosition(0, -9);
		} else if (cmd == "DOWN") {
			gc.getCamera().setRelativePosition(0, 9);
		} else if (cmd == "LEFT") {
			gc.getCamera().setRelativePosition(-9, 0);
		} else if (cmd == "RIGHT") {
			gc.getCamera().setRelativePosition(9, 0);
		} else if (cmd == "ROTCOUNTERCLOCK") {
			gc.rotateGraph(-Constants.ROTATION_FACTOR);
		} else if (cmd == "ROTCLOCK") {
			gc.rotateGraph(Constants.ROTATION_FACTOR);
		} else if (cmd == "ZOOMIN") {
			gc.getCamera().setRelativeZoomLevel(Constants.CAMERA_ZOOMING_SPEED);
		} else if (cmd == "ZOOMOUT") {
			gc.getCamera().setRelativeZoomLevel(-Constants.CAMERA_ZOOMING_SPEED);

		}
	}
}
