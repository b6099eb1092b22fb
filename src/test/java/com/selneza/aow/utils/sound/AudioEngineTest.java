/*
 * Exercises AudioEngine's static background-music and sound-effect calls against Robolectric's
 * MediaPlayer and SoundPool shadows. soundFile writes a small WAV into the cache directory and
 * registers it with the MediaPlayer shadow. The effect test reads AudioEngine's private
 * effectPlayer by reflection to reach its SoundPool shadow and stream id map. An effect plays only
 * after the pool reports its file loaded, and none play while the activity is paused.
 */
package com.selneza.aow.utils.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selneza.aow.GameTestBase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

public class AudioEngineTest extends GameTestBase {

	/** A tiny mono 8 kHz 16-bit WAV file, made known to the shadowed MediaPlayer. */
	private String soundFile(String name) throws IOException {
		// The 44-byte header is followed by 8 data bytes, that is four 16-bit samples. The RIFF
		// size field is 44, the 52-byte total minus the 8-byte RIFF header, and the byte rate is
		// 8000 Hz times 2 bytes per frame, giving 16000.
		ByteBuffer wav = ByteBuffer.allocate(52).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(44).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
				.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(8);
		File file = new File(activity.getCacheDir(), name);
		Files.write(file.toPath(), wav.array());
		// Registering the path with MediaInfo (1000 ms duration, no preparation delay) lets the
		// shadowed MediaPlayer accept it as a data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		return file.getPath();
	}

	@Test
	public void backgroundMusicPlaysPausesResumesStopsAndRewinds() throws IOException {
		String music = soundFile("music.wav");
		AudioEngine.preloadBackgroundMusic(music);
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		// Volumes are clamped to the range 0 to 1: 1.5 reads back as 1 and -0.2 reads back as 0.
		AudioEngine.setBackgroundMusicVolume(1.5f);
		assertEquals(1f, AudioEngine.getBackgroundMusicVolume(), 0);
		AudioEngine.setBackgroundMusicVolume(-0.2f);
		assertEquals(0f, AudioEngine.getBackgroundMusicVolume(), 0);

		AudioEngine.playBackgroundMusic(music, true);
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
		AudioEngine.pauseBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		AudioEngine.resumeBackgroundMusic();
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
		AudioEngine.stopBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		// A stopped track is not resumed, only rewound.
		AudioEngine.resumeBackgroundMusic();
		assertFalse(AudioEngine.isBackgroundMusicPlaying());
		// Rewinding restarts the stopped track, so it is playing again.
		AudioEngine.rewindBackgroundMusic();
		assertTrue(AudioEngine.isBackgroundMusicPlaying());
	}

	@Test
	public void effectsPlayOnceLoadedAndNotWhilePaused() throws Exception {
		String hit = soundFile("hit.wav");
		String coin = soundFile("coin.wav");
		// effectPlayer is private and static, so it is read through reflection with a null
		// receiver.
		Field field = AudioEngine.class.getDeclaredField("effectPlayer");
		field.setAccessible(true);
		SoundEffectPlayer player = (SoundEffectPlayer) field.get(null);
		ShadowSoundPool pool = shadowOf(player.soundPool);

		// A path that has not loaded yet returns -1 and is not played at once. It is played when
		// the pool later reports it loaded.
		assertEquals(-1, AudioEngine.playEffect(hit, false));
		assertFalse(pool.wasPathPlayed(hit));
		pool.notifyPathLoaded(hit, true);
		assertTrue(pool.wasPathPlayed(hit));
		AudioEngine.stopAllEffects();
		// stopAllEffects empties the whole stream id map.
		assertTrue(player.streamIds.isEmpty());

		AudioEngine.setEffectsVolume(2f);
		assertEquals(1f, AudioEngine.getEffectsVolume(), 0);
		AudioEngine.preloadEffect(coin);
		pool.notifyPathLoaded(coin, true);
		// A preloaded effect is not played when its load completes.
		assertFalse(pool.wasPathPlayed(coin));
		int stream = AudioEngine.playEffect(coin, true);
		assertNotEquals(-1, stream);
		ShadowSoundPool.Playback looped = pool.getPathPlaybacks(coin).get(0);
		assertEquals(1f, looped.leftVolume, 0);
		// Looping reaches SoundPool as loop -1, and the left volume is the clamped effects volume
		// of 1.
		assertEquals(-1, looped.loop);
		AudioEngine.pauseEffect(stream);
		AudioEngine.resumeEffect(stream);
		AudioEngine.stopEffect(stream);
		// Stopping a stream removes its id from the list kept for that path, which leaves that
		// path's list empty.
		assertTrue(player.streamIds.get(coin).isEmpty());

		AudioEngine.unloadEffect(hit);
		// After unloading, the path behaves as not loaded again and returns -1.
		assertEquals(-1, AudioEngine.playEffect(hit, false));

		controller.pause();
		// While the activity is paused, playEffect returns -1 even for a loaded path. After resume
		// it plays again.
		assertEquals(-1, AudioEngine.playEffect(coin, false));
		controller.resume();
		assertNotEquals(-1, AudioEngine.playEffect(coin, false));
	}
}
