package com.sromku.simple.fb.b;

import android.os.Bundle;

/**
 * Builder of a feed post f.
 */
public class h {

	private final Bundle a = new Bundle();

	public h b(String message) {
		return g("message", message);
	}

	public h a(String name) {
		return g("name", name);
	}

	public h e(String description) {
		return g("description", description);
	}

	public h f(String caption) {
		return g("caption", caption);
	}

	public h d(String picture) {
		return g("picture", picture);
	}

	public h c(String link) {
		return g("link", link);
	}

	private h g(String key, String value) {
		a.putString(key, value);
		return this;
	}

	public f a() {
		return new f(new Bundle(a));
	}
}
