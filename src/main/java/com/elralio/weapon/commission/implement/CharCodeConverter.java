/*
 * Builds a string from integer char codes, casting each to a char.
 */
package com.elralio.weapon.commission.implement;

final class CharCodeConverter {
	public static String toCharString(int[] charCodes) {
		String string = "";
		for (int code : charCodes)
			string += String.valueOf((char) code);
		return string;
	}
}
