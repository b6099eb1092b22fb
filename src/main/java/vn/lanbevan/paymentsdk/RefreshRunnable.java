/*
 * Runnable that calls the owner's recallPayment when run.
 */
package vn.lanbevan.paymentsdk;

class RefreshRunnable implements Runnable {
	final PaymentSdk owner;
	
	RefreshRunnable(PaymentSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.recallPayment();
	}
}
