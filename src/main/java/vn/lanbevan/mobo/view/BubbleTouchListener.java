/*
 * Drags the floating bubble and snaps it to an edge on release. Down records the starting window
 * position and raw touch point. Each move sets the bubble to start plus finger offset, unless a
 * menu is open or animating. Up decides whether the next click should be ignored, snaps the bubble
 * and redraws it. The method returns false, so the view's click listener still gets the tap.
 */
package vn.lanbevan.mobo.view;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

class BubbleTouchListener implements View.OnTouchListener {
	final METouchService service;

	int initialX, initialY;
	float touchDownRawX, touchDownRawY;
	int lastX = 0, lastY = 0;

	BubbleTouchListener(METouchService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// While the service is busy the bubble is hidden, and touches pass straight through.
		if (service.busy) {
			return false;
		}

		switch (event.getAction()) {

		// Neu cham vao view
		case MotionEvent.ACTION_DOWN:
			// lastX and lastY hold the position at touch-down; no other branch changes them.
			service.dragging = false;
			initialX = service.bubbleParams.x;
			initialY = service.bubbleParams.y;
			lastX = service.bubbleParams.x;
			lastY = service.bubbleParams.y;
			touchDownRawX = event.getRawX();
			touchDownRawY = event.getRawY();
			break;

		// Neu tha tay ra view
		case MotionEvent.ACTION_UP:
			// Compares the release position with the touch-down position: a move of 20 pixels or
			// more marks the next click to be ignored.
			if (service.distance(
					lastX, 
					lastY, 
					service.bubbleParams.x, 
					service.bubbleParams.y) >= 20) {
				service.ignoreClick = true;
			} else {
				service.ignoreClick = false;
			}

			service.updateScreenSize();
			service.bubbleView.updateNotifications(
					service.bubbleParams.x, 
					service.screenWidth);

			// Tính cạnh gần nhất để TouchView sát mép
			if (service.bubbleParams.y <= 100) {
				service.bubbleParams.y = 0;
			} else if (service.bubbleParams.y >= service.screenHeight - 100
					- service.bubbleHeight) {
				service.bubbleParams.y = service.screenHeight
						- service.bubbleHeight;
			} else if (service.bubbleParams.x <= service.screenWidth / 2) {
				service.bubbleParams.x = 0;
			} else if (service.bubbleParams.x > service.screenWidth / 2) {
				service.bubbleParams.x = service.screenWidth
						- service.bubbleWidth;
			}

			// In portrait the x coordinate is snapped again, to 0 or to screenWidth (not
			// screenWidth minus bubbleWidth). This happens even after a top or bottom snap.
			if (service.orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (service.bubbleParams.x > service.screenWidth / 2) {
					service.bubbleParams.x = service.screenWidth;
				} else {
					service.bubbleParams.x = 0;
				}
			}

			// Finger travel under 10 px on both axes counts as a tap, so the bubble is not
			// redrawn.
			if (Math.abs(event.getRawX() - touchDownRawX) < 10.0f
					&& Math.abs(event.getRawY() - touchDownRawY) < 10.0f) {
				service.dragging = false;
			}

			if (service.dragging) {
				synchronized (this) {
					try {
						service.bubbleView.showDelayed(service.bubbleParams);
					} catch (Exception e) {
					}

				}
			}
			service.dragging = false;

			service.checkAutoHide();
			break;

		// Neu di chuyen trong view
		case MotionEvent.ACTION_MOVE:
			service.bubbleView.meButtonImage.setAlpha(255);
			service.dragging = true;
			// Refreshed from the menus' expanded flags; while a menu is out the bubble does not
			// move.
			service.menuOpen = service.menuView.expanded || service.subMenuView.expanded;

			if (service.menuOpen)
				break;

			if (service.menuView.animating || service.subMenuView.animating)
				break;

			service.menuView.setVisibility(View.GONE);
			service.subMenuView.setVisibility(View.GONE);

			service.menuView.expanded = false;
			service.subMenuView.expanded = false;
			// Raw screen coordinates are used, so the offset does not depend on where the view
			// itself has moved.
			service.bubbleParams.x = initialX
					+ (int) (event.getRawX() - touchDownRawX);
			service.bubbleParams.y = initialY
					+ (int) (event.getRawY() - touchDownRawY);
			service.bubbleView.showDelayed(service.bubbleParams);
		}
		return false;

	}
}
