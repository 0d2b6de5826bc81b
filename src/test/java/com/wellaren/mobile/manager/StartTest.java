/*
 * Starts MainActivity through Robolectric and checks the application it runs in. setup() takes the
 * activity through create, start and resume, and the app's onCreate has built config and
 * dataManager before that. The test expects these AppConfig values, and a new database with no
 * feed rows.
 */
package com.wellaren.mobile.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellaren.mobile.activity.MainActivity;
import com.wellaren.mobile.context.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsWithFallbackConfigAndStoredFeeds() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ApplicationContext app = (ApplicationContext) activity.getApplication();

		assertEquals("true", app.config.showAd);
		assertEquals("YOUR_ADMOB_PUBLISHER_ID_3", app.config.admobPublisherId);
		assertTrue(app.dataManager.getFeeds().isEmpty());
	}
}
