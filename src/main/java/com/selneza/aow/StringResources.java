package com.selneza.aow;

/**
 * The price string of each store product, read by GEStoreUtils.getProductPrice through
 * reflection: one field per product id, dots replaced by underscores.
 */
public class StringResources {
	/**
	 * Each field name must be the product id with dots as underscores, e.g.
	 * "android.test.purchased" becomes android_test_purchased. A renamed field is not found.
	 */
	public static final int android_test_purchased = R.string.android_test_purchased;
	public static final int android_test_canceled = R.string.android_test_canceled;
	public static final int android_test_refunded = R.string.android_test_refunded;
	public static final int android_test_item_unavailable = R.string.android_test_item_unavailable;
}
