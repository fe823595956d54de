/*
 * Exports the current graph as a GIF image: a save dialog opens with a suggested name derived from
 * the graph, the chosen path is given a .gif suffix if it lacks one, and generateImage writes the
 * file, with a message printed only when it reports success.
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

public class JMenuItemExportAsGIF extends JMenuItem implements ActionListener{

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JMenuItemExportAsGIF(GraphController controller){
		super("Export as GIF",KeyEvent.VK_G);
		this.controller=controller;
		this.addActionListener(this);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Without a loaded graph the suggested name cannot be built, so the action does nothing.
		if(controller.getGraph()==null)
			return;
		CustomFileChooser chooser = new CustomFileChooser("gif");
		// The last four characters of fileName are cut, e.g. data.dnw gives data, followed by
		// networkType, filter and range joined by underscores and .gif.
		chooser.setSelectedFile(new File(
				controller.getGraph().fileName.substring(0,controller.getGraph().fileName.length()-4)+"_"+
						controller.getGraph().networkType+"_"+controller.getGraph().filter+"_"+
						controller.getGraph().range+".gif"));
		String file = "";
		int returnVal = chooser.showSaveDialog(null);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			// endsWith is case-sensitive, so pic.GIF is saved as pic.GIF.gif.
			if(!chooser.getSelectedFile().getAbsolutePath().endsWith(".gif")){
				file = chooser.getSelectedFile().getAbsolutePath()+".gif";
			}else{
				file = chooser.getSelectedFile().getAbsolutePath();
			}
			if(controller.generateImage(file))
				System.out.println("Layout saved to "+file);
		} else if(returnVal == JFileChooser.ERROR_OPTION) {
			// A cancelled dialog takes neither branch and produces no output.
			System.err.println("Error with file chooser dialog");
		}
	}

}
