/*
 * Dims the bubble's button image to alpha 170 when run, unless a drag is in progress.
 */
package vn.lanbevan.mobo.view;

class DimBubbleRunnable implements Runnable {

	final NotifyBubbleView owner;

	DimBubbleRunnable(NotifyBubbleView owner) {

		this.owner = owner;
	}

	@Override
	public void run() {

		if (!this.owner.dragging) {
			this.owner.meButtonImage.setAlpha(170);
		}
	}
}
