/*
 * A small non-resizable window shows fixed about text in a read-only text area; it is built,
 * packed and made visible entirely in the constructor, so creating it is enough to display it.
 */
package view.gui;

import controller.GraphController;

import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.JTextArea;

public class JFrameAbout extends JFrame
{
    private static final long serialVersionUID = 1L;
    GraphController graphcontroller;
    protected JTextArea textArea;

    public JFrameAbout(GraphController graphcontroller)
    {
        super("About DrawNetWork 1.25");
        this.graphcontroller = graphcontroller;
        Calendar cal = Calendar.getInstance();
        this.textArea = new JTextArea(9, 1);
        this.textArea.setEditable(false);
        this.textArea.setFocusable(true);
        this.textArea.setToolTipText("Shortkeys");
        this.textArea.setText(new StringBuilder(
                "Layout editor for quasi-median networks\nVersion 1.25\n(c) ")
                .append(cal.get(Calendar.YEAR))
                .append(" Jane Doe and John Roe\n\n")
                .append("Under exclusive licence by\n")
                .append("Example Institute, Example University\n")
                .append("http://institute.example\n")
                .append("Visit http://project.example\n")
                .append("Please contact us under info@project.example")
                .toString());
        this.textArea.setVisible(true);
        this.add(this.textArea);
        // Closing disposes only this window, whereas the main frame exits the program on close.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.pack();
        this.setResizable(false);
        this.setVisible(true);
    }
}
