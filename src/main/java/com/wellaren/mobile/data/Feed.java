/*
 * An immutable title and link pair, built by DataManager.getFeeds from each stored row.
 */
package com.wellaren.mobile.data;

public class Feed {
	private final String title;
	private final String link;

	public Feed(String title, String link) {
		this.title = title;
		this.link = link;
	}

	public final String getTitle() {
		return title;
	}

	public final String getLink() {
		return link;
	}
}
