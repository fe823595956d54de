/*
 * Directed edge from one node to another that carries a DNAMutationVector and a public selection
 * flag.
 */
package model;

public class NodeConnection {

	public boolean isSelected = false;

	private Node fromNode;
	private Node connectedToNode;
	private DNAMutationVector mutation;

	public NodeConnection(Node fromNode, Node connectedToNode,
			DNAMutationVector mutation) {
		this.connectedToNode = connectedToNode;
		this.fromNode = fromNode;
		this.mutation = mutation;
		// A null endpoint prints both ends and ends the JVM with status 1.
		if (fromNode == null || connectedToNode == null) {
			System.err.println("FROM: " + fromNode + " TO: " + connectedToNode
					+ " ERROR! ? ");
			System.exit(1);
		}
	}

	public Node getConnectedToNode() {
		return connectedToNode;
	}

	public Node getConnectedFromNode() {
		return fromNode;
	}

	public DNAMutationVector getMutation() {
		return mutation;
	}

	public void setDNAMutationVector(DNAMutationVector mutation) {
		this.mutation = mutation;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof NodeConnection) {
			NodeConnection other = (NodeConnection) obj;
			// Endpoints are compared by identity, not by Node.equals, and the mutation and
			// isSelected are ignored.
			if (this.getConnectedFromNode() == other.getConnectedFromNode()
					&& this.getConnectedToNode() == other.connectedToNode)
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		String ret = "";
		ret += mutation.toString();
		ret += " connected to " + connectedToNode;
		return ret;
	}

}
