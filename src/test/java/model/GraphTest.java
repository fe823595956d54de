package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import controller.SampleNetwork;

import org.junit.jupiter.api.Test;

/** The copy of a graph keeps its mutations and base data. */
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
	}
}
