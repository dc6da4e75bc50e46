/*
 * Saves the application context of whatever context setup receives into one static field, replaced
 * on each call.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;

/**
 * Keeps the application context for the library.
 */
final class ContextSetup {
	public static void setup(Context context) {
		ContextSetup.context = context.getApplicationContext();
	}

	private static Context context;
}
