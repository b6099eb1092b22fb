package vn.lanbevan.mobo.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import vn.lanbevan.mobo.sdk.AnimResources;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.sdk.lib.ResultListener;

/**
 * The Me button's side menu panel; collapsing an expanded panel plays its closing animation, whose
 * end (MenuAnimationListener) hides the content and unlocks the panel.
 */
public class SubMenuView extends FrameLayout {

	boolean expanded = false;
	boolean animating = false;
	boolean locked = false;
	boolean suppressed = false;
	boolean pendingHide = false;
	boolean pendingShow = false;
	boolean menuShown = false;

	final View contentLayout;

	public SubMenuView(Context context, ResultListener<String> listener) {
		super(context);
		contentLayout = LayoutInflater.from(context).inflate(LayoutIdResources.me_menu_left, this, false);
		contentLayout.setVisibility(View.GONE);
		addView(contentLayout);
	}

	/**
	 * Puts the panel in place beside the bubble, collapsed.
	 */
	public void show() {
		menuShown = true;
		updateLayout();
	}

	public void hide() {
		menuShown = false;
		contentLayout.clearAnimation();
		contentLayout.setVisibility(View.GONE);
		expanded = false;
		updateLayout();
	}

	public void collapse() {
		if (!expanded || animating) {
			return;
		}
		locked = true;
		pendingHide = true;
		Animation animation = AnimationUtils.loadAnimation(getContext(), AnimResources.sdk_mobo_scale_out_left);
		animation.setAnimationListener(new MenuAnimationListener(this));
		contentLayout.startAnimation(animation);
	}

	/**
	 * The panel is in the window while shown.
	 */
	void updateLayout() {
		setVisibility(menuShown ? View.VISIBLE : View.GONE);
	}
}
