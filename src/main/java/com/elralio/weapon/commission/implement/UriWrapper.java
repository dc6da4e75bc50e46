package com.elralio.weapon.commission.implement;

import android.net.Uri;

/**
 * Holds a URL string and parses it into a Uri.
 */
public final class UriWrapper {
	public UriWrapper(String urlString) {
		url = urlString;
	}

	public UriWrapper() {
	}

	/**
	 * A null url is replaced by the empty string and stays so until setUrl is called.
	 */
	public final Uri getUri() {
		if (url == null)
			url = "";
		return Uri.parse(url);
	}

	final public void setUrl(String urlString) {
		url = urlString;
	}

	private String url;
}
