package com.sromku.simple.fb.b;

import android.os.Bundle;

/**
 * A feed post; built by h, its fields are the graph parameters of the post.
 */
public class f {

	private final Bundle a;

	f(Bundle bundle) {
		this.a = bundle;
	}

	public Bundle a() {
		return a;
	}
}
