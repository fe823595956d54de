package view.gui;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A file chooser showing folders and the files with one extension.
 */
public class CustomFileChooser extends JFileChooser {
	private static final long serialVersionUID = 1L;

	/**
	 * @param extension the extension without its dot, e.g. "dnw"
	 */
	public CustomFileChooser(String extension) {
		super();
		// The description reads like ".dnw files". This filter also accepts directories, so
		// folders stay browsable, and it matches the extension regardless of case.
		setFileFilter(new FileNameExtensionFilter("." + extension + " files", extension));
	}
}
