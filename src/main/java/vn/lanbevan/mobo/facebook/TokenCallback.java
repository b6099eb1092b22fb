/*
 * Receives the result of an asynchronous step, such as a Facebook access token.
 */
package vn.lanbevan.mobo.facebook;

public interface TokenCallback {
    public void onSuccess(Object value);
}
