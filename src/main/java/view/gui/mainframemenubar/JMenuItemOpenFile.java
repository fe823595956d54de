/*
 * Lets the user pick a file in a chooser set up for dnw files and hands its absolute path to the
 * controller to load; a cancelled or failed dialog calls nothing.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import view.gui.CustomFileChooser;

public class JMenuItemOpenFile extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemOpenFile(GraphController controller){
		super("Open file...");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		CustomFileChooser chooser = new CustomFileChooser("dnw");
		int returnVal = chooser.showOpenDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			// The message is printed before loadFile runs, so it appears even if loading then
			// fails.
			System.out.println("File "+chooser.getSelectedFile().getName()+" opened.");
			controller.loadFile(chooser.getSelectedFile().getAbsolutePath());
		}  	
	}

}
