package com.me.net;

import com.me.model.BaseModel;
import com.me.model.PaymentListModel;
import com.me.network.ApiRequest;

import org.json.JSONObject;

/**
 * Fetches the payment methods; an answer without the list (an error code) fails.
 */
public class PaymentListRequest extends ApiRequest {
	@Override
	protected BaseModel parse(JSONObject answer) {
		JSONObject data = answer.optJSONObject("data");
		// A null model makes ApiRequest call onFailed. The request's code and message still hold
		// the answer's values.
		return data == null ? null : new PaymentListModel(data);
	}
}
