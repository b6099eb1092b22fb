package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server clock from the ntp answer, in seconds.
 */
public class ModelNTP {

	/**
	 * Gson fills this from the "timestamps" key. It stays 0 when the key is missing.
	 */
	@SerializedName("timestamps")
	private long timestamps;

	public long getTimestamps() {
		return timestamps;
	}
}
