/*
 * Exports the current graph as EPS: it proposes a name built from the graph's source file and
 * settings, lets the user pick a path in a save dialog, makes sure the path ends in .eps and asks
 * the controller to write it, logging success to standard output.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;

import view.gui.CustomFileChooser;

public class JMenuItemExportAsEPS extends JMenuItem implements ActionListener{

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemExportAsEPS(GraphController controller){
		super("Export as EPS",KeyEvent.VK_E);
		this.controller=controller;
		this.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// With no graph loaded there is no name to build and nothing to export.
		if(controller.getGraph()==null)
			return;
		CustomFileChooser chooser = new CustomFileChooser("eps");
		// Drops the last four characters of fileName, so data.dnw becomes data, then appends
		// networkType, filter and range separated by underscores, plus .eps.
		chooser.setSelectedFile(new File(
				controller.getGraph().fileName.substring(0,controller.getGraph().fileName.length()-4)+"_"+
						controller.getGraph().networkType+"_"+controller.getGraph().filter+"_"+
						controller.getGraph().range+".eps"));
		String file = "";
		int returnVal = chooser.showSaveDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			// The check is case-sensitive, so plot.EPS becomes plot.EPS.eps.
			if(!chooser.getSelectedFile().getAbsolutePath().endsWith(".eps")){
				file = chooser.getSelectedFile().getAbsolutePath()+".eps";
			}else{
				file = chooser.getSelectedFile().getAbsolutePath();
			}
			if(controller.generateEPS(file))
				System.out.println("Layout saved to "+file);
		} else if(returnVal == JFileChooser.ERROR_OPTION) {
			// Cancelling falls through silently; only a dialog error is reported.
			System.err.println("Error with file chooser dialog");
		}
	}

}
