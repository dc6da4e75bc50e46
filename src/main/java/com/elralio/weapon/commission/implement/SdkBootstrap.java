/*
 * Keeps process-wide static state for the SDK: a device id, a shared ConfigManager, an AppState
 * and a screen-density label. initWithDeviceId sets up the context, creates or updates the
 * ConfigManager with the given channels, stores the id and saves the density bucket. Before that
 * manager exists, isReady gives false and getChannels gives null. getDeviceId returns the stored
 * id, or registers the device through DeviceIdProvider when none is stored.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

import org.json.JSONException;

public class SdkBootstrap {
	private SdkBootstrap() {
	}

	private static String deviceId = null;
	private static ConfigManager configManager = null;

	private static AppState appState = new AppState();

    private static boolean initialized;

	public static List<String> getChannels() {
		return configManager != null ? configManager.getChannels() : null;
	}

    private static TrackerInfo trackerInfo = null;

	public static void init( Context context ) {
		// The assert runs only when assertions are enabled; otherwise init just hands the context
		// to InitHelper.
		assert isReady();
        InitHelper.init(context);
	}

	private static void initManager(Context context, String[] channels) {
		// A later call reuses the existing manager, so only its channels are replaced.
		if (configManager == null)
			configManager = new ConfigManager(context);
		configManager.setChannels(channels);
	}

	private static void saveDensityQualifier(Context context) {
		// Stores the density bucket of this device under "dprf".
		SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences( context );
		DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics( metrics );
		// Any densityDpi not listed below, such as DENSITY_LOW, keeps this default.
		String dprf = "mdpi";
		switch (metrics.densityDpi) {
		// TV is grouped with high, 400 dpi with xhigh, and xxxhigh with xxhigh.
		case DisplayMetrics.DENSITY_TV:
		case DisplayMetrics.DENSITY_HIGH:
			dprf = "hdpi";
			break;
		case DisplayMetrics.DENSITY_XHIGH:
		case DisplayMetrics.DENSITY_400:
			dprf = "xhdpi";
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
		case DisplayMetrics.DENSITY_XXXHIGH:
			dprf = "xxhdpi";
		}
		// commit() writes synchronously, so the value is stored before initWithDeviceId returns.
		prefs.edit().putString("dprf", dprf).commit();
	}

	public static void initWithDeviceId(Context context, String[] channels,
                                        String deviceId) {
		assert deviceId != null;
        ContextSetup.setup(context);
		// The manager is set up before the id is stored and the density saved.
		initManager(context, channels);
		SdkBootstrap.deviceId = deviceId;
		saveDensityQualifier(context);
	}

	public static boolean isReady() {
		return configManager != null && configManager.isReady();
	}

	public static AppState getAppState() {
		return appState;
	}

    public static ConfigManager getConfigManager() {
        return configManager;
    }

	/**
	 * Thread-safe.
	 *
	 * @return the device id, or "nullId" when none is known
	 */
	public static synchronized String getDeviceId(Context context) {
		// Once an id is stored, later calls return it without registering again.
		if (deviceId != null) {
			return deviceId;
		}
		try {
			// If deviceId is still null after this call, or building the info throws, the caller
			// gets "nullId" and the next call tries again.
			DeviceIdProvider.registerDevice(context, DeviceIdProvider.collectDeviceInfo(context));
		} catch (JSONException ignored) {
		}
		if (deviceId == null)
			return "nullId";
		return deviceId;
	}

}
