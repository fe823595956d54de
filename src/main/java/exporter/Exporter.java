/*
 * Writes the current graph drawing to a file as SVG, EPS or GIF by running the same Renderer2D
 * drawing onto a Graphics2D for that format. Each method returns true only when the file was
 * written, and I/O failures are printed and give false. The SVG and EPS paths change the
 * controller's draw settings for the export and set them again afterwards.
 */
package exporter;

import controller.GraphController;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.svggen.SVGGraphics2DIOException;
import org.apache.xmlgraphics.java2d.GraphicContext;
import org.apache.xmlgraphics.java2d.ps.EPSDocumentGraphics2D;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

import view.applet.Renderer2D;

public class Exporter {

	public static boolean generateSVG(GraphController controller, String fileLocation) {
		boolean written = false;
		try (FileWriter fw = new FileWriter(fileLocation)) {
			DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();
			String svgNS = "http://www.w3.org/2000/svg";
			Document document = domImpl.createDocument(svgNS, "svg", null);
			SVGGraphics2D svgGenerator = new SVGGraphics2D(document);
			Renderer2D drawer = new Renderer2D(controller, controller.getCamera());
			// The background is left out of the SVG; after the try the flag is set to true whether
			// or not writing succeeded.
			controller.drawsettings.drawBackground = false;
			drawer.draw(controller.getGraph(), svgGenerator);
			boolean useCSS = true; // we want to use CSS style attributes
			svgGenerator.stream(fw, useCSS);
			written = true;
		} catch (SVGGraphics2DIOException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		controller.drawsettings.drawBackground = true;
		return written;
	}

	public static boolean generateEPS(GraphController controller, String fileLocation) {
		boolean setDrawDateTimeBackToTrue = false;
		boolean written = false;
		// The EPS page size is the draw area's width and height truncated to int.
		EPSDocumentGraphics2D g2d = new EPSDocumentGraphics2D(false);
		g2d.setGraphicContext(new GraphicContext());
		try (OutputStream out = new FileOutputStream(fileLocation)) {
			g2d.setupDocument(out, (int) controller.getDrawArea().getDrawAreaWidth(),
					(int) controller.getDrawArea().getDrawAreaHeight());
			Renderer2D drawer = new Renderer2D(controller, controller.getCamera());
			controller.drawsettings.drawBackground = true;

			// Date and time are left out of the EPS, and the flag is turned back on afterwards
			// only if it was on before.
			if (controller.drawsettings.drawDateTime) {
				controller.drawsettings.drawDateTime = false;
				setDrawDateTimeBackToTrue = true;
			}

			drawer.draw(controller.getGraph(), g2d);

			g2d.finish();
			written = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		controller.drawsettings.drawBackground = true;
		if (setDrawDateTimeBackToTrue) {
			controller.drawsettings.drawDateTime = true;
		}
		return written;
	}

	public static boolean generateImage(GraphController controller, String fileLocation) {
		BufferedImage bi = new BufferedImage((int) controller.getDrawArea().getDrawAreaWidth(),
				(int) controller.getDrawArea().getDrawAreaHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = bi.createGraphics();
		Renderer2D drawer = new Renderer2D(controller, controller.getCamera());
		drawer.draw(controller.getGraph(), g);
		try {
			// ImageIO.write returns false when no GIF writer is found for the ARGB image, and that
			// value is passed back. Unlike the other exporters, draw settings are used as they
			// stand.
			return ImageIO.write(bi, "gif", new File(fileLocation));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
