package com.me.util;

import android.content.Context;

import java.io.File;

/**
 * The folder, under the app's cache, that holds the payment method icons of one kind.
 */
public class IconCache {
	final File folder;

	public IconCache(Context context, String name) {
		folder = new File(context.getCacheDir(), name);
		// Missing parent folders are created too. An existing folder is left as it is.
		folder.mkdirs();
	}
}
