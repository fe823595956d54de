/*
 * Saves layouts to a temp copy of the sample, so the test resource stays unchanged. It checks the
 * saved file after saving an unchanged layout, after a drag, with a torso section, and when saving
 * into a folder that does not exist.
 */
package persistence;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.nio.file.Files;
import java.nio.file.Path;

import model.Node;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import view.applet.JLabelStatusBar;

/** Save the layout to the file last loaded. */
class GraphDataSaverTest
{
	@TempDir
	Path dir;

	@Test
	void savesUnchangedBytesAndThenTheMovedLayout() throws Exception
	{
		Path sample = Path.of(SampleNetwork.sample());
		Path copy = Files.copy(sample, dir.resolve("sample.dnw"));
		SampleNetwork net = new SampleNetwork(copy.toString());

		// Without an argument, saveFile writes to the file last loaded, here the copy. An
		// unchanged layout gives the same bytes.
		net.gc.saveFile();
		assertArrayEquals(Files.readAllBytes(sample), Files.readAllBytes(copy));

		double zoom = net.camera.getZoomLevel();
		double x = net.centreX("H2"), y = net.centreY("H2");
		net.mouse.mousePressed(net.mouseEvent(MOUSE_PRESSED, x, y, BUTTON1, 1));
		// The drag moves H2 by (10, 20) layout units, so after reloading H2 is expected at (60,
		// 20) from H1.
		net.mouse.mouseDragged(net.mouseEvent(MOUSE_DRAGGED, x + 10 * zoom, y + 20 * zoom, BUTTON1, 1));
		net.gc.saveFile();

		SampleNetwork reloaded = new SampleNetwork(copy.toString());
		Node h1 = reloaded.node("H1"), h2 = reloaded.node("H2");
		assertEquals(60, h2.getAbsoluteX() - h1.getAbsoluteX(), 1e-9);
		assertEquals(20, h2.getAbsoluteY() - h1.getAbsoluteY(), 1e-9);
	}

	@Test
	void keepsTheRootAndATorsoSectionUnchanged() throws Exception
	{
		String sample = Files.readString(Path.of(SampleNetwork.sample()));
		// Edits the line before the network header and renames the header. The loader then takes
		// H2 as the root.
		String torso = sample.replace("0 6 3 8 10\n#!NETWORK", "1 6 3 8 10\n#!TORSO");
		Path file = Files.writeString(dir.resolve("torso.dnw"), torso);
		SampleNetwork net = new SampleNetwork(file.toString());
		assertEquals("H2", net.gc.getGraph().getRoot().getLabel().getName());

		net.gc.saveFile();
		// Saving must rewrite the edited text exactly, including the root line and the header.
		assertEquals(torso, Files.readString(file));
	}

	@Test
	void reportsASaveThatFails() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		String missing = dir.resolve("gone/sample.dnw").toString();
		// The parent folder does not exist, so the write fails and the status message shows the
		// path.
		net.gc.saveFile(missing);
		assertEquals("Layout could not be saved to " + missing, JLabelStatusBar.getStatusBar().getStatusBarText());
		assertTrue(JLabelStatusBar.getStatusBar().isOpaque());
	}
}
