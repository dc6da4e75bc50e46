/*
 * Calls SdkBootstrap.getDeviceId and drops the result, relying on that call's side effect.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;

final class InitHelper {
	/**
	 * Where the caller gave no device id, registers the device; a given id is kept.
	 */
	public static void init(Context context) {
		SdkBootstrap.getDeviceId(context);
	}
}
