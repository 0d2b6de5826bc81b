package com.wellaren.mobile.manager;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Holds the app's HTTP client, which follows redirects through RedirectingHandler.
 */
@SuppressWarnings("deprecation")
public final class HttpClientHolder {
	// Part of the key used to decrypt the metadata
	public static String keyPart = "YOUR_HTTP_CLIENT_KEY_PART";

	private final DefaultHttpClient client = new DefaultHttpClient();

	public HttpClientHolder() {
		client.setRedirectHandler(new RedirectingHandler(this));
	}

	public final DefaultHttpClient getClient() {
		return client;
	}
}
