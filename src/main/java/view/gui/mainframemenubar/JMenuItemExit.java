/*
 * A File-menu item that ends the session by calling the controller's shutDown, reached either by a
 * click or by the Escape key with no modifier; the item itself does no cleanup.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class JMenuItemExit extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemExit(GraphController controller){
		super("Exit");
		setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0));
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		controller.shutDown();
	}

}
