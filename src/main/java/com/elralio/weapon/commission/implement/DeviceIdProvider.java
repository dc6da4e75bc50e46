/*
 * Reads the Android ID and package name into a small JSON object. It then turns those two values
 * into a name-based UUID and passes that UUID back into SdkBootstrap.initWithDeviceId. The output
 * of collectDeviceInfo is the input registerDevice expects.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the device id on the device itself: the same device and app always get the same id.
 */
final class DeviceIdProvider {
	/**
	 * A device with no Android ID gives an object without "androidId".
	 */
	public static JSONObject collectDeviceInfo(Context context) throws JSONException {
		JSONObject info = new JSONObject();
		info.put("androidId", Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID));
		info.put("packageName", context.getPackageName());
		return info;
	}

	/**
	 * Hands the id to SdkBootstrap with the channels it already has. Throws JSONException when
	 * the info lacks a key.
	 */
	public static void registerDevice(Context context, JSONObject info) throws JSONException {
		String name = info.getString("androidId") + "/" + info.getString("packageName");
		// nameUUIDFromBytes hashes the joined string into a version 3 UUID, so the same Android ID
		// and package always yield the same id.
		String deviceId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
		List<String> channels = SdkBootstrap.getChannels();
		// Passing the current channels back keeps them unchanged, and a null list stays null.
		SdkBootstrap.initWithDeviceId(context, channels != null ? channels.toArray(new String[0])
				: null, deviceId);
	}
}
