package com.me.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Google in-app payment: the products on sale, each with the server's transaction id.
 */
public class InappPaymentModel extends PaymentMethodModel {
	public final int productCount;
	public final Product[] products;

	public InappPaymentModel(JSONObject json) {
		super(json);
		JSONArray list = json.optJSONArray("products");
		// A missing "products" array gives zero products, not an error.
		productCount = list == null ? 0 : list.length();
		products = new Product[productCount];
		for (int i = 0; i < productCount; i++) {
			products[i] = new Product(list.optJSONObject(i));
		}
	}

	/**
	 * The icon every product row shows: the method's own.
	 */
	public int getIconRes() {
		return getIcon();
	}

	/**
	 * Each getter reads the product's JSON on every call. A missing key reads as an empty string.
	 */
	public static class Product {
		private final JSONObject json;

		Product(JSONObject json) {
			this.json = json;
		}

		public String getName() {
			return json.optString("name");
		}

		public String getPrice() {
			return json.optString("price");
		}

		public String getMessage() {
			return json.optString("message");
		}

		public String getItemId() {
			return json.optString("item_id");
		}

		public String getTransactionId() {
			return json.optString("transaction_id");
		}
	}
}
