/*
 * A menu item labelled Shortkeys that opens the help window, passing it the controller.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JTextArea;

import view.gui.JFrameHelp;

public class JMenuItemHelp extends JMenuItem implements ActionListener {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	protected JTextArea textArea;
	
	public JMenuItemHelp(GraphController controller){
		super("Shortkeys...");
		this.controller=controller;
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent evt) {
		// A new JFrameHelp is constructed on every activation and the item keeps no reference to
		// it.
		new JFrameHelp(controller);
	}
}
