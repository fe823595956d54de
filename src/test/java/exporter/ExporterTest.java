package exporter;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
		net.gc.generateSVG(svg.toString());
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document document = factory.newDocumentBuilder().parse(svg.toFile());
		assertEquals("svg", document.getDocumentElement().getTagName());
		assertTrue(document.getDocumentElement().getTextContent().contains("Type: NETWORK"));

		Path eps = dir.resolve("sample.eps");
		net.gc.generateEPS(eps.toString());
		String epsText = Files.readString(eps);
		assertTrue(epsText.startsWith("%!PS-Adobe-3.0 EPSF-3.0"));
		assertTrue(epsText.trim().endsWith("%%EOF"));

		Path gif = dir.resolve("sample.gif");
		net.gc.generateImage(gif.toString());
		assertEquals("GIF8", new String(Files.readAllBytes(gif), 0, 4, "US-ASCII"));
		BufferedImage image = ImageIO.read(gif.toFile());
		assertEquals((int) net.width, image.getWidth());
		assertEquals((int) net.height, image.getHeight());
	}
}
