package com.me.model;

import org.json.JSONObject;

/**
 * A payment method paid on a web page.
 */
public class WebPaymentModel extends PaymentMethodModel {
	private final String url;

	public WebPaymentModel(JSONObject json) {
		super(json);
		// Without a "url" key the url is an empty string, not null.
		url = json.optString("url");
	}

	public String getUrl() {
		return url;
	}
}
