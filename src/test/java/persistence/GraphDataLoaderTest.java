/*
 * Loads the sample file, then temp files with a wrong header or with a body that does not parse.
 * For each case it checks the graph, the node layout, the sample rows, the closed file handles and
 * the status bar message.
 */
package persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import controller.SampleNetwork;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import model.Graph;
import model.Node;
import model.NodeType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import view.applet.JLabelStatusBar;

/** Open a .dnw file, and the error paths the loader checks. */
class GraphDataLoaderTest
{
	@TempDir
	Path dir;

	@Test
	void loadsTheSampleAndLaysItOutFromItsMutationVectors() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		Graph graph = net.gc.getGraph();

		assertEquals(4, graph.getNodes().size());
		Node root = graph.getRoot();
		assertEquals("H1", root.getLabel().getName());
		Node h2 = net.node("H2"), mv1 = net.node("mv1");
		// Positions come from the mutation vectors: H2 sits 50 from the root on x, and mv1 sits
		// −50 from it on y.
		assertEquals(50, h2.getAbsoluteX() - root.getAbsoluteX(), 1e-9);
		assertEquals(0, h2.getAbsoluteY() - root.getAbsoluteY(), 1e-9);
		assertEquals(0, mv1.getAbsoluteX() - root.getAbsoluteX(), 1e-9);
		assertEquals(-50, mv1.getAbsoluteY() - root.getAbsoluteY(), 1e-9);
		assertEquals(NodeType.Quasimedian, mv1.getNodeType(net.gc.getSettings()));

		List<String> samples = new ArrayList<String>();
		for (String row : root.getDesc().getDetailedDescription())
			samples.add(row.split(" ")[0]);
		assertEquals(List.of("S1", "S2", "S3"), samples);
		assertFalse(SampleNetwork.isOpen(SampleNetwork.sample()), "both readers of the file are closed");
		assertEquals("sample.dnw loaded", JLabelStatusBar.getStatusBar().getStatusBarText());
	}

	@Test
	void missingFileAndWrongHeaderGiveNoGraph() throws Exception
	{
		// The temp folder is empty, so this file cannot be found.
		SampleNetwork net = new SampleNetwork(new File(dir.toFile(), "none.dnw").getPath());
		assertNull(net.gc.getGraph());
		assertEquals("File not found", JLabelStatusBar.getStatusBar().getStatusBarText());

		// This header names a version the loader rejects, which gives a different message from a
		// broken body.
		Path wrong = Files.writeString(dir.resolve("wrong.dnw"), "#!NETWORK1.0\n4 3\n");
		net.gc.loadFile(wrong.toString());
		assertNull(net.gc.getGraph());
		assertEquals("Erroneous file format", JLabelStatusBar.getStatusBar().getStatusBarText());
		assertTrue(JLabelStatusBar.getStatusBar().isOpaque());
	}

	@Test
	void brokenBodyGivesNoGraphFirstOrAfterTheSample() throws Exception
	{
		// The header is accepted, but the x where a number belongs makes the body fail to parse.
		String broken = Files.writeString(dir.resolve("bad.dnw"), "#!NETWORK2.1\n4 x\n").toString();
		SampleNetwork net = new SampleNetwork(broken);
		assertNull(net.gc.getGraph());
		assertBrokenStatus();

		// Loading the good sample first shows that a failed load leaves no graph instead of
		// keeping the previous one.
		net.gc.loadFile(SampleNetwork.sample());
		net.gc.loadFile(broken);
		assertNull(net.gc.getGraph());
		assertBrokenStatus();
	}

	static void assertBrokenStatus()
	{
		// Format errors turn the status bar opaque with a red background.
		assertEquals("Erroneous input file format", JLabelStatusBar.getStatusBar().getStatusBarText());
		assertTrue(JLabelStatusBar.getStatusBar().isOpaque());
		assertEquals(Color.red, JLabelStatusBar.getStatusBar().getBackground());
	}
}
