package vn.lanbevan.mobo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.sdk.lib.ResultListener;

/**
 * The Me button's main menu panel, a window of its own beside the bubble; its content starts
 * collapsed.
 */
public class MenuView extends FrameLayout {

	boolean expanded = false;
	boolean animating = false;
	boolean locked = false;
	boolean suppressed = false;

	final View contentLayout;

	public MenuView(Context context, ResultListener<String> listener) {
		this(context, LayoutIdResources.me_menu);
	}

	MenuView(Context context, int layout) {
		super(context);
		// Inflated with attachToRoot false and added by hand, so contentLayout is this view's
		// direct child.
		contentLayout = LayoutInflater.from(context).inflate(layout, this, false);
		contentLayout.setVisibility(View.GONE);
		addView(contentLayout);
	}

	/**
	 * Puts the panel in place beside the bubble, collapsed.
	 */
	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		// Collapsing before hiding means the next show() starts collapsed.
		collapse();
		setVisibility(View.GONE);
	}

	/**
	 * Only the content hides. The panel itself keeps its visibility.
	 */
	public void collapse() {
		contentLayout.setVisibility(View.GONE);
		expanded = false;
	}
}
