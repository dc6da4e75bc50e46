/*
 * Robolectric unit tests for the data helpers. They cover BannerRecord JSON round trips and
 * partial reads, copying configuration from a BannerSnapshot, the blocking flags,
 * DensityImageTable lookups, UriWrapper parsing and CharCodeConverter. Each test builds fresh
 * objects, and record() gives one fixed banner whose counters and flags are non-default so that
 * any overwrite shows up.
 */
package com.elralio.weapon.commission.implement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAndDataTest {
	private static BannerRecord record() {
		BannerRecord record = new BannerRecord();
		record.bannerId = 4;
		record.maxShowTimes = 3;
		record.blockIfClicked = true;
		record.resetSecondsAfterClick = 60;
		record.resetSecondsAfterShow = 30;
		record.showTimes = 2;
		record.lastShowMillis = 1000;
		record.lastClickMillis = 2000;
		record.blackByShowTimes = true;
		return record;
	}

	@Test
	public void bannerRecordReadsBackItsJson() throws Exception {
		BannerRecord read = new BannerRecord();
		read.fromJson(record().toJson());
		// Comparing the string forms checks key order as well as values.
		assertEquals(record().toJson().toString(), read.toJson().toString());

		// Only two keys are given, so the other fields keep the values read before: blockIfClicked
		// stays true and showTimes stays 2.
		read.fromJson(new JSONObject("{\"id\":9,\"showBannerMaxTimes\":5}"));
		assertEquals(9, read.bannerId);
		assertEquals(5, read.maxShowTimes);
		assertTrue(read.blockIfClicked);
		assertEquals(2, read.showTimes);

		// The array text has no spaces, and an empty list gives "[]".
		assertEquals("[3,7]", BannerRecord.toJsonArray(Arrays.asList(3, 7)));
		assertEquals("[]", BannerRecord.toJsonArray(Collections.<Integer>emptyList()));
	}

	@Test
	public void copyFromTakesOnlyConfiguration() {
		BannerSnapshot snapshot = new BannerSnapshot();
		snapshot.bannerId = 8;
		snapshot.maxShowTimes = 1;
		snapshot.resetSecondsAfterClick = 5;
		snapshot.resetSecondsAfterShow = 6;
		BannerRecord record = record();
		// copyFrom overwrites the five configuration fields, including blockIfClicked with the
		// snapshot's default false. It leaves showTimes, both timestamps and both black flags as
		// record() set them.
		record.copyFrom(snapshot);
		assertEquals("{\"id\":8,\"showBannerMaxTimes\":1,\"blockBannerIfClicked\":false,"
				+ "\"resetTimeForClickedBannerSeconds\":5,\"resetTimeForShowedBannerSeconds\":6,"
				+ "\"showTimes\":2,\"lastShowMillis\":1000,\"lastClickMillis\":2000,"
				+ "\"isBlackByShowTimes\":true,\"isBlackByClicked\":false}", record.toJson().toString());

		// isBlocked is true when either black flag is set, whatever the other one holds.
		assertTrue(record.isBlocked());
		record.blackByShowTimes = false;
		assertFalse(record.isBlocked());
		record.blackByClicked = true;
		assertTrue(record.isBlocked());
	}

	@Test
	public void imageResolverGivesEachDensityItsPng() {
		ImageResolver images = new DensityImageTable();
		Set<String> seen = new HashSet<>();
		for (String density : new String[] {"mdpi", "hdpi", "xhdpi", "xxhdpi"}) {
			// Each PNG string is Base64 and must decode to bytes starting with the PNG signature.
			byte[] png = Base64.getDecoder().decode(images.getPng(density));
			assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
			// Set.add returns false on a repeat, so every PNG and raw string must differ across
			// all four densities.
			assertTrue(seen.add(images.getPng(density)));
			assertTrue(seen.add(images.getRaw(density)));
		}
		// Density keys match case-sensitively, and an unknown key gives null from both methods.
		assertNull(images.getPng("HDPI"));
		assertNull(images.getRaw("HDPI"));
	}

	@Test
	public void uriWrapperParsesUrl() {
		Uri uri = new UriWrapper("https://example.com/banners/1").getUri();
		assertEquals("https", uri.getScheme());
		assertEquals("example.com", uri.getHost());
		assertEquals("/banners/1", uri.getPath());
		// The no-argument constructor yields a Uri whose string is empty.
		assertEquals("", new UriWrapper().getUri().toString());
	}

	@Test
	public void charCodesBecomeString() {
		// Each int becomes one char in order, so 72 and 105 give "Hi".
		assertEquals("Hi", CharCodeConverter.toCharString(new int[] {72, 105}));
	}
}
