package persistence;

import controller.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import model.DNABaseChange;
import model.DNAMutationVector;
import model.Graph;
import model.Node;
import model.NodeConnection;
import model.NodeDetailedDescription;
import model.NodeLabel;
import model.NodeType;
import model.PositionMaker;

import view.applet.JLabelStatusBar;

/**
 * The GraphDataLoader class provides methods for
 * loading a graph from a dnw file.
 * 
 */
public class GraphDataLoader
{
	/**
	 * Loader state is static and shared by every call; getGraph clears the lists first, and graph
	 * and referenceBases are overwritten on each load.
	 */
	private static Scanner scanner = null;
	private static Graph graph;
	private static ArrayList<DNABaseChange> dnabasechanges = new ArrayList<DNABaseChange>();
	private static ArrayList<NodeConnection> allNodeConnections = new ArrayList<NodeConnection>();
	private static ArrayList<DNAMutationVector> dnamutationVectors = new ArrayList<DNAMutationVector>();
	private static String referenceBases = "";
	
	

	/**
	 * Get a Graph from a data file identified by its file location
	 * @param fileLocation the file location in the local file system
	 * @return a Graph instance with the graph data from the file supplied -
	 * - or null if the file is missing or has a wrong header.
	 */
	public static Graph getGraph(String fileLocation)
	{
		// Without these clears, a second load would keep the previous file's base changes,
		// connections and vectors.
		dnabasechanges.clear();
		allNodeConnections.clear();
		dnamutationVectors.clear();
		
		try
		{
			try
			{
				GraphDataLoader.scanner = new Scanner(new BufferedReader(new FileReader(fileLocation)));

			} catch (FileNotFoundException e)
			{
				JLabelStatusBar.getStatusBar().setStatusBarText("File not found", false);

				return null;
			}


			// virtual file must use US locale
			GraphDataLoader.scanner.useLocale(Locale.US);
			// get first token
			if (!GraphDataLoader.scanner.hasNext())
			{
				JLabelStatusBar.getStatusBar().setStatusBarText("Erroneous file format", true);

				return null;
			} else
			{
				if (!GraphDataLoader.scanner.next().matches("#!NETWORK2.1"))
				{
					JLabelStatusBar.getStatusBar().setStatusBarText("Erroneous file format", true);

					return null;
				}
			}


			// read the amount of nodes
			int nodeCount = GraphDataLoader.scanner.nextInt();
			// read the number of basechanges
			int basechangeCount = GraphDataLoader.scanner.nextInt();

			// skip the rest of the header line
			GraphDataLoader.scanner.nextLine();

			// Each base change is "location/valence/number", for example "12/2/3". The delimiter
			// accepts a slash, two spaces or one space.
			for( int basechange_done = 0; basechange_done < basechangeCount; basechange_done++ )
			{

				// regular expressions for my delimeter! using the pattern here
				GraphDataLoader.scanner.useDelimiter( Pattern.compile("/|  | ") );

				// read in basechange location, number of changes and switches
				// and store them in a global ArrayList
				String baselocation = GraphDataLoader.scanner.next();
				int valence = GraphDataLoader.scanner.nextInt();
				int number = GraphDataLoader.scanner.nextInt();
				dnabasechanges.add(new DNABaseChange(baselocation,valence,number));

			}

			GraphDataLoader.scanner.useDelimiter(" +");

			// skip the rest of the basechange line, then read the reference bases
			GraphDataLoader.scanner.nextLine();
			// The reference line is indexed by base-change index (see charAt(baselocation) below),
			// so it must be at least basechangeCount characters long.
			referenceBases = GraphDataLoader.scanner.nextLine();

			// array for storing nodes
			ArrayList<Node> nodes = new ArrayList<Node>();
			NodeLabel defaultlabel = new NodeLabel("def", "x", 123);

			// Every node is created before any is read, so a connection can point at a node with a
			// higher index that has not been parsed yet.
			for( int i = 0; i < nodeCount; i++ )
			{
				nodes.add(new Node(0.0,0.0,defaultlabel,NodeType.Haplotype,""));
			}

			// read in each node
			for( int nodes_done = 0; nodes_done < nodeCount; nodes_done++ )
			{
				// read name
				String name = GraphDataLoader.scanner.next();
				// save data is stored in a string, each connection separated by 2 spaces
				String nodeSaveData = "";

				// The " +" delimiter does not consume line breaks, so the name token can carry the
				// previous line's newline.
				name = name.replaceAll("\\r|\\n", "");
				// read haplotype
				String haplogroup = GraphDataLoader.scanner.next();
				int frequency = GraphDataLoader.scanner.nextInt();
				NodeLabel label = new NodeLabel(name, haplogroup, frequency);
				nodes.get(nodes_done).setLabel(label);
				
				// A frequency of 0 marks the node as a quasimedian.
				if( frequency == 0 ) nodes.get(nodes_done).setNodeType(NodeType.Quasimedian);
				// read connection count and their data for the current node

				int connection_count = GraphDataLoader.scanner.nextInt();

				// go through connections
				for( int con_done = 0; con_done < connection_count; con_done++)
				{
					// again use my twofold delimiter patterns
					GraphDataLoader.scanner.useDelimiter(Pattern.compile("/|  "));

					// read in the data for the connection
					int connected_to = GraphDataLoader.scanner.nextInt();
					// The token is a base-change index followed by one base, e.g. "12G" gives
					// index 12 and base "G". The index points into dnabasechanges, not to a
					// sequence position.
					String basechar = GraphDataLoader.scanner.next();
					// split the position and the basechange
					int baselocation = Integer.parseInt(basechar.substring(0,basechar.length()-1));
					// get last Char
					basechar = basechar.substring(basechar.length()-1);

					// The base read here goes in the old-base slot. addMutationVectors later pairs
					// it with the reverse connection's base to form old->new.
					DNAMutationVector mutation = new DNAMutationVector(dnabasechanges.get(baselocation),basechar.charAt(0), referenceBases.charAt(baselocation),0.0,0.0);

					// connected_to must lie in 0..nodeCount-1. Otherwise the exception is caught
					// and the load returns null.
					NodeConnection connection = new NodeConnection(nodes.get(nodes_done),nodes.get(connected_to),mutation);

					nodes.get(nodes_done).addConnection(connection);
					allNodeConnections.add(connection);
					
					// redundant data saved in a string
					nodeSaveData = nodeSaveData + "  " + connected_to + "/" + baselocation + basechar;
				}
				// everything back to normal delimiter
				nodes.get(nodes_done).setSaveData(nodeSaveData);
				GraphDataLoader.scanner.useDelimiter(" +");
			}// while more nodes


			// read the mutation vectors
			GraphDataLoader.scanner.useDelimiter("\\s+|\\r+|\\n+");
			int mut_count = GraphDataLoader.scanner.nextInt();
			for( int i = 0; i < mut_count; i++ )
			{
				// change is number+Char+Char, and there is no space between them!!
				// the delimiter pattern filters out the white-space

				String basechangestring = GraphDataLoader.scanner.next();

				// In applet mode y is negated here, and GraphDataSaver negates it again, so the
				// sign in the file is preserved.
				double x = GraphDataLoader.scanner.nextDouble();

				double y;
				if( Constants.APPLET_MODE )
				{
					y = -GraphDataLoader.scanner.nextDouble();
				} else
				{
					y = GraphDataLoader.scanner.nextDouble();
				}

				addMutationVectors(x,y,basechangestring);
			} // read in mutationcount

			// number of mutation vectors should finally match the count read
			if( GraphDataLoader.dnamutationVectors.size() != mut_count )
			{
				System.err.println("Wrong mutationcount! DNW file corrupt... " +
						"SHOULD BE: " + mut_count + " IS: " + dnamutationVectors.size());
				System.exit(1);
			}
			// origin of graph
			int origin = GraphDataLoader.scanner.nextInt();
			// unused values
			GraphDataLoader.scanner.nextDouble();
			GraphDataLoader.scanner.nextDouble();
			GraphDataLoader.scanner.nextDouble();
			GraphDataLoader.scanner.nextDouble();

			// the root of graph is specified for further use...
			nodes.get(origin).setNodeType(NodeType.Root);

			graph = new Graph(origin, nodes, dnamutationVectors);


			// if there is more info - it is extra data that the main network is of a certain derived type

			NodeDetailedDescription desc = null;
			if( GraphDataLoader.scanner.hasNext() ) {
				String networkMarker = "#!network";
				String torsoMarker = "#!torso";
				String networkType = GraphDataLoader.scanner.next();
				
				if( networkType.toLowerCase().compareTo(networkMarker) == 0
						|| networkType.toLowerCase().compareTo(torsoMarker) == 0 )
				{
					// substring(2) drops "#!" and keeps the original case, e.g. "#!torso" gives
					// "torso".
					graph.networkType = networkType.substring(2);
					
				} else
				{
					graph.networkType = "unknown";
				}

				if( GraphDataLoader.scanner.hasNext() )
				{
					String range = GraphDataLoader.scanner.next();
					String filter = GraphDataLoader.scanner.next();
					// Both tokens carry a two-character prefix that is dropped.
					filter = filter.substring(2);
					range = range.substring(2);
					graph.filter = filter;
					graph.range = range;
					// the following lines are the mutations with their according haplotype labels

					// number of mutation labels
					int lines = GraphDataLoader.scanner.nextInt();
					// This consumes the rest of the count line, so the loop starts on the first
					// label line.
					String line = GraphDataLoader.scanner.nextLine();

					for( int i = 0; i < lines; i++)
					{
						line =  GraphDataLoader.scanner.nextLine();
						String[] splitResult = line.split(" ");

						String connection = splitResult[0];
						for( DNAMutationVector v : graph.getDNAMutationVectors() )
						{
							if( connection.compareTo(v.getBasechange().getLocation()) == 0 )
							{
								//add Data of the other Connections as well
								for( int j = 1; j < v.getBasechange().getNumber(); j++ )
								{
									String location = splitResult[2*j];
									String basechange = splitResult[2*j+1];
									// With location "100" and base change "AG", this gives
									// "A100G".
									String add = "" + basechange.charAt(0) + location + basechange.charAt(1);
									v.otherConnectionsData.add(add);
								}

							}
						}
					}

					ArrayList<NodeDetailedDescription> haplotypeDescriptions = new ArrayList<NodeDetailedDescription>();

					if( GraphDataLoader.scanner.hasNext() )
					{

						lines = GraphDataLoader.scanner.nextInt();
						String line2 = GraphDataLoader.scanner.nextLine();
						StringTokenizer tokens;

						for( int i = 0; i < lines; i++ )
						{
							line2 =  GraphDataLoader.scanner.nextLine();
							tokens = new StringTokenizer( line2 );
							if( tokens.hasMoreTokens() )
							{
								String ht = tokens.nextToken();
								// The first token loses its last character and becomes the
								// haplotype key.
								desc = new NodeDetailedDescription(ht.substring(0, ht.length()-1));
								haplotypeDescriptions.add(desc);
							}
							else break;
							while( tokens.hasMoreTokens() )
							{
								String ht = tokens.nextToken();
								desc.addDescription(ht);
								// Only the first token of each pair is kept. An odd number of
								// tokens throws, and the whole load returns null.
								tokens.nextToken();
							}
						}
					}// reading in haplotype val


					// scanning blank line
					//-Skipping each Description String-
					String nextString = null;
					if( GraphDataLoader.scanner.hasNext() )
					{
						nextString = GraphDataLoader.scanner.nextLine();
					}

					ArrayList<NodeDetailedDescription> finaldesc = new ArrayList<NodeDetailedDescription>();
					NodeDetailedDescription newDes;
					// Description lines are read up to the first empty line or the end of input.
					while( GraphDataLoader.scanner.hasNext() && (nextString = GraphDataLoader.scanner.nextLine()).length() > 0 )
					{
						// Lines starting with "#" are skipped, except when the line is the last in
						// the file.
						if( GraphDataLoader.scanner.hasNext() && nextString.startsWith("#"))
						{
							continue;
						}
						for( NodeDetailedDescription des : haplotypeDescriptions)
						{
							newDes = new NodeDetailedDescription(des.getHaplotype());
							StringTokenizer st = new StringTokenizer(nextString);
							String start = st.nextToken();
							if( des.containsString(start))
							{
								// finaldesc holds one entry per haplotype, and later matching
								// lines are appended to it.
								boolean alreadyInList = false;
								for(NodeDetailedDescription dold : finaldesc )
								{
									if( dold.getHaplotype().compareTo(newDes.getHaplotype()) == 0 )
									{
										dold.addDescription(nextString);
										alreadyInList = true;
									}
								}
								if( !alreadyInList )
								{
									newDes.addDescription(nextString);
									finaldesc.add(newDes);
								}
							}

						}
					}

					for( Node n : graph.getNodes() )
					{
						for( NodeDetailedDescription d : finaldesc )
						{
							// Descriptions attach to nodes by label name.
							if( d.getHaplotype().compareTo(n.getLabel().getName()) == 0 )
							{
								n.setDesc(d);
							}
						}
					}

					// The file is reopened so the trailing text can be kept verbatim and written
					// back by GraphDataSaver.
					graph.additionInformationString = getAdditionalInformationString(fileLocation);
				} else
				{
					// The graph is still returned, with range, filter and the extra text left
					// unset.
					System.err.println("Erroneous input file format");

					JLabelStatusBar.getStatusBar().setStatusBarText("Erroneous input file format", true);

				}

			} else {
				graph.range = "unknown";
				graph.filter = "unknown";
				graph.additionInformationString = "";
			}
		} catch (Exception e) {

			System.err.println("Erroneous input file format");

			JLabelStatusBar.getStatusBar().setStatusBarText("Erroneous input file format", true);

			return null;
		}finally
		{
			if( GraphDataLoader.scanner != null ) GraphDataLoader.scanner.close();
		}

		// Positions are computed only after a successful parse.
		PositionMaker p = new PositionMaker(graph);
		p.runPositionMaking();
		graph.setDNABaseChanges(dnabasechanges);
		graph.setReferenceBase(referenceBases);
		File file = new File(fileLocation);
		graph.fileName = file.getName();

		JLabelStatusBar.getStatusBar().setStatusBarText(file.getName() + " loaded", false);

		return graph;
	}



	/**
	 * Parses "indexOldNew", e.g. "12AG" gives index 12, old A and new G. It relies on the digits
	 * coming first, since that many leading characters are cut off. A vector is attached to every
	 * connection whose old base matches and whose target node has a reverse connection carrying
	 * the new base for the same base change.
	 */
	private static void addMutationVectors(double x, double y, String basechangestring)
	{

		int connectionCount = 0;

		// seperating the Basechangestring in index, oldbase and newbase
		String str = "";
		for( int i = 0; i < basechangestring.length(); i++ )
		{
			if( Character.isDigit(basechangestring.charAt(i)) )
			{
				str = str + Character.toString(basechangestring.charAt(i));
			}
		}
		int index_of_dnabasechange = Integer.valueOf(str);

		basechangestring = basechangestring.substring(str.length());
		char oldbase = basechangestring.charAt(0);
		char newbase = basechangestring.charAt(1);

		// now basechangestring should only contain 2 chars till the end

		// get all connections for that DNABaseChange
		ArrayList<NodeConnection> cons = new ArrayList<NodeConnection>();
		for( NodeConnection c : allNodeConnections )
		{
			// Base changes are compared by identity with the object held in dnabasechanges.
			if( c.getMutation().getBasechange() == dnabasechanges.get(index_of_dnabasechange) )
			{
				cons.add(c);
			}
		}

		// each connection is set to the DNAMutationVector fitting its
		// corresponding basechange
		for( NodeConnection c : cons )
		{
			if( c.getMutation().getOldbase() == oldbase )
			{
				for( NodeConnection c1 : c.getConnectedToNode().getConnections() )
				{

					if( c1.getMutation().getBasechange() == dnabasechanges.get(index_of_dnabasechange)
							&& c1.getMutation().getOldbase() == newbase )
					{
						DNAMutationVector mutation = new DNAMutationVector(dnabasechanges.get(index_of_dnabasechange),c.getMutation().getOldbase(),newbase,x,y);

						boolean newMutation = true;
						// check if existing mutation
						for( DNAMutationVector v : dnamutationVectors )
						{
							// An equal, existing vector is reused, so the connections share one
							// instance and the list gets no duplicate.
							if( v.equals(mutation) )
							{
								// using less memory
								mutation = v;
								newMutation = false;
							}
						}

						c.setDNAMutationVector(mutation);
						if( newMutation ) dnamutationVectors.add(mutation);
						connectionCount++;
					}
				}
			}
		}

		// If no connection pair matches, the whole JVM ends.
		if( connectionCount < 1 )
		{
			System.err.println("There was no Connection... DNW-file is corrupt?");
			System.err.println(dnabasechanges.get(index_of_dnabasechange));
			System.exit(1);
		}

	}


	/**Returns the whole Text below the Network-Data for Saving it later.
	 * @param fileLocation where to get the text from
	 * @return the additional information as String
	 */
	private static String getAdditionalInformationString(String fileLocation)
	{


		// scan through files
		Scanner scanner;
		String additionalInformationStorageString = "";

		try
		{
			scanner = new Scanner(new BufferedReader(new FileReader(fileLocation)));
		} catch (FileNotFoundException e)
		{
			// Returns null, not "", if the file is missing.
			return null;
		}

		String marker = "#!NETWORK";
		while(scanner.hasNext() && !(marker = scanner.next()).matches("(?i)#!(network|torso)"));
		additionalInformationStorageString += marker;
		while( scanner.hasNext() )
		{
			// Copies the rest of the marker's line and every later line, each ending in "\n".
			additionalInformationStorageString += scanner.nextLine() + "\n";
		}
		scanner.close();

		return additionalInformationStorageString;
	}
}
