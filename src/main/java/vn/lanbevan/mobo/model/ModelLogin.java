package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.sdk.lib.Preference;

/**
 * Login result from JSON; user_id and access_token use the same preference keys as
 * ModelMoboUserInfo, so each class can overwrite the other's stored values.
 */
public class ModelLogin {
	private static ModelLogin instance = null;
	@SerializedName("user_id")
	private String userID;
	@SerializedName("access_token")
	private String accessToken;

	private ModelLogin() {
	}

	/**
	 * Set instance's value
	 * @param value
	 */
	public static void setInstance(ModelLogin value) {
		instance = value;
	}

	/**
	 * Get instance
	 * @return
	 */
	public static ModelLogin getInstance() {
		if (instance == null) {
			instance = new ModelLogin();
		}
		return instance;
	}

	/**
	 * Clear the user id and access token of the instance
	 */
	public void clear() {
		// Acts on the shared instance, not this object, so calling it on another instance has no
		// effect on itself.
		getInstance().setAccessToken("");
		getInstance().setUserId("");
		// The payment side reads the same token from ModelMoboUserInfo.
		ModelMoboUserInfo.getInstance().setUserAccessToken("");
	}
	
	public void setUserId(String userId) {
	    this.userID = userId;
	}

	/**
	 * Save to share preferences
	 */
	public void saveToPreferences() {
		// Saves the shared instance's values; Preference must be initialized already.
		Preference.getInstance().save("mobo_sdk_user_id", getInstance().getUserId());
		Preference.getInstance().save("mobo_sdk_access_token", getInstance().getAccessToken());
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	
	/**
	 * Load data from share preferences
	 */
	public void loadFromPreferences() {
		try {
			// Initializes Preference with the application context; empty stored values leave
			// fields as they are, and errors are logged, so the login layer shows.
			Preference.getInstance(MoboSDK.getInstance().getActivity().getApplicationContext());
			
			String uid = Preference.getInstance().get("mobo_sdk_user_id");
			if (uid != null && !"".equals(uid)) {
				getInstance().setUserId(uid);
			}
			
			String token = Preference.getInstance().get("mobo_sdk_access_token");
			if (token != null && !"".equals(token)) {
				getInstance().setAccessToken(token);
			}
		} catch (Exception ex) {
			MoboLogger.getInstance().logError("ModelLogin", "loadFromPreferences Error: " + ex.getMessage());
		}
	}
	
	/**
	 * Null is turned into "" and stored.
	 */
	public String getUserId() {
		if (userID == null)
			userID = "";
		return userID;
	}

	public String getAccessToken() {
		if (accessToken == null)
			accessToken = "";
		return accessToken;
	}

	@Override
	public String toString() {
		return "ModelLogin [userID=" + userID + ", accessToken="
				+ accessToken + "]";
	}

}
