/*
 * Sets all three display flags while draft mode is on and expects every getter to read false. It
 * then turns draft mode off and expects all three to read true, which shows the setters store the
 * flags even in draft mode.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Draft mode hides the node texts whatever their flags. */
class GeneralSettingsTest
{
	@Test
	void draftModeHidesFrequenciesHaplotypesAndLabels()
	{
		GeneralSettings settings = new GeneralSettings(true);
		settings.setDisplayFrequency(true);
		settings.setDisplayHaplogroups(true);
		settings.setDisplayLabels(true);
		assertFalse(settings.isDisplayingFrequency());
		assertFalse(settings.isDisplayingHaplotypes());
		assertFalse(settings.isDisplayingLabels());

		settings.setDraftMode(false);
		assertTrue(settings.isDisplayingFrequency());
		assertTrue(settings.isDisplayingHaplotypes());
		assertTrue(settings.isDisplayingLabels());
	}
}
