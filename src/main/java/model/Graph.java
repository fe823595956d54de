/*
 * Holds the network's nodes with a chosen root node, the list of mutation vectors and base
 * changes, and file metadata in public fields. The copy constructor builds new Node objects in new
 * lists, and rotateGraph turns every mutation vector without moving any node.
 */
package model;

import java.util.ArrayList;
import java.util.Iterator;

public class Graph {

	private Node root;
	private ArrayList<Node> nodes;
	private ArrayList<DNAMutationVector> mutations;
	private String referenceBase;
	private ArrayList<DNABaseChange> baseChanges;

	public String fileName;
	public String filter;
	public String range;
	public String networkType = "";
	public String additionInformationString = "";

	public Graph(int rootnode, ArrayList<Node> nodes,
			ArrayList<DNAMutationVector> mutations) {
		this.nodes = nodes;
		// rootnode is an index into nodes.
		this.root = nodes.get(rootnode);
		this.mutations = mutations;

	}

	public Graph(Graph graph) {
		// The copied nodes still hold the original NodeConnection objects, and the new lists hold
		// the same mutation and base-change objects as the source.
		this.nodes = new ArrayList<Node>(graph.getCopyOfNodes());
		// getCopyOfNodes keeps the list order, so the root's index in the source finds its copy;
		// indexOf matches by Node.equals, which compares labels.
		this.root = this.nodes.get(graph.getNodes().indexOf(graph.getRoot()));
		this.mutations = new ArrayList<DNAMutationVector>(graph.getDNAMutationVectors());
		this.referenceBase = graph.getReferenceBase();
		this.baseChanges = new ArrayList<DNABaseChange>(graph.getDNABaseChanges());
		this.fileName = graph.fileName;
		this.filter = graph.filter;
		this.range = graph.range;
		this.networkType = graph.networkType;
		this.additionInformationString = new String(
				graph.additionInformationString);
	}

	public Node getRoot() {
		return root;
	}

	public synchronized ArrayList<Node> getCopyOfNodes() {
		ArrayList<Node> copiednodes = new ArrayList<Node>();
		for (Node n : nodes)
			copiednodes.add(new Node(n));
		return copiednodes;
	}

	public synchronized ArrayList<Node> getNodes() {
		return nodes;
	}

	/**
	 * Returns the first node colliding with the given screen position, or
	 * null if there is none.
	 * 
	 * @param x
	 * @param y
	 * @param camera
	 * @return the node at the position or null
	 */
	public Node getNodeAtPosition(int x, int y, Camera camera) {
		// Nodes are tested in list order, so where nodes overlap the earliest one in the list
		// wins.
		for (Node n : getNodes()) {
			if (n.isColliding(x, y, camera))
				return n;
		}
		return null;
	}

	/**
	 * One node name per line.
	 */
	@Override
	public String toString() {
		String s = "";
		for (Node n : nodes) {
			s += n.toString() + "\n";
		}
		return s;
	}

	public void rotateGraph(double rotation) {

		// Degrees are turned into radians for the standard rotation matrix; since screen y points
		// down, a positive angle turns vectors clockwise on screen, for example (1, 0) at 90
		// becomes about (0, 1).
		rotation = rotation * Math.PI / 180;

		for (DNAMutationVector v : getDNAMutationVectors()) {

			double c = Math.cos(rotation);
			double s = Math.sin(rotation);

			double x = v.getVectorx() * c - v.getVectory() * s;
			double y = v.getVectorx() * s + v.getVectory() * c;
			v.setVectorx(x);
			v.setVectory(y);
		}
	}

	/**
	 * @return arraylist of all edge-mutations
	 */
	public ArrayList<DNAMutationVector> getDNAMutationVectors() {
		return mutations;
	}

	public ArrayList<NodeConnection> getAllNodeConnections() {
		ArrayList<NodeConnection> allNodeConnections = new ArrayList<NodeConnection>();
		for (Node n : nodes) {
			for (NodeConnection c : n.getConnections()) {
				// contains relies on NodeConnection.equals, which compares endpoint identity, so
				// A→B and B→A are both kept but a second A→B object is dropped.
				if (!allNodeConnections.contains(c))
					allNodeConnections.add(c);
			}
		}
		return allNodeConnections;
	}

	public void setReferenceBase(String referenceBase) {
		this.referenceBase = referenceBase;
	}

	public String getReferenceBase() {
		return referenceBase;
	}

	public void setDNABaseChanges(ArrayList<DNABaseChange> baseChanges) {
		this.baseChanges = baseChanges;
	}

	public ArrayList<DNABaseChange> getDNABaseChanges() {
		return baseChanges;
	}

}
