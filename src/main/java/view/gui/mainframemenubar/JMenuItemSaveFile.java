/*
 * A File-menu item that saves the loaded graph through the controller's no-argument saveFile,
 * opening no dialog and leaving the target path to the controller.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

public class JMenuItemSaveFile extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemSaveFile(GraphController controller){
		super("Save");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		controller.saveFile();
	}

}
