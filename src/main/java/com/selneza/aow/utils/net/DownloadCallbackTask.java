/*
 * Runnable that reports a finished download by passing the connection's response code and
 * localPath, both read when run executes, to jniCallLuaDownloadCallback.
 */
package com.selneza.aow.utils.net;

class DownloadCallbackTask implements Runnable{

    final GlibHttpConnection connection;

    DownloadCallbackTask(GlibHttpConnection in) {
        connection = in;
    }

    @Override
    public void run() {
        connection.jniCallLuaDownloadCallback(this.connection.responseCode, this.connection.localPath);
    }
}
