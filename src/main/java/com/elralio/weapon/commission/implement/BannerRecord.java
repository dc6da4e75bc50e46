/*
 * Holds one banner's display-limit settings and its show and click counters, and moves them to and
 * from JSON under fixed keys. copyFrom takes only the five settings from a snapshot, while
 * fromJson and toJson carry all ten fields. isBlocked reads the two block flags. toJsonArray is a
 * separate static helper that writes an integer list as a JSON array string.
 */
package com.elralio.weapon.commission.implement;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class BannerRecord {

	/**
	 * For a list of 1, 2, 3 this builds "[1,2,3]", and an empty list gives "[]"; any JSONException
	 * is swallowed.
	 */
	public static String toJsonArray(List<Integer> intList) {
		JSONStringer json = new JSONStringer();
		try {
			json.array();

			for (int v : intList)
				json.value(v);

			json.endArray();
		} catch (JSONException ignored) {
		}

		return json.toString();

	}

	/**
	 * Only settings are copied, so showTimes, both timestamps and both block flags keep their
	 * current values.
	 */
	public final void copyFrom(BannerSnapshot snapshot) {
		bannerId = snapshot.bannerId;
		maxShowTimes = snapshot.maxShowTimes;
		blockIfClicked = snapshot.blockIfClicked;
		resetSecondsAfterClick = snapshot.resetSecondsAfterClick;
		resetSecondsAfterShow = snapshot.resetSecondsAfterShow;
	}

	/**
	 * Keys are read in order, and a missing or mistyped key throws and ends the block, so fields
	 * before it take new values while later ones keep their old ones.
	 */
	public final void fromJson(JSONObject object) {
		try {
			bannerId = object.getInt("id");
			maxShowTimes = object.getInt("showBannerMaxTimes");
			blockIfClicked = object.getBoolean("blockBannerIfClicked");
			resetSecondsAfterClick = object
					.getLong("resetTimeForClickedBannerSeconds");
			resetSecondsAfterShow = object
					.getLong("resetTimeForShowedBannerSeconds");

			showTimes = object.getInt("showTimes");
			lastShowMillis = object.getLong("lastShowMillis");
			lastClickMillis = object.getLong("lastClickMillis");
			blackByShowTimes = object.getBoolean("isBlackByShowTimes");
			blackByClicked = object.getBoolean("isBlackByClicked");
		} catch (JSONException ignored) {
		}
	}

	public final boolean isBlocked() {
		// The non-short-circuit OR gives the same result as ||: blocked when either flag is set.
		return blackByShowTimes | blackByClicked;
	}

	/**
	 * Returns null if any put throws, never a partly filled object.
	 */
	public final JSONObject toJson() {
		JSONObject object = null;
		try {
			object = new JSONObject();
			object.put("id", bannerId);
			object.put("showBannerMaxTimes", maxShowTimes);
			object.put("blockBannerIfClicked", blockIfClicked);
			object.put("resetTimeForClickedBannerSeconds",
					resetSecondsAfterClick);
			object.put("resetTimeForShowedBannerSeconds",
					resetSecondsAfterShow);

			object.put("showTimes", showTimes);
			object.put("lastShowMillis", lastShowMillis);
			object.put("lastClickMillis", lastClickMillis);
			object.put("isBlackByShowTimes", blackByShowTimes);
			object.put("isBlackByClicked", blackByClicked);
		} catch (JSONException ignored) {
			object = null;
		}
		return object;
	}

	public int bannerId;
	/**
	 * Per-banner limits, set by copyFrom or fromJson.
	 */
	public int maxShowTimes = 0;
	public boolean blockIfClicked = false;
	public long resetSecondsAfterClick = 0;
	public long resetSecondsAfterShow = 0;

	/**
	 * Runtime counters and block flags, saved with the settings by toJson.
	 */
	public int showTimes = 0;
	public long lastShowMillis = 0;
	public long lastClickMillis = 0;
	public boolean blackByShowTimes = false;
	public boolean blackByClicked = false;
}
