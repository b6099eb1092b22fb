/*
 * Static front for movie playback built around one shared MoviePlayer. init creates it and the
 * native side and must run before the other methods, which use player directly. playMovie posts
 * MoviePlayTask to the UI thread, and playing stays true until isMovieFinished finds the player
 * stopped.
 */
package com.selneza.aow.utils.movie;

import com.selneza.aow.AppActivity;
import com.selneza.aow.utils.system.AppLog;

import java.io.File;

public class VideoEngine {

	public static boolean playing = false;
	static MoviePlayer player = null;


	public static void init() {

		player = new MoviePlayer(AppActivity.instance);
		initJNI();

	}

	public static void pause() {

		player.pause();
	}

	public static void resume() {

		player.resume();
	}

	/**
	 * Native release is posted to the game thread while the player is destroyed here; init must
	 * run again before further use.
	 */
	public static void release() {

		AppActivity.instance.gameEngine.runOnGameThread(new ReleaseMovieTask());
		player.destroy();
		player = null;
	}
	static native void releaseJNI();
	private static native void initJNI();

	public static boolean isMovieFinished() {

		// For a missing file playing is set but nothing starts, so the first call here returns
		// true and clears it.
		boolean stopped = player.isStopped();
		if (stopped)
			playing = false;
		return stopped;
	}

	public static void playMovie(String path, boolean skipable) {

		playing = true;
		File f = new File(path);
		if (f.exists()) {
			AppActivity.instance.runOnUiThread(new MoviePlayTask(path, skipable));
		} else {
			AppLog.logError("VideoEngine", path + " does not exists!");
		}
	}	
}
