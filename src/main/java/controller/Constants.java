package controller;

import java.awt.Toolkit;

/**
 * This class contains many basic static settings for the program.
 * These are used as default settings for the program and almost never get changed.
 */
public final class Constants
{
	/** The application version */
	public static final String APPLICATION_VERSION = "1.25";

	/** If the GUI Is an APPLET this gets set accordingly. False means it is in Application mode */
	public static boolean APPLET_MODE = true;
	/** The title of the main window */
	public static final String MAINFRAME_TITLE = "DrawNetWork";
	/** The initial width of the main window */
	public static final int MAINFRAME_DEFAULT_WIDTH = (int)(Toolkit.getDefaultToolkit().getScreenSize().width * 0.60f);
	/** The initial height of the main window */
	public static final int MAINFRAME_DEFAULT_HEIGHT = (int)(Toolkit.getDefaultToolkit().getScreenSize().height * 0.60f);
	/** This is the minimum width which the main window can assume. */
	public static final int MAINFRAME_MIN_WIDTH = 600;
	/** This is the minimum height which the main window can assume. */
	public static final int MAINFRAME_MIN_HEIGHT = 600;
	/** The initial divider location between JPanelListsBar and DrawArea*/
	public static final float MAINFRAME_DIVIDER_LOCATION = 0.7f;
	/** This is the height below which the JPanelListsBar does not shrink anymore*/
	public static final int MAINFRAME_DIVIDER_MIN_HEIGHT = 420;
	/** Initial space between the bounding box and the Graph on the x axis. */
	public static final int BOUNDING_BOX_X_FREESPACE = 10;
	/** Initial space between the bounding box and the Graph on the y axis. */
	public static final int BOUNDING_BOX_Y_FREESPACE = 120;
	/** Reduce this quotient to lower the used screenspace to make drawing fit. */
	public static final double SCALESCREENSIZE = 1;

	//camera settings
	/** The camera initial x position */
	public static final int CAMERA_POSITION_X_DEFAULT = 0;
	/** The camera initial y position */
	public static final int CAMERA_POSITION_Y_DEFAULT = 0;
	/** Set this constant to any value you want the standard zoom level to be on load graph (1.0 being no zoom at all) */
	public static final int CAMERA_ZOOMLEVEL_DEFAULT = 1;
	/** The pixels passed on every movement of the camera with the directional keys */
	public static final int CAMERA_MOVING_SPEED = 10;
	/** When zooming with the middle mouse button this factor is used to always speed up or slow down the zooming. */
	public static final double CAMERA_ZOOMING_SPEED = 0.95;

	//nodes and connections
	/** The higher this number the more precise svg output will look, chose it wisely */
	public static final int CIRCLE_DENSITY = 100;

	/** The minimum size of the font on all nodes */
	public static final float FONT_SIZE_MINIMUM = 0.1f;
	/** The maximum size of the font on all nodes */
	public static final float FONT_SIZE_MAXIMUM = 1.5f;
	/** The amount of change on each +/- click/hotkey for the font */
	public static final float FONT_SIZE_CHANGEFACTOR = 0.01f;

	/** The minimum font size you want to be in your applet font */
	public static final int FONT_SIZE_MINIMUM_APPLET = 6;
	/** The maximum font size you want to be in your applet font */
	public static final int FONT_SIZE_MAXIMUM_APPLET = 50;
	/** Effectively on applet the font size will increase in steps of this number */
	public static final int FONT_SIZE_CHANGEFACTOR_APPLET = 1;

	/** The lower limit of each node size. */
	public static final int NODE_SIZE_MINIMUM = 5;
	/** The upper limit of each node size. */
	public static final int NODE_SIZE_MAXIMUM = 90;
	/** This is the amount the nodes increase with each +/- click / key hit. */
	public static final int NODE_SIZE_CHANGEFACTOR = 1;

	//interaction properties
	/** Adjust to how fast you want all the rotation to go (on hotkeys and dragging). */
	public static final double ROTATION_FACTOR = 3.0;
	/** The string output on screen if no file is loaded yet */
	public static final String NO_FILE_LOADED_MESSAGE = "Open a .dnw file by draging it onto the screen or use the File/Open... menu ";

	//Selecting the junction or node of the net
	/** Radius around a click in which stuff is looked for either node or junction */
	public static final int CONNECTION_SELECTION_DELTA = 8;

	/** The Legend is this high   */
	public static final int LEGEND_HEIGHT = 100;
	/** The legend is this wide   */
	public static final int LEGEND_WIDTH = 130;
	/** Example transition connection shown in the legend, five characters long. */
	public static final String LEGEND_TRANSITION_EXAMPLE = "A263G";
	/** Example connection of another polymorphism shown in the legend, five characters long. */
	public static final String LEGEND_OTHER_POLYMORPHISM_EXAMPLE = "A189C";

	/** The location where graphics are found for the application */
	public static final String GRAPHICS="/graphics_small/";
	/** The empop logo */
	public static final String EMPOP_LOGO_LOCATION="/graphics_small/empop_logo.png";

	/** Logo width */
	public static final int LOGOWIDTH = 120;
	/** Logo height */
	public static final int LOGOHEIGHT = 60;

	/**
	 * Gets a default settings structure of the GeneralSettings.
	 * @return a default settings structure of the GeneralSettings
	 */
	public static final GeneralSettings SETTINGS_DEFAULT()
	{
		// Each call builds a new instance, so callers never share one GeneralSettings object
		// through this method. Draft mode starts on. While it is on, isDisplayingHaplotypes,
		// isDisplayingFrequency and isDisplayingLabels all return false, whatever their stored
		// flags say. Those flags only take effect after setDraftMode(false). The other fields keep
		// their initializers: haplogroups off, frequency on, labels off, quasi medians shown, dim
		// mode off.
		return new GeneralSettings(true); //being in draft mode
	}

}
