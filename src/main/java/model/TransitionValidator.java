/*
 * Reports 1 when any base in the source symbol's bit set and any base in the target's form a
 * transition, and 0 otherwise.
 */
package model;

public class TransitionValidator {
	public static char[] symbols = { 'A', 'C', 'G', 'T', '-', 'B', 'D', 'H',
			'R', 'Y', 'K', 'M', 'S', 'W', 'N', 'V', 'a', 'c', 'g', 't', 'b',
			'd', 'h', 'r', 'y', 'k', 'm', 's', 'w', 'n', 'v' };
	/**
	 * Each lowercase code is its uppercase code plus bit 0, the bit the gap alone carries among
	 * uppercase symbols, and bit 0 never forms a transition.
	 */
	public static int[] symbol_codes = { 16, 8, 4, 2, 1, //standard
			14, 22, 26, 20, 10, 6, 24, 12, 18, 30, 28, // degenerate
			17, 9, 5, 3, 15, 23, 27, 21, 11, 7, 25, 13, 19, 31, 29 //lowercase
			};

	public static int transition(char source, char target) {
		int k, l;

		for (k = 0; k < symbols.length && source != symbols[k]; k++)
			;
		for (l = 0; l < symbols.length && target != symbols[l]; l++)
			;

		// bits 4..1 stand for A, C, G, T; A<->G and C<->T count as transitions
		for (int i = 0; i < 5; i++) {
			// For example 'R' is 20 (bits 4 and 2, A and G), so transition('R','A') finds i = 2
			// and j = 4 and returns 1, while transition('A','C') tests 16 against 8 and returns 0.
			if ((symbol_codes[k] & (1 << i)) > 0)
				for (int j = 0; j < 5; j++) {
					if ((symbol_codes[l] & (1 << j)) > 0)
						if (i == 4 && j == 2 || i == 3 && j == 1 || i == 2
								&& j == 4 || i == 1 && j == 3)
							return 1;
				}
		}
		return 0;
	}

	public static void main(String[] args) {

	}
}
