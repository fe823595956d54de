/*
 * A single shared label shows status text, switching to an opaque red background for error
 * messages; callers reach it only through getStatusBar, which creates it on first use.
 */
package view.applet;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.JLabel;

public class JLabelStatusBar extends JLabel
{
    private static final long serialVersionUID = 1L;
    private static JLabelStatusBar instance = null;

    private JLabelStatusBar()
    {
        this.setToolTipText("The status bar shows information about selected nodes and connections and error messages.");
        this.setVisible(true);
    }

    public static JLabelStatusBar getStatusBar()
    {
        if (instance == null)
        {
            instance = new JLabelStatusBar();
        }
        return instance;

    }

    public void setStatusBarText(String text, boolean isErrorMessage)
    {
        if (isErrorMessage)
        {
            this.setOpaque(true);
            this.setBackground(Color.red);
        }
        else
        {
            this.setOpaque(false);
            this.setBackground(SystemColor.window);
        }
        // A leading space pads the text away from the label edge; getStatusBarText trims it off
        // again, along with any spaces the caller's own text had at either end.
        this.setText(new StringBuilder(" ").append(text).toString());
    }

    public String getStatusBarText()
    {
        return this.getText().trim();
    }
}
