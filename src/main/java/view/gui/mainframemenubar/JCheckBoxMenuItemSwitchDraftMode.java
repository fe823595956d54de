/*
 * A check box bound to the draft-mode flag in the controller's settings; pressing T with no
 * modifier toggles it, a click stores isSelected, and updateMe pulls the flag back so the box
 * shows changes made outside this menu.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

public class JCheckBoxMenuItemSwitchDraftMode extends JCheckBoxMenuItem implements Updateable,ActionListener {
	private static final long serialVersionUID = 1L;
	private GraphController controller;
	
	public JCheckBoxMenuItemSwitchDraftMode(GraphController controller){
		super("Draft mode");
		setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,0));
		this.controller = controller;
		this.setSelected(this.controller.getSettings().isDraftMode());
		this.addActionListener(this);
	}


	@Override
	public void actionPerformed(ActionEvent e) {
		// isSelected already holds the toggled value when the listener runs.
		controller.getSettings().setDraftMode(this.isSelected());
	}


	@Override
	public void updateMe() {
		this.setSelected(controller.getSettings().isDraftMode());
	}

}
