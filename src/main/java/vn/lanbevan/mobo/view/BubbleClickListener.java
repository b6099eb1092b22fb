/*
 * Handles taps on the floating bubble. A tap right after a drag is dropped, and nothing happens
 * when all four notification kinds are off. A locked menu opens the account layer at once. Any
 * other tap must pass a debounce and several state checks; it then schedules the idle check, adds
 * to the click count that AutoHideTask reads, and either collapses the menus or opens the account
 * layer.
 */
package vn.lanbevan.mobo.view;

import android.graphics.Rect;
import android.view.View;

import vn.lanbevan.mobo.model.NotificationSettings;
import vn.lanbevan.mobo.sdk.DrawableResources;
import vn.lanbevan.mobo.util.EventManager;

class BubbleClickListener implements View.OnClickListener {
	final METouchService service;

	BubbleClickListener(METouchService service) {
		this.service = service;
	}

	@Override
	public void onClick(View v) {
		// Bo qua cu click ngay sau khi keo nut
		if (service.ignoreClick) {
			// Clears the flag so that only the one click following a drag is dropped.
			service.ignoreClick = false;
			return;
		}

		NotificationSettings setting = NotificationSettings.getInstance();

		if (!setting.isChatEnabled() && !setting.isGameEnabled()
				&& !setting.isEventEnabled() && !setting.isGmEnabled())
			return;

		// Neu menu dang dc khoa cho hanh dong lien quan toi moboaccountlayer
		if (service.menuView.locked || service.subMenuView.locked) {
			service.menuOpen = false;

			service.menuView.hide();
			service.subMenuView.collapse();

			// The bubble is set to the default icon at full opacity before the account layer
			// opens.
			service.bubbleView.showDelayed(service.bubbleParams);
			service.bubbleIcon = DrawableResources.sdk_aow_ico_bubble;
			service.bubbleView.meButtonImage.setImageResource(service.bubbleIcon);
			service.bubbleView.meButtonImage.setAlpha(255);
			service.bubbleView.onDetached();
			service.bubbleView.dragging = true;

			// showLayer builds a new AccountView on the application context and hands it to
			// EventManager.
			service.showLayer(new Rect(service.menuParams.x,
					service.menuParams.y, service.bubbleWidth, service.bubbleHeight));
			service.menuOpen = true;

			return;
		}

		if (!EventManager.bubbleEnabled)
			return;

		// A 400 ms debounce, and lastClickTime moves only on taps that pass. Example: taps at
		// 1000, 1300 and 1450 ms; the 1300 one is dropped, and the 1450 one passes because
		// 1450-1000=450.
		if (service.currentTime() - service.lastClickTime <= 400)
			return;

		service.lastClickTime = service.currentTime();

		// Posted on every tap that passes the debounce, even when a later check returns.
		// IdleCheckTask closes the menus if no further tap comes within five seconds.
		service.scheduleAutoHide();

		if (!service.canShowMenu)
			return;

		if (service.menuView.animating || service.subMenuView.animating)
			return;

		// Neu dang trong qua trinh an / hien (suppressed)
		if (service.busy)
			return;

		if (service.bubbleView.rootView.getVisibility() != View.VISIBLE)
			return;

		// AutoHideTask reads this count and sets it back to zero.
		service.clickCount++;
		
		// menuOpen is a Boolean, so this compare unboxes it.
		if (service.menuOpen == true) {
			
			service.menuOpen = false;
			service.menuView.collapse();
			service.subMenuView.hide();
			service.resetBubbleIcon();
		} else {
			service.bubbleView.showDelayed(service.bubbleParams);
			service.bubbleIcon = DrawableResources.sdk_aow_ico_bubble;
			service.bubbleView.meButtonImage.setImageResource(service.bubbleIcon);
			service.bubbleView.meButtonImage.setAlpha(255);
			service.bubbleView.onDetached();
			service.bubbleView.dragging = true;
			service.showLayer(new Rect(service.menuParams.x,
					service.menuParams.y, service.bubbleWidth, service.bubbleHeight));
			service.menuOpen = true;
		}
	}
}
