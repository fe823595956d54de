/*
 * Plain value holder for a mutation's location text and two integers, compared field by field in
 * equals and written out by toString.
 */
package model;

import java.util.Objects;

/**
 * DNABaseChange defines a mutation by location, number and valence. Its text
 * form is "{location/number/valence}".
 */
public class DNABaseChange {

	private String location;
	private int number;
	private int valence;

	/**
	 * The constructor takes valence before number, the reverse of the order in the fields and in
	 * toString.
	 */
	public DNABaseChange(String location, int valence, int number) {
		this.location = location;
		this.number = number;
		this.valence = valence;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getValence() {
		return valence;
	}

	public void setValence(int valence) {
		this.valence = valence;
	}

	@Override
	public String toString() {
		String ret = "";
		ret += "{" + getLocation() + "/" + getNumber() + "/" + getValence()
				+ "}";
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DNABaseChange) {
			DNABaseChange other = (DNABaseChange) obj;
			// Objects.equals lets two null locations compare equal.
			if (Objects.equals(this.location, other.location) && this.number == other.number
					&& this.valence == other.valence)
				return true;
		}

		return false;
	}

}
