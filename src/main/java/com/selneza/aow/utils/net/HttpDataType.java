/*
 * Enumerates response body kinds by number, so an int received elsewhere can be turned into a
 * constant through fromValue.
 */
package com.selneza.aow.utils.net;

public enum HttpDataType {

    EXT_HTTP_UNKNOWN(0),
    EXT_HTTP_TEXT(1),
    EXT_HTTP_BINARY(2),
    EXT_HTTP_JSON(3),
    ;

    private int code = 0;

    private HttpDataType(int value) {
        this.code = value;
    }

    public static HttpDataType fromValue(int v) {
        switch (v) {
            case 1:
                return EXT_HTTP_TEXT;
            case 2:
                return EXT_HTTP_BINARY;
            case 3:
                return EXT_HTTP_JSON;
            // Any other number, 0 and negatives included, falls back to EXT_HTTP_UNKNOWN rather
            // than failing.
            default:
                return EXT_HTTP_UNKNOWN;
        }
    }

}
