/*
 * Sends synthetic mouse events at node and connection positions computed from the sample network.
 * It checks selection, the status bar text, the node details table, the clipboard, node positions
 * after drags, and the dimming and marking state while hovering.
 */
package input;

import static java.awt.event.MouseEvent.BUTTON1;
import static java.awt.event.MouseEvent.BUTTON3;
import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JTable;

import model.Node;
import model.PositionMaker;

import org.junit.jupiter.api.Test;

import view.applet.JLabelStatusBar;
import view.gui.JPanelNodeDetails;

/** Select, move and hover with the mouse. */
class MouseEventListenerTest
{
	static String status()
	{
		return JLabelStatusBar.getStatusBar().getStatusBarText();
	}

	@Test
	void leftPressSelectsANodeAndListsItsSamples() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		JPanelNodeDetails details = new JPanelNodeDetails(net.gc);

		// SampleNetwork computes H1's centre in screen coordinates, so the press lands on the node
		// at any zoom.
		net.mouse.mousePressed(net.mouseEvent(MOUSE_PRESSED, net.centreX("H1"), net.centreY("H1"), BUTTON1, 1));
		assertEquals("H1", net.gc.getSelectedNode().getLabel().getName());
		assertEquals("Currently selected node: H1  Haplogroup: H  Frequency: 3", status());

		JTable table = SampleNetwork.find(details, JTable.class);
		// There is one row per sample, S1 to S3, matching the frequency of 3 in the status text.
		assertEquals(3, table.getRowCount());
		for (int row = 0; row < 3; row++)
			assertEquals("S" + (row + 1), table.getValueAt(row, 0));

		// A right click on the details panel copies its rows as tab-separated text. Reading the
		// system clipboard throws HeadlessException without a display.
		details.mouseClicked(net.mouseEvent(MOUSE_PRESSED, 0, 0, BUTTON3, 1));
		assertEquals("Detail information copied to clipboard", status());
		String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
		assertTrue(copied.startsWith("S1\tH\t1\t16519C \t\n"), copied);
	}

	@Test
	void draggingANodeChangesItsMutationVector() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		double zoom = net.camera.getZoomLevel();
		double x = net.centreX("H2"), y = net.centreY("H2");

		net.mouse.mousePressed(net.mouseEvent(MOUSE_PRESSED, x, y, BUTTON1, 1));
		// The drag is scaled by the zoom, so it moves H2 by 10 and 20 layout units. Its offset
		// from H1 changes from (50, 0) to (60, 20).
		net.mouse.mouseDragged(net.mouseEvent(MOUSE_DRAGGED, x + 10 * zoom, y + 20 * zoom, BUTTON1, 1));
		assertFrom(net, "H1", "H2", 60, 20);

		// Rerunning the layout from the mutation vectors keeps that offset, so the drag changed
		// the stored vector and not only the drawn position.
		new PositionMaker(net.gc.getGraph()).runPositionMaking();
		assertFrom(net, "H1", "H2", 60, 20);
	}

	@Test
	void draggingAConnectionMovesBothItsNodes() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		double zoom = net.camera.getZoomLevel();
		double x = (net.centreX("H1") + net.centreX("H2")) / 2, y = net.centreY("H1");
		double h1x = net.node("H1").getAbsoluteX(), h1y = net.node("H1").getAbsoluteY();

		// The pointer first hovers the connection, as in real use, and only then does the right
		// button press on it.
		net.mouse.mouseMoved(net.mouseEvent(MOUSE_MOVED, x, y, 0, 0));
		net.mouse.mousePressed(net.mouseEvent(MOUSE_PRESSED, x, y, BUTTON3, 1));
		net.mouse.mouseDragged(net.mouseEvent(MOUSE_DRAGGED, x + 10 * zoom, y + 20 * zoom, BUTTON3, 1));
		assertEquals(h1x + 10, net.node("H1").getAbsoluteX(), 1e-9);
		assertEquals(h1y + 20, net.node("H1").getAbsoluteY(), 1e-9);
		// Both ends move by (10, 20), so H2 keeps its offset of (50, 0) from H1.
		assertFrom(net, "H1", "H2", 50, 0);
	}

	static void assertFrom(SampleNetwork net, String from, String to, double dx, double dy)
	{
		Node a = net.node(from), b = net.node(to);
		assertEquals(dx, b.getAbsoluteX() - a.getAbsoluteX(), 1e-9);
		assertEquals(dy, b.getAbsoluteY() - a.getAbsoluteY(), 1e-9);
	}

	@Test
	void hoveringAConnectionMarksItAndDimsTheRest() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		double h1x = net.centreX("H1"), h1y = net.centreY("H1");

		net.mouse.mouseMoved(net.mouseEvent(MOUSE_MOVED, (h1x + net.centreX("H2")) / 2, h1y, 0, 0));
		assertEquals("Connection: T16069C", status());
		assertTrue(net.gc.getSettings().dimMode);
		// Both ends of the hovered connection are kept out of dimming, with H2 listed before H1.
		assertEquals(List.of(net.node("H2"), net.node("H1")), net.gc.getMarkedNodesForNotDimming());

		// This point lies 4 pixels left of H1's centre and halfway towards mv1, on the connection
		// between those two nodes.
		double x = h1x - 4, y = (h1y + net.centreY("mv1")) / 2;
		net.mouse.mouseMoved(net.mouseEvent(MOUSE_MOVED, x, y, 0, 0));
		assertEquals("MultiConnection: T16126C T16294C", status());

		// Moving to an empty spot ends the hover, which turns dimming off and clears the kept
		// nodes.
		net.mouse.mouseMoved(net.mouseEvent(MOUSE_MOVED, 300, 50, 0, 0));
		assertFalse(net.gc.getSettings().dimMode);
		assertTrue(net.gc.getMarkedNodesForNotDimming().isEmpty());

		// A left double click marks the multi-connection. J then turns on showing all
		// multi-connections and clears the marks.
		net.mouse.mousePressed(net.mouseEvent(MOUSE_PRESSED, x, y, BUTTON1, 2));
		assertEquals(1, net.gc.getMarkedConnectionsToShowMultiConnections().size());
		net.press(KeyEvent.VK_J, false);
		assertTrue(net.gc.drawsettings.showMultiConnections);
		assertTrue(net.gc.getMarkedConnectionsToShowMultiConnections().isEmpty());
	}
}
