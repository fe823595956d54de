package controller;

import exporter.Exporter;

import java.awt.Color;
import java.util.ArrayList;

import model.Camera;
import model.DNAMutationVector;
import model.Graph;
import model.Node;
import model.NodeConnection;
import model.NodeLabel;
import model.PositionMaker;

import persistence.GraphDataLoader;
import persistence.GraphDataSaver;

import view.applet.JLabelStatusBar;
import view.gui.DrawArea;
import view.gui.JFrameDrawSettings;
import view.gui.JPanelNodeDetails;
import view.gui.camerasettings.JFrameCameraSettings;

/**
 * The Graph Controller controls a lot of thing of the program.
 * Near all Graph modifications take place over the Graph Controller.
 * Also it has following other responsibilities.
 * <ul>
 * <li>It can provide access to the NodeSelector (which selects Nodes and Connections depending on their position in Drawing mode correctly).</li>
 * <li>Saving the current Graph to a DNW file.</li>
 * <li>Loading a new Graph from a DNW file.</li>
 * <li>Reloading the last used Graph file.</li>
 * <li>Rotate the current Graph.</li>
 * <li>Exporting the current Graph.</li>
 * </ul>
 *
 */
public class GraphController
{
	/**
	 * Public and mutated in place by other classes. It must exist before loadFile runs, because
	 * loading sets reinitTheDrawer and doBoundingBox reads sizeRootNode.
	 */
	public DrawSettings drawsettings;

	/** Graph instance created from a .dnw file - holding all the data.*/
	private Graph graph;

	/** NodeSelector instance to select points in the DrawArea and highlight them, get mutation string.*/
	private NodeSelector selector;

	/** The one and only Camera instance of the program. This is needed to properly set node positions and for the node selection in input. */
	private Camera camera;

	/** The general settings for the run of the program.*/
	private GeneralSettings settings;

	/** The DrawArea which Graph Controller needs to have a reference on for multiple reasons. */
	private DrawArea drawarea;

	/** Computes the node positions of the graph. */
	private PositionMaker posmaker;

	/** Instance of the draw settings window */
	private JFrameDrawSettings drawSettingsWindow;

	/** Instance of settings window of camera. */
	private JFrameCameraSettings cameraSettingsWindow;

	/** Just the location of the graph which was last used. Used to reset the Graph.*/
	private String lastUsedGraph;

	/** The panel which lists the details of the selected node.*/
	private JPanelNodeDetails nodeDetailsPanel;

	/**
	 * The first doBoundingBox call, made by the constructor's loadFile, must not resize the draw
	 * area. Every later call does.
	 */
	private boolean firstTimeBoundingBox = true;

	/**
	 * Since the GraphController "owns" instances of things in needs to control the app he can also "give" the references back to others.
	 * This is done in the constructor
	 *
	 * @param fileLocation the location of the file to be loaded
	 * @param camera the camera used by the program
	 * @param drawarea the draw area the graph is drawn on
	 */
	public GraphController(String fileLocation, Camera camera, DrawArea drawarea)
	{
		// drawsettings, drawarea and camera must all be set before loadFile. Loading runs
		// doBoundingBox, which reads all three.
		drawsettings = DrawSettings.DEFAULT_DRAWSETTINGS();

		this.drawarea = drawarea;
		this.camera = camera;
		settings = Constants.SETTINGS_DEFAULT();

		//initialize graph
		loadFile(fileLocation);

		//initialitze selector
		selector = new NodeSelector(graph);

		//initialize position maker
		posmaker = new PositionMaker(graph);

		//initialize camera settings
		cameraSettingsWindow = new JFrameCameraSettings(this);

		//initialize draw settings frame
		drawSettingsWindow = new JFrameDrawSettings(this);

	}

	/**
	 * Returns an instance of the current GeneralSettings instance which
	 * will only be delivered to classes whishing to manipulate the class data
	 *
	 * @return an instance of GeneralSettings
	 */
	public GeneralSettings getSettings()
	{
		return settings;
	}

	/**
	 * Tell the selector to select a node at the given Position and show its data in the status bar.
	 *
	 * @param x the X position where you want to select the node.
	 * @param y the Y position where you want to select the node.
	 */
	public void selectNodeAtPosition(int x, int y)
	{
		if (graph!=null)
		{
			// The status bar line uses the name, haplogroup and frequency of the node under the
			// point. Nothing changes when no node is hit.
			if(selector.selectNode(x,y,camera)!=null)
			{
				NodeLabel l = selector.selectNode(x,y,camera).getLabel();
				JLabelStatusBar.getStatusBar().setStatusBarText("Currently selected node: " + l.getName() + "  Haplogroup: " + l.getHaplotype()+ "  Frequency: " + l.getFrequency(),false);
				updateNodeDetailsPanel();
			}
		}
	}

	/**
	 * Tell the selector to unselect the node Anyway if cursor position is near.
	 *
	 * @param x the X position where you want to unselect the node.
	 * @param y the Y position where you want to unselect the node.
	 */
	public void unselectNodeAtPosition(int x, int y)
	{
		selector.unselectNode(x, y,camera);
	}

	/**
	 * Unselect all nodes.
	 */
	public void unselectNode()
	{
		selector.unselectNode();
	}

	/**
	 * Moves selected node to the given position.
	 * @param x
	 * @param y
	 */
	public void moveSelectedNode(double x, double y)
	{
		selector.moveSelectedNode(x,y,camera);
	}

	/**
	 * Instance the selector if a node is currently selected. We can set the position of that selected node if needed.
	 * @return true if node is selected
	 */
	public boolean isNodeSelected()
	{
		return selector.isNodeSelected();

	}

	/**
	 * Accesses markConnectionAndNodesAtPointDimEverythingElse methode of the selector for this Instance
	 * and forwards information about the marked connection to the status bar.
	 *
	 * @param x
	 * @param y
	 * @return true if a connection was marked and dim mode is on, false otherwise
	 */
	public boolean markConnectionOnBoardAndDimEverythingElse(double x, double y)
	{
		if (graph!=null)
		{
			if (selector.markConnectionAndNodesAtPointDimEverythingElse(x, y,this.camera)!=null)
			{
				DNAMutationVector v = selector.markConnectionAndNodesAtPointDimEverythingElse(x, y,this.camera).getMutation();
				// transition and transversion are output -  other muts are output no matter what they are
				if (v.otherConnectionsData.size() != 0)
				{
					// Old base, location and new base, e.g. A, 263 and G give "A263G". Each extra
					// entry follows, separated by a space.
					String output = v.getOldbase()+ v.getBasechange().getLocation()+v.getNewbase();
					for (String s: v.otherConnectionsData)
					{
						output=output+ " "+s;
					}
					JLabelStatusBar.getStatusBar().setStatusBarText("MultiConnection: "+ output,false);
				}
				else
					JLabelStatusBar.getStatusBar().setStatusBarText("Connection: " + v.getOldbase()+ v.getBasechange().getLocation()+v.getNewbase(),false);

				// Dim mode stays on only while the last probe hit a connection. Any miss turns it
				// off. With no graph loaded it is left unchanged.
				this.settings.dimMode = true;
				return true;
			}
			else
			{
				this.settings.dimMode = false;
				return false;
			}

		}
		return false;
	}

	/**
	 * Instance the selector and move a selected Connection if there is one
	 * @param x
	 * @param y
	 */
	public void moveConnection(double x, double y)
	{
		selector.moveSelectedConnection(x, y,camera);

	}

	/**
	 * Looks up the node at the given position.
	 * @param x
	 * @param y
	 * @return the node at the given Position, otherwise null
	 */
	public Node getNodeAtPosition(int x, int y)
	{
		// Requires a loaded graph; graph is dereferenced without a check.
		return graph.getNodeAtPosition(x, y, camera);
	}

	/**
	 * Get the graph of the current data loaded from DNW-file and post-processed eventually.
	 *
	 * @return the current graph, or null if none is loaded
	 */
	public Graph getGraph()
	{
		// Every call refreshes the draw settings window as a side effect, including calls made
		// internally such as from setCameraToCenter.
		if(drawSettingsWindow!=null)
			drawSettingsWindow.updateMe();
		return graph;
	}

	/**
	 * Get the current instance of the camera used in the app.
	 * @return the camera used here
	 */
	public Camera getCamera()
	{
		return this.camera;
	}

	/**
	 * The method sets the camera position and zoom level to fit the drawing PORTION in the JFrame
	 * This should contain the bounding box values.
	 */
	public void setCameraToCenter()
	{
		if (getGraph()==null)
			return;

		// The root node size serves as the margin for all nodes.
		double nodeSize = drawsettings.sizeRootNode;
		// Calculate zoom level needed for graphic to fit in frame
        double xMin = graph.getRoot().getAbsoluteX();
        double xMax = graph.getRoot().getAbsoluteX();
        double yMin = graph.getRoot().getAbsoluteY();
        double yMax = graph.getRoot().getAbsoluteY();
        for (Node n: graph.getNodes())
        {
        	if (n.getAbsoluteX() <= xMin)
        		xMin = n.getAbsoluteX();
        	if (n.getAbsoluteY() <= yMin)
        		yMin = n.getAbsoluteY();
        	if (n.getAbsoluteX() > xMax)
        		xMax = n.getAbsoluteX();
        	if (n.getAbsoluteY() > yMax)
        		yMax = n.getAbsoluteY();
        }

        // Example: width 800 and x from 0 to 370 give 800 / (370 + 10 + 30 - 0) ≈ 1.95. With
        // sizeRootNode 30 the denominator is at least 40.
        double zoom_w = (drawarea.getDrawAreaWidth() / (xMax + Constants.BOUNDING_BOX_X_FREESPACE + nodeSize - xMin));
        double zoom_h = (drawarea.getDrawAreaHeight() / (yMax + Constants.BOUNDING_BOX_Y_FREESPACE + nodeSize - yMin));

        double zoom;
		// The smaller factor is used so the graph fits both ways. E.g. zoom_w 1.95 and zoom_h 1.46
		// give 1.46.
		if (zoom_h < zoom_w)
			zoom = zoom_h;
		else
			zoom = zoom_w;

		// doBoundingBox ends by calling this method, so this zoom and position are the ones that
		// stay in effect after a load.
		camera.setZoomLevel(zoom);
		camera.setPosition(Math.abs(xMin) + Constants.BOUNDING_BOX_X_FREESPACE,Math.abs(yMin) + Constants.BOUNDING_BOX_Y_FREESPACE);
	}

	/**
	 * Saves the drawarea. Needed to provide the GraphController with
	 * the reference needed by the View.
	 *
	 * @param area the GraphicsDrawingPanel drawArea used
	 */
	public void setDrawArea(DrawArea area)
	{
		this.drawarea = area;
	}

	/**
	 * The method returns the drawArea of this graph controller.
	 * @return the current DrawArea instance.
	 */
	public DrawArea getDrawArea()
	{
		return drawarea;
	}


	/**
	 * Rotates the actual Graph.
	 *
	 * @param rotation
	 */
	public void rotateGraph(double rotation)
	{
		if (graph!=null) {
			// The selection and marked connection are cleared first. Positions change on rotation
			// and are then recomputed.
			unselectNode();
			unmarkConnection();
			graph.rotateGraph(rotation);
			posmaker.runPositionMaking();
		}
	}

	/**
	 * Forwards the unmarkConnection to selector
	 */
    private void unmarkConnection()
    {
        selector.unmarkConnection();
    }

    /**
     * Restore all nodes and positions to the initial state as in DNW file
     * just like if the file was loaded the first time
     */
    public void resetGraph()
    {
    	// lastUsedGraph is also set by saveFile(String). A reset therefore reloads the last
    	// saved-as path, not necessarily the first file opened.
    	loadFile(lastUsedGraph);
    	posmaker = new PositionMaker(graph);
		posmaker.runPositionMaking();
		selector = new NodeSelector(graph);
		setCameraToCenter();
    }

    /**
     * Loads File with given name, this can be used on drop too when File has arrived.
     *
     * @param fileLocation
     */
	public void loadFile(String fileLocation)
	{
		// Recorded before loading, so it is kept even when loading fails. resetGraph and
		// saveFile() then use this path.
		lastUsedGraph = fileLocation;
		graph = GraphDataLoader.getGraph(fileLocation);
		// When loading fails, graph becomes null while posmaker and selector keep their previous
		// objects.
		if (graph!=null)
		{
			posmaker = new PositionMaker(graph);
			posmaker.runPositionMaking();
			selector = new NodeSelector(graph);
		}
		// Set whether or not loading succeeded, so the drawer rebuilds its node logos and labels
		// on the next draw.
		drawsettings.reinitTheDrawer = true;
		if(nodeDetailsPanel!=null)
		{
			nodeDetailsPanel.reset();
		}
		// Returns at once when graph is null.
		doBoundingBox();
	}

    /**
     * Saves to the DNW file with the given name
     *
     * @param fileLocation name of the new file
     */
    public void saveFile(String fileLocation)
    {
    	// Later saveFile() and resetGraph calls use this new path.
    	lastUsedGraph = fileLocation;
    	GraphDataSaver.saveDNWFile(this, fileLocation);
    }

    /**
     * Shuts the application down.
     */
    public void shutDown()
    {
    	System.exit(0);
    }

    /**
     * Saves the Graph Instance to file location it was loaded from
     */
    public void saveFile()
    {
    	GraphDataSaver.saveDNWFile(this, lastUsedGraph);
    }

    /**
     * Generates an svg file out of the currently shown graph.
     *
     * @param fileLocation where to save the svg output
     * @return whether the file was written
     */
    public boolean generateSVG(String fileLocation)
    {
    	return Exporter.generateSVG(this, fileLocation);
    }

    /**
     * Generates an eps file out of the currently shown graph.
     *
     * @param fileLocation the filelocation where the new file shall be saved
     * @return whether the file was written
     */
    public boolean generateEPS(String fileLocation)
    {
    	return Exporter.generateEPS(this, fileLocation);
    }

    /**
     * Generates an image out of the currently shown graph.
     *
     * @param fileLocation the filelocation where the new file will be saved
     * @return whether the file was written
     */
    public boolean generateImage(String fileLocation)
    {
    	return Exporter.generateImage(this, fileLocation);
    }

    /**
     * Use the bounding box to resize drawing PORTION and fit the camera to the graph.
     */
    public void doBoundingBox()
    {
    	if (graph==null)
    		return;
    	// Same bounds and zoom as setCameraToCenter. They are computed here because the draw area
    	// is resized before that method runs.
    	double nodeSize = drawsettings.sizeRootNode;
        double xMin = graph.getRoot().getAbsoluteX();
        double xMax = graph.getRoot().getAbsoluteX();
        double yMin = graph.getRoot().getAbsoluteY();
        double yMax = graph.getRoot().getAbsoluteY();


        for (Node n: graph.getNodes())
    	{
    		if (n.getAbsoluteX() <= xMin)
        		xMin = n.getAbsoluteX();
    		if (n.getAbsoluteY() <= yMin)
    			yMin = n.getAbsoluteY();
    		if (n.getAbsoluteX() > xMax)
    			xMax = n.getAbsoluteX();
    		if (n.getAbsoluteY() > yMax)
    			yMax = n.getAbsoluteY();
    	}
           double zoom_w = (drawarea.getDrawAreaWidth() / (xMax + Constants.BOUNDING_BOX_X_FREESPACE+nodeSize - xMin));
           double zoom_h = (drawarea.getDrawAreaHeight() / (yMax + Constants.BOUNDING_BOX_Y_FREESPACE+nodeSize - yMin));

           double zoom;
           if (zoom_h < zoom_w)
              zoom=zoom_h;
           else zoom=zoom_w;

           // the draw area is only resized after the first call
           if(!firstTimeBoundingBox)
           {
        	// Example: x span 370, zoom 2 and node size 30 give 10 + (int)((370 + 20 + 30) * 2) =
        	// 850.
        	drawarea.setDrawAreaWidth(Constants.BOUNDING_BOX_X_FREESPACE
        			+(int)((xMax+2f*Constants.BOUNDING_BOX_X_FREESPACE
        			+nodeSize-xMin)*zoom));
        	drawarea.setDrawAreaHeight(Constants.BOUNDING_BOX_Y_FREESPACE
        			+(int)((yMax+2f*Constants.BOUNDING_BOX_Y_FREESPACE
        			+nodeSize-yMin)*zoom));
           }
        else
        {
               // Only the first call lands here, leaving the draw area at its size from
               // construction.
               firstTimeBoundingBox = false;
        }
           camera.setZoomLevel(zoom);
           camera.setPosition(-xMin + Constants.BOUNDING_BOX_X_FREESPACE,
        		   -yMin + Constants.BOUNDING_BOX_Y_FREESPACE);

           // Recomputes zoom and position against the possibly resized area, replacing the values
           // set just above.
           setCameraToCenter();
    }

    /**
     * Asks selector for the selected Node and returns it
     * @return selected Node
     */
    public Node getSelectedNode()
    {
    	return selector.getSelectedNode();
    }

    /**
     * Set the background color of the scene in normal mode
     * @param color
     */
    public void setBackGroundColorNormalMode(Color color) {
		drawsettings.backgroundColorDrawMode=color;

	}

    /**
     * Set the background color of the scene in draft mode
     * @param color
     */
	public void setBackGroundColorDraftMode(Color color) {
		drawsettings.backgroundColorDraftMode=color;
	}

	/**
	 * Get the marked nodes which shall not be dimmed.
	 * These nodes simply should not be painted differently than normal ones.
	 * @return the Node structure of marked nodes.
	 */
	public ArrayList<Node> getMarkedNodesForNotDimming() {
		return this.selector.getMarkedNodes();

	}

	/**
	 * sets the connection which must show the multiconnections currently included by the connection
	 * @param x
	 * @param y
	 */
	public void changeConnectionToShowMultiConnections(double x, double y)
	{
			selector.markConnectionToShowMultiConnections(x,y,camera);
	}

	//give back the normally dimmed connection in connection selection paint process
	public ArrayList<NodeConnection> getMarkedConnectionsToShowMultiConnections() {
		return this.selector.getMarkedConnectionsToShowMultiConnections();
	}

	public void clearMarkedConnectionsToShowMultiConnections() {
		this.selector.clearMarkedConnectionsToShowMultiConnections();

	}

	/**
	 * Does nothing until a panel has been registered with setNodeDetailsPanel.
	 */
	public void updateNodeDetailsPanel()
	{
		if(this.nodeDetailsPanel!=null)
			this.nodeDetailsPanel.setModel();
	}

	public void setNodeDetailsPanel(JPanelNodeDetails panel)
	{
		this.nodeDetailsPanel = panel;
	}

	/**
	 * Both windows are created in the constructor, so they exist for the whole lifetime of this
	 * controller.
	 */
	public void showDrawSettingsWindow()
	{
		drawSettingsWindow.setVisible(true);
	}

	public void showCameraSettingsWindow()
	{
		cameraSettingsWindow.setVisible(true);
	}
}
