/*
 * Sets each draw-settings size to a distinct value at zoom 1, so the size a node returns shows
 * which setting applied. It also checks that a node and its copy, and a label and its copy, hash
 * and compare as one.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import controller.SampleNetwork;

import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Node sizes by mode and node type, and node equality. */
class NodeTest
{
	@Test
	void sizeFollowsTheModeAndTheNodeType() throws Exception
	{
		SampleNetwork net = new SampleNetwork(SampleNetwork.sample());
		net.camera.setZoomLevel(1);
		net.gc.drawsettings.sizeDraftModeNode = 10;
		net.gc.drawsettings.sizeRootNode = 40;
		net.gc.drawsettings.sizeHaplotype = 30;
		net.gc.drawsettings.sizeQuasiMedian = 8;

		// In draft mode every node type takes the draft size.
		assertEquals(10, net.node("H1").getSize(net.camera));
		assertEquals(10, net.node("H2").getSize(net.camera));
		assertEquals(10, net.node("mv1").getSize(net.camera));

		net.gc.getSettings().setDraftMode(false);
		assertEquals(40, net.node("H1").getSize(net.camera));
		assertEquals(30, net.node("H2").getSize(net.camera));
		assertEquals(8, net.node("mv1").getSize(net.camera));

		// With quasi-medians hidden, mv1 takes the haplotype size.
		net.gc.getSettings().showQuasiMedians = false;
		assertEquals(30, net.node("mv1").getSize(net.camera));
	}

	@Test
	void equalNodesAreOneInAHashSet() throws Exception
	{
		Node h1 = new SampleNetwork(SampleNetwork.sample()).node("H1");
		assertEquals(1, new HashSet<Node>(List.of(h1, new Node(h1))).size());
		assertEquals(1, new HashSet<NodeLabel>(List.of(h1.getLabel(), new NodeLabel(h1.getLabel()))).size());
	}
}
