/*
 * Walks through one app start under Robolectric and prints each result. It fixes the Android ID
 * and sets two channels with no device id, then lets init register one. It reads back the stored
 * density bucket and its PNG, builds a banner record from a snapshot, and parses a URL.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An app's use of the library: run with mvn -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		// A fixed Android ID makes the printed device id the same on every run.
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");

		SdkBootstrap.initWithDeviceId(context, new String[] {"store", "web"}, null);
		// Runs after initWithDeviceId with a null id, so init registers the device.
		SdkBootstrap.init(context);
		System.out.println("device id: " + SdkBootstrap.getDeviceId(context));
		System.out.println("channels: " + SdkBootstrap.getChannels());

		String dprf = PreferenceManager.getDefaultSharedPreferences(context).getString("dprf", null);
		// dprf was written by initWithDeviceId and names the bucket passed to getPng.
		System.out.println("dprf: " + dprf + ", png length: " + new DensityImageTable().getPng(dprf).length());

		BannerSnapshot snapshot = new BannerSnapshot();
		snapshot.bannerId = 7;
		snapshot.maxShowTimes = 3;
		snapshot.blockIfClicked = true;
		snapshot.resetSecondsAfterClick = 3600;
		snapshot.resetSecondsAfterShow = 600;
		BannerRecord record = new BannerRecord();
		record.copyFrom(snapshot);
		System.out.println("banner: " + record.toJson());

		System.out.println("host: " + new UriWrapper("https://example.com/banners?id=7").getUri().getHost());
	}
}
