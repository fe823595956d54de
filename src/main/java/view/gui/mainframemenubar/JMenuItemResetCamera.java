/*
 * A View-menu item that recentres the camera through the controller's setCameraToCenter, triggered
 * by a click or by the C key with no modifier; it leaves the work to the controller and keeps no
 * state of its own.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class JMenuItemResetCamera extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemResetCamera(GraphController controller){
		super("Reset camera");
		setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 0));
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		controller.setCameraToCenter();
	}

}
