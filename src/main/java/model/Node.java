package model;

import controller.GeneralSettings;
import controller.GraphController;

import java.util.ArrayList;

/**
 * A node contains a haplogroup name (see {@link NodeLabel}), x and y
 * coordinates and some connections to other nodes. Its type (see
 * {@link NodeType}) is root, haplotype or quasimedian.
 */
public class Node {

	/*
	 * y (unscaled of window) means: (0/0) is top left position in the window
	 */
	protected double x, y;
	protected NodeLabel label;
	protected ArrayList<NodeConnection> connections;
	protected NodeDetailedDescription desc;

	private String saveData;
	private NodeType nodetype;

	public Node(double x, double y, NodeLabel label, NodeType nodetype,
			String saveData) {
		this.x = x;
		this.y = y;
		// The label is passed through the NodeLabel copy constructor. Connections always start
		// empty.
		this.label = new NodeLabel(label);
		this.nodetype = nodetype;
		this.saveData = saveData;
		connections = new ArrayList<NodeConnection>();

	}

	/**
	 * Explicit copy this node<br>
	 * 1. With an identically label<br>
	 * 2. The same position<br>
	 * 3. A copy of connections
	 * 
	 * @param node
	 */
	public Node(Node node) {
		this(node.x, node.y, node.label, node.nodetype, node.getSaveData());
		// The copy gets its own list, but it holds the same NodeConnection objects, which still
		// reference the original nodes.
		this.connections = new ArrayList<NodeConnection>(node.getConnections());
	}

	public void addConnection(NodeConnection connection) {
		connections.add(connection);
	}

	/**
	 * Position on the canvas, shifted by the camera position and scaled by its
	 * zoom level.
	 * 
	 * @param camera
	 * @return
	 */
	public double getX(Camera camera) {
		// For example, x=10, camera x=5 and zoom 2 give 30.
		return (x + camera.getX()) * camera.getZoomLevel();
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getAbsoluteX() {
		return x;
	}

	public double getAbsoluteY() {
		return y;
	}

	public double getY(Camera camera) {
		return (y + camera.getY()) * camera.getZoomLevel();
	}

	public void setY(double y) {
		this.y = y;
	}

	/**
	 * The camera must have a controller set. Draft mode gives every node one size. Root and shown
	 * quasimedians have fixed sizes. Haplotypes grow with the digit count of their frequency, so a
	 * frequency of 120 gives sizeHaplotype × zoom × (1 + 3 × factor).
	 */
	public int getSize(Camera camera) {
		GraphController gc = camera.getController();

		// in DraftMode the sizes of the nodes are always the same
		if (gc.getSettings().isDraftMode())
			return (int) (gc.drawsettings.sizeDraftModeNode * camera
					.getZoomLevel());

		if (getNodeType(camera.getController().getSettings()) == NodeType.Root)
			return (int) (gc.drawsettings.sizeRootNode * camera.getZoomLevel());
		if (getNodeType(camera.getController().getSettings()) == NodeType.Quasimedian)
			return (int) (gc.drawsettings.sizeQuasiMedian * camera
					.getZoomLevel());

		int digitCount = String.valueOf(this.getLabel().getFrequency()).length();

		return (int) (gc.drawsettings.sizeHaplotype
				* camera.getZoomLevel() * (1.0d + (digitCount * gc.drawsettings.drawModeNodeSizeRelativeToFrequencyDigit)));

	}

	public NodeLabel getLabel() {
		return label;
	}

	public void setLabel(NodeLabel label) {
		this.label = label;
	}

	public ArrayList<NodeConnection> getConnections() {
		return connections;
	}

	/**
	 * Tests whether the given screen position lies within the square covered
	 * by this node.
	 * 
	 * @param x
	 * @param y
	 * @param camera
	 * @return
	 */
	public boolean isColliding(double x, double y, Camera camera) {
		// The position is the top-left corner, so the centre is offset by half the size. size/2 is
		// integer division. The border is excluded because the comparison is strict.
		double dx = (this.getX(camera) + this.getSize(camera) / 2) - x;
		double dy = (this.getY(camera) + this.getSize(camera) / 2) - y;

		if (dx < 0)
			dx *= -1;
		if (dy < 0)
			dy *= -1;

		if (dx < this.getSize(camera) / 2 && dy < this.getSize(camera) / 2)
			return true;

		return false;
	}

	@Override
	public String toString() {
		String s = "";
		s += label.getName();
		return s;
	}

	public String getConnectionsAsString() {
		String s = "{";
		for (NodeConnection n : connections) {
			s += n.getConnectedToNode().getLabel().getName() + " ";
		}
		s += "}";
		return s;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Node) {
			Node other = (Node) obj;
			// Equality and hashCode depend only on the label, so nodes with equal labels count as
			// one in contains, indexOf and hashed collections.
			if (this.getLabel().equals(other.label)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return label.hashCode();
	}

	public NodeDetailedDescription getDesc() {
		return desc;
	}

	public void setDesc(NodeDetailedDescription desc) {
		this.desc = desc;
	}

	/**
	 * Quasimedians are reported as haplotypes unless the settings show
	 * quasimedians.
	 * 
	 * @param settings
	 * @return
	 */
	public NodeType getNodeType(GeneralSettings settings) {
		if (this.nodetype == NodeType.Quasimedian) {
			if (settings.showQuasiMedians)
				return nodetype;
			else
				return NodeType.Haplotype;
		} else
			return nodetype;
	}

	

	public void setNodeType(NodeType nodetype) {
		this.nodetype = nodetype;
	}

	/**
	 * Contains the node's save data, so old data of added nodes doesn't
	 * vanish.
	 * 
	 * @param saveData
	 */
	public void setSaveData(String saveData) {
		this.saveData = saveData;
	}

	public String getSaveData() {
		return saveData;
	}

}
