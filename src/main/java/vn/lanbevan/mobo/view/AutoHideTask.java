/*
 * Runs one second after each METouchService.resetBubbleIcon call. If both menus are gone and the
 * bubble took fewer than three clicks since the last run, it hides the menus and makes the bubble
 * transparent. It then zeroes the click count.
 */
package vn.lanbevan.mobo.view;

import android.view.View;

import vn.lanbevan.mobo.sdk.DrawableResources;

class AutoHideTask implements Runnable {

	final METouchService service;
	
	AutoHideTask(METouchService service) {
		this.service = service;
	}
	
	@Override
	public void run() {
		// While either menu is still visible the task returns at once and leaves clickCount as it
		// is.
		if (service.menuView.getVisibility() != View.GONE || service.subMenuView.getVisibility() != View.GONE) {
			return;
		}
		
		// Three or more clicks count as active use, so the bubble stays as it is, but the counter
		// is still zeroed below.
		if (service.clickCount < 3) {
			if (!service.menuView.expanded && !service.subMenuView.expanded 
					&& service.menuView.getVisibility() == View.GONE
					&& service.subMenuView.getVisibility() == View.GONE
					&& !service.menuView.animating && !service.subMenuView.animating
					&& service.bubbleIcon != DrawableResources.sdk_aow_ico_bubble) {
				
				service.menuView.hide();
				service.subMenuView.collapse();
				service.bubbleView.setTransparentBackground();
				service.checkAutoHide();
			}
		}
		
		service.clickCount = 0;
	}
}
