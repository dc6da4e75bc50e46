/*
 * Stores a channel array set after construction and reports ready once that array is non-null; the
 * context field is not read here.
 */
package com.elralio.weapon.commission.implement;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class ConfigManager {
	public ConfigManager(Context context) {
		this.context = context;
	}

	public void setChannels(String[] channels) {
		this.channels = channels;
	}

	/**
	 * Returns null when no channels were given.
	 */
	public List<String> getChannels() {
		// The list is a fixed-size view over the stored array.
		return channels != null ? Arrays.asList(channels) : null;
	}

	public boolean isReady() {
		return channels != null;
	}

	private final Context context;
	private String[] channels;
}
