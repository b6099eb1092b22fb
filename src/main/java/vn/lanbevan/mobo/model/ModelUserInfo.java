/*
 * Holds one user record read from JSON through Gson. The shared instance exists only after
 * setInstance stores one, and the getters return "" instead of null.
 */
package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model of User
 *
 */
public class ModelUserInfo {
	private static ModelUserInfo instance = null;
	@SerializedName("user_id")
	private String userId;
	@SerializedName("user_name")
	private String userName;
	@SerializedName("email")
	private String email;
	@SerializedName("fb_id")
	private String fbId;
	@SerializedName("create_date")
	private String createDate;
	/**
	 * This default is kept when the value is never set.
	 */
	@SerializedName("active")
	private String active = "N";
	
	private ModelUserInfo() {
		
	}

    /**
     * Unlike the other models, this does not create an instance lazily, so it returns null before
     * setInstance is called.
     */
    public static ModelUserInfo getInstance() {
		return instance;
	}

	public static void setInstance(ModelUserInfo info) {
		instance = info;
	}

	public String getUserId() {
	    // A null is replaced with "" and stored, so later reads return the same empty value.
	    if(userId == null) {
	        userId = "";
	    }
		return userId;
	}

	public String getUserName() {
	    if(userName == null) {
	        userName = "";
	    }
		return userName;
	}

	public String getEmail() {
	    if(email == null) {
	        email = "";
	    }
		return email;
	}

	@Override
	public String toString() {
		return "ModelUserInfo [mId=" + userId + ", mUsername="
				+ userName + ", mEmail=" + email
				+ ", mActive=" + active
				+ ", mFbId=" + fbId
				+ ", mCreateDate=" + createDate + "]";
	}

}
