/*
 * Collects free-text lines about one haplotype, checks whether an exact line is already present,
 * and prints a header followed by one line each.
 */
package model;

import java.util.ArrayList;

public class NodeDetailedDescription {
	
	protected String haplotype;
	protected ArrayList<String> detailedDescription;

	public NodeDetailedDescription(String haplotype){
		this.haplotype=haplotype;
		this.detailedDescription=new ArrayList<String>();
	}
	
	public String getHaplotype() {
		return haplotype;
	}

	
	public void addDescription(String description){
		detailedDescription.add(description);
	}

	public ArrayList<String> getDetailedDescription() {
		return detailedDescription;
	}
	
	public boolean containsString(String s){
		for (String str:detailedDescription){
			// compareTo returning 0 means an exact, case-sensitive match.
			if (str.compareTo(s)==0)
				return true;
		}
		
		return false;
	}

	@Override
	public String toString() {
		String ret = "Detailed information for " + haplotype + ":\n";
		for (String s : detailedDescription) {
			ret += s + "\n";
		}
		return ret;
	}

}
