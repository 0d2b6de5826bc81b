/*
 * Names pool threads "SyncThread #1", "#2" and so on, and runs each of them one step below normal
 * priority.
 */
package com.wellaren.mobile.manager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class SyncThreadFactory implements ThreadFactory  {
	/**
	 * Atomic increment gives distinct numbers even when several threads request new threads at
	 * once; numbering starts at 1.
	 */
	private final AtomicInteger threadCount = new AtomicInteger(1);
	
	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "SyncThread #" + threadCount.getAndIncrement());
		// NORM_PRIORITY is 5, so sync threads run at priority 4.
		thread.setPriority(Thread.NORM_PRIORITY - 1);
		
		return thread;
	}
	
}
