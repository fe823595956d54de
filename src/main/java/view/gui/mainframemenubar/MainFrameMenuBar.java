/*
 * Builds the main window's menu bar of four menus, File, View, Export and ?, each item receiving
 * the same controller. The three View check boxes are collected in a list and refreshed from the
 * settings every time the View menu opens, so they show changes made outside the menu. All wiring
 * happens in the constructor; the bar has no other behaviour.
 */
package view.gui.mainframemenubar;

import controller.GraphController;

import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MainFrameMenuBar extends JMenuBar {

	private static final long serialVersionUID = 1L;
	private GraphController controller;
	/**
	 * Holds the items that must resync when the View menu opens; filled once in the constructor.
	 */
	private ArrayList<Updateable> updateList = new ArrayList<Updateable>();

	
	public MainFrameMenuBar(GraphController controller){
		super();
		this.controller = controller;
		JMenu filemenu = new JMenu("File");
		JMenu viewmenu = new JMenu("View");
		JMenu exportmenu = new JMenu("Export");
		JMenu about = new JMenu("?");
		filemenu.add(new JMenuItemOpenFile(this.controller));
		filemenu.add(new JMenuItemSaveFile(this.controller));
		filemenu.add(new JMenuItemSaveAsFile(this.controller));
		filemenu.add(new JMenuItemExit(this.controller));
		about.add(new JMenuItemHelp(this.controller));
		about.add(new JMenuItemAbout(this.controller));
		viewmenu.addMenuListener(new MenuListener(){

			@Override
			public void menuCanceled(MenuEvent arg0) {}

			@Override
			public void menuDeselected(MenuEvent arg0) {}

			@Override
			public void menuSelected(MenuEvent arg0) {
				// Runs as the menu is shown, before any of its items can be clicked.
				for(Updateable u:updateList)
					u.updateMe();
				
			}
			
		});
		
		JCheckBoxMenuItemSwitchDraftMode draftModeSwitch = new JCheckBoxMenuItemSwitchDraftMode(this.controller);
		viewmenu.add(draftModeSwitch);
		JCheckBoxMenuItemShowHaplotypes showHaplogroups = new JCheckBoxMenuItemShowHaplotypes(this.controller);
		viewmenu.add(showHaplogroups);
		JCheckBoxMenuItemShowLabels showLabels = new JCheckBoxMenuItemShowLabels(this.controller);
		viewmenu.add(showLabels);
		
		// Only the check boxes are registered, since the plain action items show no state.
		updateList.add(draftModeSwitch);
		updateList.add(showHaplogroups);
		updateList.add(showLabels);
		// An empty label placed between the check boxes and the action items as a spacer.
		viewmenu.add(new JLabel());
		viewmenu.add(new JMenuItemDoBoundingBox(this.controller));
		viewmenu.add(new JMenuItemResetCamera(this.controller));
		viewmenu.add(new JMenuItemDrawSettings(this.controller));
		viewmenu.add(new JMenuItemCameraSettings(this.controller));
		exportmenu.add(new JMenuItemExportAsSVG(this.controller));
		exportmenu.add(new JMenuItemExportAsEPS(this.controller));
		exportmenu.add(new JMenuItemExportAsGIF(this.controller));
		this.add(filemenu);  
		this.add(viewmenu);
		this.add(exportmenu);
		this.add(about);
	}
}
