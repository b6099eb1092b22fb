package com.me.network;

import com.me.model.BaseModel;

/**
 * Receives the outcome of an ApiRequest on the UI thread.
 */
public interface RequestListener {
	/**
	 * Called when no model came back: no answer, unparsable JSON, or parse returned null.
	 */
	void onFailed();

	void onDataReceived(BaseModel model);
}
