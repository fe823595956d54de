/*
 * A menu item that opens an about window, passing it the controller; each choice constructs a
 * fresh JFrameAbout, and the item keeps no reference to it.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import view.gui.JFrameAbout;

public class JMenuItemAbout extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemAbout(GraphController controller){
		super("About...");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		new JFrameAbout(controller);
	}
}
