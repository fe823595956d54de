/*
 * Value object for a node's name, haplotype text and frequency, built directly or copied from
 * another label. Equality and hash code both use all three fields, so two labels with the same
 * values count as one in a hash set. setHaplogroup changes one of those fields.
 */
package model;

import java.util.Objects;

/**
 * A NodeLabel holds the name, the haplogroup (called haplotype here) and the
 * frequency of a {@link Node}.
 */
public class NodeLabel {

	private String name;
	private String haplotype;
	private int frequency;

	public NodeLabel(String name, String haplotype, int frequency) {
		this.name = name;
		this.haplotype = haplotype;
		this.frequency = frequency;
	}

	public NodeLabel(NodeLabel label) {
		this(label.name, label.haplotype, label.frequency);
	}

	public String getName() {
		return name;
	}

	public String getHaplotype() {
		return haplotype;
	}

	public void setHaplogroup(String haplogroup) {
		this.haplotype = haplogroup;
	}

	public int getFrequency() {
		return frequency;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof NodeLabel) {
			NodeLabel other = (NodeLabel) obj;
			// Objects.equals treats two null names, or two null haplotypes, as equal.
			if (Objects.equals(this.name, other.name)
					&& Objects.equals(this.haplotype, other.haplotype)
					&& this.frequency == other.frequency)
				return true;
		}

		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, haplotype, frequency);
	}

}
