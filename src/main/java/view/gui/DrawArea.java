package view.gui;

/**
 * As the MainFrame contains the view for drawing the DrawArea interface will abstract the needed methods
 *
 */
public interface DrawArea
{
	/**
	 * @return Gets the height of the area to draw on
	 */
	public double getDrawAreaHeight();

	/**
	 * @return Gets the width of the area to draw on
	 */
	public double getDrawAreaWidth();

	/**
	 * Set the width of the draw area
	 *
	 * @param width Width to set
	 */
	public void setDrawAreaWidth(int width);

	/**
	 * Set the height of the draw area
	 *
	 * @param height Height to set
	 */
	public void setDrawAreaHeight(int height);
}
