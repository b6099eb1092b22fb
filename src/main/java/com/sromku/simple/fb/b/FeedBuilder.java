/*
 * Collects feed post parameters in a Bundle through chained setters and gives Feed a copy on
 * build, so setter calls made on this builder afterwards do not change a Feed already built.
 */
package com.sromku.simple.fb.b;

import android.os.Bundle;

/**
 * Builder of a feed post Feed.
 */
public class FeedBuilder {

	private final Bundle bundle = new Bundle();

	public FeedBuilder setMessage(String message) {
		return put("message", message);
	}

	public FeedBuilder setName(String name) {
		return put("name", name);
	}

	public FeedBuilder setDescription(String description) {
		return put("description", description);
	}

	public FeedBuilder setCaption(String caption) {
		return put("caption", caption);
	}

	public FeedBuilder setPicture(String picture) {
		return put("picture", picture);
	}

	public FeedBuilder setLink(String link) {
		return put("link", link);
	}

	/**
	 * Setting the same key again replaces its earlier value.
	 */
	private FeedBuilder put(String key, String value) {
		bundle.putString(key, value);
		return this;
	}

	public Feed build() {
		return new Feed(new Bundle(bundle));
	}
}
