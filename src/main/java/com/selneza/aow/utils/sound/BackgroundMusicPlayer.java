/*
 * Wraps a single MediaPlayer that holds at most one music track, keyed by the path it was built
 * from. preload and play rebuild the player only when the path changes, releasing the old one
 * first. play and rewind then stop, re-prepare and start from position 0. A paused flag lets
 * resume restart only music that this class paused, and the clamped left/right volume is applied
 * to each new player and to the current one.
 */
package com.selneza.aow.utils.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import com.selneza.aow.utils.system.AppLog;

public class BackgroundMusicPlayer
{
    /**
     * Left and right gains are always set to the same value, clamped to 0..1, with a default of
     * 0.5.
     */
    private float leftVolume;
    private MediaPlayer player;
    private float rightVolume;
    private boolean paused;
    private Context context;
    /**
     * Path the current player was built for; equals() against it decides whether preload or play
     * must rebuild.
     */
    private String currentPath;

    public BackgroundMusicPlayer(Context context)
    {
        super();
        this.context = context;
        this.resetState();
    }

    /**
     * Returns a prepared player at the stored volume, or null if opening or preparing the source
     * throws. Paths starting with '/' are read as files; any other path is opened from the app
     * assets, passing the asset's offset and length because it may sit inside the package file.
     */
    private MediaPlayer createPlayer(String path)
    {
        MediaPlayer player = new MediaPlayer();

        try
        {
            if (path.startsWith("/"))
            {
               player.setDataSource(path);
            }
            else
            {
                // The player keeps its own copy of the descriptor, so the asset's is closed here.
                try (AssetFileDescriptor assetFile = context.getAssets().openFd(path))
                {
                    player.setDataSource(assetFile.getFileDescriptor(), assetFile.getStartOffset(), assetFile.getLength());
                }
            }

            player.prepare();
            player.setVolume(leftVolume, rightVolume);
        }
        catch (Exception e)
        {
            // The half-built player is released before null is returned, so its native resources
            // are freed.
            player.release();
            player = null;
            AppLog.logException("MusicPlayer", e);
        }

        return player;
    }

    private void resetState()
    {
        this.leftVolume = 0.5F;
        this.rightVolume = 0.5F;
        this.player = null;
        this.paused = false;
        this.currentPath = null;
    }

    /**
     * After stop() the player needs prepare() before it can start again, which play and rewind do.
     */
    public void stop()
    {
        if (this.player != null)
        {
            this.player.stop();
            this.paused = false;
        }
    }

    /**
     * Example: setVolume(1.7) stores 1.0 in both channels, and setVolume(-0.2) stores 0.0.
     */
    public void setVolume(float volume)
    {
        if (volume < 0.0F)
        {
            volume = 0.0F;
        }

        if (volume > 1.0F)
        {
            volume = 1.0F;
        }

        this.rightVolume = volume;
        this.leftVolume = volume;

        // Apply the new volume to the current player, if any
        if (this.player != null)
        {
            this.player.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Builds a player only for a new path; the same path again keeps the existing player and its
     * position.
     */
    public void preload(String apath)
    {
        if (this.currentPath == null || !this.currentPath.equals(apath))
        {
            if (this.player != null)
            {
                this.player.release();
            }

            this.player = this.createPlayer(apath);
            this.currentPath = apath;
        }
    }

    /**
     * A new path replaces the player as in preload, and a repeated path reuses it. Either way the
     * player is restarted from the beginning, even if it was already playing.
     */
    public void play(String apath, boolean isLooping)
    {
        if (this.currentPath == null)
        {
            this.player = this.createPlayer(apath);
            this.currentPath = apath;
        }
        else if (!this.currentPath.equals(apath))
        {
            if (this.player != null)
            {
                this.player.release();
            }

            this.player = this.createPlayer(apath);
            this.currentPath = apath;
        }

        if (this.player == null)
        {
            Log.e("MusicPlayer", "playBackgroundMusic: background media player is null");
            return;
        }

        // Stopping first makes the prepare() below valid whether the player was just prepared,
        // playing, paused or already stopped.
        this.player.stop();
        this.player.setLooping(isLooping);

        try
        {
            this.player.prepare();
            this.player.seekTo(0);
            this.player.start();
            this.paused = false;
        }
        catch (Exception e)
        {
            AppLog.logException("MusicPlayer", e);
        }

    }

    /**
     * Marks paused only when music was actually playing, so resume() won't start a track that was
     * stopped or never started.
     */
    public void pause()
    {
        if (this.player != null && this.player.isPlaying())
        {
            this.player.pause();
            this.paused = true;
        }
    }

    public void resume()
    {
        if (this.player != null && this.paused)
        {
            this.player.start();
            this.paused = false;
        }
    }

    public void rewind()
    {
        if (this.player != null)
        {
            this.player.stop();
            try
            {
                this.player.prepare();
                this.player.seekTo(0);
                this.player.start();
                this.paused = false;
            }
            catch (Exception e)
            {
                AppLog.logException("MusicPlayer", e);
            }

        }
    }

    public boolean isPlaying()
    {
        return (this.player == null) ? false : this.player.isPlaying();
    }

    /**
     * Frees the player but leaves the player field and currentPath set; AudioEngine drops this
     * object right after.
     */
    public void release()
    {
        if (this.player != null)
        {
            this.player.release();
        }

        this.context = null;
    }

    /**
     * Reports 0 when no player exists, otherwise the average of the two gains, e.g. (0.5 + 0.5) /
     * 2 = 0.5.
     */
    public float getVolume()
    {
        return (this.player != null) ? (leftVolume + rightVolume) / 2 : 0F;
    }

}
