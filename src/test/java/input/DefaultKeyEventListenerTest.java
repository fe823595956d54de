/*
 * Drives the sample network through key presses and camera toolbar clicks. After each step it
 * checks the camera position, the zoom, the layout rotation and the draw settings. Keys and
 * toolbar buttons are expected to move the camera by the same 9 units per step.
 */
package input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.DrawSettings;
import controller.SampleNetwork;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JToolBar;

import model.Camera;
import model.Node;

import org.junit.jupiter.api.Test;

import view.gui.JToolBarCamera;

/** Camera, rotation and sizes through the keys and the camera toolbar. */
class DefaultKeyEventListenerTest
{
	/**
	 * The buttons sit in the first child of JToolBarCamera, a JToolBar, and are found by their
	 * action command. doClick(0) fires each click without holding the button pressed.
	 */
	static void click(JToolBarCamera toolbar, String command, int times)
	{
		JToolBar bar = (JToolBar) toolbar.getComponent(0);
		for (Component c : bar.getComponents())
			if (((JButton) c).getActionCommand().equals(command))
				for (int i = 0; i < times; i++)
					((JButton) c).doClick(0);
	}

	static void assertPosition(Camera camera, double x, double y)
	{
		assertEquals(x, camera.getX(), 1e-9);
		assertEquals(y, camera.getY(), 1e-9);
	}

	@Test
	void keysAndToolbarMoveZoomAndCentreTheCamera() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		JToolBarCamera toolbar = new JToolBarCamera(net.gc);
		Camera camera = net.camera;
		double x = camera.getX(), y = camera.getY(), zoom = camera.getZoomLevel();

		// One right press moves the camera 9 units, so two left presses then land at x − 9. The
		// same holds on y for down and up.
		net.press(KeyEvent.VK_RIGHT, false);
		assertPosition(camera, x + 9, y);
		net.press(KeyEvent.VK_LEFT, false);
		net.press(KeyEvent.VK_LEFT, false);
		assertPosition(camera, x - 9, y);
		net.press(KeyEvent.VK_DOWN, false);
		assertPosition(camera, x - 9, y + 9);
		net.press(KeyEvent.VK_UP, false);
		net.press(KeyEvent.VK_UP, false);
		assertPosition(camera, x - 9, y - 9);
		net.press(KeyEvent.VK_PLUS, false);
		assertTrue(camera.getZoomLevel() > zoom);
		net.press(KeyEvent.VK_MINUS, false);
		net.press(KeyEvent.VK_MINUS, false);
		assertTrue(camera.getZoomLevel() < zoom);
		// C restores both the starting position and the zoom after the moves and zooms above.
		net.press(KeyEvent.VK_C, false);
		assertPosition(camera, x, y);
		assertEquals(zoom, camera.getZoomLevel(), 1e-9);

		// The camera is back at its start here, so the buttons are checked against the same
		// offsets as the keys.
		click(toolbar, "RIGHT", 1);
		assertPosition(camera, x + 9, y);
		click(toolbar, "LEFT", 2);
		click(toolbar, "DOWN", 1);
		assertPosition(camera, x - 9, y + 9);
		click(toolbar, "UP", 2);
		assertPosition(camera, x - 9, y - 9);
		click(toolbar, "ZOOMIN", 1);
		assertTrue(camera.getZoomLevel() > zoom);
		click(toolbar, "ZOOMOUT", 2);
		assertTrue(camera.getZoomLevel() < zoom);
	}

	@Test
	void quarterTurnsByKeysAndToolbarRotateTheLayout() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		JToolBarCamera toolbar = new JToolBarCamera(net.gc);

		// After 15 R presses and 15 counterclockwise clicks, H2 is expected 50 above H1, where it
		// started 50 to its right.
		for (int i = 0; i < 15; i++)
			net.press(KeyEvent.VK_R, false);
		click(toolbar, "ROTCOUNTERCLOCK", 15);
		assertH2FromH1(net, 0, -50);

		// Shift with R plus 45 clockwise clicks are then expected to put H2 50 below H1.
		for (int i = 0; i < 15; i++)
			net.press(KeyEvent.VK_R, true);
		click(toolbar, "ROTCLOCK", 45);
		assertH2FromH1(net, 0, 50);
	}

	static void assertH2FromH1(SampleNetwork net, double dx, double dy)
	{
		Node h1 = net.node("H1"), h2 = net.node("H2");
		assertEquals(dx, h2.getAbsoluteX() - h1.getAbsoluteX(), 1e-6);
		assertEquals(dy, h2.getAbsoluteY() - h1.getAbsoluteY(), 1e-6);
	}

	@Test
	void sizeKeysChangeTheDrawSettingsAndUResetsThem() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		DrawSettings defaults = DrawSettings.DEFAULT_DRAWSETTINGS();

		// The sample opens in draft mode, where shift with F leaves the font size at its default.
		net.press(KeyEvent.VK_F, true);
		assertEquals(defaults.fontSize, net.gc.drawsettings.fontSize, "draft mode leaves the font size alone");

		// T leaves draft mode. Shift with F now adds 1 to the font size, and shift with D adds 1
		// to both the haplotype and root node sizes.
		net.press(KeyEvent.VK_T, false);
		net.press(KeyEvent.VK_F, true);
		assertEquals(defaults.fontSize + 1, net.gc.drawsettings.fontSize);
		net.press(KeyEvent.VK_D, true);
		assertEquals(defaults.sizeHaplotype + 1, net.gc.drawsettings.sizeHaplotype);
		assertEquals(defaults.sizeRootNode + 1, net.gc.drawsettings.sizeRootNode);
		// D without shift takes 1 off each size, so two presses end 1 below the defaults.
		net.press(KeyEvent.VK_D, false);
		net.press(KeyEvent.VK_D, false);
		assertEquals(defaults.sizeHaplotype - 1, net.gc.drawsettings.sizeHaplotype);
		assertEquals(defaults.sizeRootNode - 1, net.gc.drawsettings.sizeRootNode);

		DrawSettings changed = net.gc.drawsettings;
		// U installs a different settings object that holds the default sizes.
		net.press(KeyEvent.VK_U, false);
		assertNotSame(changed, net.gc.drawsettings);
		assertEquals(defaults.fontSize, net.gc.drawsettings.fontSize);
		assertEquals(defaults.sizeHaplotype, net.gc.drawsettings.sizeHaplotype);
	}
}
