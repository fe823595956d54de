/*
 * Renders the sample into a BufferedImage the size of the draw area and checks pixel colours. It
 * looks for node fills in draft mode, the background and a transversion label in draw mode, and a
 * connection's colour while another connection is hovered.
 */
package view.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Draw the network in draft mode and, after key T, in draw mode; dim it while a connection is hovered. */
class Renderer2DTest
{
	@Test
	void drawsDraftSquaresThenDrawModeWithTheTransversionLabel() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		Renderer2D renderer = new Renderer2D(net.gc, net.camera);

		BufferedImage draft = draw(net, renderer);
		// The pixel at each node's centre falls inside that node's draft square.
		assertEquals(net.gc.drawsettings.nodeColorRootNodeDraftMode.getRGB(),
				draft.getRGB((int) net.centreX("H1"), (int) net.centreY("H1")));
		assertEquals(net.gc.drawsettings.nodeColorHaplotypeDraftMode.getRGB(),
				draft.getRGB((int) net.centreX("H2"), (int) net.centreY("H2")));

		net.press(KeyEvent.VK_T, false);
		BufferedImage draw = draw(net, renderer);
		// Nothing is drawn near the bottom-right corner of the 600 by 400 image, so this pixel
		// shows the background.
		assertEquals(net.gc.drawsettings.backgroundColorDrawMode.getRGB(), draw.getRGB(590, 390));
		// A to C pairs a purine with a pyrimidine, so that label counts as a transversion.
		assertTrue(MainFrameTest.contains(draw, net.gc.drawsettings.fontColorConnectionTransversion),
				"the A263C label is drawn in the transversion colour");
	}

	@Test
	void hoverDimsTheOtherConnectionsOnlyWhileDimmingIsOn() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		Renderer2D renderer = new Renderer2D(net.gc, net.camera);
		net.mouse.mouseMoved(net.mouseEvent(MouseEvent.MOUSE_MOVED, (net.centreX("H1") + net.centreX("H2")) / 2, net.centreY("H1"), 0, 0));
		// The (int) cast applies to the sum, so the halving is integer division. The point falls
		// on the H1 to mv1 connection.
		int x = (int) net.centreX("H1"), y = (int) (net.centreY("H1") + net.centreY("mv1")) / 2;

		assertEquals(net.gc.drawsettings.dimColorConnection.getRGB(), draw(net, renderer).getRGB(x, y),
				"the H1-mv1 connection is dimmed");
		net.gc.drawsettings.dimmingEnabled = false;
		assertEquals(net.gc.drawsettings.connectionColorDraftMode.getRGB(), draw(net, renderer).getRGB(x, y),
				"with dimming off it keeps its colour");
	}

	static BufferedImage draw(SampleNetwork net, Renderer2D renderer)
	{
		BufferedImage image = new BufferedImage((int) net.width, (int) net.height, BufferedImage.TYPE_INT_RGB);
		renderer.draw(net.gc.getGraph(), image.createGraphics());
		return image;
	}
}
