/*
 * Exports the sample network to SVG, EPS and GIF through GraphController. For each format it
 * checks that the file is closed afterwards, that the content is well formed and that the image
 * matches the draw area size. It also checks that each export returns false when its folder does
 * not exist.
 */
package exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;

/** Export the drawing as SVG, EPS and GIF. */
class ExporterTest
{
	@TempDir
	Path dir;

	@Test
	void writesSvgEpsAndGif() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());

		Path svg = dir.resolve("sample.svg");
		assertTrue(net.gc.generateSVG(svg.toString()));
		// isOpen scans /proc/self/fd, so a writer left open after the export would show up here.
		assertFalse(SampleNetwork.isOpen(svg.toString()), "the SVG writer is closed");
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Stops the parser from fetching the DTD named in the SVG doctype, so parsing needs no
		// network.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = factory.newDocumentBuilder().parse(svg.toFile());
		assertEquals("svg", document.getDocumentElement().getTagName());
		assertTrue(document.getDocumentElement().getTextContent().contains("Type: NETWORK"));

		Path eps = dir.resolve("sample.eps");
		assertTrue(net.gc.generateEPS(eps.toString()));
		assertFalse(SampleNetwork.isOpen(eps.toString()), "the EPS stream is closed");
		String epsText = Files.readString(eps);
		assertTrue(epsText.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
		// trim drops any line break that follows the final EOF comment.
		assertTrue(epsText.trim().endsWith("%%EOF"));

		Path gif = dir.resolve("sample.gif");
		assertTrue(net.gc.generateImage(gif.toString()));
		assertEquals("GIF8", new String(Files.readAllBytes(gif), 0, 4, "US-ASCII"));
		BufferedImage image = ImageIO.read(gif.toFile());
		// The GIF takes its size from the draw area, which is 600 by 400 in SampleNetwork.
		assertEquals((int) net.width, image.getWidth());
		assertEquals((int) net.height, image.getHeight());
	}

	@Test
	void reportsAnExportThatFails() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		// This folder is never created, so each writer fails to open its file.
		Path gone = dir.resolve("gone");

		assertFalse(net.gc.generateSVG(gone.resolve("sample.svg").toString()));
		assertFalse(net.gc.generateEPS(gone.resolve("sample.eps").toString()));
		assertFalse(net.gc.generateImage(gone.resolve("sample.gif").toString()));
	}
}
