/*
 * Checks the web views the game opens through CommonUtils, a plain page and a payment page, placed
 * on the activity's background layout. Each CommonUtils call runs on its own thread, and the test
 * keeps the UI thread running until that thread ends. shown() returns the first WebView child of
 * the layout, or null when there is none.
 */
package com.selneza.aow.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.selneza.aow.GameTestBase;
import com.selneza.aow.utils.commonTools.CommonUtils;

import org.junit.Test;

import standin.EngineRecorder;

public class WebviewTest extends GameTestBase {

	/** Makes the engine's blocking call from another thread; the UI thread runs until it returns. */
	private static void fromGame(Runnable call) {
		Thread game = new Thread(call);
		game.start();
		// Waiting for the thread to end, instead of joining it, leaves the UI thread free to run
		// the work the call is blocked on.
		waitFor(() -> !game.isAlive());
	}

	private WebView shown() {
		RelativeLayout layout = activity.getBackgroundLayout();
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof WebView) {
				return (WebView) layout.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void createHideAndDestroyEachReturnAlsoWhenCalledFirst() {
		// Hiding and destroying before any web view exists still have to return rather than block.
		fromGame(() -> CommonUtils.hideWebview(true));
		fromGame(CommonUtils::destroyWebview);
		fromGame(() -> CommonUtils.createWebview("http://127.0.0.1/notice", 10, 20, 300, 200));
		WebView view = shown();
		assertEquals("http://127.0.0.1/notice", shadowOf(view).getLastLoadedUrl());
		RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) view.getLayoutParams();
		// The four numbers become the left margin, top margin, width and height of the view on the
		// layout.
		assertEquals(10, place.leftMargin);
		assertEquals(20, place.topMargin);
		assertEquals(300, place.width);
		assertEquals(200, place.height);

		fromGame(() -> CommonUtils.hideWebview(true));
		// hideWebview(true) sets the view to GONE and hideWebview(false) sets it to VISIBLE.
		// Destroying it removes the view from the layout.
		assertEquals(View.GONE, view.getVisibility());
		fromGame(() -> CommonUtils.hideWebview(false));
		assertEquals(View.VISIBLE, view.getVisibility());
		fromGame(CommonUtils::destroyWebview);
		assertNull(shown());
	}

	@Test
	public void cashPageAnswerReachesTheGame() {
		fromGame(() -> CommonUtils.CreateWebviewForCash("http://127.0.0.1/cash", 0, 0, 400, 300));
		WebView view = shown();
		assertEquals("http://127.0.0.1/cash", shadowOf(view).getLastLoadedUrl());
		// The payment page runs with JavaScript enabled and has a BackHandler interface registered
		// for its script.
		assertTrue(view.getSettings().getJavaScriptEnabled());

		// What the page's script does: BackHandler.onResponse(text)
		((BackHandler) shadowOf(view).getJavascriptInterface("BackHandler")).onResponse("{\"paid\":1}");
		waitFor(() -> EngineRecorder.calls("OnWebviewResponse").size() == 1);
		// The page's text reaches the game unchanged as the first argument of OnWebviewResponse.
		assertEquals("{\"paid\":1}", EngineRecorder.calls("OnWebviewResponse").get(0)[0]);
	}
}
