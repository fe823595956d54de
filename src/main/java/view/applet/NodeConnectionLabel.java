/*
 * Public mutable holder for a label between two nodes; the constructor only creates an empty
 * multiConnections list.
 */
package view.applet;

import java.util.ArrayList;

import model.Node;

public class NodeConnectionLabel
{

	public Node from;
	public Node to;
	public boolean isTransversion;
	public String text;
	public ArrayList<String> multiConnections;
	public boolean isFixed = false;

	public NodeConnectionLabel()
	{
		this.multiConnections = new ArrayList<String>();
	}
}
