/*
 * Three node kinds; Node.getNodeType reports Quasimedian as Haplotype unless the settings show
 * quasimedians.
 */
package model;

public enum NodeType {
	Root, Haplotype, Quasimedian;
}
