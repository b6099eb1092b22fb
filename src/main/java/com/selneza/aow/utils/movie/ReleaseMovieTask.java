/*
 * Runs the movie engine's native release on the thread that executes it.
 */
package com.selneza.aow.utils.movie;

final class ReleaseMovieTask implements Runnable {

	@Override
	public void run() {

        VideoEngine.releaseJNI();
	}
}
