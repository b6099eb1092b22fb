package com.me.model;

import android.text.Html;

import org.json.JSONObject;

/**
 * A payment service answer, read by key.
 */
public class ResponseModel extends BaseModel {
	private final JSONObject json;

	public ResponseModel(JSONObject json) {
		this.json = json;
	}

	/**
	 * A missing or non-numeric value reads as 0.
	 */
	public int getInt(String key) {
		return json.optInt(key);
	}

	public String getString(String key) {
		// A missing key reads as an empty string.
		return json.optString(key);
	}

	/**
	 * The value as text to show: markup in it is rendered to plain text.
	 */
	public String getText(String key) {
		return Html.fromHtml(getString(key)).toString();
	}
}
