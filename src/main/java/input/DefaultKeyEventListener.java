/*
 * Maps key presses on the graph view to actions on a GraphController: camera panning and zoom,
 * resizing of node symbols and fonts, display toggles, rotation, export to EPS, SVG or GIF through
 * a save dialog, resetting draw settings and shutting down. keyPressed tests the key code against
 * each constant in its own if statement and none returns early. Several keys grow a value with
 * Shift held and shrink it otherwise. Only presses are handled; releases and typed characters are
 * ignored.
 */
package input;

import controller.Constants;
import controller.DrawSettings;
import controller.GeneralSettings;
import controller.GraphController;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JFileChooser;

import model.Camera;

import view.gui.CustomFileChooser;

public class DefaultKeyEventListener implements KeyListener {
	/**
	 * Key codes bound to each action; keyPressed compares the event's key code against these.
	 */
	public static final int BOUNDING_BOX = KeyEvent.VK_B;
	public static final int CAMERA_DOWN = KeyEvent.VK_DOWN;
	public static final int CAMERA_LEFT = KeyEvent.VK_LEFT;
	public static final int CAMERA_RIGHT = KeyEvent.VK_RIGHT;
	public static final int CAMERA_UP = KeyEvent.VK_UP;
	public static final int CAMERA_ZOOM_PLUS = KeyEvent.VK_PLUS;
	public static final int CAMERA_ZOOM_MINUS = KeyEvent.VK_MINUS;
	public static final int CAMERA_CENTER = KeyEvent.VK_C;
	public static final int ROTATE_GRAPH = KeyEvent.VK_R;
	public static final int EXPORT_EPS = KeyEvent.VK_E;
	public static final int EXPORT_SVG = KeyEvent.VK_S;
	public static final int EXPORT_GIF = KeyEvent.VK_G;
	public static final int FONTSIZE_CHANGE = KeyEvent.VK_F;
	public static final int CONNECTIONS_FONT_SCALING = KeyEvent.VK_X;
	public static final int QUASIMEDIAN_SCALING = KeyEvent.VK_Q;
	public static final int CIRCLE_SCALING = KeyEvent.VK_D;
	public static final int QUAD_SCALING = KeyEvent.VK_N;
	public static final int DISPLAY_QUASIMEDIANS = KeyEvent.VK_M;
	public static final int DISPLAY_HAPLOGROUPS_SWITCH = KeyEvent.VK_H;
	public static final int DISPLAY_LABELS_SWITCH = KeyEvent.VK_L;
	public static final int DRAFT_MODE_SWITCH = KeyEvent.VK_T;
	public static final int DISPLAY_FREQUENCY_SWITCH = KeyEvent.VK_Y;
	public static final int SWITCH_DATETIME = KeyEvent.VK_I;
	public static final int SWITCH_FILEDESCRIPTION = KeyEvent.VK_P;
	public static final int SWITCH_LEGEND = KeyEvent.VK_O;
	public static final int CONNECTION_SHOWMULTI_CONNECTIONS  = KeyEvent.VK_J;
	public static final int RESET_DRAWING = KeyEvent.VK_U;
	public static final int EXIT_APPLICATION = KeyEvent.VK_ESCAPE;

	private GraphController controller;

	public DefaultKeyEventListener(GraphController controller) {
		this.controller = controller;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		GeneralSettings settings = controller.getSettings();
		Camera camera = controller.getCamera();

		if (e.getKeyCode() == BOUNDING_BOX) {
			controller.doBoundingBox();
		}

		if (e.getKeyCode() == CAMERA_DOWN) {
			// Arrow keys move the camera by 9 in x or y per press, with down and right positive.
			camera.setRelativePosition(0, 9);
		}

		if (e.getKeyCode() == CAMERA_LEFT) {
			camera.setRelativePosition(-9, 0);
		}

		if (e.getKeyCode() == CAMERA_RIGHT) {
			camera.setRelativePosition(9, 0);
		}

		if (e.getKeyCode() == CAMERA_UP) {
			camera.setRelativePosition(0, -9);
		}

		if (!controller.getSettings().isDraftMode())// just change font-size of nodes in real mode if in draft-mode only
													// change the quadsize
		{
			// In applet mode F grows the font with Shift and shrinks it without, within the applet
			// limits. Outside applet mode every press adds the change factor, with no limit and no
			// Shift check.
			if (e.getKeyCode() == FONTSIZE_CHANGE) {
				if (Constants.APPLET_MODE) {
					// getModifiersEx must equal SHIFT_DOWN_MASK exactly, so Shift together with
					// Ctrl or Alt takes the shrinking branch.
					if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
						if (controller.drawsettings.fontSize + 1 <= Constants.FONT_SIZE_MAXIMUM_APPLET)
							controller.drawsettings.fontSize++;
					} else {
						if (controller.drawsettings.fontSize - 1 >= Constants.FONT_SIZE_MINIMUM_APPLET)
							controller.drawsettings.fontSize--;
					}
				} else {
					controller.drawsettings.fontSize += Constants.FONT_SIZE_CHANGEFACTOR;
				}
			}
			
			if (e.getKeyCode() == QUASIMEDIAN_SCALING) {
				if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
					if (controller.drawsettings.sizeQuasiMedian + 1 <= Constants.NODE_SIZE_MAXIMUM)
						controller.drawsettings.sizeQuasiMedian++;
				} else {
					if (controller.drawsettings.sizeQuasiMedian - 1 >= Constants.NODE_SIZE_MINIMUM)
						controller.drawsettings.sizeQuasiMedian--;
				}
			}

			// Haplotype and root-node sizes change together by one, but only the haplotype size is
			// checked against the node size limits.
			if (e.getKeyCode() == CIRCLE_SCALING) {
				if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
					if (controller.drawsettings.sizeHaplotype + 1 <= Constants.NODE_SIZE_MAXIMUM) {
						controller.drawsettings.sizeHaplotype++;
						controller.drawsettings.sizeRootNode++;
					}
				} else {
					if (controller.drawsettings.sizeHaplotype - 1 >= Constants.NODE_SIZE_MINIMUM) {
						controller.drawsettings.sizeHaplotype--;
						controller.drawsettings.sizeRootNode--;
					}
				}
			}
			
			// The connection label font uses the applet font limits whether or not applet mode is
			// on.
			if (e.getKeyCode() == CONNECTIONS_FONT_SCALING) {
				if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
					if (controller.drawsettings.fontSizeConnection + 1 <= Constants.FONT_SIZE_MAXIMUM_APPLET)
						controller.drawsettings.fontSizeConnection++;
				} else {
					if (controller.drawsettings.fontSizeConnection- 1 >= Constants.FONT_SIZE_MINIMUM_APPLET)
						controller.drawsettings.fontSizeConnection--;
				}
			}
		}
		
		// Toggling the multi-connection view also drops every connection previously marked for it.
		if(e.getKeyCode() == CONNECTION_SHOWMULTI_CONNECTIONS) {
			controller.drawsettings.showMultiConnections = !controller.drawsettings.showMultiConnections;
			controller.clearMarkedConnectionsToShowMultiConnections();
		}

		// The draft-mode node size can be changed in either mode, unlike the sizes in the block
		// above.
		if (e.getKeyCode() == QUAD_SCALING) {
			if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
				if (controller.drawsettings.sizeDraftModeNode + 1 <= Constants.NODE_SIZE_MAXIMUM)
					controller.drawsettings.sizeDraftModeNode++;
			} else {
				if (controller.drawsettings.sizeDraftModeNode - 1 >= Constants.NODE_SIZE_MINIMUM)
					controller.drawsettings.sizeDraftModeNode--;
			}
		}

		if (e.getKeyCode() == CAMERA_ZOOM_MINUS) {
			camera.setRelativeZoomLevel(-Constants.CAMERA_ZOOMING_SPEED);
		}
		if (e.getKeyCode() == CAMERA_ZOOM_PLUS) {
			camera.setRelativeZoomLevel(Constants.CAMERA_ZOOMING_SPEED);
		}

		if (e.getKeyCode() == CAMERA_CENTER) {
			controller.setCameraToCenter();
		}

		if (e.getKeyCode() == DRAFT_MODE_SWITCH) {
			settings.setDraftMode(!settings.isDraftMode());

		}

		if (e.getKeyCode() == DISPLAY_FREQUENCY_SWITCH) {
			settings.setDisplayFrequency(!settings.isDisplayingFrequency());
		}

		if (e.getKeyCode() == DISPLAY_HAPLOGROUPS_SWITCH) {
			settings.setDisplayHaplogroups(!settings.isDisplayingHaplotypes());
		}

		if (e.getKeyCode() == DISPLAY_LABELS_SWITCH) {
			settings.setDisplayLabels(!settings.isDisplayingLabels());
		}

		if (e.getKeyCode() == DISPLAY_QUASIMEDIANS) {
			settings.showQuasiMedians = !settings.showQuasiMedians;
		}

		if (e.getKeyCode() == SWITCH_FILEDESCRIPTION) {
			controller.drawsettings.drawFileDescription = !controller.drawsettings.drawFileDescription;
		}

		if (e.getKeyCode() == SWITCH_DATETIME) {
			controller.drawsettings.drawDateTime = !controller.drawsettings.drawDateTime;
		}

		if (e.getKeyCode() == SWITCH_LEGEND) {
			controller.drawsettings.drawLegend = !controller.drawsettings.drawLegend;
		}

		if (e.getKeyCode() == EXPORT_EPS) {
			CustomFileChooser chooser = new CustomFileChooser("eps");
			// The suggested name drops the last four characters of the graph's file name, e.g.
			// data.txt gives data, then appends network type, filter and range. A file name
			// shorter than four characters makes substring throw.
			chooser.setSelectedFile(new File(
					controller.getGraph().fileName.substring(0, controller.getGraph().fileName.length() - 4) + "_"
							+ controller.getGraph().networkType + "_" + controller.getGraph().filter + "_"
							+ controller.getGraph().range + ".eps"));
			String file = "";
			int returnVal = chooser.showSaveDialog(null);

			// Only approval exports. Cancelling does nothing, and a dialog error is reported on
			// stderr.
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				// The extension is added when missing, so both report and report.eps save to
				// report.eps.
				if (!chooser.getSelectedFile().getAbsolutePath().endsWith(".eps")) {
					file = chooser.getSelectedFile().getAbsolutePath() + ".eps";
				} else {
					file = chooser.getSelectedFile().getAbsolutePath();
				}
				// Only success is printed; a false result prints nothing here.
				if (controller.generateEPS(file))
					System.out.println("Layout saved to " + file);
			} else if (returnVal == JFileChooser.ERROR_OPTION) {
				System.err.println("Error with file chooser dialog");
			}
		}

		if (e.getKeyCode() == EXPORT_SVG) {
			CustomFileChooser chooser = new CustomFileChooser("svg");
			// Same naming and extension handling as the EPS export, with .svg.
			chooser.setSelectedFile(new File(
					controller.getGraph().fileName.substring(0, controller.getGraph().fileName.length() - 4) + "_"
							+ controller.getGraph().networkType + "_" + controller.getGraph().filter + "_"
							+ controller.getGraph().range + ".svg"));
			String file = "";
			int returnVal = chooser.showSaveDialog(null);

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				if (!chooser.getSelectedFile().getAbsolutePath().endsWith(".svg")) {
					file = chooser.getSelectedFile().getAbsolutePath() + ".svg";
				} else {
					file = chooser.getSelectedFile().getAbsolutePath();
				}
				if (controller.generateSVG(file))
					System.out.println("Layout saved to " + file);
			} else if (returnVal == JFileChooser.ERROR_OPTION) {
				System.err.println("Error with file chooser dialog");
			}
		}

		if (e.getKeyCode() == EXPORT_GIF) {
			CustomFileChooser chooser = new CustomFileChooser("gif");
			// Same naming and extension handling again, with .gif, written through generateImage.
			chooser.setSelectedFile(new File(
					controller.getGraph().fileName.substring(0, controller.getGraph().fileName.length() - 4) + "_"
							+ controller.getGraph().networkType + "_" + controller.getGraph().filter + "_"
							+ controller.getGraph().range + ".gif"));
			String file = "";
			int returnVal = chooser.showSaveDialog(null);

			if (returnVal == JFileChooser.APPROVE_OPTION) {
				if (!chooser.getSelectedFile().getAbsolutePath().endsWith(".gif")) {
					file = chooser.getSelectedFile().getAbsolutePath() + ".gif";
				} else {
					file = chooser.getSelectedFile().getAbsolutePath();
				}
				if (controller.generateImage(file))
					System.out.println("Layout saved to " + file);
			} else if (returnVal == JFileChooser.ERROR_OPTION) {
				System.err.println("Error with file chooser dialog");
			}
		}

		if (e.getKeyCode() == ROTATE_GRAPH) {
			// With only Shift held the graph rotates by the positive factor; otherwise it rotates
			// by the negative one.
			if (e.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK) {
				controller.rotateGraph(Constants.ROTATION_FACTOR);
			} else {
				controller.rotateGraph(-Constants.ROTATION_FACTOR);
			}
		}
		
		if (e.getKeyCode() == RESET_DRAWING) {
			// Replaces the whole draw settings object with the one
			// DrawSettings.DEFAULT_DRAWSETTINGS() returns, so every draw setting changed by the
			// keys above is reset at once.
			controller.drawsettings = DrawSettings.DEFAULT_DRAWSETTINGS();
		}
		
		if (e.getKeyCode() == EXIT_APPLICATION) {
			controller.shutDown();
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

}
