/*
 * Shows the samples of the node the controller reports as selected in a read-only, sortable table,
 * one row each, and copies the whole table to the system clipboard as tab-separated text on a
 * right-click. The constructor registers the panel with the controller, builds the table and calls
 * setModel. setModel refills the shared data vector through makeData and installs a new
 * non-editable model on the table. reset empties the current model without consulting the
 * controller.
 */
package view.gui;

import controller.GraphController;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import view.applet.JLabelStatusBar;

public class JPanelNodeDetails extends JPanel implements ClipboardOwner,
		MouseListener {
	private static final long serialVersionUID = 1L;
	private GraphController controller;
	protected JScrollPane scrollPane;
	private JTable table;
	private DefaultTableModel model;
	private Vector<String> columns;
	private Vector<Vector> data;

	/**
	 * The JPanel class which displays the details of every sample of a certain
	 * haplogroup
	 * 
	 * @param controller
	 */
	public JPanelNodeDetails(GraphController controller) {
		// setting up object & variables
		super(new GridBagLayout());
		this.controller = controller;
		controller.setNodeDetailsPanel(this);
		this.columns = new Vector<String>();
		// Hard coding column names
		this.columns.add("sampleID");
		this.columns.add("Haplogroup");
		this.columns.add("Freq");
		this.columns.add("Differences to rCRS");
		// creating data
		this.data = new Vector<Vector>();

		// table
		this.table = new JTable(this.data, this.columns) {
			private static final long serialVersionUID = 770760577597623375L;

			// Widens the column to the widest cell rendered so far plus the intercell spacing;
			// because of Math.max a column only grows, never shrinks back.
			public Component prepareRenderer(TableCellRenderer renderer,
					int row, int column) {
				Component component = super.prepareRenderer(renderer, row,
						column);
				int rendererWidth = component.getPreferredSize().width;
				TableColumn tableColumn = getColumnModel().getColumn(column);
				tableColumn
						.setPreferredWidth(Math.max(
								rendererWidth + getIntercellSpacing().width,
								tableColumn.getPreferredWidth()));
				return component;
			}
		};
		this.table.addMouseListener(this);
		this.table.setAutoCreateRowSorter(true);
		// Auto-resize off keeps the widths set in prepareRenderer, so the scroll pane scrolls
		// sideways instead of squeezing columns.
		this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setModel();
		this.scrollPane = new JScrollPane(this.table);

		// construct a GridBagConstraints object to tweak the position of
		// our
		// JComponents
		GridBagConstraints c = new GridBagConstraints();
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.fill = GridBagConstraints.HORIZONTAL;

		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		add(this.scrollPane, c);
	}

	public void setModel() {
		this.data = makeData();
		this.model = new DefaultTableModel(this.data, this.columns) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};

		this.table.setModel(this.model);
		// Empty data switches both tooltips to the message for a node without a detailed
		// description.
		if (data.isEmpty()) {
			this.table
					.setToolTipText("There is no detailed description for this node.\nYou are probably using an old .dnw file version or selected a quasi-median.");
			this.table
					.getTableHeader()
					.setToolTipText(
							"There is no detailed description for this node.\nYou are probably using an old .dnw file version or selected a quasi-median.");
		} else {
			this.table
					.setToolTipText("This table shows all haplotypes represented by the selected node. Right-click to copy content to clipboard.");
			this.table
					.getTableHeader()
					.setToolTipText(
							"This table shows all haplotypes represented by the selected node. Right-click to copy content to clipboard.");
		}
	}

	public Vector<Vector> makeData() {
		// Before the table is assigned, or with no node selected, data is returned unchanged, so
		// the previous rows are shown again.
		if (controller.isNodeSelected() && this.table != null) {
			if (controller.getSelectedNode().getDesc() != null) {
				data.removeAllElements();
				for (String s : controller.getSelectedNode().getDesc()
						.getDetailedDescription()) {

					// Each line is split on whitespace: the first three tokens fill sampleID,
					// Haplogroup and Freq, so a line with fewer than three makes nextToken throw
					// NoSuchElementException. The rest are joined, each followed by a space: "S1
					// H1 2 73G 263G" gives S1, H1, 2 and "73G 263G ".
					StringTokenizer st = new StringTokenizer(s);
					Vector<String> row = new Vector<String>(4);
					String mutations = new String();
					row.add(st.nextToken());
					row.add(st.nextToken());
					row.add(st.nextToken());
					while (st.hasMoreTokens()) {
						mutations += st.nextToken();
						mutations += " ";
					}
					row.add(mutations);

					data.add(row);

				}
			} else {
				data.removeAllElements();

			}

		}
		return data;
	}

	public void reset() {
		this.model.setRowCount(0);
	}

	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only the right button copies. Cells are read from the model, so a sort made by clicking
		// a header does not change the copied order. Every cell, the last one included, is
		// followed by a tab and each row by a newline: two rows of four columns give eight tabs
		// and two newlines.
		if (e.getButton() == MouseEvent.BUTTON3) {
			System.out.println("Copy to Clipboard");
			DefaultTableModel dtm = (DefaultTableModel) this.table.getModel();
			int nRow = dtm.getRowCount();
			int nCol = dtm.getColumnCount();
			String tableData = new String();

			for (int i = 0; i < nRow; i++) {
				for (int j = 0; j < nCol; j++) {
					tableData += dtm.getValueAt(i, j);
					tableData += "\t";
				}
				tableData += "\n";
			}

			StringSelection s = new StringSelection(tableData);
			Clipboard clipboard = Toolkit.getDefaultToolkit()
					.getSystemClipboard();
			clipboard.setContents(s, this);
			JLabelStatusBar.getStatusBar().setStatusBarText(
					"Detail information copied to clipboard", false);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

}
