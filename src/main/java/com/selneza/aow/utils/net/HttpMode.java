/*
 * Distinguishes a normal request from a download by number.
 */
package com.selneza.aow.utils.net;

public enum HttpMode {

    EXT_HTTP_MODE_NORMAL(0),
    EXT_HTTP_MODE_DOWNLOAD(1),
    ;

    private int code = 0;

    private HttpMode(int value) {
        this.code = value;
    }

    public static HttpMode fromValue(int v) {
        switch (v) {
            case 1:
                return EXT_HTTP_MODE_DOWNLOAD;
            // Only 1 selects download; every other value, including unexpected ones, is treated as
            // a normal request.
            default:
                return EXT_HTTP_MODE_NORMAL;
        }
    }

}
