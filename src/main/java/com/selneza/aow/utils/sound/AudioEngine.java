/*
 * Static facade that native code calls through JNI to drive one background-music player and one
 * effect player, both built from the running activity in initialize(). Each public call forwards
 * to one of the two players, so initialize() must run first: the forwarding methods use the player
 * fields without a null check. Effects are refused while the activity is paused. On release,
 * native teardown is queued on the game thread while the Java players are freed at once on the
 * calling thread.
 */
package com.selneza.aow.utils.sound;

import com.selneza.aow.AppActivity;

public class AudioEngine
{
    /**
     * Shared static state: null until initialize() and null again after release().
     */
    private static BackgroundMusicPlayer musicPlayer = null;
    private static SoundEffectPlayer effectPlayer = null;

    public static void initialize()
    {
        musicPlayer = new BackgroundMusicPlayer(AppActivity.instance);
        effectPlayer = new SoundEffectPlayer(AppActivity.instance);
        // Native setup runs only after both players exist.
        initJNI();
    }

    /**
     * Music is paused, but effects are stopped and their stream ids are dropped, so resumeMusic()
     * brings back only the music.
     */
    public static void pauseAll()
    {
        musicPlayer.pause();
        effectPlayer.stopAll();
    }

    public static void resumeMusic()
    {
        musicPlayer.resume();
    }

    public static void release()
    {
        // Native release is queued here and runs later on the game thread, while the Java players
        // below are freed right away on this thread.
        AppActivity.instance.gameEngine.runOnGameThread(new SoundReleaseTask());

        musicPlayer.release();
        effectPlayer.release();

        musicPlayer = null;
        effectPlayer = null;
    }

    /**
     * Returns 0 while no music track is loaded, not the stored volume.
     */
    public static float getBackgroundMusicVolume()
    {
        return musicPlayer.getVolume();
    }

    public static float getEffectsVolume()
    {
        return effectPlayer.getVolume();
    }

    private static native void initJNI();

    public static boolean isBackgroundMusicPlaying()
    {
        return musicPlayer.isPlaying();
    }

    public static void pauseAllEffects()
    {
        effectPlayer.pauseAll();
    }

    public static void pauseBackgroundMusic()
    {
        musicPlayer.pause();
    }

    public static void pauseEffect(int streamId)
    {
        effectPlayer.pause(streamId);
    }

    public static void playBackgroundMusic(String filePath, boolean isLooping)
    {
        musicPlayer.play(filePath, isLooping);
    }

    /**
     * Returns -1 while the activity is paused, the same value the effect player returns when it
     * must load the sample first.
     */
    public static int playEffect(String filePath, boolean loop)
    {
        if (AppActivity.instance.paused)
        {
            return -1;
        }

        return effectPlayer.play(filePath, loop);
    }

    public static void preloadBackgroundMusic(String filePath)
    {
        musicPlayer.preload(filePath);
    }

    public static void preloadEffect(String filePath)
    {
        effectPlayer.preload(filePath);
    }

    /*package*/static native void releaseJNI();

    public static void resumeAllEffects()
    {
        effectPlayer.resumeAll();
    }

    public static void resumeBackgroundMusic()
    {
        musicPlayer.resume();
    }

    public static void resumeEffect(int streamId)
    {
        effectPlayer.resume(streamId);
    }

    public static void rewindBackgroundMusic()
    {
        musicPlayer.rewind();
    }

    public static void setBackgroundMusicVolume(float volume)
    {
        musicPlayer.setVolume(volume);
    }

    public static void setEffectsVolume(float volume)
    {
        effectPlayer.setVolume(volume);
    }

    public static void stopAllEffects()
    {
        effectPlayer.stopAll();
    }

    public static void stopBackgroundMusic()
    {
        musicPlayer.stop();
    }

    public static void stopEffect(int streamId)
    {
        effectPlayer.stop(streamId);
    }

    public static void stopEffect(String name)
    {
    }

    /**
     * Stops every recorded stream and forgets their ids, but the samples stay loaded in the pool,
     * unlike unloadEffect.
     */
    public static void unloadAllEffect()
    {
        System.out.println("unloadAllEffect");
        effectPlayer.stopAll();
    }

    public static void unloadEffect(String filePath)
    {
        effectPlayer.unload(filePath);
    }

}
