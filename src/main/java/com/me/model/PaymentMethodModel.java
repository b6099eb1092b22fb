package com.me.model;

import org.json.JSONObject;

import vn.lanbevan.paymentsdk.Drawables;

/**
 * One payment method of the list answer: its code (inapp_google, webpay, ...), title and icon.
 */
public class PaymentMethodModel extends BaseModel {
	private final String code;
	private final String title;

	/**
	 * A missing code or title reads as an empty string, not null.
	 */
	public PaymentMethodModel(JSONObject json) {
		code = json.optString("code");
		title = json.optString("title");
	}

	public String getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The drawable id of the method's icon.
	 */
	public int getIcon() {
		if ("inapp_google".equals(code)) {
			return Drawables.sdk_payment_ico_mopay_inapp;
		} else if ("webpay".equals(code)) {
			return Drawables.sdk_payment_ico_mopay_bank;
		}
		// Any other code, an empty one included, gets the generic icon.
		return Drawables.sdk_payment_ico_mopay;
	}
}
