/*
 * Carries a binary response body in a Runnable; run hands it, with the connection's response code
 * as read at run time, to jniCallLuaBinaryCallback.
 */
package com.selneza.aow.utils.net;

class BinaryCallbackTask implements Runnable{

    final GlibHttpConnection connection;
    final byte[] data;

    BinaryCallbackTask(GlibHttpConnection in, byte[] inData) {
        this.connection = in;
        this.data = inData;
    }

    @Override
    public void run() {
        connection.jniCallLuaBinaryCallback(this.connection.responseCode, this.data);
    }
}
