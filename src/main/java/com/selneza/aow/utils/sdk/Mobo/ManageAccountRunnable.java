package com.selneza.aow.utils.sdk.Mobo;

/**
 * Posted by MoboMethod.ManageAccount; run currently does nothing.
 */
final class ManageAccountRunnable implements Runnable {

	@Override
	public void run() {
	}

}
