package view.gui.mainframemenubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import view.gui.camerasettings.JButtonCameraLeft;
import view.gui.camerasettings.JFrameCameraSettings;

/** Menu items that open windows: camera settings (job 5). */
class MainFrameMenuBarTest
{
	SampleNetwork net;
	MainFrameMenuBar bar;

	void open() throws Exception
	{
		net = new SampleNetwork(SampleNetwork.sample());
		bar = new MainFrameMenuBar(net.gc);
	}

	@AfterEach
	void closeWindows()
	{
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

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

	static <T extends Frame> T shown(Class<T> type)
	{
		for (Frame f : Frame.getFrames())
			if (type.isInstance(f) && f.isVisible())
				return type.cast(f);
		return null;
	}

	static <T extends AbstractButton> T button(Container c, Class<T> type)
	{
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container && button((Container) child, type) != null)
				return button((Container) child, type);
		}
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
		button(window, JButtonCameraLeft.class).doClick();
		assertEquals(x - 9, net.camera.getX(), 1e-9);
	}
}
