package com.me.net;

import com.me.model.BaseModel;
import com.me.model.ResponseModel;
import com.me.network.ApiRequest;

import org.json.JSONObject;

/**
 * A payment call whose every answer, success or error code, goes to the listener.
 */
public class PaymentRequest extends ApiRequest {
	@Override
	protected BaseModel parse(JSONObject answer) {
		// The model is never null, so error answers also reach onDataReceived. The listener must
		// check getCode.
		return new ResponseModel(answer);
	}
}
