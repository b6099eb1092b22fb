/*
 * Opens a URL in another app from the UI thread: market links go straight to the store app, other
 * links through a chooser titled by R.string.open_url. If starting fails for a market link, the
 * same path is opened on the Play Store website instead.
 */
package com.selneza.aow.utils.net;

import android.content.Intent;
import android.net.Uri;

import com.selneza.aow.AppActivity;
import com.selneza.aow.R;
import com.selneza.aow.utils.system.AppLog;

final class OpenUrlTask implements Runnable {

	final String url;

	OpenUrlTask(String url) {

		this.url = url;
	}

	@Override
	public void run() {

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			if(url.indexOf("market://") != -1){
				AppActivity.instance.startActivity(intent);
			}
			else{
				AppActivity.instance.startActivity(Intent.createChooser(intent, AppActivity.instance.getString(R.string.open_url)));
			}


		} catch (Exception e) {
			if (url.indexOf("market://") != -1) {

				// The part after the scheme, wherever it stands, on the web store.
				String newurl = "http://play.google.com/store/apps/" + url.substring(url.indexOf("market://") + "market://".length());

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));

				AppActivity.instance.startActivity(Intent.createChooser(intent, AppActivity.instance.getString(R.string.open_url)));
			} else {
				// Failures for other links are only logged.
				AppLog.logException("GlibHttpConnection", e);
			}
		}
	}
}
