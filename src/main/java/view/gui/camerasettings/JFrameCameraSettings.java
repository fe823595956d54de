/*
 * Separate window stacking the eight camera controls in one column: rotation, zoom, then the four
 * panning buttons, all sharing one controller. GridLayout(0, 1) allows any number of rows.
 */
package view.gui.camerasettings;

import controller.GraphController;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;

public class JFrameCameraSettings extends JFrame {
	private static final long serialVersionUID = 1L;
	GraphController graphcontroller;

	public JFrameCameraSettings(GraphController graphcontroller) {
		super();
		this.graphcontroller = graphcontroller;

		setLayout(new GridLayout(0, 1));
		add(new JButtonRotateCounterClockWise(this.graphcontroller));
		add(new JButtonRotateClockWise(this.graphcontroller));
		add(new JButtonZoomOut(this.graphcontroller));
		add(new JButtonZoomIn(this.graphcontroller));
		add(new JButtonCameraUp(this.graphcontroller));
		add(new JButtonCameraDown(this.graphcontroller));
		add(new JButtonCameraLeft(this.graphcontroller));
		add(new JButtonCameraRight(this.graphcontroller));

		// window settings
		setIconImage(null);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setLocation(0, 500);
		setSize(25, 300);
		setMinimumSize(new Dimension(25, 300));

		setResizable(true);
		// Built hidden and disposed on close, so a caller must call setVisible(true) to show it.
		setVisible(false);
	}
}
