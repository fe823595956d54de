package controller;

import java.io.Serializable;

/**
 * Store general settings of the program which sometimes need to be accessed
 * and kept consistent in different classes containing different data.
 *
 */
public class GeneralSettings implements Serializable
{
	/**
	 * Fixed so persisted settings stay readable. Fields absent from an old stream deserialize to
	 * Java defaults, not to the initializers marked as defaults below.
	 */
	private static final long serialVersionUID = 1L;

	/** Is the draft mode active? */
	private boolean draftmode = true; //WARNING - this is a default setting!

	/** Are the haplotypes shown for every haplotype node? */
	private boolean displayhaplogroups = false; //WARNING - this is a default setting!

	/** Are the frequencies shown for every haplotype node? */
	private boolean displayfrequency = true; //WARNING - this is a default setting!

	/** Are the labels shown? */
	private boolean displaylabels = false; //WARNING - this is a default setting!

	/** Flag being true if this is the first run */
	public boolean first = true;

	/** Whether we currently are in dim mode or not*/
	public boolean dimMode = false;

	/** Whether the quasi medians shall be displayed or not. */
	public boolean showQuasiMedians = true;

	/**
	 * Creates the settings with their default values; only the draft mode
	 * is taken from the parameter.
	 *
	 * @param draft_mode
	 *            sets the initial value to draftmode = draft_mode, you either want
	 *            to be in draftmode or not in draftmode after creation of this
	 */
	public GeneralSettings(boolean draft_mode)
	{
		// Only draftmode comes from the caller. The display flags keep their initializers.
		draftmode = draft_mode;
	}

	/**
	 * Get the information whether draftmode is active.
	 *
	 * @return true if draftmode is active, false otherwise
	 */
	public boolean isDraftMode()
	{
		return draftmode;
	}

	/**
	 * Ask whether haplotypes are get shown in the nodes
	 *
	 * @return true if displayhaplogroups is set to true and draft mode is off, false otherwise
	 */
	public boolean isDisplayingHaplotypes()
	{
		// Draft mode hides the value without changing it. The stored flag reappears as soon as
		// draft mode is switched off.
		if (!isDraftMode())
			return displayhaplogroups;
		return false;
	}

	/**
	 * Whether to show the frequencies on nodes
	 * @return true if frequency shall be displayed and draft mode is off
	 */
	public boolean isDisplayingFrequency()
	{
		// With the defaults this returns false, since draft mode is on, even though
		// displayfrequency is true.
		if (!isDraftMode())
			return displayfrequency;
		return false;
	}

	/**
	 * Ask whether labels are get shown
	 *
	 * @return true if displaylabels is set to true and draft mode is off, false otherwise
	 */
	public boolean isDisplayingLabels()
	{
		if (!isDraftMode())
			return displaylabels;
		return false;
	}

	/**
	 * Set the information whether draft mode is active or not (false)
	 *
	 * @param draftmode
	 *            draft mode will be set to true or false
	 */
	public void setDraftMode(boolean draftmode)
	{
		// Leaves the display flags untouched, so toggling draft mode back restores what was shown
		// before.
		this.draftmode = draftmode;
	}

	/**
	 * Sets displayfrequency to the given parameter
	 * @param display new setting for displayfrequency
	 */
	public void setDisplayFrequency(boolean display)
	{
		displayfrequency = display;
	}

	/**
	 * Sets displayhaplogroups to the given parameter
	 * @param display new displayhaplogroups setting
	 */
	public void setDisplayHaplogroups(boolean display)
	{
		displayhaplogroups = display;
	}

	/**
	 * Sets displaylabels to the given parameter
	 * @param display new displaylabels setting
	 */
	public void setDisplayLabels(boolean display)
	{
		displaylabels = display;
	}

}
