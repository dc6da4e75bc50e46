/*
 * Checks SdkBootstrap's static state under Robolectric. The tests cover repeated initWithDeviceId
 * calls, the density bucket written to default shared preferences under "dprf", and how the device
 * id depends on a given id or on the Android ID. All tests share the application context and that
 * static state, so each one calls initWithDeviceId first to set it.
 */
package com.elralio.weapon.commission.implement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private void setAndroidId(String androidId) {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
	}

	@Test
	public void initWithDeviceIdKeepsManagerAndReplacesChannels() {
		SdkBootstrap.initWithDeviceId(context, new String[] {"a", "b"}, "given");
		ConfigManager manager = SdkBootstrap.getConfigManager();
		assertTrue(SdkBootstrap.isReady());
		assertEquals(Arrays.asList("a", "b"), SdkBootstrap.getChannels());
		assertEquals("given", SdkBootstrap.getDeviceId(context));

		SdkBootstrap.initWithDeviceId(context, new String[] {"c"}, "given");
		// A second init keeps the same ConfigManager instance and only swaps its channels.
		assertSame(manager, SdkBootstrap.getConfigManager());
		assertEquals(Arrays.asList("c"), SdkBootstrap.getChannels());
	}

	@Test
	public void densityBucketIsStoredUnderDprf() {
		// Each pair is a screen qualifier and the bucket expected under "dprf"; 420dpi is expected
		// to fall to mdpi.
		String[][] cases = {{"tvdpi", "hdpi"}, {"400dpi", "xhdpi"}, {"xxxhdpi", "xxhdpi"},
				{"420dpi", "mdpi"}};
		for (String[] c : cases) {
			// The qualifiers change before each init, so every init sees the new density when it
			// stores the bucket.
			RuntimeEnvironment.setQualifiers(c[0]);
			SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, "given");
			assertEquals(c[0], c[1], PreferenceManager.getDefaultSharedPreferences(context)
					.getString("dprf", null));
		}
	}

	@Test
	public void initRegistersDeviceOnlyWithoutGivenId() {
		setAndroidId("1234");
		SdkBootstrap.initWithDeviceId(context, new String[] {"a", "b"}, null);
		SdkBootstrap.init(context);
		String registered = SdkBootstrap.getDeviceId(context);
		// Changing the Android ID after registration must leave the id as it was, so the id is
		// stored rather than recomputed on each getDeviceId.
		setAndroidId("5678");
		assertEquals(registered, SdkBootstrap.getDeviceId(context));
		assertNotEquals("nullId", registered);
		assertEquals(Arrays.asList("a", "b"), SdkBootstrap.getChannels());

		SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, "given");
		// A given id survives a following init.
		SdkBootstrap.init(context);
		assertEquals("given", SdkBootstrap.getDeviceId(context));
	}

	@Test
	public void deviceIdComesFromAndroidId() {
		setAndroidId("1234");
		SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, null);
		String first = SdkBootstrap.getDeviceId(context);
		SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, null);
		assertEquals(first, SdkBootstrap.getDeviceId(context));

		// A different Android ID must give a different id.
		setAndroidId("5678");
		SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, null);
		assertNotEquals(first, SdkBootstrap.getDeviceId(context));

		// With no Android ID, the expected id is the literal "nullId".
		setAndroidId(null);
		SdkBootstrap.initWithDeviceId(context, new String[] {"a"}, null);
		assertEquals("nullId", SdkBootstrap.getDeviceId(context));
	}
}
