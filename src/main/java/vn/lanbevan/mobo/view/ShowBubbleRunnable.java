/*
 * Makes the bubble's root view visible; showDelayed posts it 50 ms after adding that view to the
 * window.
 */
package vn.lanbevan.mobo.view;

import android.view.View;

class ShowBubbleRunnable implements Runnable {

	final NotifyBubbleView owner;

	ShowBubbleRunnable(NotifyBubbleView owner) {

		this.owner = owner;
	}

	@Override
	public void run() {

		this.owner.rootView.setVisibility(View.VISIBLE);
	}
}
