package com.elralio.weapon.commission.implement;

final class CharCodeConverter {
	/**
	 * Each int is cast to char, keeping only its low 16 bits. For example, {72, 105} gives "Hi".
	 */
	public static String toCharString(int[] intcodes) {
		String string = "";
		for (int hex : intcodes)
			string += String.valueOf((char) hex);
		return string;
	}
}
