/*
 * Lays out nodes breadth first from a start node: each unvisited neighbour is placed at its
 * parent's position plus the edge's mutation vector, and nodedone records the nodes already placed
 * in the current run. changeMutationVectors works the other way: given a node's new position, it
 * rewrites the vectors of the edges into that node and of the opposite edges out of it.
 */
package model;

import java.util.ArrayList;

/**
 * Calculating approximate postions for a new network - layout regarding
 * mutation distances/edges
 */
public class PositionMaker {

	private Graph graph;
	private ArrayList<Node> nodedone;

	public PositionMaker(Graph graph) {
		this.graph = graph;
		this.nodedone = new ArrayList<Node>();
	}

	public void runPositionMaking() {
		if (graph != null)
			runPositionMaking(graph.getRoot());
	}

	public void runPositionMaking(Node startnode) {
		// Cleared so a new run places every reachable node again.
		nodedone.clear();
		ArrayList<Node> nodes = new ArrayList<Node>();
		nodes.add(startnode);
		nodedone.add(startnode);
		setUpConnections(nodes);
	}

	private void setUpConnections(ArrayList<Node> nodes) {
		double relx = 0, rely = 0;
		ArrayList<Node> nextIterationNodes = new ArrayList<Node>();
		for (Node n : nodes) {
			for (NodeConnection c : n.getConnections()) {
				// contains uses Node.equals (labels), so the first edge to reach a node fixes its
				// place, e.g. parent at (0, 0) with vector (2, 1) puts the child at (2, 1), and
				// later edges to it in cycles are ignored.
				if (!nodedone.contains(c.getConnectedToNode())) {
					relx = n.getAbsoluteX() + c.getMutation().getVectorx();
					rely = n.getAbsoluteY() + c.getMutation().getVectory();
					(c.getConnectedToNode()).setX(relx);
					(c.getConnectedToNode()).setY(rely);
					nextIterationNodes.add(c.getConnectedToNode());
					nodedone.add(c.getConnectedToNode());
				}
			}
		}

		// One recursive call per breadth-first level, ending when a level finds no unplaced node.
		if (!nextIterationNodes.isEmpty())
			setUpConnections(nextIterationNodes);
	}

	public void changeMutationVectors(Node node, double newx, double newy) {
		// rel is the old position minus the new one, so subtracting it from a vector adds the
		// move; a node at (5, 5) moved to (7, 4) gives rel (−2, 1), and an incoming vector (3, 0)
		// becomes (5, −1).
		double relx = node.getAbsoluteX() - newx;
		double rely = node.getAbsoluteY() - newy;

		for (NodeConnection c : graph.getAllNodeConnections()) {

			// correct mutation vector
			double vecx = c.getMutation().getVectorx();
			double vecy = c.getMutation().getVectory();

			double dx = vecx - relx;
			double dy = vecy - rely;

			// Only edges whose target is the moved node object are rewritten.
			if (c.getConnectedToNode() == node) {
				c.getMutation().setVectorx(dx);
				c.getMutation().setVectory(dy);

				// Finds the node n that holds edge c, which is the edge's source, so the moved
				// node's edge back to n can be matched.
				for (Node n : graph.getNodes()) {
					if (n.getConnections().contains(c)) {
						for (NodeConnection myc : node.getConnections()) {
							// connected to n = fromnode
							if (myc.getConnectedToNode() == n) {
								// The reverse edge gets the exact negative, so both directions of
								// the pair stay consistent.
								myc.getMutation().setVectorx(-dx);
								myc.getMutation().setVectory(-dy);
							}
						}

					}
				}
			}
		}

	}

}
