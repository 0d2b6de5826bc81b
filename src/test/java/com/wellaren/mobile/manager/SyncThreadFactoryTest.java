/*
 * Checks that SyncThreadFactory names threads with a number that rises from 1 in creation order,
 * and gives them a priority below normal.
 */
package com.wellaren.mobile.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SyncThreadFactoryTest {

	@Test
	public void syncThreadsAreNumberedBelowNormalPriority() {
		SyncThreadFactory factory = new SyncThreadFactory();
		Thread first = factory.newThread(() -> { });
		Thread second = factory.newThread(() -> { });

		assertEquals("SyncThread #1", first.getName());
		assertEquals("SyncThread #2", second.getName());
		// Thread.NORM_PRIORITY is 5, so the expected priority is 4.
		assertEquals(Thread.NORM_PRIORITY - 1, second.getPriority());
	}
}
