/*
 * Checks movie playback in the activity's background layout. VideoEngine adds a VideoView and, for
 * a skippable movie, a close button. It hides the game view while the movie plays. It shows the
 * game view again when the movie completes or is closed. A missing file counts as finished at
 * once, and destroying the activity removes a playing movie. The helpers find the views
 * VideoEngine added by their type.
 */
package com.selneza.aow.utils.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.selneza.aow.GameTestBase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

public class VideoEngineTest extends GameTestBase {

	/**
	 * Returns the first child of that type in the background layout, or null when none is shown.
	 */
	private <T extends View> T shown(Class<T> type) {
		ViewGroup layout = activity.getBackgroundLayout();
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (type.isInstance(layout.getChildAt(i))) {
				return type.cast(layout.getChildAt(i));
			}
		}
		return null;
	}

	private String movie() throws IOException {
		File file = new File(activity.getCacheDir(), "intro.mp4");
		// Writes a small file so a real path exists for playMovie.
		Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
		return file.getPath();
	}

	private void touch() {
		// A down event at (10, 10) on the video, the touch that can reveal the close button.
		shown(VideoView.class).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void skippableMovieHidesTheGameUntilClosed() throws IOException {
		String path = movie();
		VideoEngine.playMovie(path, true);
		waitFor(() -> shown(VideoView.class) != null);
		assertEquals(path, shadowOf(shown(VideoView.class)).getVideoPath());
		assertEquals(View.INVISIBLE, activity.gameEngine.getVisibility());
		assertFalse(VideoEngine.isMovieFinished());

		ImageButton close = shown(ImageButton.class);
		// The close button starts at width 0, so it takes no space until the video is touched.
		assertEquals(0, close.getLayoutParams().width);
		touch();
		assertTrue(close.isEnabled());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, close.getLayoutParams().width);
		close.performClick();

		assertNull(shown(VideoView.class));
		assertNull(shown(ImageButton.class));
		assertEquals(View.VISIBLE, activity.gameEngine.getVisibility());
		assertTrue(VideoEngine.isMovieFinished());
		// The public playing flag is cleared once the movie is closed.
		assertFalse(VideoEngine.playing);
	}

	@Test
	public void movieEndsOnCompletionPausesResumesAndMissingFilesFinish() throws IOException {
		VideoEngine.playMovie(movie(), false);
		waitFor(() -> shown(VideoView.class) != null);
		touch();
		// A movie that cannot be skipped gets no close button, even after a touch.
		assertNull(shown(ImageButton.class));
		ShadowVideoView video = shadowOf(shown(VideoView.class));
		VideoEngine.pause();
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
		VideoEngine.resume();
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// Completion is fired by hand through the listener VideoEngine set on the view.
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(VideoEngine.isMovieFinished());
		assertEquals(View.VISIBLE, activity.gameEngine.getVisibility());

		// A path with no file adds no view and reports finished at once.
		VideoEngine.playMovie("/no/such/movie.mp4", false);
		assertNull(shown(VideoView.class));
		assertTrue(VideoEngine.isMovieFinished());

		VideoEngine.playMovie(movie(), false);
		waitFor(() -> shown(VideoView.class) != null);
		// Destroying the activity while a movie plays removes its view.
		controller.pause().stop().destroy();
		assertNull(shown(VideoView.class));
	}
}
