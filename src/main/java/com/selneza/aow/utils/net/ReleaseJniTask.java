/*
 * Wraps NetUtils.releaseJNI in a Runnable so the release can be queued like the callback tasks.
 */
package com.selneza.aow.utils.net;

final class ReleaseJniTask implements Runnable {
    @Override
    public void run() {
        NetUtils.releaseJNI();
    }
}
