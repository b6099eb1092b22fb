package vn.lanbevan.mobo.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.concurrent.Executor;

import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.view.BaseLayerView;
import vn.lanbevan.mobo.view.dialog.AlertDialog2;

/**
 * Shows the SDK's layers, one at a time, in a full-screen overlay over the SDK activity, and hands
 * server results posted on its event bus to the current layer on the UI thread.
 */
public class EventManager {

	private static EventManager instance;

	public static boolean bubbleEnabled = true;

	public static boolean bubbleVisible = false;

	private final Handler uiHandler = new Handler(Looper.getMainLooper());

	/**
	 * With this executor, AsyncEventBus delivers every posted result on the main thread, so
	 * subscribers may touch views.
	 */
	private final EventBus eventBus = new AsyncEventBus(new Executor() {
		@Override
		public void execute(Runnable command) {
			uiHandler.post(command);
		}
	});

	private Activity overlayActivity;

	private FrameLayout overlay;

	private ProgressBar loadingView;

	private BaseLayerView currentLayer;

	/**
	 * Zero until setLayoutBounds runs, so a layer shown before that is 0 by 0.
	 */
	private int left, top, width, height;

	private EventManager() {
		// Registered in the constructor, so onResult hears every post from the start.
		eventBus.register(this);
	}

	public static EventManager getInstance() {
		if (instance == null) {
			instance = new EventManager();
		}
		return instance;
	}

	public EventBus getEventBus() {
		return eventBus;
	}

	@Subscribe
	public void onResult(ModelReturnMessage result) {
		// Results posted while no layer is shown are dropped.
		if (currentLayer != null) {
			currentLayer.handleResult(result);
		}
	}

	/**
	 * True once the SDK has its activity.
	 */
	public boolean isReady() {
		return MoboSDK.getInstance().getActivity() != null;
	}

	public void setLayoutBounds(int left, int top, int width, int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	/**
	 * Replaces the current layer with this one, at the bounds last set.
	 */
	public void showLayer(BaseLayerView layer) {
		// overlay() may reset currentLayer when the activity has changed, so it must run before
		// the check below.
		FrameLayout root = overlay();
		if (currentLayer != null) {
			root.removeView(currentLayer);
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = left;
		params.topMargin = top;
		root.addView(layer, params);
		currentLayer = layer;
		root.setVisibility(View.VISIBLE);
	}

	public void hideLayer() {
		if (overlay != null) {
			// This also removes the loading spinner.
			overlay.removeAllViews();
			overlay.setVisibility(View.GONE);
		}
		currentLayer = null;
	}

	public BaseLayerView getCurrentLayer() {
		return currentLayer;
	}

	public void showLoading() {
		FrameLayout root = overlay();
		// A spinner built for an older activity is rebuilt for the current one.
		if (loadingView == null || loadingView.getContext() != overlayActivity) {
			loadingView = new ProgressBar(overlayActivity);
		}
		// Added only when it has no parent, since adding a view that already has one throws
		// IllegalStateException.
		if (loadingView.getParent() == null) {
			root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
		root.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		// With a layer showing, the overlay stays up. With none, it hides.
		if (loadingView != null && loadingView.getParent() != null) {
			overlay.removeView(loadingView);
			if (currentLayer == null) {
				overlay.setVisibility(View.GONE);
			}
		}
	}

	public void showErrorDialog(String message, String title, String button) {
		showMessageDialog(message, title, button);
	}

	public void showMessageDialog(String message, String title, String button) {
		// Shown on the SDK's current activity.
		new AlertDialog2(MoboSDK.getInstance().getActivity(), title, message, button, null).show();
	}

	/**
	 * The overlay of the SDK's current activity, added over its content the first time.
	 */
	private FrameLayout overlay() {
		Activity activity = MoboSDK.getInstance().getActivity();
		// A new activity gets a new overlay. The old overlay stays in the old activity, and the
		// layer reference is dropped.
		if (overlay == null || overlayActivity != activity) {
			overlayActivity = activity;
			currentLayer = null;
			overlay = new FrameLayout(activity);
			// Takes the touches meant for the layer so they don't reach the game below.
			overlay.setClickable(true);
			// addContentView stacks the overlay above the activity's existing content.
			activity.addContentView(overlay, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		return overlay;
	}
}
