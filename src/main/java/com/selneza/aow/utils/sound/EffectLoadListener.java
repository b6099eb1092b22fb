/*
 * Load callback that plays an effect once SoundPool finishes loading it, for a play() call whose
 * sample wasn't loaded yet. It reads and writes the owning SoundEffectPlayer's package-private
 * pool, volumes, pending sample id and stream-id map directly. It records the new stream under its
 * path so that later stop, volume and unload calls reach it.
 */
package com.selneza.aow.utils.sound;

import android.media.SoundPool;

import java.util.ArrayList;

class EffectLoadListener implements SoundPool.OnLoadCompleteListener
{
    /**
     * loop picks SoundPool's loop count: -1 repeats forever, 0 plays once.
     */
    final SoundEffectPlayer owner;
    final boolean loop;
    final String path;

    EffectLoadListener(SoundEffectPlayer owner, boolean loop, String path)
    {
        this.owner = owner;
        this.loop = loop;
        this.path = path;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
    {

        System.out.println("sampleId status:" + sampleId + " " + status);
        // Status 0 means the sample loaded; any other status, or another sample, plays nothing.
        if (status == 0 && sampleId == owner.pendingSoundId)
        {
            // Priority 1 and rate 1.0 match the direct play path in SoundEffectPlayer.
            int streamId = owner.soundPool.play(sampleId, owner.leftVolume, owner.rightVolume, 1, (loop) ? -1 : 0, 1.0f);
            // The per-path list is created lazily, as in SoundEffectPlayer.play, so one path can
            // own several concurrent streams.
            ArrayList<Integer> ids = owner.streamIds.get(path);
            if (ids == null)
            {
                ids = new ArrayList<Integer>();
                owner.streamIds.put(path, ids);
            }
            ids.add(streamId);
        }
    }
}
