/*
 * Tracks which node is picked and which connections are marked in the graph view, and turns
 * pointer positions into moves. Picking a node with selectNode(x, y, camera) records the pointer's
 * offset from the node. moveSelectedNode adds that offset back while converting screen coordinates
 * to graph coordinates through the camera's position and zoom. Marking a connection hit-tests each
 * connection's centre-to-centre line against the pointer and stores the hit point, which
 * moveSelectedConnection uses as the anchor for incremental drags. After a node or connection
 * move, PositionMaker reruns its position making from a moved node.
 */
package controller;

import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Iterator;

import model.Camera;
import model.Graph;
import model.Node;
import model.NodeConnection;
import model.PositionMaker;

public class NodeSelector {
	private Node selectednode;
	private NodeConnection selectedconnection;
	private ArrayList<Node> markedNodes = new ArrayList<Node>();
	/**
	 * Pointer position from the last connection hit or drag step; each drag moves the nodes by the
	 * distance from here, then this is updated.
	 */
	private double selectedConnectionPositionX, selectedConnectionPositionY;
	private Graph graph;
	private PositionMaker positionMaker;
	/**
	 * Screen-space offset from the pointer to the node's drawn position at pick time, so a dragged
	 * node does not jump under the cursor.
	 */
	private double mousePositionRelativeToNodeX, mousePositionRelativeToNodeY;
	private double vecx, vecy;
	/**
	 * Connections toggled by markConnectionToShowMultiConnections; kept until cleared and
	 * independent of the isSelected flags.
	 */
	private ArrayList<NodeConnection> markedConnectionsToShowMultiConnections = new ArrayList<NodeConnection>();

	public NodeSelector(Graph graph) {
		this.selectednode = null;
		this.graph = graph;
		positionMaker = new PositionMaker(graph);
	}

	public void selectNode(Node node) {
		unselectNode();
		this.selectednode = node;
	}

	/**
	 * Clears any previous selection first, so a miss leaves nothing selected and returns null.
	 */
	public Node selectNode(int x, int y, Camera camera) {
		unselectNode();
		if (graph.getNodeAtPosition(x, y, camera) != null) {
			Node n = graph.getNodeAtPosition(x, y, camera);
			this.selectNode(n);
			// Example: a node drawn at 120 with the pointer at 125 gives -5, so later moves keep
			// the node 5 left of the pointer, as at pick time.
			mousePositionRelativeToNodeX = n.getX(camera) - x;
			mousePositionRelativeToNodeY = n.getY(camera) - y;
			return n;
		}
		return null;
	}

	public void unselectNode(int x, int y, Camera camera) {
		if (graph.getNodeAtPosition(x, y, camera) != null && graph.getNodeAtPosition(x, y, camera) == selectednode)
			unselectNode();
	}

	public synchronized void unselectNode() {
		if (isNodeSelected()) {
			this.selectednode = null;
		}
	}

	public synchronized void moveSelectedNode(double x, double y, Camera camera) {
		// Screen to graph coordinates: (screen + offset - cameraX * zoom) / zoom. With zoom 2,
		// camera x 10, pointer 100 and offset -5 this gives (100 - 5 - 20) / 2 = 37.5.
		x = (x + mousePositionRelativeToNodeX - camera.getX() * camera.getZoomLevel()) / camera.getZoomLevel();
		y = (y + mousePositionRelativeToNodeY - camera.getY() * camera.getZoomLevel()) / camera.getZoomLevel();
		if (isNodeSelected()) {
			// Mutation vectors are updated while the node still holds its old position, before
			// setX and setY overwrite it.
			positionMaker.changeMutationVectors(selectednode, x, y);
			selectednode.setX(x);
			selectednode.setY(y);
			positionMaker.runPositionMaking(selectednode);
		}
	}

	private synchronized void moveNodeForConnection(double x, double y, Camera camera, Node node) {
		x = (x - camera.getX() * camera.getZoomLevel()) / camera.getZoomLevel();
		y = (y - camera.getY() * camera.getZoomLevel()) / camera.getZoomLevel();
		positionMaker.changeMutationVectors(node, x, y);
		node.setX(x);
		node.setY(y);
	}

	public synchronized void moveSelectedConnection(double x, double y, Camera camera) {
		if (selectedconnection != null) {
			Node node1 = selectedconnection.getConnectedFromNode();
			Node node2 = selectedconnection.getConnectedToNode();
			// Delta since the previous call; both end nodes shift by it in screen space, then
			// moveNodeForConnection converts back to graph coordinates.
			this.vecx = x - selectedConnectionPositionX;
			this.vecy = y - selectedConnectionPositionY;
			moveNodeForConnection(node1.getX(camera) + vecx, node1.getY(camera) + vecy, camera, node1);
			moveNodeForConnection(node2.getX(camera) + vecx, node2.getY(camera) + vecy, camera, node2);
			// Position making reruns from the to-node only, after both ends have moved.
			positionMaker.runPositionMaking(node2);

			selectedConnectionPositionX = x;
			selectedConnectionPositionY = y;
		}
	}

	public NodeConnection markConnectionAtPoint(double x, double y, Camera camera) {
		// All isSelected flags are reset first, so on a miss nothing stays highlighted and the
		// selected connection becomes null.
		for (NodeConnection c : graph.getAllNodeConnections()) {
			c.isSelected = false;
		}
		for (NodeConnection c : graph.getAllNodeConnections()) {
			Node node1 = c.getConnectedFromNode();
			Node node2 = c.getConnectedToNode();
			// The line joins the two node centres (position plus half the size). ptLineDist
			// measures to the infinite line through them, so the x test below limits hits to the
			// stretch right of the from-node's position and left of the to-node's centre.
			Line2D.Double lineBetweenNodes = new Line2D.Double(node1.getX(camera) + node1.getSize(camera) / 2,
					node1.getY(camera) + node1.getSize(camera) / 2, node2.getX(camera) + node2.getSize(camera) / 2,
					node2.getY(camera) + node2.getSize(camera) / 2);
			double dist = lineBetweenNodes.ptLineDist(x, y);
			if (dist < Constants.CONNECTION_SELECTION_DELTA && x > node1.getX(camera) && x < node2.getX(camera) + node2.getSize(camera) / 2) {
				for (NodeConnection cs : graph.getAllNodeConnections()) {
					// Every connection with an equal mutation is highlighted along with the hit
					// one; the first connection hit ends the search.
					if (cs.getMutation().equals(c.getMutation())) {
						cs.isSelected = true;
					}
				}
				this.selectedconnection = c;
				c.isSelected = true;
				selectedConnectionPositionX = x;
				selectedConnectionPositionY = y;
				return c;
			}
		}
		this.selectedconnection = null;
		return null;
	}

	public NodeConnection markConnectionAndNodesAtPointDimEverythingElse(double x, double y, Camera camera) {
		for (NodeConnection c : graph.getAllNodeConnections()) {
			c.isSelected = false;
		}
		markedNodes.clear();
		for (NodeConnection c : graph.getAllNodeConnections()) {
			Node node1 = c.getConnectedToNode();
			Node node2 = c.getConnectedFromNode();
			Line2D.Double lineBetweenNodes = new Line2D.Double(node1.getX(camera) + node1.getSize(camera) / 2,
					node1.getY(camera) + node1.getSize(camera) / 2, node2.getX(camera) + node2.getSize(camera) / 2,
					node2.getY(camera) + node2.getSize(camera) / 2);
			double dist = lineBetweenNodes.ptLineDist(x, y);
			if (dist < Constants.CONNECTION_SELECTION_DELTA && x > node1.getX(camera) && x < node2.getX(camera) + node2.getSize(camera) / 2) {
				for (NodeConnection cs : graph.getAllNodeConnections()) {
					if (cs.getMutation().equals(c.getMutation())) {
						cs.isSelected = true;
						// Collects both end nodes of each connection sharing the hit's mutation,
						// without duplicates.
						if(!markedNodes.contains(cs.getConnectedFromNode())) {
							markedNodes.add(cs.getConnectedFromNode());
						}
						if(!markedNodes.contains(cs.getConnectedToNode())) {
							markedNodes.add(cs.getConnectedToNode());
						}
					} 
				}
				this.selectedconnection = c;
				c.isSelected = true;
				selectedConnectionPositionX = x;
				selectedConnectionPositionY = y;
				
				// also highlight every connection running between two marked nodes
				for(Node n:markedNodes) {
					for(NodeConnection ch:n.getConnections()) {
						if(markedNodes.contains(ch.getConnectedToNode())) {
							ch.isSelected = true;
						}
					}
				}
				
				
				return c;
			}
		}
		this.selectedconnection = null;
		return null;
	}

	public Node getSelectedNode() {
		return this.selectednode;
	}

	public boolean isNodeSelected() {
		if (selectednode != null)
			return true;
		return false;
	}

	public void unmarkConnection() {
		this.selectedconnection = null;
	}

	public ArrayList<Node> getMarkedNodes() {
		// Returns the list itself, which the next markConnectionAndNodesAtPointDimEverythingElse
		// call clears and refills.
		return markedNodes;
	}

	public void markConnectionToShowMultiConnections(double x, double y, Camera camera) {
		if (graph == null) {
			return;
		}
		for (NodeConnection c : graph.getAllNodeConnections()) {
			Node node1 = c.getConnectedToNode();
			Node node2 = c.getConnectedFromNode();
			Line2D.Double lineBetweenNodes = new Line2D.Double(node1.getX(camera) + node1.getSize(camera) / 2,
					node1.getY(camera) + node1.getSize(camera) / 2, node2.getX(camera) + node2.getSize(camera) / 2,
					node2.getY(camera) + node2.getSize(camera) / 2);
			double dist = lineBetweenNodes.ptLineDist(x, y);
			if (dist < Constants.CONNECTION_SELECTION_DELTA && x > node1.getX(camera) && x < node2.getX(camera) + node2.getSize(camera) / 2) {
				// A hit toggles membership, so hitting the same connection again removes it; only
				// the first connection hit is toggled.
				if (!markedConnectionsToShowMultiConnections.contains(c)) {
					markedConnectionsToShowMultiConnections.add(c);
				} else {
					markedConnectionsToShowMultiConnections.remove(c);
				}
				return;
			}
		}
	}

	public ArrayList<NodeConnection> getMarkedConnectionsToShowMultiConnections() {
		return markedConnectionsToShowMultiConnections;
	}

	public void clearMarkedConnectionsToShowMultiConnections() {
		markedConnectionsToShowMultiConnections.clear();
	}
}
