package view.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** Draw the network in draft mode and, after key T, in draw mode. */
class Renderer2DTest
{
	@Test
	void drawsDraftSquaresThenDrawModeWithTheTransversionLabel() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		Renderer2D renderer = new Renderer2D(net.gc, net.camera);

		BufferedImage draft = draw(net, renderer);
		assertEquals(net.gc.drawsettings.nodeColorRootNodeDraftMode.getRGB(),
				draft.getRGB((int) net.centreX("H1"), (int) net.centreY("H1")));
		assertEquals(net.gc.drawsettings.nodeColorHaplotypeDraftMode.getRGB(),
				draft.getRGB((int) net.centreX("H2"), (int) net.centreY("H2")));

		net.press(KeyEvent.VK_T, false);
		BufferedImage draw = draw(net, renderer);
		assertEquals(net.gc.drawsettings.backgroundColorDrawMode.getRGB(), draw.getRGB(590, 390));
		assertTrue(MainFrameTest.contains(draw, net.gc.drawsettings.fontColorConnectionTransversion),
				"the A263C label is drawn in the transversion colour");
	}

	static BufferedImage draw(SampleNetwork net, Renderer2D renderer)
	{
		BufferedImage image = new BufferedImage((int) net.width, (int) net.height, BufferedImage.TYPE_INT_RGB);
		renderer.draw(net.gc.getGraph(), image.createGraphics());
		return image;
	}
}
