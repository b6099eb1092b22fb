/*
 * Holds the forget-password link, the change-password URL and a payment URL, read from JSON
 * through Gson. The getters return an empty string instead of null.
 */
package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

public class ModelInformation {
	private static ModelInformation instance;
	@SerializedName("forget_password")
	String forgetPasswordLink;
	@SerializedName("payment")
	private String paymentUrl;
	@SerializedName("change_password")
	private String changePasswordUrl;

	/**
	 * Get instance
	 * @return
	 */
	public static ModelInformation getInstance() {
		if (instance == null) {
			instance = new ModelInformation();
		}
		return instance;
	}

	/**
	 * Set instance value
	 * @param info
	 */
	public void setInstance(ModelInformation info) {
		// This is an instance method, but it replaces the shared static instance, for example
		// getInstance().setInstance(parsed). Passing null makes the next getInstance create an
		// empty object.
		instance = info;
	}

	/**
	 * Get changed password link
	 * @return
	 */
	public String getChangePasswordUrl() {
		// A missing value is stored back as "", so later reads also skip the null check.
		if(changePasswordUrl == null) {
		    changePasswordUrl = "";
		}
		return changePasswordUrl;
	}

	/**
	 * Get forget password link
	 * @return
	 */
	public String getForgetPasswordLink() {
		if(forgetPasswordLink == null) {
		    forgetPasswordLink = "";
		}
		return forgetPasswordLink;
	}

	@Override
	public String toString() {
		return "ModelInformation [mPayment=" + paymentUrl
				+ ", mChangePassword=" + changePasswordUrl
				+ ", mForgetPassLink=" + forgetPasswordLink + "]";
	}

}
