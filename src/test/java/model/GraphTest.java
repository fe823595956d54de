/*
 * Copies the sample graph and rotates the copy by 90. It expects the six mutation vectors, the
 * reference bases, the base changes and the network type to survive the copy. The root must point
 * at the copy's own first node.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import controller.SampleNetwork;

import org.junit.jupiter.api.Test;

/** The copy of a graph keeps its root, mutations and base data. */
class GraphTest
{
	@Test
	void copyRotatesAndKeepsItsBaseData() throws Exception
	{
		Graph graph = new SampleNetwork(SampleNetwork.sample()).gc.getGraph();
		Graph copy = new Graph(graph);
		copy.rotateGraph(90);

		assertEquals(6, copy.getDNAMutationVectors().size());
		assertEquals("CTA", copy.getReferenceBase());
		assertEquals(graph.getDNABaseChanges(), copy.getDNABaseChanges());
		assertEquals("NETWORK", copy.networkType);
		assertSame(copy.getNodes().get(0), copy.getRoot(), "the root is the copy's own first node");
	}
}
