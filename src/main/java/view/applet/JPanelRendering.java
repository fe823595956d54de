/*
 * A black, double-buffered panel serves as the drawing surface: each paint draws the controller's
 * current graph through the Renderer2D, and drops onto the panel go to a DragAndDropHandler. It
 * also reports and sets its own size for callers using the DrawArea interface.
 */
package view.applet;

import controller.GraphController;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.dnd.DropTarget;

import javax.swing.JPanel;

import view.gui.DragAndDropHandler;
import view.gui.DrawArea;

public class JPanelRendering extends JPanel implements DrawArea
{
    private static final long serialVersionUID = 1L;
    private GraphController controller;
    private Renderer2D drawer;


    public JPanelRendering(GraphController controller,Renderer2D drawer)
    {
        super();
        this.setFocusable(true);
        this.setBackground(Color.black);
        this.setDoubleBuffered(true);
        this.controller = controller;
        new DropTarget(this, new DragAndDropHandler(controller));
        this.drawer=drawer;
        this.setEnabled(true);
        this.setFocusable(true);
        this.setVisible(true);
    }

    @Override
    public void paint(Graphics g)
    {
        super.paint(g);
        this.drawer.draw(this.controller.getGraph(), g);
        // Calling repaint at the end of paint queues another paint, so the graph is redrawn
        // continuously rather than only when something changes.
        this.repaint();
    }
    
    @Override
	public double getDrawAreaHeight() {
		return this.getHeight();
	}
	@Override
	public double getDrawAreaWidth() {
		return this.getWidth();
	}
	@Override
	public void setDrawAreaWidth(int width) {
		this.setSize(width, this.getHeight());		
	}
	@Override
	public void setDrawAreaHeight(int height) {
		this.setSize(this.getWidth(), height);		
		
	}
}
