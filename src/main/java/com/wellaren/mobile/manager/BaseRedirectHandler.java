package com.wellaren.mobile.manager;

import org.apache.http.impl.client.DefaultRedirectHandler;

/**
 * HttpClient's default redirect handling, which follows 301 and 302 only for GET and HEAD.
 */
@SuppressWarnings("deprecation")
class BaseRedirectHandler extends DefaultRedirectHandler {
}
