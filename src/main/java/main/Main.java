/*
 * Starts the program: it flags applet mode in Constants, tries to switch to the system look and
 * feel (printing a message and keeping the default if that fails), then opens a MainFrame with a
 * file path taken from the arguments, or null.
 */
package main;

import controller.Constants;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import view.applet.MainFrame;

public class Main {
	public static void main(String[] args) {

		Constants.APPLET_MODE = true;

		String lookAndFeel = UIManager.getSystemLookAndFeelClassName();

		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (UnsupportedLookAndFeelException e) {
			System.err.println("Can't use the specified look and feel ("
					+ lookAndFeel + ") on this platform.");
			System.err.println("Using the default look and feel.");
		} catch (ClassNotFoundException e) {
			System.err
					.println("Couldn't find class for specified look and feel:"
							+ lookAndFeel);
			System.err
					.println("Did you include the L&F library in the class path?");
			System.err.println("Using the default look and feel.");
		} catch (InstantiationException e) {
			System.err.println("Instantiation for specified look and feel ("
					+ lookAndFeel + ") failed.");
			System.err.println("Using the default look and feel.");
		} catch (IllegalAccessException e) {
			System.err.println("Illegal access for specified look and feel ("
					+ lookAndFeel + ").");
			System.err.println("Using the default look and feel.");
		}

		// If the first two arguments are "java" and "-jar" they are skipped and an optional third
		// is the file; for example {"java","-jar","net"} opens "net", and {"java","-jar"} opens
		// with no file.
		if (args.length >= 2 && args[0] != null && args[1] != null
				&& args[0].equals("java") && args[1].equals("-jar")) {
			if (args.length == 3)
				new MainFrame(args[2]);
			else if (args.length == 2)
				new MainFrame(null);
			else {
				// Reached only when four or more arguments begin with "java -jar".
				System.out.println("usage: DrawNetWork.exe <dnw_file>");
				System.out
						.println("DrawNetWork.exe reads from <dnw_file>.dnw and draws the quasi-median network");
				System.exit(1);
			}
		}
		// .exe
		else if (args.length == 1) {
			new MainFrame(args[0]);
		}
		// .exe
		else if (args.length == 0) {
			new MainFrame(null);
		}
		// wrong parameters
		else {
			// Reached for two or more arguments that do not begin with "java -jar"; the process
			// ends with status 1.
			System.out.println("usage: DrawNetWork.exe <dnw_file>");
			System.out
					.println("DrawNetWork.exe reads from <dnw_file>.dnw and draws the quasi-median network");
			System.exit(1);
		}

	}
}
