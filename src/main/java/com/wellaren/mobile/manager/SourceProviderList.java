/*
 * Turns the provider codes from AppConfig into localized display names kept in the same order, so
 * a position in the names list maps back to its code through getProviderCode. It also builds the
 * list of sources offered for selection: stored feeds come first, marked selected. When no
 * providers are configured, bundled sources not yet stored are added as unselected.
 */
package com.wellaren.mobile.manager;

import android.content.Context;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.data.Feed;
import com.wellaren.mobile.model.SourceItem;
import com.berita.sepak.bola.indonesia.R;

import java.util.ArrayList;
import java.util.List;

public final class SourceProviderList {
	/**
	 * The configured provider entries are matched against these codes exactly and
	 * case-sensitively.
	 */
	public static String searchCode = "SEARCH";
	public static String urlCode = "URL";
	public static String googleReaderCode = "GOOGLE_READER";
	public static String opmlCode = "OPML";
	public static String browseCode = "BROWSE";

	private List<String> providerCodes;
	private List<String> providerNames;
	private ApplicationContext appContext;

	public SourceProviderList(Context context) {
		this.appContext = (ApplicationContext) (context.getApplicationContext());

		this.providerNames = new ArrayList<String>();
		this.loadProviderNames();
	}

	private void loadProviderNames() {
		// The config's list object is shared directly, so the codes and the names built below stay
		// index-aligned.
		providerCodes = this.appContext.config.sourceProviders;
		if(providerCodes == null) {
			return;
		}
		
		for (String code : providerCodes) {
			String name = null;

			if (code.equals(searchCode))
				name = appContext.getString(R.string.search);
			else if (code.equals(urlCode))
				name = appContext.getString(R.string.feed_url);
			else if (code.equals(googleReaderCode))
				name = appContext.getString(R.string.google_reader);
			else if (code.equals(opmlCode))
				name = appContext.getString(R.string.opml);
			else if (code.equals(browseCode))
				name = appContext.getString(R.string.browse);
			else {
				// An unrecognized code throws from the constructor, so a single bad entry in the
				// metadata stops construction entirely.
				throw new RuntimeException("Invalid provider code: " + code);
			}

			if (name != null) {
				providerNames.add(name);
			}
		}
	}

	/**
	 * Returns the provider code at index, e.g. "SEARCH". Out-of-range indexes give null.
	 */
	public final String getProviderCode(int index) {
		if (providerCodes == null || index < 0 || index >= providerCodes.size()) {
			return null;
		} else {
			return providerCodes.get(index);
		}
	}

	public final List<String> getProviderNames() {
		return providerNames;
	}
	
	public final List<SourceItem> getAvailableSources() {
		List<SourceItem> sources = new ArrayList<SourceItem>();
		List<Feed> feeds = this.appContext.dataManager.getFeeds();

		// get available and selected feed list
		for (Feed feed : feeds) {
			// Items built for stored feeds carry only title, url and the selected flag; their
			// other fields keep defaults.
			SourceItem source = new SourceItem();
			source.title = feed.getTitle();
			source.isSelected = true;
			source.url = feed.getLink();
			sources.add(source);
		}

		// get available but not selected feed
		if(this.appContext.config.sourceProviders == null || this.appContext.config.sourceProviders.size() == 0)
		{			
			for (SourceItem source : this.appContext.config.sources) {
				boolean found = false;
				for (Feed feed : feeds) {
					// Matching uses exact URL strings, so a stored feed whose link differs even
					// slightly leaves the bundled source listed as unselected.
					if (source.url.equals(feed.getLink())) {
						found = true;
						break;
					}
				}
				if (!found) {
					// This changes the shared SourceItem held in AppConfig.sources rather than a
					// copy, so the false flag stays on that object afterwards.
					source.isSelected = false;
					sources.add(source);
				}
			}
		}
		
		return sources;
	}

}
