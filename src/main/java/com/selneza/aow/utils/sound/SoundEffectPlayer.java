/*
 * Plays short effects through one SoundPool, keeping two maps keyed by file path: loaded sample
 * ids, and the stream ids started from each sample. play() starts a loaded sample at once. For an
 * unknown path it starts loading, returns -1 and registers an EffectLoadListener that plays the
 * sample when the load completes. The recorded stream ids let setVolume, stop, unload and stopAll
 * reach each stream. release() tears down the pool and nulls every field, so the object can't be
 * used afterwards.
 */
package com.selneza.aow.utils.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import com.selneza.aow.utils.system.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundEffectPlayer
{
    /**
     * Package-private so EffectLoadListener can play through the pool and record streams in the
     * map.
     */
    SoundPool soundPool;
    HashMap<String, ArrayList<Integer>> streamIds;
    float leftVolume;
    float rightVolume;

    /**
     * Path to SoundPool sample id as returned by load, including -1 when loading threw.
     */
    private HashMap<String, Integer> loadedIds;
    private Context context;
    /**
     * Sample id the load listener waits for. Only a completed load with this id starts playback,
     * so a newer pending play displaces an older one.
     */
    int pendingSoundId = -1;

    public SoundEffectPlayer(Context context)
    {
        this.context = context;
        this.initialize();
    }

    @SuppressWarnings("deprecation")
    private void initialize()
    {
        this.streamIds = new HashMap<String, ArrayList<Integer>>();
        this.loadedIds = new HashMap<String, Integer>();
        // Allows up to 64 streams at once on the music audio stream.
        this.soundPool = new SoundPool(64, AudioManager.STREAM_MUSIC, 5);
        this.leftVolume = 0.5F;
        this.rightVolume = 0.5F;
    }

    /**
     * Loads each path at most once and returns its cached sample id. The load itself finishes
     * asynchronously, so the id can come back before the sample is playable.
     */
    public int preload(String apath)
    {
        Integer i = loadedIds.get(apath);
        System.out.println("preloadEffect:" + i);
        if (i == null)
        {
            i = this.load(apath);
            loadedIds.put(apath, i);
        }
        return i;
    }

    /**
     * Clamps like the music player (1.3 becomes 1.0), then applies the value to every stream id
     * still recorded.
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

        // If need to, set volume for all tracked streams.
        if (!this.streamIds.isEmpty())
        {
            Iterator<Map.Entry<String, ArrayList<Integer>>> itlist = streamIds.entrySet().iterator();
            while (itlist.hasNext())
            {
                ArrayList<Integer> ids = itlist.next().getValue();
                for (int id : ids)
                {
                    soundPool.setVolume(id, leftVolume, rightVolume);
                }
            }
        }
    }

    /**
     * Returns a real stream id only when the sample is already loaded; otherwise it returns -1 and
     * the load listener plays it later. Example: the first play("a.ogg") loads it and returns -1;
     * a later play returns a stream id and appends it to the a.ogg list.
     */
    public int play(String filepath, boolean isLooping)
    {
        int streamId = -1;
        boolean preloadFinish = false;
        Integer soundID = this.loadedIds.get(filepath);
        if (soundID != null)
        {
            System.out.println("playing effect:" + soundID + ",path:" + filepath);

            streamId = this.soundPool.play(soundID, leftVolume, rightVolume, 1, (isLooping) ? -1 : 0, 1.0f);
            ArrayList<Integer> ids = streamIds.get(filepath);
            if (ids == null)
            {
                ids = new ArrayList<Integer>();
                streamIds.put(filepath, ids);
            }
            ids.add(streamId);
        }
        else
        {
            soundID = preload(filepath);
            pendingSoundId = soundID;
            System.out.println("playing effect,but preloadEffect" + soundID);
            if (soundID != -1)
            {
                preloadFinish = true;
            }
            // The pool holds a single load listener, so each new pending play replaces the
            // previous listener along with its loop flag and path.
            if (preloadFinish)
            {
                // Play the effect as soon as it has finished loading
                this.soundPool.setOnLoadCompleteListener(new EffectLoadListener(this, isLooping, filepath));
            }
        }

        return streamId;
    }

    @SuppressWarnings("deprecation")
    public void pauseAll()
    {
        this.soundPool.autoPause();
    }

    /**
     * Removes the id from the first path list that holds it. indexOf yields a position, so
     * remove(int) drops that element rather than looking for a matching Integer value.
     */
    public void stop(int streamId)
    {
        this.soundPool.stop(streamId);
        for (String k : streamIds.keySet())
        {
            if (streamIds.get(k).contains(streamId))
            {
                streamIds.get(k).remove((streamIds.get(k).indexOf(streamId)));
                break;
            }
        }
    }

    @SuppressWarnings("deprecation")
    public void resumeAll()
    {
        this.soundPool.autoResume();
    }

    public void pause(int streamId)
    {
        this.soundPool.pause(streamId);
    }

    /**
     * Stops each stream recorded for the path before unloading its sample, then forgets both map
     * entries, so a later play loads it again.
     */
    public void unload(String filepath)
    {
        //if it's playing,then stop it
        ArrayList<Integer> ids = streamIds.get(filepath);
        if (ids != null)
        {
            for (int id : ids)
            {
                soundPool.stop(id);
            }
        }
        streamIds.remove(filepath);
        //uniqueIdentifier is equal to sampleId
        Integer uniqueIdentifier = this.loadedIds.get(filepath);
        if (uniqueIdentifier != null)
        {
            this.soundPool.unload(uniqueIdentifier);
        }
        this.loadedIds.remove(filepath);
    }

    /**
     * Returns -1 if opening the file or asset throws. Paths starting with '/' are read as files
     * and others come from the app assets, each loaded with priority 1.
     */
    public int load(String filepath)
    {
        int uniqueIdentifier = -1;
        try
        {
            if (filepath.startsWith("/"))
            {
                uniqueIdentifier = this.soundPool.load(filepath, 1);
            }
            else
            {
                // SoundPool keeps its own copy of the descriptor, so the asset's is closed here.
                try (AssetFileDescriptor assetFile = this.context.getAssets().openFd(filepath))
                {
                    uniqueIdentifier = this.soundPool.load(assetFile, 1);
                }
            }
        }
        catch (Exception e)
        {
            AppLog.logException("SoundPlayer", e);
        }
        return uniqueIdentifier;
    }

    /**
     * The lists are cleared even if a stop throws midway, because the clear sits outside the try.
     */
    public void stopAll()
    {
        try
        {
            if (!this.streamIds.isEmpty())
            {
                Iterator<Map.Entry<String, ArrayList<Integer>>> itlist = streamIds.entrySet().iterator();
                while (itlist.hasNext())
                {
                    ArrayList<Integer> ids = itlist.next().getValue();
                    for (int id : ids)
                    {
                        soundPool.stop(id);
                    }
                }
            }
        }
        catch (Exception e)
        {
            AppLog.logException("SoundPlayer", e);
        }

        this.streamIds.clear();
    }

    public void resume(int streamId)
    {
        this.soundPool.resume(streamId);
    }

    public float getVolume()
    {
        // Average of the two gains, 0.5 by default; unlike the music player, it doesn't depend on
        // anything being loaded.
        return (leftVolume + rightVolume) / 2;
    }

    /**
     * Every field becomes null, so this object can't be used again.
     */
    public void release()
    {
        this.soundPool.release();

        this.streamIds.clear();
        this.loadedIds.clear();

        this.soundPool = null;
        this.streamIds = null;
        this.loadedIds = null;
        this.context = null;
    }

}
