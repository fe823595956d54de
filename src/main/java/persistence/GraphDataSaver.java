package persistence;

import controller.Constants;
import controller.GraphController;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import model.DNABaseChange;
import model.DNAMutationVector;
import model.Graph;
import model.Node;
import model.NodeLabel;

import view.applet.JLabelStatusBar;

/**
 * The GraphDataSaver class provides methods for
 * saving a graph to a dnw file.
 * 
 */
public class GraphDataSaver
{

	/**
	 * Saves a graph to a file identified by its file location
	 * @param gc the GraphController to get the graph from
	 * @param fileLocation the file location in the local file system
	 */
	public static void saveDNWFile(GraphController gc,String fileLocation )
	{
		Graph graph = gc.getGraph();
		// Nothing is written, and no status text is shown, when there is no graph.
		if( gc.getGraph() == null ) return;
		JLabelStatusBar.getStatusBar().setStatusBarText("Saving layout to " + fileLocation, false);

		// Create file
		File newTextFile = new File(fileLocation);
		try(FileWriter fw = new FileWriter(newTextFile)){

			String saveData = "";
			// One big Data-Save-String
			
			// Network Header and reference Base data number
			saveData += "#!NETWORK2.1";
			saveData += "\n";
			saveData += graph.getNodes().size();
			saveData += " ";
			// reference Base length
			saveData += graph.getReferenceBase().length();
			saveData += "\n";

			// each basechange
			// pos/valence/number
			for( DNABaseChange bc : graph.getDNABaseChanges() )
			{
				// "location/valence/number " matches the delimiter the loader uses.
				saveData += bc.getLocation();
				saveData += "/";
				saveData += bc.getValence();
				saveData += "/";
				saveData += bc.getNumber();
				saveData += " ";
			}
			saveData += "\n";
			saveData += graph.getReferenceBase();
			saveData += "\n";

			// write each of the nodes to the string
			for( Node n : graph.getCopyOfNodes() )
			{
				NodeLabel l = n.getLabel();
				saveData += l.getName() + " " + l.getHaplotype() + " " +l.getFrequency() + " " + n.getConnections().size();
				// Each connection already starts with two spaces, and "  \n" closes the line.
				saveData += n.getSaveData();
				saveData += "  \n";
			}
			saveData +=  graph.getDNAMutationVectors().size();
			saveData += "\n";

			for( DNAMutationVector mut : graph.getDNAMutationVectors() )
			{

				// this seek for the position of the mutation in the data and prints the right number
				// in the following line:
				int index;
				// This finds the base change's index by identity. A base change that is not in the
				// list runs past the end and throws, which is not caught here.
				for(index = 0; graph.getDNABaseChanges().get(index) != mut.getBasechange(); index++);
				saveData += index;
				saveData += mut.getOldbase()+""+mut.getNewbase() +" ";
				// coordinates of the mutationvector...
				if( Constants.APPLET_MODE )
				{
					// Undoes the negation applied in applet mode when loading.
					saveData += mut.getVectorx() + " " +(-mut.getVectory());
				} else
				{
					saveData += mut.getVectorx() + " " +(mut.getVectory());
				}
				saveData += "\n";
			}

			// root line: index of the root node, then fixed values
			saveData += graph.getNodes().indexOf(graph.getRoot()) + " 6 3 8 10";
			// The stored text begins with the network or torso marker, so the optional section
			// follows the root line.
			saveData +="\n" + graph.additionInformationString;

		    fw.write(saveData);
			// Close the writer
		    fw.close();

		//Catch exception if any
		}catch(IOException iox){
			iox.printStackTrace();
			JLabelStatusBar.getStatusBar().setStatusBarText("Layout could not be saved to " + fileLocation, true);
			return;
		}

		JLabelStatusBar.getStatusBar().setStatusBarText("Layout saved to " + fileLocation, false);
	}
}
