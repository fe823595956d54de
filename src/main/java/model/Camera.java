/*
 * Holds the view offset and zoom factor that Node turns into screen positions, (position + offset)
 * × zoom. The zoom level is raised to at least 0.01 whenever it is read or changed in relative
 * steps, and it is always read rounded up to two decimals.
 */
package model;

import controller.GraphController;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Camera {

	private double x, y, zoomlevel;
	private GraphController controller;

	public Camera(double x, double y, double zoomlevel) {
		this.x = x;
		this.y = y;
		this.zoomlevel = zoomlevel;

	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public void setRelativePosition(double x, double y) {
		this.x += x;
		this.y += y;
	}

	public void moveRelativeX(double x) {
		this.x += x;
	}

	public void moveRelativeY(double y) {
		this.y += y;
	}

	public void moveRelative(double x, double y) {
		this.x += x;
		this.y += y;
	}

	public void setZoomLevel(double zoom) {
		checkZoomLevel();
		this.zoomlevel = zoom;
	}

	public void setRelativeZoomLevel(double zoom) {
		checkZoomLevel();
		// A negative argument multiplies the level by its size and a positive one by 2 − zoom; for
		// example level 1.0 with −1.1 becomes 1.1, with 0.9 also 1.1, and with 1.1 becomes 0.9,
		// while zero leaves it unchanged.
		if (zoom < 0)
			this.zoomlevel *= -zoom;
		else if (zoom != 0.0)
			this.zoomlevel *= 1 + (1 - zoom);
	}

	public double getZoomLevel() {
		checkZoomLevel();
		// Rounded up at two decimals, so a stored 1.101 is read as 1.11.
		return round(zoomlevel, 2, RoundingMode.UP);
	}

	private void checkZoomLevel() {
		if (zoomlevel <= 0.0)
			zoomlevel = 0.01d;
	}
	
	public void setBackToDefault(){
		zoomlevel = 1.0;
		x=0;
		y=0;
	}

	/**
	 * BigDecimal.valueOf works from the double's shortest decimal form, so 0.1 stays 0.1 before
	 * the scale is applied.
	 */
	public static double round(double d, int scale, RoundingMode mode) {
		BigDecimal bd = BigDecimal.valueOf(d);
		return bd.setScale(scale, mode).doubleValue();
	}

	public GraphController getController() {
		return controller;
	}

	public void setGraphController(GraphController controller) {
		this.controller = controller;
	}

}
