/*
 * Carries a JSON response string in a Runnable; run hands it, with the connection's response code
 * as read at run time, to jniCallLuaJsonCallback.
 */
package com.selneza.aow.utils.net;

class JsonCallbackTask implements Runnable {

    final GlibHttpConnection connection;
    final String json;

    JsonCallbackTask(GlibHttpConnection in, String inJson) {
        connection = in;
        json = inJson;
    }

    @Override
    public void run() {
        connection.jniCallLuaJsonCallback(this.connection.responseCode, this.json);
    }
}
