/*
 * Callback for a Back press taken before the input method handles it.
 */
package com.selneza.aow.utils.view;

public interface BackKeyListener {
	void onBackKey();
}
