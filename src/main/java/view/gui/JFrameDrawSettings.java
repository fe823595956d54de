/*
 * Builds a hidden settings window whose tabs edit the drawing options held by the graph
 * controller. The constructor lays out five tab panels and seeds every slider from the current
 * values in controller.drawsettings. It then attaches listeners to the controls. Each listener
 * writes straight into controller.drawsettings or controller.getSettings() at the moment it fires,
 * so the frame keeps no copy of its own. updateMe pulls the current values back into the sliders
 * and checkboxes, but only while the window is shown. The colour buttons hold no value and are
 * never refreshed.
 */
package view.gui;

import controller.Constants;
import controller.DrawSettings;
import controller.GraphController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import view.gui.mainframemenubar.Updateable;

/**
 * Implements Updateable so other code can ask the window to resynchronise its controls through
 * updateMe.
 */
public class JFrameDrawSettings extends JFrame implements Updateable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every listener reads controller.drawsettings afresh on each event, so a replacement settings
	 * object, such as the one assigned by the reset button, is picked up without registering the
	 * listeners again.
	 */
	GraphController controller;
	
	/**
	 * One panel per tab; each gets a single-column GridLayout, so its controls stack vertically in
	 * the order they are added.
	 */
	JPanel
	panelGeneralSettings = new JPanel(),
	panelNodeSizes=new JPanel(),
	panelNodeLabelFonts=new JPanel(),
	panelNodeColors=new JPanel(),
	panelConnection=new JPanel();
	
	/**
	 * Draft mode and draw mode have separate background colours, and both are picked through the
	 * same colour chooser pattern.
	 */
	JButton
	bgColorDrawMode = new JButton("Background color draw mode"),
	bgColorDraftMode = new JButton("Background color draft mode");
	JCheckBox
	checkDim = new JCheckBox("Dimming"),
	checkLegend = new JCheckBox("Draw legend"),
	checkLogo = new JCheckBox("Draw date and logo"),
	checkDesc = new JCheckBox("Draw file description");
	JButton butReset = new JButton("Reset settings");
	
	JButton
	colSelectedNode = new JButton("Selected node color"),
	colQmDraft = new JButton("Quasi median color draft mode"),
	colRootDraft = new JButton("Root node color draft mode"),
	colHaploDraft = new JButton("Haplotype node color draft mode"),
	colQmDraw = new JButton("Quasi median color draw mode"),
	colRootDraw = new JButton("Root node color draw mode"),
	colHaploDraw = new JButton("Haplotype node color draw mode"); 
	
	/**
	 * Created in the constructor rather than here because their starting positions come from
	 * controller.drawsettings. Field initialisers run before the constructor assigns controller,
	 * so controller would still be null here.
	 */
	JSlider
	sizeQm, sizeHaplo, sizeRoot, sizeQuad, 
	strokeNodes;
	
	/**
	 * The last two buttons write fields named as connection font colours, not the line colour that
	 * the first two set.
	 */
	JButton
		colConDraft = new JButton ("Color draft mode"),
		colConDraw = new JButton ("Color draw mode"),
		colConDrawTransition = new JButton ("Font color transition draw mode"),
		colConDrawOtherPolymorphism = new JButton ("Color transversion and InDel draw mode");
	/**
	 * Stroke sliders hold the stroke times 100 as an int, while the font slider holds the size
	 * directly.
	 */
	JSlider fontSizeConnections, strokeConnection, strokeSelectedConnection;
	
	JButton
	colFreq = new JButton("Frequency color"),
	colHaplo = new JButton("Haplogroup color"),
	colName = new JButton("Label color");
	
	/**
	 * Unlike the other checkboxes, these three write to controller.getSettings() rather than to
	 * drawsettings.
	 */
	JCheckBox
	checkFreq = new JCheckBox("Display frequency"),
	checkHaplo = new JCheckBox("Display haplogroup"),
	checkName = new JCheckBox("Display label");

	
	JSlider fontSizeLabels;
	

	
	/**
	 * Constructor.
	 * @param graphcontroller
	 */
	public JFrameDrawSettings (GraphController graphcontroller) {
		super("Drawing options");
		this.controller=graphcontroller;
		setSize (new Dimension(300, 250));
		
		JTabbedPane tabbedPane = new JTabbedPane();
		
		// General settings
		panelGeneralSettings.setOpaque(true);
		// Zero rows with one column lets GridLayout add a new row for every component.
		panelGeneralSettings.setLayout(new GridLayout(0, 1));
		panelGeneralSettings.add(bgColorDraftMode);
		panelGeneralSettings.add(bgColorDrawMode);
		panelGeneralSettings.add(checkDim);
		panelGeneralSettings.add(checkLegend);
		panelGeneralSettings.add(checkLogo);
		panelGeneralSettings.add(checkDesc);
		panelGeneralSettings.add(butReset);
		tabbedPane.addTab("General settings", panelGeneralSettings);
		
		
		// Node colors
		panelNodeColors.setOpaque(true);
		panelNodeColors.setLayout(new GridLayout(0, 1));
		panelNodeColors.add(colSelectedNode);
		panelNodeColors.add(colQmDraft);
		panelNodeColors.add(colRootDraft);
		panelNodeColors.add(colHaploDraft);
		panelNodeColors.add(colQmDraw);
		panelNodeColors.add(colRootDraw);
		panelNodeColors.add(colHaploDraw);
		tabbedPane.addTab("Node colors", panelNodeColors);
		
		// Node sizes
		panelNodeSizes.setOpaque(true);
		panelNodeSizes.setLayout(new GridLayout(0, 1));
		// JSlider throws IllegalArgumentException when the starting value lies outside its minimum
		// and maximum. Each stored size must therefore already fall within the node size
		// constants.
		sizeQm = new JSlider(Constants.NODE_SIZE_MINIMUM,Constants.NODE_SIZE_MAXIMUM,controller.drawsettings.sizeQuasiMedian);
		sizeHaplo = new JSlider(Constants.NODE_SIZE_MINIMUM,Constants.NODE_SIZE_MAXIMUM,controller.drawsettings.sizeHaplotype);
		sizeRoot = new JSlider(Constants.NODE_SIZE_MINIMUM,Constants.NODE_SIZE_MAXIMUM, controller.drawsettings.sizeRootNode);
		sizeQuad	= new JSlider(Constants.NODE_SIZE_MINIMUM,Constants.NODE_SIZE_MAXIMUM, controller.drawsettings.sizeDraftModeNode);
		// The stroke is a float, but the slider works in hundredths. The range 10 to 1000
		// therefore covers strokes 0.1 to 10.0, and a stored 1.5 starts the knob at 150. The int
		// cast truncates, so 1.237 starts at 123.
		strokeNodes = new JSlider (10, 1000, (int)(controller.drawsettings.nodeStroke*100));
		panelNodeSizes.add(new JLabel("Quasimedians:"));
		panelNodeSizes.add(sizeQm);
		panelNodeSizes.add(new JLabel("Haplogroups:"));
		panelNodeSizes.add(sizeHaplo);
		panelNodeSizes.add(new JLabel("Root node:"));
		panelNodeSizes.add(sizeRoot);
		panelNodeSizes.add(new JLabel("Quads (nodes in draftmode):"));
		panelNodeSizes.add(sizeQuad);
		panelNodeSizes.add(new JLabel ("Node stroke:"));
		panelNodeSizes.add(strokeNodes);
		tabbedPane.addTab("Node sizes", panelNodeSizes);
		
		// Node labels
		panelNodeLabelFonts.setLayout(new GridLayout(0, 1));
		panelNodeLabelFonts.setOpaque(true);
		panelNodeLabelFonts.add(colHaplo);
		panelNodeLabelFonts.add(colFreq);
		panelNodeLabelFonts.add(colName);
		panelNodeLabelFonts.add(checkHaplo);
		// Disabled, so the user cannot toggle frequency display here, although updateMe still sets
		// its tick from the settings.
		checkFreq.setEnabled(false);
		panelNodeLabelFonts.add(checkFreq);
		panelNodeLabelFonts.add(checkName);
		panelNodeLabelFonts.add(new JLabel("Font size: "));
		// Label fonts and connection fonts share the same applet font size range constants.
		fontSizeLabels = new JSlider(Constants.FONT_SIZE_MINIMUM_APPLET,Constants.FONT_SIZE_MAXIMUM_APPLET, controller.drawsettings.fontSize);
		panelNodeLabelFonts.add(fontSizeLabels);
		tabbedPane.addTab("Node label fonts", panelNodeLabelFonts);
	
		panelConnection.setLayout(new GridLayout(0,1));
		panelConnection.setOpaque (true);
		panelConnection.add(colConDraft);
		panelConnection.add(colConDraw);
		panelConnection.add(colConDrawTransition);
		panelConnection.add(colConDrawOtherPolymorphism);
		panelConnection.add(new JLabel ("Stroke: "));
		// Same hundredths scale as the node stroke slider: a default stroke of 2.0 places the knob
		// at 200.
		strokeConnection = new JSlider(10, 1000, (int) (controller.drawsettings.connectionDefaultStroke * 100));
		panelConnection.add (strokeConnection);
		panelConnection.add (new JLabel ("Stroke of selected: "));
		strokeSelectedConnection = new JSlider (10, 1000, (int) (controller.drawsettings.connectionSelectedStroke * 100));
		panelConnection.add(strokeSelectedConnection);
		panelConnection.add(new JLabel ("Font size: "));
		fontSizeConnections = new JSlider (Constants.FONT_SIZE_MINIMUM_APPLET,Constants.FONT_SIZE_MAXIMUM_APPLET,controller.drawsettings.fontSizeConnection);
		panelConnection.add(fontSizeConnections);
		tabbedPane.addTab("Connections", panelConnection);
		
		add(tabbedPane);
		
		// Must come after the sliders are constructed above, because setUpActionListeners
		// registers listeners on those slider fields and would dereference null otherwise.
		setUpActionListeners();
	
		// The frame starts hidden and must be shown by some other caller. Until then, updateMe
		// leaves the controls untouched.
		setVisible(false);
	}
	
	/**
	 * Sets up the listeners of all controls.
	 */
	private void setUpActionListeners (){
		// general settings tab
		bgColorDrawMode.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// showDialog blocks until the dialog closes and returns null on cancel, so the
				// null check keeps the previous colour. The current colour is passed in so the
				// chooser opens on it. Every colour button below repeats this pattern with its own
				// field.
				Color newColor = JColorChooser.showDialog(null, "Choose background color for draw mode", controller.drawsettings.backgroundColorDrawMode);
				if (newColor!=null) controller.drawsettings.backgroundColorDrawMode=newColor;
			}
		});
		bgColorDraftMode.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose background color for draft mode", controller.drawsettings.backgroundColorDraftMode);
				if (newColor!=null) controller.drawsettings.backgroundColorDraftMode=newColor;
			}
		});
		
		// node colors tab
		colSelectedNode.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for a selected node", controller.drawsettings.nodeSelectedColor);
				if (newColor!=null)controller.drawsettings.nodeSelectedColor=newColor;
			}
		});
		colQmDraft.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for a quasimedian in draft mode", controller.drawsettings.nodeColorQuasiMediansDraftMode);
				if (newColor!=null)controller.drawsettings.nodeColorQuasiMediansDraftMode=newColor;
			}
		});
		colQmDraw.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for a quasimedian in draw mode", controller.drawsettings.nodeColorQuasiMediansDrawMode);
				if (newColor!=null)controller.drawsettings.nodeColorQuasiMediansDrawMode=newColor;
			}
		});
		colRootDraw.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for root node in draw mode", controller.drawsettings.nodeColorRootNodeDrawMode);
				if (newColor!=null)controller.drawsettings.nodeColorRootNodeDrawMode=newColor;
			}
		});
		colRootDraft.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for root node in draft mode", controller.drawsettings.nodeColorRootNodeDraftMode);
				if (newColor!=null)controller.drawsettings.nodeColorRootNodeDraftMode=newColor;
			}
		});
		colHaploDraft.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for a haplogroup node in draft mode", controller.drawsettings.nodeColorHaplotypeDraftMode);
				if (newColor!=null)controller.drawsettings.nodeColorHaplotypeDraftMode=newColor;
			}
		});
		colHaploDraw.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for a haplotype node in draw mode", controller.drawsettings.nodeColorHaplotypeDrawMode);
				if (newColor!=null)controller.drawsettings.nodeColorHaplotypeDrawMode=newColor;
			}
		});
		
		// connection tab
		colConDraft.addActionListener (new ActionListener (){ 
			public void actionPerformed (ActionEvent e) {
				Color newColor = JColorChooser.showDialog (null, "Choose color for a connection in draft mode", controller.drawsettings.connectionColorDraftMode);
				if (newColor!=null) controller.drawsettings.connectionColorDraftMode=newColor;
			}
		});
		colConDraw.addActionListener (new ActionListener (){ 
			public void actionPerformed (ActionEvent e) {
				Color newColor = JColorChooser.showDialog (null, "Choose color for a connection in draw mode", controller.drawsettings.connectionColorDrawMode);
				if (newColor!=null) controller.drawsettings.connectionColorDrawMode=newColor;
			}
		});
		colConDrawTransition.addActionListener (new ActionListener (){ 
			public void actionPerformed (ActionEvent e) {
				Color newColor = JColorChooser.showDialog (null, "Choose color for a transition in draw mode", controller.drawsettings.fontColorConnectionTransition);
				if (newColor!=null) controller.drawsettings.fontColorConnectionTransition=newColor;
			}
		});
		colConDrawOtherPolymorphism.addActionListener (new ActionListener (){ 
			public void actionPerformed (ActionEvent e) {
				Color newColor = JColorChooser.showDialog (null, "Choose color for other polymorphism than transition in draw mode", controller.drawsettings.fontColorConnectionTransversion);
				if (newColor!=null) controller.drawsettings.fontColorConnectionTransversion=newColor;
			}
		});
		
		
		// node label tab
		colFreq.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for frequency fonts", controller.drawsettings.frequencyFontColor);
				if (newColor!=null)controller.drawsettings.frequencyFontColor=newColor;
			}
		});
		colHaplo.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for haplogroup fonts", controller.drawsettings.haplotypeFontColor);
				if (newColor!=null)controller.drawsettings.haplotypeFontColor=newColor;
			}
		});
		colName.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				Color newColor = JColorChooser.showDialog(null, "Choose color for name fonts", controller.drawsettings.nameFontColor);
				if (newColor!=null)controller.drawsettings.nameFontColor=newColor;
			}
		});

		// sliders
		sizeQm.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				// Size sliders store the integer value unchanged. A change event fires at each
				// step while dragging, so the setting follows the knob continuously.
				controller.drawsettings.sizeQuasiMedian=sizeQm.getValue();			
			}
		});
		sizeHaplo.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.sizeHaplotype=sizeHaplo.getValue();			
			}
		});
		sizeRoot.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.sizeRootNode=sizeRoot.getValue();			
			}
		});
		sizeQuad.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.sizeDraftModeNode=sizeQuad.getValue();			
			}
		});
		strokeNodes.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				// The float cast before dividing avoids integer division: a slider value of 250
				// becomes 2.5 rather than 2.
				controller.drawsettings.nodeStroke=((float)strokeNodes.getValue())/100;			
			}
		});
		strokeConnection.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.connectionDefaultStroke=((float)strokeConnection.getValue())/100;			
			}
		});
		strokeSelectedConnection.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.connectionSelectedStroke = ((float)strokeSelectedConnection.getValue())/100;			
			}
		});
		
		butReset.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Replaces the whole settings object instead of editing it, so later listener
				// calls write to the new object. The sliders and checkboxes keep showing the old
				// values until updateMe runs. Moving one slider after a reset overwrites just that
				// one field of the new settings.
				controller.drawsettings=DrawSettings.DEFAULT_DRAWSETTINGS();
			}
		});
		
		checkHaplo.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				// Display toggles for haplogroups, frequency and labels go to
				// controller.getSettings(), which the reset listener never touches.
				controller.getSettings().setDisplayHaplogroups(checkHaplo.isSelected());
			}
		});
		checkFreq.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.getSettings().setDisplayFrequency(checkFreq.isSelected());
			}
		});
		checkName.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.getSettings().setDisplayLabels(checkName.isSelected());
			}
		});
		checkDim.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e) {
				// A checkbox change listener fires on rollover, press and arm as well as on a
				// selection change. Each call stores the current selection, so repeated calls
				// store the same value.
				controller.drawsettings.dimmingEnabled=checkDim.isSelected();
			}
		});
		checkLogo.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.drawsettings.drawDateTime=checkLogo.isSelected();
			}
		});
		checkLegend.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.drawsettings.drawLegend=checkLegend.isSelected();
			}
		});
		checkDesc.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.drawsettings.drawFileDescription=checkDesc.isSelected();
			}
		});
		
		fontSizeLabels.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent arg0) {
				controller.drawsettings.fontSize=fontSizeLabels.getValue();
			}
		});
		
		fontSizeConnections.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e) {
				controller.drawsettings.fontSizeConnection=fontSizeConnections.getValue();
			}
		});
	}

	@Override
	public void updateMe() {
		// Skips the refresh while the window is hidden. Showing the window later without another
		// updateMe call displays whatever the controls last held.
		if (this.isVisible()){
			// setValue and setSelected fire the change listeners registered above, so each refresh
			// writes the values back into the settings. Strokes make the round trip through the
			// int cast, so 1.237 is stored again as 1.23. A stored size outside the slider range
			// is clamped by setValue, and the clamped value is then written back.
			sizeQm.setValue(controller.drawsettings.sizeQuasiMedian);
			sizeHaplo.setValue(controller.drawsettings.sizeHaplotype);
			sizeRoot.setValue(controller.drawsettings.sizeRootNode);
			sizeQuad.setValue(controller.drawsettings.sizeDraftModeNode);
			strokeNodes.setValue((int) (controller.drawsettings.nodeStroke*100));
			
			fontSizeLabels.setValue(controller.drawsettings.fontSize);
			fontSizeConnections.setValue(controller.drawsettings.fontSizeConnection);
			 
			strokeConnection.setValue((int)(controller.drawsettings.connectionDefaultStroke*100));
			strokeSelectedConnection.setValue((int)(controller.drawsettings.connectionSelectedStroke*100));
		
			checkDim.setSelected (controller.drawsettings.dimmingEnabled);
			checkLegend.setSelected (controller.drawsettings.drawLegend);
			checkLogo.setSelected (controller.drawsettings.drawDateTime);
			checkDesc.setSelected(controller.drawsettings.drawFileDescription);
			
			checkHaplo.setSelected(controller.getSettings().isDisplayingHaplotypes());
			checkFreq.setSelected(controller.getSettings().isDisplayingFrequency());
			checkName.setSelected(controller.getSettings().isDisplayingLabels());
		}
	}
}
