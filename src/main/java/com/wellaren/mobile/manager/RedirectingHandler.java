/*
 * Extends the Apache default redirect handler so that 301 and 302 responses always count as
 * redirects, even when the default rules decline them; other status codes keep the default
 * decision.
 */
package com.wellaren.mobile.manager;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

@SuppressWarnings("deprecation")
final class RedirectingHandler extends DefaultRedirectHandler {
	// HttpClientHolder passed to the constructor
	final HttpClientHolder owner;

	RedirectingHandler(HttpClientHolder holder) {
		owner = holder;
	}

	@Override
	public final boolean isRedirectRequested(HttpResponse response, HttpContext context) {
		boolean isRedirect = super.isRedirectRequested(response, context);
		if (!isRedirect) {
			int responseCode = response.getStatusLine().getStatusCode();
			// The default handler declines 301 and 302 for methods other than GET and HEAD, so a
			// POST is followed here too, while 307 keeps the default answer.
			if (responseCode == 301 || responseCode == 302) {
				return true;
			}
		}
		return isRedirect;
	}
}
