/*
 * Listens to a SubMenuView animation. It marks the menu as animating when the animation starts.
 * When it ends, it hides the content and clears the expanded, pending and locked flags before
 * updating the layout.
 */
package vn.lanbevan.mobo.view;

import android.view.View;
import android.view.animation.Animation;

class MenuAnimationListener implements Animation.AnimationListener {
	final SubMenuView menuView;

	MenuAnimationListener(SubMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		 menuView.contentLayout.setVisibility(View.GONE);

         menuView.animating = false;
         menuView.expanded = false;
         menuView.pendingHide = false;
         menuView.pendingShow = false;
         menuView.menuShown = true;
         menuView.locked = false;
         menuView.updateLayout();		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// BubbleTouchListener, BubbleClickListener and AutoHideTask check this flag before they
		// act.
		menuView.animating = true;
	}
}
