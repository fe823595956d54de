package controller;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;

import model.Camera;
import model.Node;

import view.gui.DrawArea;

/**
 * Test helper: joins Camera and GraphController on a draw area as MainFrame.init does.
 */
public class SampleNetwork implements DrawArea
{
	public double width = 600, height = 400;
	public final Camera camera = new Camera(0, 0, 1);
	public final GraphController gc;

	public SampleNetwork(String fileLocation)
	{
		gc = new GraphController(fileLocation, camera, this);
		camera.setGraphController(gc);
	}

	/** @return a copy of src/test/resources/sample.dnw in a new temporary folder */
	public static String copyOfSample() throws IOException, URISyntaxException
	{
		Path dir = Files.createTempDirectory("dnw");
		Path copy = dir.resolve("sample.dnw");
		Files.copy(Path.of(SampleNetwork.class.getResource("/sample.dnw").toURI()), copy);
		copy.toFile().deleteOnExit();
		dir.toFile().deleteOnExit();
		return copy.toString();
	}

	public static String sample() throws URISyntaxException
	{
		return new File(SampleNetwork.class.getResource("/sample.dnw").toURI()).getPath();
	}

	public Node node(String name)
	{
		for (Node n : gc.getGraph().getNodes())
			if (n.getLabel().getName().equals(name))
				return n;
		return null;
	}

	@Override
	public double getDrawAreaHeight() { return height; }

	@Override
	public double getDrawAreaWidth() { return width; }

	@Override
	public void setDrawAreaWidth(int width) { this.width = width; }

	@Override
	public void setDrawAreaHeight(int height) { this.height = height; }
}
