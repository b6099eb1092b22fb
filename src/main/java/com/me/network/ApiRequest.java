package com.me.network;

import android.os.Handler;
import android.os.Looper;

import com.me.model.BaseModel;
import com.me.util.Logger;

import org.json.JSONObject;

import vn.lanbevan.sdk.lib.HTTPUtils;

/**
 * One GET to the payment service on a background thread; the answer's JSON (code, message, desc)
 * is kept and the model built from it is handed to the listener on the UI thread. No answer, or
 * one the request can't make a model of, ends in onFailed.
 */
public abstract class ApiRequest {
	private String url;
	private int code;
	private String message = "";
	private String description = "";

	public void setUrl(String url) {
		this.url = url;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The model of a well-formed answer, or null when it carries none.
	 */
	protected abstract BaseModel parse(JSONObject answer);

	public void execute(final RequestListener listener) {
		// The handler is bound to the main looper, so the listener runs on the UI thread whichever
		// thread calls execute.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// load runs on the new thread. The listener is called only after it returns.
				final BaseModel model = load();
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (model == null) {
							listener.onFailed();
						} else {
							listener.onDataReceived(model);
						}
					}
				});
			}
		}).start();
	}

	private BaseModel load() {
		try {
			JSONObject answer = new JSONObject(HTTPUtils.request(url, "GET", null));
			// Missing keys leave code at 0 and message and description empty.
			code = answer.optInt("code");
			message = answer.optString("message");
			description = answer.optString("desc");
			return parse(answer);
		} catch (Exception e) {
			Logger.log("PaymentSDK", "request failed: " + e);
			// -1 marks a request or JSON failure, and description holds the exception text.
			// message keeps its previous value.
			code = -1;
			description = e.toString();
			return null;
		}
	}
}
