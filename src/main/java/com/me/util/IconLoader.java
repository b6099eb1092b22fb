package com.me.util;

import android.app.Activity;
import android.widget.ProgressBar;

/**
 * The spinning view shown while icons of one kind load.
 */
public class IconLoader extends ProgressBar {
	public IconLoader(Activity activity, String name) {
		super(activity);
		setIndeterminate(true);
		// The name becomes the content description, so accessibility services read it aloud.
		setContentDescription(name);
	}
}
