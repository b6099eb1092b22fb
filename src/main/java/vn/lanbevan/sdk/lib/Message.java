package vn.lanbevan.sdk.lib;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * A server answer: {"code": "...", "message": "...", "data": {...}}.
 */
public class Message {

	/**
	 * One shared Gson serves all parsing in this class.
	 */
	public static final Gson GSON = new Gson();

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private JsonElement data;

	/**
	 * Null when the text is not JSON of that type.
	 */
	public static <T> T fromJson(String json, Class<T> type) {
		try {
			// Gson also gives null for null or empty text.
			return GSON.fromJson(json, type);
		} catch (JsonParseException e) {
			return null;
		}
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The data object read as the given model; null when the answer has none.
	 */
	public <T> T getDataObject(Class<T> type) {
		if (data == null || data.isJsonNull()) {
			return null;
		}
		// Unlike fromJson, data that does not match the model throws instead of giving null.
		return GSON.fromJson(data, type);
	}

	@Override
	public String toString() {
		return "Message [code=" + code + ", message=" + message + ", data=" + data + "]";
	}
}
