/*
 * Runnable that calls GEStoreUtils' native release; scheduleRelease queues it on the game thread.
 */
package com.selneza.aow.utils.store;

final class StoreReleaseTask implements Runnable 
{
	@Override
	public void run() 
	{
		GEStoreUtils.releaseJNI();
	}
}
