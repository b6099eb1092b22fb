/*
 * Plain row data: title, subtitle, icon resource id and price text.
 */
package vn.lanbevan.paymentsdk;

public class PaymentItem {
	public String title;
	public String subtitle;
	public int iconRes;
	public String price;
}
