/*
 * Exercises SourceProviderList under Robolectric against the shared ApplicationContext, setting
 * app.config fields directly before each construction. The tests pin how provider codes map to
 * names and indexes, that an unknown code makes the constructor throw, and how stored feeds and
 * configured sources merge.
 */
package com.wellaren.mobile.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellaren.mobile.context.ApplicationContext;
import com.wellaren.mobile.model.SourceItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SourceProviderListTest {
	/**
	 * The runner creates the application first, so its onCreate has already set config and
	 * dataManager.
	 */
	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	@Test
	public void namesProvidersInOrder() {
		app.config.sourceProviders = Arrays.asList("BROWSE", "SEARCH", "URL", "GOOGLE_READER", "OPML");
		SourceProviderList list = new SourceProviderList(app);

		assertEquals(Arrays.asList("Browse", "Search", "Feed URL", "Google Reader", "OPML"),
				list.getProviderNames());
		assertEquals("SEARCH", list.getProviderCode(1));
		// Index 5 is one past the last of five providers. Out-of-range indexes on either side give
		// null rather than throwing.
		assertNull(list.getProviderCode(5));
		assertNull(list.getProviderCode(-1));
	}

	@Test(expected = RuntimeException.class)
	public void unknownProviderCodeThrows() {
		// RSS is not one of the codes named in the first test, and construction alone is expected
		// to throw.
		app.config.sourceProviders = Arrays.asList("SEARCH", "RSS");
		new SourceProviderList(app);
	}

	@Test
	public void storedFeedsComeFirstThenUnstoredSources() {
		// Writes directly to the feed table, so getFeeds returns one row whose link equals the
		// first configured source's url.
		app.dataManager.getWritableDatabase().execSQL("INSERT INTO feed (title, link) VALUES (?, ?)",
				new Object[] { "Stored", "http://a.example/rss" });
		app.config.sourceProviders = new ArrayList<String>();
		app.config.sources = Arrays.asList(source("http://a.example/rss"), source("http://b.example/rss"));

		List<SourceItem> sources = new SourceProviderList(app).getAvailableSources();

		// Two items, not three: the source whose url matches the stored link is replaced by the
		// stored feed. That feed comes first, with its title and selected. The other source
		// follows unselected, even though source() marked it selected.
		assertEquals(2, sources.size());
		assertEquals("Stored", sources.get(0).title);
		assertTrue(sources.get(0).isSelected);
		assertEquals("http://b.example/rss", sources.get(1).url);
		assertFalse(sources.get(1).isSelected);

		// A null provider list must still allow sources to be listed.
		app.config.sourceProviders = null;
		assertEquals(2, new SourceProviderList(app).getAvailableSources().size());
	}

	private static SourceItem source(String url) {
		SourceItem item = new SourceItem();
		item.url = url;
		item.isSelected = true;
		return item;
	}
}
