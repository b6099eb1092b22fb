package vn.lanbevan.mobo.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import vn.lanbevan.mobo.sdk.AnimResources;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.sdk.lib.ResultListener;

/**
 * The Me button's side menu panel; collapsing an expanded panel plays its closing animation, whose
 * end (MenuAnimationListener) hides the content and unlocks the panel.
 */
public class SubMenuView extends MenuView {

	boolean pendingHide = false;
	boolean pendingShow = false;
	boolean menuShown = false;

	public SubMenuView(Context context, ResultListener<String> listener) {
		super(context, LayoutIdResources.me_menu_left);
	}

	@Override
	public void show() {
		menuShown = true;
		updateLayout();
	}

	@Override
	public void hide() {
		menuShown = false;
		contentLayout.clearAnimation();
		contentLayout.setVisibility(View.GONE);
		expanded = false;
		updateLayout();
	}

	@Override
	public void collapse() {
		// Does nothing when already folded or while an animation runs; locked and pendingHide stay
		// set until that animation ends.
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
