/*
 * Builds the dialog's list from the answer's data object. Each method entry gets a model type
 * chosen by its code. The inherited title, count and entries fields are filled so PaymentList
 * readers see the same methods.
 */
package com.me.model;

import com.me.payment.PaymentList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The payment list answer's data: a title and the methods, in the server's order.
 */
public class PaymentListModel extends PaymentList {
	public final PaymentMethodModel[] methods;

	public PaymentListModel(JSONObject data) {
		title = data.optString("title");
		JSONArray list = data.optJSONArray("methods");
		count = list == null ? 0 : list.length();
		methods = new PaymentMethodModel[count];
		for (int i = 0; i < count; i++) {
			JSONObject method = list.optJSONObject(i);
			String code = method.optString("code");
			// For example, codes [webpay, sms] give a WebPaymentModel, then a plain
			// PaymentMethodModel.
			if ("inapp_google".equals(code)) {
				methods[i] = new InappPaymentModel(method);
			} else if ("webpay".equals(code)) {
				methods[i] = new WebPaymentModel(method);
			} else {
				methods[i] = new PaymentMethodModel(method);
			}
		}
		// entries and methods are the same array, not two copies.
		entries = methods;
	}
}
