/*
 * Shows a fixed, read-only table of keyboard shortcuts in a window that cannot be resized and
 * becomes visible as soon as it is constructed. Two parallel string arrays supply the key and
 * action columns and are zipped row by row into the table data.
 */
package view.gui;

import controller.GraphController;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class JFrameHelp extends JFrame {
	private static final long serialVersionUID = 1L;
	GraphController graphcontroller;
	
	public JFrameHelp(GraphController graphcontroller){
		super("Shortkeys");
		this.graphcontroller=graphcontroller;
		// table, keys
		String[] columnNames = new String[] {"Key", "Action"};
		// Entry i here must describe entry i of keys, because the two arrays are paired purely by
		// position.
		String[] actions = new String[] {
				"move the camera",
				"zoom in",
				"zoom out",
				"center the camera",
				"bounding box",
				"rotate the graph",
				"export current layout as EPS",
				"export current layout as SVG",
				"export current layout as GIF",
				"change font size",
				"change font size of connections",
				"change the size of quasi medians",
				"change the size of nodes in draft mode",
				"change the size of nodes in draw mode",
				"toggle display of quasi medians",
				"toggle display of haplogroups",
				"toggle display of labels",
				"toggle display of mode",
				"toggle display of logo, date, and time",
				"toggle display of description",
				"toggle display of legend",
				"toggle display of multiple connections",
				"reset draw settings",
				"exit application"
		};
			
		String[] keys = new String[]{
				"arrow keys",
				"+",
				"-",
				"c",
				"b",
				"r/R",
				"e",
				"s",
				"g",
				"f/F",
				"x/X",
				"q/Q",
				"n/N",
				"d/D",
				"m",
				"h",
				"l",
				"t",
				"i",
				"p",
				"o",
				"j",
				"u",
				"ESC",
			};
		int nItems = 0;
		// A length mismatch ends the whole JVM with status 1 instead of building a partial table.
		if (keys.length!=actions.length){
			System.out.println("different number of elements for keys and actions");
			System.exit(1);
		}else{
			nItems=keys.length;
		}

		
		// Each row holds the key in column 0 and its action in column 1.
		Object[][] data = new String[nItems][columnNames.length];
		
		for (int i=0;i<keys.length;i++){
			data[i][0]=keys[i];
			data[i][1]=actions[i];
		}
		
		// set up table
		JTable table = new JTable(data, columnNames){
			private static final long serialVersionUID = 770760577597623375L;
            // Widens the column to the widest rendered cell plus the intercell spacing. It only
            // ever grows the preferred width, so the column settles on its widest content as rows
            // render. User resizing is switched off for each column as it renders.
            public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
                Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
                int rendererWidth = c.getPreferredSize().width;
                TableColumn tableColumn = getColumnModel().getColumn(vColIndex);
                tableColumn.setResizable(false);
                tableColumn.setPreferredWidth(Math.max(rendererWidth + getIntercellSpacing().width, tableColumn.getPreferredWidth()));
                return c;
            }
		};
		// With auto-creation on, the setModel call below builds a new row sorter for the
		// replacement model, so clicking a header still sorts.
		table.setAutoCreateRowSorter(true);
		// Auto-resize off keeps the widths chosen in prepareRenderer instead of stretching the
		// columns to fit the viewport.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
		// Replaces the table's default model with one built from the same data and column names,
		// in which every cell refuses editing.
		TableModel model = new DefaultTableModel(data, columnNames){
			private static final long serialVersionUID = 1L;
			public boolean isCellEditable(int row, int column) {
				return false;//This causes all cells to be not editable
			}
		};	
		table.setModel(model);
		

		
		// Create JScrollPane
		JScrollPane scrollPane = new JScrollPane(table);
		
		
		add(scrollPane);
		setSize(290,440);
		setResizable(false);
		
		setVisible(true);
	}
}
