package vn.lanbevan.sdk.lib;

/**
 * Answer of an asynchronous call: the result on success, an error text on failure.
 */
public interface ResultListener<T> {

	void onSuccess(T result);

	void onFail(String error);
}
