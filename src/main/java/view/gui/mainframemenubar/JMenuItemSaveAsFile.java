/*
 * Saves the current graph under a user-chosen name: a save dialog opens with a suggested dnw name,
 * the chosen path gets a .dnw suffix if it lacks one, and the controller writes the file.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import view.gui.CustomFileChooser;

public class JMenuItemSaveAsFile extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemSaveAsFile(GraphController controller){
		super("Save as...");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// Without a graph there is no file name to derive a suggestion from.
		if(controller.getGraph()==null)
			return;

		
		CustomFileChooser chooser = new CustomFileChooser("dnw");
		// Same pattern as the exports: fileName with its last four characters cut, then
		// networkType, filter and range joined by underscores, ending in .dnw.
		chooser.setSelectedFile(new File(
				controller.getGraph().fileName.substring(0,controller.getGraph().fileName.length()-4)+"_"+
						controller.getGraph().networkType+"_"+controller.getGraph().filter+"_"+
						controller.getGraph().range+".dnw"));
		String file = "";
		int returnVal = chooser.showSaveDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			// Case-sensitive, so net.DNW is saved as net.DNW.dnw.
			if(chooser.getSelectedFile().getAbsolutePath().endsWith(".dnw")){
				file = chooser.getSelectedFile().getAbsolutePath();
			}else{
				file = chooser.getSelectedFile().getAbsolutePath()+".dnw";
			}
			controller.saveFile(file);
			// Printed whenever the dialog is approved, regardless of how saveFile went.
			System.out.println("Layout saved to "+file);
		} 

	}

}
