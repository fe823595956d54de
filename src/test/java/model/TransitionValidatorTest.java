/*
 * Checks that transition returns 1 for two purines, A and G, or two pyrimidines, C and T, in
 * either order. It returns 0 for a purine with a pyrimidine, or for any pair with a gap.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The rule that colours transversion labels. */
class TransitionValidatorTest
{
	@Test
	void onlyPurinePairsAndPyrimidinePairsAreTransitions()
	{
		assertEquals(1, TransitionValidator.transition('A', 'G'));
		assertEquals(1, TransitionValidator.transition('G', 'A'));
		assertEquals(1, TransitionValidator.transition('C', 'T'));
		assertEquals(1, TransitionValidator.transition('T', 'C'));
		assertEquals(0, TransitionValidator.transition('A', 'C'));
		assertEquals(0, TransitionValidator.transition('G', 'T'));
		assertEquals(0, TransitionValidator.transition('A', '-'));
		assertEquals(0, TransitionValidator.transition('-', 'C'));
	}
}
