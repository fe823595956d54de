/*
 * The main window takes a .dnw file path, loads window icons, and then builds the editor in init:
 * a Camera, a GraphController given the path and this frame as its DrawArea, a Renderer2D, and the
 * rendering panel, which receives the mouse, wheel and key listeners. The panel sits above a
 * node-details panel and the shared status bar in a vertical split pane whose divider follows
 * resizes. The DrawArea getters report the panel's size, while the setters resize the whole frame.
 */
package view.applet;

import controller.Constants;
import controller.GraphController;

import input.DefaultKeyEventListener;
import input.MouseEventListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import model.Camera;

import view.gui.DrawArea;
import view.gui.JPanelNodeDetails;
import view.gui.JToolBarCamera;
import view.gui.mainframemenubar.MainFrameMenuBar;

/**
 * MainFrame Well this class is the MainFrame of the DNWeditor. Here the RenderWindow (JPanelRendering) will be placed, a toolbar, a statusbar, menubuttons and so on.
 */
public class MainFrame extends JFrame implements DrawArea, ComponentListener, FocusListener
{
    private static final long serialVersionUID = 1L;

    private JPanelRendering board;
    private JSplitPane splitPane;
    private String dnwfilelocation;


    public MainFrame(String dnwfilelocation)
    {
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(Constants.MAINFRAME_DEFAULT_WIDTH, Constants.MAINFRAME_DEFAULT_HEIGHT);
        this.setMinimumSize(new Dimension(Constants.MAINFRAME_MIN_WIDTH, Constants.MAINFRAME_MIN_HEIGHT));
        this.setLocationRelativeTo(null);
        this.setTitle("DrawNetWork 1.25");
        this.setResizable(true);
        this.addComponentListener(this);
        this.dnwfilelocation=dnwfilelocation;
        // A null path becomes an empty string, so the GraphController built in init receives a
        // non-null location.
        if(this.dnwfilelocation==null)
        {
			this.dnwfilelocation="";
        }
        else
        {
			// A missing extension is appended, so "graph" becomes "graph.dnw"; an absent or
			// unreadable file is only reported on standard error and construction carries on.
			if(!this.dnwfilelocation.endsWith(".dnw"))
			{
				this.dnwfilelocation=new StringBuilder(this.dnwfilelocation)
				.append(".dnw")
				.toString();
			}
			File f = new File(this.dnwfilelocation);
			if(!(f.isFile()&&f.canRead()))
			{
				System.err.println(new StringBuilder("Resource (")
				.append(this.dnwfilelocation)
				.append(") not a file or not readable")
				.toString());
			}
        }

        // Icons will be loaded:
        String fileLocation=Constants.GRAPHICS;
        URL imageURL16=MainFrame.class.getResource(new StringBuilder(fileLocation).append("dnw_16.png").toString());
        URL imageURL32=MainFrame.class.getResource(new StringBuilder(fileLocation).append("dnw_32.png").toString());
        URL imageURL48=MainFrame.class.getResource(new StringBuilder(fileLocation).append("dnw_48.png").toString());
        // Icons are set only when all three sizes resolve; otherwise each missing one is logged
        // and setIconImages is never called.
        if(imageURL16==null||imageURL32==null||imageURL48==null)
        {
			if(imageURL16==null)
			{
				System.err.println("Icon image dnw_16 not found");
			}
			if(imageURL32==null)
			{
				System.err.println("Icon image dnw_32 not found");
			}
			if(imageURL48==null)
			{
				System.err.println("Icon image dnw_48 not found");
			}
        }
        else
        {
			try
			{
				List<Image> icons = new ArrayList<Image>();
				icons.add(ImageIO.read(imageURL16));
				icons.add(ImageIO.read(imageURL32));
				icons.add(ImageIO.read(imageURL48));
				this.setIconImages(icons);
			}
			catch(IOException e)
			{
				// Reached only when all three URLs are non-null, so calling getFile on each cannot
				// throw here.
				System.err.println(new StringBuilder("Icon files not found:\n  ")
				.append(fileLocation)
				.append(" ")
				.append(imageURL16.getFile())
				.append("\n  ")
				.append(fileLocation)
				.append(" ")
				.append(imageURL32.getFile())
				.append("\n  ")
				.append(fileLocation)
				.append(" ")
				.append(imageURL48.getFile())
				.toString());
			}
        }
        this.init();
    }

    public void init()
    {
        Camera camera = new Camera(Constants.CAMERA_POSITION_X_DEFAULT, Constants.CAMERA_POSITION_Y_DEFAULT, Constants.CAMERA_ZOOMLEVEL_DEFAULT);
        // The controller receives this frame as its DrawArea before board is assigned, which is
        // why the DrawArea getters return 0 while board is still null.
        GraphController gc = new GraphController(this.dnwfilelocation, camera, this);
        Renderer2D drawer = new Renderer2D(gc,camera);
        this.board = new JPanelRendering(gc,drawer);
        // The camera is linked back to the controller only after both exist, since each
        // constructor needs the other object.
        camera.setGraphController(gc);

        DefaultKeyEventListener keylistener = new DefaultKeyEventListener(gc);
        MouseEventListener mouselistener = new MouseEventListener(gc);

        this.setLayout(new BorderLayout());
        this.board.addMouseListener(mouselistener);
        this.board.addMouseMotionListener(mouselistener);
        this.board.addMouseWheelListener(mouselistener);
        this.board.addKeyListener(keylistener);
        // The frame listens to the panel's focus so that focusLost can hand focus back to the
        // panel.
        this.board.addFocusListener(this);
        this.setJMenuBar(new MainFrameMenuBar(gc));
        this.add(new JToolBarCamera(gc), BorderLayout.PAGE_START);

        JPanel southLayOutPanel = new JPanel();
        southLayOutPanel.setLayout(new BorderLayout());

        JPanel nodeDetailsPanel = new JPanelNodeDetails(gc);
        southLayOutPanel.add(nodeDetailsPanel, BorderLayout.CENTER);

        // The text is cleared first, which also resets the shared status bar to its non-error look
        // in case it carries earlier state.
        JLabelStatusBar.getStatusBar().setStatusBarText("", false);
        southLayOutPanel.add(JLabelStatusBar.getStatusBar(), BorderLayout.SOUTH);

        this.splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, this.board, southLayOutPanel);
        this.splitPane.setOneTouchExpandable(true);
        // The divider is placed at a fraction of the frame height; componentResized repeats this
        // on every resize.
        this.splitPane.setDividerLocation((int) (this.getHeight() * Constants.MAINFRAME_DIVIDER_LOCATION));

        this.add(this.splitPane, BorderLayout.CENTER);

        this.pack();

        this.board.requestFocusInWindow();
        this.setVisible(true);
        // The bounding box is computed only when the controller holds a graph.
        if(gc.getGraph()!=null)
        {
			gc.doBoundingBox();
		}

    }


	@Override
	public double getDrawAreaHeight()
	{
		if (this.board == null)
		{
			return 0;
		}
		return this.board.getHeight();
	}

	@Override
	public double getDrawAreaWidth()
	{
		if (this.board == null)
		{
			return 0;
		}
		return this.board.getWidth();
	}

	@Override
	public void setDrawAreaWidth(int width)
	{
		// This resizes the whole frame rather than the panel, so the panel's width follows only
		// indirectly through the layout.
		this.setSize(width, this.getHeight());
	}

	@Override
	public void setDrawAreaHeight(int height)
	{
		this.setSize(this.getWidth(), height);
	}

    @Override
    public void componentHidden(ComponentEvent arg0)
    {
    	// not needed
    }

    @Override
    public void componentMoved(ComponentEvent arg0)
    {
        // not needed
    }

    @Override
    public void componentResized(ComponentEvent arg0)
    {
        float height;
        // The divider keeps a floor: if the fraction of the height falls below the minimum, the
        // minimum is used. For example, with a fraction of 0.5 and a 300-pixel frame, 150 is
        // compared against the minimum and the larger of the two is used.
        if (this.getHeight() * Constants.MAINFRAME_DIVIDER_LOCATION < Constants.MAINFRAME_DIVIDER_MIN_HEIGHT)
        {
            height = Constants.MAINFRAME_DIVIDER_MIN_HEIGHT;
        }
        else
        {
            height = (int) (this.getHeight() * Constants.MAINFRAME_DIVIDER_LOCATION);
        }
        this.splitPane.setDividerLocation((int) height);
    }

    @Override
    public void componentShown(ComponentEvent arg0)
    {
    	// not needed
    }

	@Override
	public void focusGained(FocusEvent e) {
		// not needed
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Losing focus to anything else, such as a toolbar button, sends it straight back to the
		// panel so its key listener keeps receiving keys.
		this.board.requestFocusInWindow();
	}
}
