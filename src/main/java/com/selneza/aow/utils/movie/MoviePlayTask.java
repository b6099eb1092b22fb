package com.selneza.aow.utils.movie;

/**
 * The second flag is passed to play as its skippable argument.
 */
final class MoviePlayTask implements Runnable {

	final String path;
	final boolean looping;

	MoviePlayTask(String path, boolean looping){
		this.path = path;
		this.looping = looping;
	}

	@Override
	public void run() {

		VideoEngine.player.play(path, looping);

	}
}
