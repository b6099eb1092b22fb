/*
 * Deferred call that starts the shared player's movie; VideoEngine.playMovie posts it to the UI
 * thread.
 */
package com.selneza.aow.utils.movie;

final class MoviePlayTask implements Runnable {

	final String path;
	final boolean skippable;

	MoviePlayTask(String path, boolean skippable){
		this.path = path;
		this.skippable = skippable;
	}

	@Override
	public void run() {

		VideoEngine.player.play(path, skippable);

	}
}
