/*
 * Base for dialog-like layers shown through EventManager. The constructor sets a static showing
 * flag and gives EventManager a centred square as the layer bounds. Subclasses inherit a
 * network-error dialog for empty results, and a secondary button that closes the layer.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import vn.lanbevan.mobo.model.ModelReturnMessage;
import vn.lanbevan.mobo.sdk.MoboResourceIds;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.util.EventManager;

public class BaseLayerView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Static, so one flag is shared by all layers: building any layer sets it, and close clears
	 * it.
	 */
	public static boolean isShowing = false;

	public Button primaryButton;
	public Button secondaryButton;
	public String layerTag = "";

	protected View contentView;

	private int layoutWidth = LayoutParams.MATCH_PARENT;
	private int layoutHeight = LayoutParams.MATCH_PARENT;

	public BaseLayerView(Context context) {
		super(context);
		// Called from the constructor, so an override in a subclass runs before that subclass's
		// fields are set.
		this.markShown();
		setLayoutBounds(context);
	}

	protected void markShown() {
		isShowing = true;
	}

	public void setLayoutBounds(Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		MoboSDK.getInstance().getActivity().getWindowManager()
				.getDefaultDisplay().getMetrics(displayMetrics);
		// The square's side is 90% of the shorter screen side, centred on the screen. Example:
		// 1080x1920 gives width 972, left 540-486=54, top 960-486=474.
		int width = (int) (Math.min(displayMetrics.widthPixels,
				displayMetrics.heightPixels) * 0.9);
		int left = displayMetrics.widthPixels / 2 - width / 2;
		int top = displayMetrics.heightPixels / 2 - width / 2;
		EventManager.getInstance().setLayoutBounds(left, top, width, width);
	}

	public void handleResult(ModelReturnMessage result) {
		// A null result or null message is shown as a network failure. Subclasses call this first
		// and return on the same check.
		if (result == null || result.getMessage() == null) {
			EventManager.getInstance().showErrorDialog(
					getResources().getString(
							MoboResourceIds.error_dialog_network_fail),
					getResources().getString(
							MoboResourceIds.error_dialog_title),
					getResources().getString(
							MoboResourceIds.error_dialog_button));
		}
	}

	public void onPrimaryClick() {

	}

	public void close() {
		isShowing = false;
		EventManager.getInstance().hideLayer();
	}

	/**
	 * Returns the top offset of the same centred square that setLayoutBounds uses, not a height.
	 * On 1080x1920 it is 474.
	 */
	public int getStandarLayoutHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		MoboSDK.getInstance().getActivity().getWindowManager()
				.getDefaultDisplay().getMetrics(displayMetrics);
		int width = (int) (Math.min(displayMetrics.widthPixels,
				displayMetrics.heightPixels) * 0.9);
		int top = displayMetrics.heightPixels / 2 - width / 2;
		return top;
	}

	@Override
	public void onClick(View v) {
		// primaryButton and secondaryButton stay null unless a subclass sets them, and then
		// neither compare matches.
		if (v == primaryButton) {
			onPrimaryClick();
		}

		if (v == secondaryButton) {
			close();
		}
	}

}
