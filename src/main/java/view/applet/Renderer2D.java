package view.applet;

import controller.Constants;
import controller.DrawSettings;
import controller.GeneralSettings;
import controller.GraphController;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import model.Camera;
import model.DNAMutationVector;
import model.Graph;
import model.Node;
import model.NodeConnection;
import model.NodeType;
import model.TransitionValidator;

/**
 * This class is responsible for rendering the graph and associated informations with a canvas object
 * But a canvas is not necessary to do this job, and therefore the process of rendenring is described by this class
 * 
 * its used by the draworea and contribute to the draw method in this class
 */
public class Renderer2D{
	
	private GraphController controller;
	
	//TODO: give these a shorter name 
	private ArrayList<Node> nodedone = new ArrayList<Node>(); //Nodes, which are already readed are saved here to prevent cycles in the graph
	private ArrayList<DNAMutationVector> mutLabelDone = new ArrayList<DNAMutationVector>(); // mutations, where a label is drawn on a connection
	
	private ArrayList<NodeConnectionLabel> nodeConnectionLabels = new ArrayList<NodeConnectionLabel>();
	
	private Camera camera; //holds only a reference of the current camera
	
	private DrawSettings drawSettings;    // makes the main settings accessible
	private GeneralSettings generalSettings;   // makes the main settings accessible

	private BufferedImage logo;
	
	
	public Renderer2D(GraphController graphController, Camera cam) {
		this.controller = graphController;
		
		this.camera = cam;
		
		this.drawSettings = graphController.drawsettings;
		this.generalSettings = graphController.getSettings();
		
		// Labels need the root node, so they are built only when a graph exists; otherwise they
		// are built later through reinitConnectionLabels.
		if (graphController.getGraph() != null) {
			this.setUpNodeConnectionLabelList();
		}
		
        //Load the logo
		URL imageURL = Renderer2D.class.getResource(Constants.EMPOP_LOGO_LOCATION);

		// A missing or unreadable logo is only reported; logo stays null and the date box is drawn
		// without it.
		if(imageURL != null){
			try{
				this.logo = ImageIO.read(imageURL);
			}catch (IOException e){
				System.err.println("Logo file not found ("+imageURL.getFile()+")");
			}
		}else{
			System.err.println("Resource not found: " + Constants.EMPOP_LOGO_LOCATION);
		}

	}
	
	public void reinitConnectionLabels() {
		if(controller.getGraph() != null)
			this.setUpNodeConnectionLabelList();
	}
	
	public void setDrawSettings(DrawSettings settings){
		this.drawSettings = settings;
	}
	
	public void draw(Graph graph, Graphics g) {
		// Settings are re-read from the controller on every frame, so any object passed to
		// setDrawSettings is replaced here by the controller's current one.
		drawSettings = controller.drawsettings;
		generalSettings = controller.getSettings();
		
		// The flag is one-shot: labels are rebuilt once and the flag is cleared, so later frames
		// reuse the cached label list until a caller sets it again.
		if (drawSettings.reinitTheDrawer) {
			reinitConnectionLabels();
			drawSettings.reinitTheDrawer = false;
		}
		
		if(graph != null) {
			// The visited list is rebuilt by every traversal, and drawNodes draws exactly what it
			// holds, so it must be cleared before the traversal starts.
			nodedone.clear();
			mutLabelDone.clear();
			
			//Set Background color
			if(!generalSettings.isDraftMode())
				g.setColor(drawSettings.backgroundColorDrawMode);
			else
				g.setColor(drawSettings.backgroundColorDraftMode);
	
			if(drawSettings.drawBackground)
				g.fillRect(0, 0, (int)controller.getDrawArea().getDrawAreaWidth(),(int)controller.getDrawArea().getDrawAreaHeight()); //Flächigen Hintergrund zeichnen
			
			// The order matters: lines first, then nodes so they cover the line ends, then
			// connection labels, then the legend, date and description boxes on top of everything.
			Node cur = controller.getGraph().getRoot();     //start at the rootnode an draw all associated nodes and lines recursively
			addDrawableNodeAndDrawConnections(cur, g);
			
			//draw all nodes in a second step --> will place the nodes in foreground, it looks better
			drawNodes(g);
			
			if(!generalSettings.isDraftMode())
				drawConnectionLabels((Graphics2D)g);
			
			if(drawSettings.drawLegend)
				drawLegend(g);
			if(drawSettings.drawDateTime)
				drawLogoDateTime(g);
			if(drawSettings.drawFileDescription)
				drawFileDescription(g);	
			
		} else {
			g.setColor(Color.lightGray);
			g.drawString(Constants.NO_FILE_LOADED_MESSAGE,50,50);
		}
	}
	
	
	private void setUpNodeConnectionLabelList() {
		mutLabelDone.clear();
		nodeConnectionLabels.clear();
		
		
		//first check only the original connections, not the duplicate ones, because otherwise the duplicate connections
		//are used in the labels, and some informations are not shown correctly
		for(NodeConnection c : controller.getGraph().getRoot().getConnections()) {
			NodeConnectionLabel connectionLabel = new NodeConnectionLabel();
			
			//Transition or Transversion: marked if the main mutation or any additional one on this connection gives 0
			connectionLabel.isTransversion = false;
			// A result of 0 from the validator selects the transversion font colour; any one
			// qualifying extra mutation is enough.
			if(TransitionValidator.transition(c.getMutation().getOldbase(), c.getMutation().getNewbase()) == 0)
				connectionLabel.isTransversion = true;
			else {
				for(String s : c.getMutation().otherConnectionsData) {
					// Each extra mutation string is read as old base in the first character and
					// new base in the last, so every entry must be non-empty.
					if(TransitionValidator.transition(s.charAt(0), s.charAt(s.length()-1)) == 0) {
						connectionLabel.isTransversion = true;
						break;
					}
				}
			}
			
			
			//TODO: dont draw these nodes now, draw it as second loop so that they stand above the nodeconnections
			connectionLabel.from = c.getConnectedFromNode();
			connectionLabel.to = c.getConnectedToNode();
			
			
			// The check relies on the mutation's equality, so every connection carrying an equal
			// mutation gets at most one label while multiple labels are switched off.
			if(!mutLabelDone.contains(c.getMutation())) {   /* dont draw labels for all but one same mutations*/
				
				//draw mutationlabels if wanted in the highest level
				String s;
				if(drawSettings.connectionLabelMode == DrawSettings.CONNECTION_LABELS_SHOW_VECTORS_MODE){ //Vector Mode
					// The vector components are truncated to int for display.
					s = new String("("+(int)c.getMutation().getVectorx()+"/"+(int)c.getMutation().getVectory()+")");
				}else { //Letter + Position Mode
					// A count above 1 appends "/count", for example old base A, location 100, new
					// base G and count 2 give "A100G/2".
					if(c.getMutation().getBasechange().getNumber() > 1) /* there are many mutations on this position */
						s = new String( c.getMutation().getOldbase()+""+ c.getMutation().getBasechange().getLocation()+c.getMutation().getNewbase()+"/"+ c.getMutation().getBasechange().getNumber());
					else 
						s = new String( c.getMutation().getOldbase()+""+ c.getMutation().getBasechange().getLocation()+c.getMutation().getNewbase());
				}
				
				//Data of the multi connections if there exists on, later add this two ones too  !
				connectionLabel.text = s;
				connectionLabel.multiConnections= c.getMutation().otherConnectionsData;
				
				
				//Signal all connections with the mutation vector that contains this mutation as done(as already drawn label)
				if(!drawSettings.showConnectionsLabelsMultipleTimes) {

					mutLabelDone.add(c.getMutation());
					// The reverse connection's mutation is also marked, so an edge stored in both
					// directions is labelled only once.
					for(NodeConnection c1 : controller.getGraph().getAllNodeConnections()){
						if((c1.getConnectedToNode() == c.getConnectedFromNode()) && (c1.getConnectedFromNode() == c.getConnectedToNode()) )//find opposite connection (invers connection)
							mutLabelDone.add(c1.getMutation());
					}
				}
				
				nodeConnectionLabels.add(connectionLabel);
			}
		}
		
		//now check the duplicate connections and only add them if their original connection was not already added
		for(NodeConnection c : controller.getGraph().getAllNodeConnections()) {
			NodeConnectionLabel connectionLabel = new NodeConnectionLabel();
			
			//Transition or Transversion: marked if the main mutation or any additional one on this connection gives 0
			connectionLabel.isTransversion = false;
			if(TransitionValidator.transition(c.getMutation().getOldbase(), c.getMutation().getNewbase()) == 0)
				connectionLabel.isTransversion = true;
			else {
				for(String s : c.getMutation().otherConnectionsData) {
					if(TransitionValidator.transition(s.charAt(0), s.charAt(s.length()-1)) == 0) {
						connectionLabel.isTransversion = true;
						break;
					}
				}
			}
			
			
			//TODO: dont draw these nodes now, draw it as second loop so that they stand above the nodeconnections
			connectionLabel.from = c.getConnectedFromNode();
			connectionLabel.to = c.getConnectedToNode();
			connectionLabel.multiConnections= c.getMutation().otherConnectionsData;
			
			
			if(!mutLabelDone.contains(c.getMutation())) {   /* dont draw labels for all but one same mutations*/
				
				//draw mutationlabels if wanted in the highest level
				String s;
				if(drawSettings.connectionLabelMode == DrawSettings.CONNECTION_LABELS_SHOW_VECTORS_MODE) //Vector Mode
					s = new String("("+(int)c.getMutation().getVectorx()+"/"+(int)c.getMutation().getVectory()+")");
				
				//Letter + Position Mode
				else if(c.getMutation().getBasechange().getNumber() > 1) /* there are many mutations on this position */
					s = new String( c.getMutation().getOldbase()+""+ c.getMutation().getBasechange().getLocation()+c.getMutation().getNewbase()+"/"+ c.getMutation().getBasechange().getNumber());
				else 
					s = new String( c.getMutation().getOldbase()+""+ c.getMutation().getBasechange().getLocation()+c.getMutation().getNewbase());
				
				connectionLabel.text = s;
				//signal all connections with the mutation vector that contains this mutation as done(as already drawn label)
				if(!drawSettings.showConnectionsLabelsMultipleTimes) {

					mutLabelDone.add(c.getMutation());
					for(NodeConnection c1 : controller.getGraph().getAllNodeConnections()){
						if((c1.getConnectedToNode() == c.getConnectedFromNode()) && (c1.getConnectedFromNode() == c.getConnectedToNode()) )//find opposite connection (invers connection)
							mutLabelDone.add(c1.getMutation());
					}
				}
				
				nodeConnectionLabels.add(connectionLabel);
			}
		}
		
	}
	
	
	/**
	 * This method draws all labels on connection (mutation labels) and is called after the nodes and connection are draw to have them in 
	 * foreground
	 * @param g2d
	 */
	private void drawConnectionLabels(Graphics2D g2d) {

		//TODO: draw this letter in a oposite flow to avoid, that the letter are drawn on head(hard to readed) all the time
		for(NodeConnectionLabel l : nodeConnectionLabels) {

			//check if the connection should be darked or not
			if((controller.getMarkedNodesForNotDimming().contains(l.from) && controller.getMarkedNodesForNotDimming().contains(l.to)) || (!controller.getSettings().dimMode) || !drawSettings.dimmingEnabled) {   
				//change color if it involve a transition or transversion
				if(l.isTransversion)
					g2d.setColor(drawSettings.fontColorConnectionTransversion);
				else
					g2d.setColor(drawSettings.fontColorConnectionTransition);


				/* Get the current FontRenderContext from the Graphics2D object */
				FontRenderContext frc = g2d.getFontRenderContext();
				Font f;
				// The font size is truncated to int; for example zoom 0.5 and size 11 give 5.
				if(generalSettings.dimMode)
					f = new Font(drawSettings.fontFamily, drawSettings.dimFontStyle, (int)(camera.getZoomLevel()*drawSettings.fontSizeConnection));
				else
					f = new Font(drawSettings.fontFamily, drawSettings.fontStyle, (int)(camera.getZoomLevel()*drawSettings.fontSizeConnection));
				String s= l.text;

				//draw the letter
				TextLayout tl = new TextLayout(s, f, frc);
				// The (x,y) parameter of drawString is the botton-center point of the text (the origin of the text) !
				tl.draw(g2d, (float)(l.from.getX(camera) + l.from.getSize(camera)/2 + l.to.getX(camera) + l.to.getSize(camera)/2 -tl.getBounds().getWidth())/ 2f , (float)( l.from.getY(camera)+l.to.getY(camera)+ l.to.getSize(camera)/2 +l.from.getSize(camera)/2  + tl.getBounds().getHeight()) / 2f);



				//TODO: Draw multiple letters which are available on same position using a offset for this letters
				// Note: the y position is in the foot point of the letter (this is for normal strings) !! Think of this when you give the w coordinates to the method
				if(l.multiConnections.size() >0) { // this connection has multiple mutations on it
					boolean isMarkedMultiConnection = false;
					for(NodeConnection c : controller.getMarkedConnectionsToShowMultiConnections()) {
						Node node1 = c.getConnectedToNode();
						Node node2 = c.getConnectedFromNode();
						// Marked connections match in either direction, so marking A to B also
						// shows the extra mutations of the B to A label.
						if(l.from == node1 && l.to == node2 || l.from == node2 && l.to == node1) {
							isMarkedMultiConnection = true;
							break;
						}
					}
					if(drawSettings.showMultiConnections || isMarkedMultiConnection) {
						FontMetrics metrics = g2d.getFontMetrics(f);
						int curdistance = 1;  //give the distance from the real connectionline, count up(or down) by each new labelled connection

						boolean down = true;  //and the letter alternate in up or down direction

						for(String str : l.multiConnections) {
							s = str;

							//draw letter
							tl = new TextLayout(s, f, frc);

							//Sum of middle of the nodes / 2  (the font center point is none, but that will go to the middle if you use - tl.getBounds().getWidth() )
							tl.draw(g2d, (float)(l.from.getX(camera) + l.from.getSize(camera)/2 + l.to.getX(camera) + l.to.getSize(camera)/2 - tl.getBounds().getWidth() )/ 2f ,
							//sum of middle of the nodes plus difference / 2
									(float)( l.from.getY(camera)+l.to.getY(camera)+ l.to.getSize(camera)/2 +l.from.getSize(camera)/2  + tl.getBounds().getHeight()) / 2f + (metrics.getHeight() * curdistance));  // offset the text

							// Offsets alternate below and above the main label and grow outward:
							// 1, -1, 2, -2, 3 times the font line height for the first, second,
							// third, fourth and fifth extra mutation.
							if(down){
								down = !down;
								curdistance = -curdistance; //mirror
							}else{
								down = !down;
								curdistance = -curdistance + 1; //mirror and go up several times
							}
						}
					}
				}   //end of drawing multiple letters which are available on same position using a offset for this letters
			}
		}		//end of check

	}
	
	/**
	 * Add a drawable Node and draw all the connections from here to other drawable Nodes  (it looks better than if the connections
	 * are drawn after all nodes / it looks as if they go from node to node)
	 * @param node
	 * @param g
	 */
	private void addDrawableNodeAndDrawConnections(Node node, Graphics g) {
		// The node is marked before its connections are followed, so a cycle back to it stops the
		// recursion instead of looping forever.
		nodedone.add(node);
		
		for(NodeConnection con : node.getConnections()) {
			drawConnection(node, con.getConnectedToNode(), g);
			
			// A connection to an already visited node is still drawn; only the descent into that
			// node is skipped.
			if(!nodedone.contains(con.getConnectedToNode()))
				addDrawableNodeAndDrawConnections(con.getConnectedToNode(),g);
		}
	}
	
	
	private void drawNode(Graphics g, Node n) {
		//chosing the right icon for the node-type
		//Recognize the node and typing it --------------------------------------------------------------------------
		
		Graphics2D g2d = (Graphics2D) g;
		// The stroke scales with zoom; the root uses the same stroke times
		// rootNodeStrokeMultiplicator.
		g2d.setStroke(new BasicStroke((float) (camera.getZoomLevel()*drawSettings.nodeStroke)));
		if(n.getNodeType(generalSettings) == NodeType.Root) {
			g2d.setStroke(new BasicStroke((float) (camera.getZoomLevel()*drawSettings.nodeStroke*drawSettings.rootNodeStrokeMultiplicator)));
		}
		
		//scale the node radius with the current zoom radius (size of node depends on zoom)
		int size = n.getSize(camera); //automatically zoomed size

		if(!generalSettings.isDraftMode()) {
			if(n.getNodeType(generalSettings) == NodeType.Haplotype)
				g2d.setColor(drawSettings.nodeColorHaplotypeDrawMode);    
			else if(n.getNodeType(generalSettings) == NodeType.Quasimedian)
				g2d.setColor(drawSettings.nodeColorQuasiMediansDrawMode);  
			else //Rootnode
				g2d.setColor(drawSettings.nodeColorRootNodeDrawMode);

			if(generalSettings.dimMode && drawSettings.dimmingEnabled) {
				if (!controller.getMarkedNodesForNotDimming().contains(n))
					g.setColor(drawSettings.dimColorNode);
			} 
			
			// The selection colour is set after the dim colour, so a selected node is never drawn
			// dimmed.
			if (controller.getSelectedNode() == n) {
				g.setColor(drawSettings.nodeSelectedColor);
			}
			
			// In draw mode quasimedians are filled circles and the others outlines; in draft mode
			// every node is a filled square.
			if(n.getNodeType(generalSettings) != NodeType.Quasimedian)
				g.drawOval((int)n.getX(camera), (int)n.getY(camera), size, size);  
			else
				g.fillOval((int)n.getX(camera), (int)n.getY(camera), size, size);

		} else { //draftmode
			if(n.getNodeType(generalSettings) == NodeType.Haplotype)
				g2d.setColor(drawSettings.nodeColorHaplotypeDraftMode);    
			else if(n.getNodeType(generalSettings) == NodeType.Quasimedian)
				g2d.setColor(drawSettings.nodeColorQuasiMediansDraftMode);  
			else //Rootnode
				g2d.setColor(drawSettings.nodeColorRootNodeDraftMode);

			if(generalSettings.dimMode && drawSettings.dimmingEnabled) {
				if (!controller.getMarkedNodesForNotDimming().contains(n))
					g.setColor(drawSettings.dimColorNode);
			}
			
			if (controller.getSelectedNode() == n) {
				g.setColor(drawSettings.nodeSelectedColor);
			}
			g.fillRect((int)n.getX(camera), (int)n.getY(camera), size, size);

		}


		// Node texts are skipped in draft mode and for quasimedians; with dimming active only
		// marked nodes get them.
		if(!generalSettings.isDraftMode() && n.getNodeType(generalSettings) != NodeType.Quasimedian) {
			if(generalSettings.dimMode && drawSettings.dimmingEnabled) {
				if (controller.getMarkedNodesForNotDimming().contains(n)) {
					drawNodeLabels(g2d, n);
				}
			} else {
				drawNodeLabels(g2d, n);
			}
		}

	}
	
	/**
	 * draw all nodes and ensure they are in the foreground
	 * @param g
	 */
	private void drawNodes(Graphics g) {
		
		Graphics2D g2d = (Graphics2D) g;
		
		// Marked nodes are appended again at the end of the list, so they are drawn last and lie
		// above overlapping nodes.
		if(drawSettings.dimmingEnabled && drawSettings.dimmingEnabled)
			nodedone.addAll(controller.getMarkedNodesForNotDimming()); //add the important position on top of the node list
		
		for(Node n : nodedone)
			drawNode(g2d,n);
	}
	
	/**
	 * draw the texts (name and frequency) for each node
	 */
	private void drawNodeLabels(Graphics2D g2d, Node n) {
		String s;
		TextLayout tl;
		int FontCenterX,FontCenterY;
		int CenterX,CenterY;
		int moveFontX,moveFontY;

		/* Get the current FontRenderContext from the Graphics2D object */
		FontRenderContext frc = g2d.getFontRenderContext();
		Font f = new Font(drawSettings.fontFamily, drawSettings.fontStyle, (int)(camera.getZoomLevel()*drawSettings.fontSize));

		if(generalSettings.isDisplayingHaplotypes() && generalSettings.isDisplayingLabels()) {
			// With both texts shown, the frequency sits 1.4 text heights below the centre and the
			// name 1.4 heights above, for example 14 px for a 10 px high text, with the haplotype
			// centred between them.
			double dY = 1.4;
			/* Draw centered Node Number*/
			CenterX = (int)(n.getX(camera) + n.getSize(camera)/2); // Textcenter point in x direction, if you dont add the linewidth get for some strange reason the middle of a node
			CenterY = (int)(n.getY(camera) + n.getSize(camera)/2); // Textcenter point in y direction, if you dont add the linewidth get for some strange reason the middle of a node

			s = new String(String.valueOf(n.getLabel().getFrequency()));
			tl = new TextLayout(s, f, frc);
			FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  // Get center of the String (if you draw at this position it will be in the middle of the node, if the node has no rotation)
			FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
			moveFontX = CenterX + FontCenterX;
			moveFontY = CenterY - FontCenterY;
			g2d.setColor(drawSettings.frequencyFontColor);
			tl.draw(g2d, moveFontX, moveFontY + (int)(tl.getBounds().getHeight()*dY));
			
			tl = new TextLayout(n.getLabel().getHaplotype(), f, frc);
			FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  
			FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
			moveFontX = CenterX + FontCenterX;
			moveFontY = CenterY - FontCenterY;
			g2d.setColor(drawSettings.haplotypeFontColor);
			tl.draw(g2d, moveFontX, moveFontY);
			
			tl = new TextLayout(n.getLabel().getName(), f, frc);
			FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  
			FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
			moveFontX = CenterX + FontCenterX;
			moveFontY = CenterY - FontCenterY;
			g2d.setColor(drawSettings.nameFontColor);
			tl.draw(g2d, moveFontX, moveFontY - (int)(tl.getBounds().getHeight()*dY));
		} else if(generalSettings.isDisplayingHaplotypes() || generalSettings.isDisplayingLabels()) {
			/* Draw centered Node Number*/
			CenterX = (int)(n.getX(camera) + n.getSize(camera)/2); // Textcenter point in x direction, if you dont add the linewidth get for some strange reason the middle of a node
			CenterY = (int)(n.getY(camera) + n.getSize(camera)/2); // Textcenter point in y direction, if you dont add the linewidth get for some strange reason the middle of a node

			s = new String(String.valueOf(n.getLabel().getFrequency()));
			tl = new TextLayout(s, f, frc);
			FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  // Get center of the String (if you draw at this position it will be in the middle of the node, if the node has no rotation)
			FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
			moveFontX = CenterX + FontCenterX;
			moveFontY = CenterY;
			g2d.setColor(drawSettings.frequencyFontColor);
			tl.draw(g2d, moveFontX, moveFontY + (int)(tl.getBounds().getHeight()));
			
			if(generalSettings.isDisplayingLabels()) {
				tl = new TextLayout(n.getLabel().getName(), f, frc);
				FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  
				FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
				moveFontX = CenterX + FontCenterX;
				// Adding the negative half height puts the baseline half a text height above the
				// centre, so this text sits above the frequency line below it.
				moveFontY = CenterY + FontCenterY;
				g2d.setColor(drawSettings.nameFontColor);
				tl.draw(g2d, moveFontX, moveFontY);
			}
			if(generalSettings.isDisplayingHaplotypes()) {
				tl = new TextLayout(n.getLabel().getHaplotype(), f, frc);
				FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  
				FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1;
				moveFontX = CenterX + FontCenterX;
				moveFontY = CenterY + FontCenterY;
				g2d.setColor(drawSettings.haplotypeFontColor);
				tl.draw(g2d, moveFontX, moveFontY);
			}
		} else {
			/* Draw centered Node Number*/
			CenterX = (int)(n.getX(camera) + n.getSize(camera)/2); // Midpoint of node circle
			CenterY = (int)(n.getY(camera) + n.getSize(camera)/2); // Midpoint of node circle

			s = new String(String.valueOf(n.getLabel().getFrequency()));
			tl = new TextLayout(s, f, frc);
			FontCenterX = (int)(-tl.getBounds().getWidth()/2.0);  // Textcenter point in x direction
			// For a text 10 px high and a node centre at y = 100, the baseline lands at 105, which
			// centres the glyphs vertically.
			FontCenterY = (int)(tl.getBounds().getHeight()/2) * -1; //Textcenter point in y direction (notice that we will used a top left anchor instead for the left/baseline one, therefore we need the -1)
			moveFontX = CenterX + FontCenterX;
			moveFontY = CenterY - FontCenterY;
			g2d.setColor(drawSettings.frequencyFontColor);
			tl.draw(g2d, moveFontX, moveFontY);
		}
	}
	
	/**
	 * draw connection between two nodes with line length of radius
	 * @param node1
	 * @param node2
	 * @param g
	 */
	private void drawConnection(Node node1, Node node2, Graphics g) {
		// Every connection from node1 that ends at node2 draws a line, so two parallel connections
		// produce two identical lines.
		for(NodeConnection c : node1.getConnections()) {
			if(c.getConnectedToNode() == node2) {
				
				if(generalSettings.isDraftMode())
					g.setColor(drawSettings.connectionColorDraftMode ); 
				else
					g.setColor(drawSettings.connectionColorDrawMode);
				
				//scale the stroke width with the current zoom radius (size of node depents on zoom)
				Graphics2D g2d = (Graphics2D) g;
				
				// A selected connection keeps the normal colour and the selected stroke even in
				// dim mode; the dim colour is applied only in the last branch.
				if(c.isSelected) {
					g2d.setStroke(new BasicStroke((float) (camera.getZoomLevel()*drawSettings.connectionSelectedStroke)));
				} else if (!generalSettings.dimMode || !drawSettings.dimmingEnabled) {
					g2d.setStroke(new BasicStroke((float) (camera.getZoomLevel()*drawSettings.connectionDefaultStroke)));
				} else {
					g2d.setStroke(new BasicStroke((float) (camera.getZoomLevel()*drawSettings.connectionDefaultStroke*drawSettings.dimModeRelativeConnectionStroke)));
					g2d.setColor(drawSettings.dimColorConnection);
				}
				
				//Draw from the border of the circle, so that the lines are not laid over the drawn node
				//fetch the node bounds (per node)
				int size1 = node1.getSize(camera);
				int size2 = node2.getSize(camera);
				double r1 = size1 / 2;
				double r2 = size2 / 2;
				
				//fetch the center point of all nodes
				double x1 = node1.getX(camera) + r1;
				double x2 = node2.getX(camera) + r2;
				double y1 = node1.getY(camera) + r1;
				double y2 = node2.getY(camera) + r2;
				
				//get the starting and endpoints on the border of the nodes
				double b = Math.sqrt( (x2-x1)*(x2-x1)  +  (y2-y1)*(y2-y1) );
	            // This moves each end point from the node centre to its border along the
	            // centre-to-centre direction, for example centres (0,0) and (30,40) give b = 50,
	            // and with r1 = 10 and r2 = 5 the line runs from (6,8) to (27,36).
	            double x_start =  x1  +  r1 * (x2 - x1) / b  ;
	            double y_start =  y1  +  r1 * (y2 - y1) / b  ;
				double x_end = x2  -  r2 * (x2 - x1) / b  ;
	            double y_end = y2  -  r2 * (y2 - y1) / b  ;
	            
	            //draw the final line
	            g.drawLine((int)x_start, (int)y_start, (int)x_end, (int)y_end);
			}
		}
	}
	
	/**
	 * Draws name of file and type
	 * 
	 * information are located at upper left corner
	 * @param g
	 */
	private void drawFileDescription(Graphics g) {
		int spx = 5;
		int spy = 15;
		int lineSize = 15;
		
		g.setColor(Color.white);
		// The box stops LOGOWIDTH short of the right edge to leave room for the logo box, and is
		// five 15 px lines plus 5 px tall, 80 px in all.
		g.fillRect(0, 0, (int)(controller.getDrawArea().getDrawAreaWidth() - Constants.LOGOWIDTH), lineSize*5+5);
		
		g.setColor(Color.black);
		g.drawString("Type: "+controller.getGraph().networkType, spx, spy);
		g.drawString("Name: "+controller.getGraph().fileName, spx, spy + lineSize);
		g.drawString("Filter: "+controller.getGraph().filter, spx, spy + 2*lineSize);
		g.drawString("Range: "+controller.getGraph().range, spx, spy + 3*lineSize);
		if(generalSettings.isDraftMode())
			g.drawString("Active mode: draft mode", spx, spy + 4*lineSize);
		else
			g.drawString("Active mode: draw mode", spx, spy + 4*lineSize);
	}
	
	/**
	 * draw current date and time and logo 
	 * logo and info are located at upper right corner, logo at top
	 */
	private void drawLogoDateTime(Graphics g) {
		
		// The logo and date box is anchored to the right edge of the draw area.
		int spx = (int) (controller.getDrawArea().getDrawAreaWidth() - Constants.LOGOWIDTH);
		int spy = 0;
		
		
		
		g.setColor(Color.white);
		
		//Sizes created for Logo
		int width = Constants.LOGOWIDTH;
		int height= Constants.LOGOHEIGHT;
		int tag = 20;
		
		if(logo != null) {
			//draw background
			g.fillRect(spx, spy , width, spy+height+tag);
			// The whole logo image is scaled into a LOGOWIDTH by LOGOHEIGHT rectangle regardless
			// of its own size.
			g.drawImage(logo, spx, spy, spx+width, spy+height, 0, 0, logo.getWidth(), logo.getHeight(), null);
		} else {
			g.fillRect(spx, spy , width, spy+tag);
		}
		
		

		// format timestamp
		SimpleDateFormat sdf = new SimpleDateFormat();
		sdf.applyPattern("dd-MM-yyyy HH:mm:ss");
		String date = sdf.format(new Date());

		// draw date
		g.setColor(Color.black);
		if(logo != null)
			g.drawString(date, spx + 3, spy + height + tag/4*3);
		else 
			g.drawString(date, spx + 3, spy + 15);
	}
	
	
	/**
	 * Draws legend using indicators for haplotype, root and quasi-median nodes
	 */
	private void drawLegend(Graphics g) {
		
		//settings and variables
		int deltaSide=5;
		int deltaXFontFromNodes = 5;
		int deltaY = 15;
		int legendDefaultNodeSize = 10; //change size a node should have in the legend, idea: all nodes(legend) should have same size since they are just an indicator
		int legendDrawSizeRoot = 0;
		int legendDrawSizeHaplo = 0;
		int legendDrawSizeQuasi = 0;
		
		Graphics2D g2d = (Graphics2D) g;
		g2d.setStroke(new BasicStroke(1));
		
		int spx = 0;
		// The legend occupies a LEGEND_HEIGHT strip along the bottom of the draw area across its
		// full width.
		int spy =(int) (controller.getDrawArea().getDrawAreaHeight() - Constants.LEGEND_HEIGHT);

		//reset canvas to white
		g.setColor(Color.white);
		g.fillRect(spx, spy, (int)controller.getDrawArea().getDrawAreaWidth(), Constants.LEGEND_HEIGHT);
		
		//draw text at top
		g.setColor(Color.black);
		spy += 15;
		g.drawString("Legend:", spx+ deltaSide, spy);
		spy += 10;
			
		// Legend symbols follow drawNode: filled squares in draft mode, outlined circles with a
		// filled quasimedian in draw mode.
		if(generalSettings.isDraftMode()) {//draw the filled geometric objects in draft mode - its quicker than draw only lines
			//Draw the node indicators and there caption
			//haplotype
			g.setColor(drawSettings.nodeColorHaplotypeDraftMode); 
			g.fillRect(spx+deltaSide, spy,legendDefaultNodeSize,legendDefaultNodeSize);
			g.setColor(Color.black);
			g.drawString("Haplotype", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +10);    // 10 = size of node
			
			//Root
			spy+=deltaY; // double spacer
			g.setColor(drawSettings.nodeColorRootNodeDraftMode); 
			g.fillRect(spx+deltaSide, spy,legendDefaultNodeSize,legendDefaultNodeSize);
			g.setColor(Color.black);
			g.drawString("Rootnode", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +legendDefaultNodeSize);    // 10 = size of node
			
			//quasi
			spy+=deltaY; // double spacer
			g.setColor(drawSettings.nodeColorQuasiMediansDraftMode); 
			g.fillRect(spx+deltaSide, spy,legendDefaultNodeSize,legendDefaultNodeSize);
			g.setColor(Color.black);
			g.drawString("Quasimedian", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +legendDefaultNodeSize);    // 10 = size of node
			
		} else { //Drawmode - draw only the lines of the shapes
			legendDrawSizeRoot = legendDefaultNodeSize;
			legendDrawSizeHaplo = legendDefaultNodeSize;
			legendDrawSizeQuasi = legendDefaultNodeSize;
			//Draw the node indicators and there caption
			//haplotype
			g.setColor(drawSettings.nodeColorHaplotypeDrawMode);    
			g.drawOval(spx+deltaSide, spy,legendDrawSizeHaplo, legendDrawSizeHaplo);
			g.setColor(Color.black);
			g.drawString("Haplotype", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +10);    // 10 = size of node
			
			//Root
			spy+=deltaY; // double spacer
			g.setColor(drawSettings.nodeColorRootNodeDrawMode); 
			// The root outline is thicker as in drawNode, and the stroke is reset to 1 right after
			// so the later text and shapes stay thin.
			g2d.setStroke(new BasicStroke(1*drawSettings.rootNodeStrokeMultiplicator));
			g.drawOval(spx+deltaSide, spy,legendDrawSizeRoot, legendDrawSizeRoot);
			g.setColor(Color.black);
			g2d.setStroke(new BasicStroke(1));
			g.drawString("Rootnode", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +legendDefaultNodeSize);    // 10 = size of node
			
			//quasi
			spy+=deltaY; // double spacer
			g.setColor(drawSettings.nodeColorQuasiMediansDrawMode); 
			g.fillOval(spx+deltaSide, spy,legendDrawSizeQuasi, legendDrawSizeQuasi);
			g.setColor(Color.black);
			g.drawString("Quasimedian", spx+deltaXFontFromNodes+deltaSide+legendDefaultNodeSize, spy +legendDefaultNodeSize);    // 10 = size of node
		}
		
		// The label colour rows appear only in draw mode because connection labels are drawn only
		// there.
		if(!generalSettings.isDraftMode()) {
			spy+=deltaY;
			g.setColor(drawSettings.fontColorConnectionTransition);
			g.drawString(Constants.LEGEND_TRANSITION_EXAMPLE + " Transition", spx+deltaSide, spy + legendDefaultNodeSize);
			spy+=deltaY;
			g.setColor(drawSettings.fontColorConnectionTransversion);
			g.drawString(Constants.LEGEND_OTHER_POLYMORPHISM_EXAMPLE + " Transversion or InDel", spx+deltaSide, spy + legendDefaultNodeSize);
		}
		
		//TODO: Add Alternatv Nodes to this list, and draw the nodes in a rectangle, not in the display bounding box ?
		//NOTE: this code here is Haplotype, Quasi,Root
		
	}
}
