package com.sromku.simple.fb.b;

import android.os.Bundle;

/**
 * A feed post; built by FeedBuilder, its fields are the graph parameters of the post.
 */
public class Feed {

	private final Bundle bundle;

	/**
	 * Package-private, so feeds come only from FeedBuilder.build().
	 */
	Feed(Bundle bundle) {
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
