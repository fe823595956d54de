/*
 * Holds one edge's mutation: its base change, the old and new base characters and a layout offset
 * (vectorx, vectory). PositionMaker adds this offset to a node's position to place the neighbour,
 * and Graph.rotateGraph rotates it in place.
 */
package model;

import java.util.ArrayList;

/**
 * A mutation stores the old base (origin allele) and new base (destination
 * allele), a relative x and y vector and its {@link DNABaseChange}. Further
 * connection data can be kept in otherConnectionsData.
 */
public class DNAMutationVector {

	/**
	 * Public list that neither equals nor toString looks at.
	 */
	public ArrayList<String> otherConnectionsData = new ArrayList<String>();

	private DNABaseChange basechange;
	private char newbase, oldbase;
	private double vectorx, vectory;

	public DNAMutationVector(DNABaseChange basechange, char oldbase,
			char newbase, double vectorx, double vectory) {
		this.basechange = basechange;
		this.newbase = newbase;
		this.oldbase = oldbase;
		this.vectorx = vectorx;
		this.vectory = vectory;
	}

	public DNABaseChange getBasechange() {
		return basechange;
	}

	public void setBasechange(DNABaseChange basechange) {
		this.basechange = basechange;
	}

	public char getNewbase() {
		return newbase;
	}

	public void setNewbase(char newbase) {
		this.newbase = newbase;
	}

	public char getOldbase() {
		return oldbase;
	}

	public void setOldbase(char oldbase) {
		this.oldbase = oldbase;
	}

	public double getVectorx() {
		return vectorx;
	}

	public void setVectorx(double vectorx) {
		this.vectorx = vectorx;
	}

	public double getVectory() {
		return vectory;
	}

	public void setVectory(double vectory) {
		this.vectory = vectory;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DNAMutationVector) {
			DNAMutationVector other = (DNAMutationVector) obj;
			// Equality ignores the vector and otherConnectionsData, so two mutations with the same
			// base change and bases but different directions compare equal; the basechange of this
			// side must not be null.
			if (this.getBasechange().equals(other.getBasechange())
					&& this.oldbase == other.oldbase
					&& this.getNewbase() == other.getNewbase())
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		String ret = "";
		// For example old base 'A', new base 'G' and vector (1.5, -2.0) give "A / G 1.5 / -2.0 "
		// followed by the base change's text.
		ret += oldbase + " / " + newbase + " ";
		ret += vectorx + " / " + vectory + " ";
		ret += basechange;
		return ret;
	}

}
