/*
 * Opens the main window on the sample and checks its title and menu count. It then paints the
 * rendering panel into an image and looks for the draft root colour.
 */
package view.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The main window starts with a file and draws its network. */
class MainFrameTest
{
	@Test
	void startsWithTheSampleDrawn() throws Exception
	{
		MainFrame frame = new MainFrame(SampleNetwork.sample());
		try
		{
			assertTrue(frame.isVisible());
			assertEquals("DrawNetWork 1.25", frame.getTitle());
			assertEquals(4, frame.getJMenuBar().getMenuCount());

			JPanelRendering board = SampleNetwork.find(frame.getContentPane(), JPanelRendering.class);
			BufferedImage image = new BufferedImage(board.getWidth(), board.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			board.paint(g);
			assertTrue(contains(image, Color.red), "the root is drawn in the draft root colour");
			g.setColor(Color.blue);
			// Drawing one blue pixel after paint checks that the graphics passed in still works
			// for its caller.
			g.fillRect(0, 0, 1, 1);
			assertEquals(Color.blue.getRGB(), image.getRGB(0, 0), "the caller's graphics still draws after paint");
		}
		finally
		{
			// Disposing here releases the window even when an assertion fails.
			frame.dispose();
		}
	}

	/**
	 * Scans every pixel and stops at the first exact RGB match, alpha included.
	 */
	static boolean contains(BufferedImage image, Color color)
	{
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					return true;
		return false;
	}
}
