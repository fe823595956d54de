/*
 * Lets a menu item re-read its displayed state from shared settings.
 */
package view.gui.mainframemenubar;

public interface Updateable {
	public void updateMe();
}
