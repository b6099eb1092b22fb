package com.selneza.aow.utils.webview;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.selneza.aow.AppActivity;

/**
 * Keeps the one WebView the game shows over the background layout. Called on the UI thread by the
 * webview runnables. The cash page answers through its JavaScript object "BackHandler"
 * (BackHandler.onResponse(text)), and the text goes to the game on the game thread.
 */
public class BackHandler {

	/**
	 * The only WebView on screen; null when none is shown. Each show replaces it.
	 */
	private static WebView webView = null;

	public static void showWebview(String url, int x, int y, int width, int height) {
		show(url, x, y, width, height, false);
	}

	public static void showWebviewForCash(String url, int x, int y, int width, int height) {
		show(url, x, y, width, height, true);
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private static void show(String url, int x, int y, int width, int height, boolean cash) {
		// The old view goes first, so the layout never holds two WebViews and the old one is not
		// left undestroyed.
		destroyWebview();
		webView = new WebView(AppActivity.instance);
		// Links open in this view, not in a browser.
		webView.setWebViewClient(new WebViewClient());
		// Only cash pages get JavaScript and the BackHandler bridge. Plain pages load with script
		// off.
		if (cash) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.addJavascriptInterface(new BackHandler(), "BackHandler");
		}
		// x and y become left and top margins in the background layout, in pixels, like width and
		// height.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = x;
		params.topMargin = y;
		AppActivity.instance.getBackgroundLayout().addView(webView, params);
		webView.loadUrl(url);
	}

	public static void setWebviewHidden(boolean hidden) {
		if (webView != null) {
			webView.setVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * Does nothing when no view is shown. The view leaves its parent before destroy().
	 */
	public static void destroyWebview() {
		if (webView != null) {
			AppActivity.instance.getBackgroundLayout().removeView(webView);
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * Called by the cash page's script, off the UI thread.
	 */
	@JavascriptInterface
	public void onResponse(String response) {
		// Posted rather than handled here, so the game sees the answer on its own thread.
		AppActivity.instance.gameEngine.runOnGameThread(new WebviewResponseTask(response));
	}
}
