/*
 * Builds the menu bar on the sample network and clicks menu items found by menu and item text. It
 * finds the window each item opens among all frames. It then drives that window's controls to
 * check the camera, the draw settings, the shortcut table and the about text.
 */
package view.gui.mainframemenubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import controller.DrawSettings;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import view.gui.JFrameAbout;
import view.gui.JFrameDrawSettings;
import view.gui.JFrameHelp;
import view.gui.camerasettings.JButtonCameraLeft;
import view.gui.camerasettings.JFrameCameraSettings;

/** Menu items that open windows: camera settings, draw settings, help. */
class MainFrameMenuBarTest
{
	SampleNetwork net;
	MainFrameMenuBar bar;

	/**
	 * Each test calls this at its start, giving it a new network and menu bar.
	 */
	void open() throws Exception
	{
		net = new SampleNetwork(SampleNetwork.sample());
		bar = new MainFrameMenuBar(net.gc);
	}

	/**
	 * Disposes every frame after each test, so shown cannot return a window left over from an
	 * earlier test.
	 */
	@AfterEach
	void closeWindows()
	{
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	/**
	 * Returns the first item with exactly this text in the menu with this text, or null when there
	 * is none.
	 */
	JMenuItem item(String menu, String text)
	{
		for (int i = 0; i < bar.getMenuCount(); i++)
		{
			JMenu m = bar.getMenu(i);
			if (m.getText().equals(menu))
				for (Component c : m.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(text))
						return (JMenuItem) c;
		}
		return null;
	}

	/**
	 * Returns the first visible frame of the given type, or null.
	 */
	static <T extends Frame> T shown(Class<T> type)
	{
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f.isVisible())
				return type.cast(f);
		return null;
	}

	@Test
	void cameraSettingsOpensAWindowWhoseButtonsMoveTheCamera() throws Exception
	{
		open();
		JMenuItem cameraSettings = item("View", "Camera settings...");
		assertNotNull(cameraSettings);
		cameraSettings.doClick();
		JFrameCameraSettings window = shown(JFrameCameraSettings.class);
		assertNotNull(window);

		double x = net.camera.getX();
		SampleNetwork.find(window, JButtonCameraLeft.class).doClick();
		// The window's left button moves the camera by the same 9 units as the left key.
		assertEquals(x - 9, net.camera.getX(), 1e-9);
	}

	@Test
	void drawSettingsControlsChangeTheSettingsAndResetRestoresThem() throws Exception
	{
		open();
		item("View", "Draw settings...").doClick();
		JFrameDrawSettings window = shown(JFrameDrawSettings.class);
		DrawSettings defaults = DrawSettings.DEFAULT_DRAWSETTINGS();

		// One click turns the legend on, so the legend starts off. The first slider found controls
		// the quasi-median size.
		SampleNetwork.find(window, JCheckBox.class, "Draw legend").doClick();
		assertTrue(net.gc.drawsettings.drawLegend);
		SampleNetwork.find(window, JSlider.class).setValue(20);
		assertEquals(20, net.gc.drawsettings.sizeQuasiMedian);

		SampleNetwork.find(window, JButton.class, "Reset settings").doClick();
		assertEquals(defaults.drawLegend, net.gc.drawsettings.drawLegend);
		assertEquals(defaults.sizeQuasiMedian, net.gc.drawsettings.sizeQuasiMedian);
	}

	@Test
	void helpShowsTheShortkeysAndAbout() throws Exception
	{
		open();
		item("?", "Shortkeys...").doClick();
		// The shortcut table is expected to hold 24 rows.
		assertEquals(24, SampleNetwork.find(shown(JFrameHelp.class), JTable.class).getRowCount());

		item("?", "About...").doClick();
		assertTrue(SampleNetwork.find(shown(JFrameAbout.class), JTextArea.class).getText().contains("Version 1.25"));
	}
}
