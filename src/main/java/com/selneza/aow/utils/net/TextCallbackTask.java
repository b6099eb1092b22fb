/*
 * Carries a text response in a Runnable; run hands it, with the connection's response code as read
 * at run time, to jniCallLuaTextCallback.
 */
package com.selneza.aow.utils.net;

class TextCallbackTask implements Runnable{

    final GlibHttpConnection connection;
    final String text;

    TextCallbackTask(GlibHttpConnection in, String inText) {
        connection = in;
        text = inText;
    }

    @Override
    public void run() {
        connection.jniCallLuaTextCallback(this.connection.responseCode, this.text);
    }
}
