package controller;

import input.DefaultKeyEventListener;
import input.MouseEventListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import model.Camera;
import model.Node;

import view.gui.DrawArea;

/**
 * Test helper: joins Camera, GraphController and the input listeners on a draw area as MainFrame.init does.
 */
public class SampleNetwork implements DrawArea
{
	/**
	 * The controller reads this as the draw area size. Tests use it as the size of rendered and
	 * exported images.
	 */
	public double width = 600, height = 400;
	public final Camera camera = new Camera(0, 0, 1);
	public final GraphController gc;
	public final DefaultKeyEventListener keys;
	public final MouseEventListener mouse;
	private final JPanel source = new JPanel();

	public SampleNetwork(String fileLocation)
	{
		// Camera and controller refer to each other, so the camera gets the controller only after
		// the controller is built.
		gc = new GraphController(fileLocation, camera, this);
		camera.setGraphController(gc);
		keys = new DefaultKeyEventListener(gc);
		mouse = new MouseEventListener(gc);
	}

	public void press(int keyCode, boolean shift)
	{
		// The event goes straight to the listener, with no focused window. Shift adds
		// SHIFT_DOWN_MASK.
		keys.keyPressed(new KeyEvent(source, KeyEvent.KEY_PRESSED, 0, shift ? KeyEvent.SHIFT_DOWN_MASK : 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	public MouseEvent mouseEvent(int id, double x, double y, int button, int clicks)
	{
		// Coordinates are cut to whole pixels, so a centre of 115.5 becomes 115.
		return new MouseEvent(source, id, 0, 0, (int) x, (int) y, clicks, false, button);
	}

	/** @return the screen position of the centre of the named node */
	public double centreX(String name)
	{
		// Node x and y give the top-left corner on screen, and half the size gives the centre,
		// e.g. x 100 with size 30 gives 115.
		return node(name).getX(camera) + node(name).getSize(camera) / 2;
	}

	public double centreY(String name)
	{
		return node(name).getY(camera) + node(name).getSize(camera) / 2;
	}

	/** @return the first component of the given type inside the container, or null */
	public static <T> T find(Container container, Class<T> type)
	{
		return find(container, type, null);
	}

	/** @return the first component of the given type, and button text unless null, inside the container, or null */
	public static <T> T find(Container container, Class<T> type, String text)
	{
		for (Component child : container.getComponents())
		{
			// With text given, every component of the type must be an AbstractButton, otherwise
			// the cast throws.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			// Depth first, so the first match in component order wins. A subtree that holds a
			// match is searched twice.
			if (child instanceof Container && find((Container) child, type, text) != null)
				return find((Container) child, type, text);
		}
		return null;
	}

	public static String sample() throws URISyntaxException
	{
		// sample.dnw must be a plain file on the test class path, because File accepts only a file
		// URI.
		return new File(SampleNetwork.class.getResource("/sample.dnw").toURI()).getPath();
	}

	/** @return whether this process still holds the file open (Linux /proc) */
	public static boolean isOpen(String file) throws IOException
	{
		// Each /proc/self/fd entry links to a file this process holds open. Resolving the
		// canonical path follows that link. This works only where /proc exists.
		try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Path.of("/proc/self/fd")))
		{
			for (Path fd : descriptors)
				if (fd.toFile().getCanonicalPath().equals(new File(file).getCanonicalPath()))
					return true;
		}
		return false;
	}

	public Node node(String name)
	{
		// Null when no node has the name. With duplicate names, the first node in graph order
		// wins.
		for (Node n : gc.getGraph().getNodes())
			if (n.getLabel().getName().equals(name))
				return n;
		return null;
	}

	@Override
	public double getDrawAreaHeight() { return height; }

	@Override
	public double getDrawAreaWidth() { return width; }

	@Override
	public void setDrawAreaWidth(int width) { this.width = width; }

	@Override
	public void setDrawAreaHeight(int height) { this.height = height; }
}
