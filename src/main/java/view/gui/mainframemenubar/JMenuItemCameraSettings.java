/*
 * A menu item with no accelerator that hands every activation to the controller, which shows the
 * camera settings window; the item keeps no state beyond the controller reference.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JMenuItemCameraSettings extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemCameraSettings(GraphController controller){
		super("Camera settings...");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		controller.showCameraSettingsWindow();
	}
}
