package controller;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;

/**
 *
 * Class for all settings of drawing. Every single variable is of public access.
 * This class shall be created manually which will initiate default values for all settings. These default settings give the user a reasonably
 * good beginning experience with the software itself.
 *
 */
public class DrawSettings implements Serializable
{
	/**
	 * Kept fixed at 1 so older serialized settings still load after fields are added. Java
	 * serialization does not run the field initializers below on deserialization. A field missing
	 * from the stream therefore comes back as 0, false or null, not the default shown here.
	 */
	private static final long serialVersionUID = 1L;

	// size, stroke etc. settings for nodes
	//all node
	/** Set node stroke size (line thickness) nodes */
	public float nodeStroke = 1.0f;
	/** The fixed size of the node fonts */
	public int fontSize = 10;
	/** The font family to use */
	public String fontFamily = "Arial Narrow";
	/** The font style, one of the style constants of the Font class */
	public int fontStyle = Font.PLAIN;
	/** The font style used in dim mode */
	public int dimFontStyle = Font.BOLD;

	/** This forces the DraftModeDrawer to rebuild all its nodes. This is the node logo and the labels. */
	public boolean reinitTheDrawer = false;

	//colors
	/** The color of the background in draft mode */
	public Color backgroundColorDraftMode = Color.black;
	/** The color of the background in standard mode */
	public Color backgroundColorDrawMode = Color.white;

	/** The colour of the Haplotype in node. */
	public Color haplotypeFontColor = Color.black;
	/** The colour of the Frequency in node. */
	public Color frequencyFontColor = Color.black;
	/** The color of the name font in nodes. */
	public Color nameFontColor = Color.black;
	/** Haplotype and Frequency font depends on this when put in it's drawing position in the node. */
	public double relativeDistanceFontsOnNodesY = 3;

	/** Shall the connections labels be drawn if multi-connections (more mutations than the final mutation of vector) do exist? */
	public boolean showMultiConnections = false;

	/** The color of any node when selected */
	public Color nodeSelectedColor = Color.pink;

	//nodes
	/** The colour of the QuasiMedians in draft mode */
	public Color nodeColorQuasiMediansDraftMode = Color.yellow;
	/** The colour of the Root Node in draft mode */
	public Color nodeColorRootNodeDraftMode = Color.red;
	/** The colour of the Haplotype Node in draft mode*/
	public Color nodeColorHaplotypeDraftMode = Color.green;
	/** The colour of the QuasiMedians in normal mode */
	public Color nodeColorQuasiMediansDrawMode = Color.black;
	/** The colour of the Haplotype in normal mode */
	public Color nodeColorHaplotypeDrawMode = Color.black;
	/** The colour of the Root in normal mode */
	public Color nodeColorRootNodeDrawMode = Color.black;
	/** The size of the quasimedian nodes in normal mode */
	public int sizeQuasiMedian = 8;
	/** The size of the haplotypes in normal mode */
	public int sizeHaplotype = 30;
	/** The size of the root node in normal mode */
	public int sizeRootNode = 30;
	/** The size of the nodes in draft mode */
	public int sizeDraftModeNode = 10;

	/** Whether the background shall be drawn */
	public boolean drawBackground = true;

	//multiconnections
	/** Whether to show mutations labels multiple times when more than one mutation on one connection */
	public boolean showConnectionsLabelsMultipleTimes = false;

	/**
	 * Values stored in connectionLabelMode. Keep 0 and 1 as they are, because the field is
	 * documented and persisted as a plain int.
	 */
	public static final int CONNECTION_LABELS_SHOW_VECTORS_MODE = 0;
	/**
	 * Default for connectionLabelMode, so labels show mutations until a caller switches to
	 * vectors.
	 */
	public static final int CONNECTION_LABELS_SHOW_MUTATIONS_MODE = 1;
	/** How the connection labels are shown. 0 Shows vectors, 1 shows mutations. */
	public int connectionLabelMode = CONNECTION_LABELS_SHOW_MUTATIONS_MODE;

	// size, stroke etc. settings for connections

	/** Size of connection labels when shown */
	public int fontSizeConnection = 10;
	/** The color of all connection fonts that show transitions */
	public Color fontColorConnectionTransition = Color.black;
	/** The color of all connection fonts that show transversions when a connection is selected in normal mode, ie draw mode */
	public Color fontColorConnectionTransversion = Color.red;

	/** The color of the connectionlines in draft mode */
	public Color connectionColorDraftMode = Color.white;
	/** The color of all connectionlines in normal mode */
	public Color connectionColorDrawMode = Color.gray;

	/** Default connection line thickness. */
	public float connectionDefaultStroke = 1.0f;
	/** When a Connection is selected this is the line thickness of the connection. Slightly higher than the usual*/
	public float connectionSelectedStroke = 1.5f;

	/** The multiplicator of the stroke size of when nodes is root node */
	public float rootNodeStrokeMultiplicator = 2.5f;

	/** Defines the size of the node in draw mode based on the width of the double of the 'frequency' */
	public double drawModeNodeSizeRelativeToFrequencyDigit = 0;

	//booleans
	/** Whether dimming of unmarked nodes and connections is enabled. */
	public boolean dimmingEnabled = true;

	//dim mode etc.
	/** The node color to apply to unmarked nodes in dim mode */
	public Color dimColorNode = new Color(0.5f,0.5f,0.5f,1f);
	/** The connection color to apply to unmarked connections in dim mode*/
	public Color dimColorConnection = new Color(0.9f,0.9f,0.9f,1f);
	/** Defines how thick the connection lines shall be relative to the normal mode */
	public double dimModeRelativeConnectionStroke = 0.1;

	/** Whether the JPanelLegend shall be visible or not */
	public boolean drawLegend = false;
	/** Whether the date time near legend shall be drawn on the legend */
	public boolean drawDateTime = true;
	/** Whether to draw the file description */
	public boolean drawFileDescription = true;

	/**
	 * Returns the standard default settings.
	 * @return a new DrawSettings instance holding the default values
	 */
	public static final DrawSettings DEFAULT_DRAWSETTINGS()
	{
		// A new object per call. Changing one instance, such as GraphController.drawsettings,
		// leaves later defaults untouched.
		return new DrawSettings();
	}


}
