/*
 * Runnable that calls AudioEngine's native release; AudioEngine.release queues it on the game
 * thread.
 */
package com.selneza.aow.utils.sound;

final class SoundReleaseTask implements Runnable
{

    @Override
    public void run()
    {
        AudioEngine.releaseJNI();
    }

}
