/*
 * Keeps the signed-in MoBo user's profile, Facebook profile and session flags in one lazily
 * created instance. moveFromDBToModelMoboUserInfo and syncDB copy a subset of the fields to and
 * from Preference: id, full name, phone number, access token and the active flag. These use the
 * same user id and token keys that ModelLogin writes, so the two classes share that storage. Reads
 * such as getFlash and getUserPhoneNo transform the value instead of returning the raw field.
 */
package vn.lanbevan.mobo.model;

import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.sdk.lib.Logger;
import vn.lanbevan.sdk.lib.Preference;

public class ModelMoboUserInfo {
	private static ModelMoboUserInfo instance;
	/**
	 * The logger's domain is taken from DomainUrls once, in the constructor, so a log URL loaded
	 * after the first getInstance call is not seen here.
	 */
	Logger logger = new Logger(UiHelper.getStoredValue());

	private String userId, userPhoneNo, userFullName, userPassword, userAccessToken, userAvatar, userDeviceToken;
	private boolean userActive;

	private String userFbId, userFbFullName, userFbAvatar, userFbAccessToken;
	private boolean userFbLogin;

	private String userServiceId;
	private String accountLevel, appsflyer;
	private String moboFullName, moboMediaUrl, moboSmartfoxIp, flash;

	private boolean multiFlag, map;

	/**
	 * All strings start as "" and all flags as false. userServiceId and appsflyer stay null until
	 * they are set.
	 */
	private ModelMoboUserInfo() {
		logger.setDomainURL(DomainUrls.getInstance().getLogUrl());

		userId = "";
		userPhoneNo = "";
		userFullName = "";
		userPassword = "";
		userAccessToken = "";
		userAvatar = "";
		userDeviceToken = "";
		userActive = false;

		userFbId = "";
		userFbFullName = "";
		userFbAvatar = "";
		userFbAccessToken = "";
		userFbLogin = false;

		// "2" is also what getAccountLevel falls back to when the level is empty.
		accountLevel = "2";

		moboFullName = "";
		moboMediaUrl = "";
		moboSmartfoxIp = "";
		flash = "";

		multiFlag = false;
		map = false;
	}

	public static ModelMoboUserInfo getInstance() {
		if (instance == null)
			instance = new ModelMoboUserInfo();
		return instance;
	}

	/**
	 * Clear facebook user info
	 */
	public void clearUserFbInfo() {
		userFbId = "";
		userFbFullName = "";
		userFbAvatar = "";
		userFbAccessToken = "";
		userFbLogin = false;
	}

	/**
	 * Clear user info
	 */
	public void clearUserInfo() {
		// Resets the local account fields but leaves the Facebook fields, the account level and
		// the server fields as they are.
		userId = "";
		userPhoneNo = "";
		userFullName = "";
		userPassword = "";
		userAccessToken = "";
		userAvatar = "";
		userDeviceToken = "";
		userActive = false;
	}

	/**
	 * Clear user info
	 */
	public void clearUserInfo2() {
		// Unlike clearUserInfo, this keeps userId, userPhoneNo and userFullName, so the greeting
		// can still show who was signed in.
		userAccessToken = "";
		userAvatar = "";
		userDeviceToken = "";
		userPassword = "";
		userActive = false;
	}

	/**
	 * Format the user's phone number
	 * 
	 * @return formated string
	 */
	public String formatPhoneNumber() {
		// The stored number is left as it is, so every read gives the same local form.
		String phoneNo = userPhoneNo;
		// Example: "+84912345678" loses the plus to give "84912345678", then the leading 84
		// becomes 0, giving "0912345678". A number without a leading 84 is returned without its
		// plus only. An empty or null number is logged and returned unchanged.
		if (phoneNo != null && !"".equals(phoneNo)) {
			if (phoneNo.startsWith("+"))
				phoneNo = phoneNo.replaceFirst("\\+", "");
			if (phoneNo.startsWith("84"))
				phoneNo = phoneNo.replaceFirst("84", "0");
		} else {
			logger.e("ModelMoboUserInfo", "Userphone No is null");
		}
		return phoneNo;
	}

	/**
	 * Get account level
	 * 
	 * @return
	 */
	public String getAccountLevel() {
		// This is true only when accountLevel is empty: "" becomes "2", while "3" is returned as
		// it is.
		if ("".endsWith(accountLevel))
			accountLevel = "2";
		return accountLevel;
	}

	public String getAppsflyer() {
		return appsflyer;
	}

	/**
	 * Get flash message content
	 * 
	 * @return
	 */
	public String getFlash() {
		// Reading consumes the message: a second call returns "" until setFlash is called again.
		String output = flash;
		flash = "";
		return output;
	}

	/**
	 * Get MoBo user's full name
	 * 
	 * @return
	 */
	public String getMoboFullName() {
		return moboFullName;
	}

	/**
	 * Get MoBo's media url
	 * 
	 * @return
	 */
	public String getMoboMediaURL() {
		return moboMediaUrl;
	}

	/**
	 * Get MoBo's smartfox server's ip
	 * 
	 * @return
	 */
	public String getMoboSmartfoxIp() {
		return moboSmartfoxIp;
	}

	/**
	 * Get user's say hello string
	 * 
	 * @return
	 */
	public String getSayHelloUser() {
		// An active user is greeted by full name and an inactive one by user id. Either way the
		// fallback is the raw phone field, not the formatted form.
		if (userActive)
			return (userFullName != null && !"".equals(userFullName)) ? userFullName : userPhoneNo;
		else
			return (userId != null && !"".equals(userId)) ? userId : userPhoneNo;
	}

	public String getUserAccessToken() {
		return userAccessToken;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public String getUserDeviceToken() {
		return userDeviceToken;
	}

	public String getUserFbAccessToken() {
		return userFbAccessToken;
	}

	/**
	 * Get user's facebook avatar
	 * 
	 * @return
	 */
	public String getUserFbAvatar() {
		return userFbAvatar;
	}

	/**
	 * Get user's facebook full name
	 * 
	 * @return
	 */
	public String getUserFbFullName() {
		return userFbFullName;
	}

	public String getUserFbId() {
		return userFbId;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public String getUserPhoneNo() {
		// Goes through formatPhoneNumber, so the number reads in its local form.
		return formatPhoneNumber();
	}

	public String getUserServiceId() {
		return userServiceId;
	}

	public boolean isMap() {
		return map;
	}

	public boolean isMulti() {
		return multiFlag;
	}

	public boolean isUserActive() {
		return userActive;
	}

	public boolean isUserFbLogin() {
		return userFbLogin;
	}

	/**
	 * Get info from DB and move to mobo user info model
	 */
	public void moveFromDBToModelMoboUserInfo() {
		// Preference is first set up with the application context, then each stored value is read.
		// Only non-empty values overwrite a field. The active flag is only ever set to true here;
		// a stored "0" leaves the current value. Any exception is logged and the remaining reads
		// are skipped.
		try {
			Preference.getInstance(MoboSDK.getInstance().getActivity().getApplicationContext());
			
			String uid = Preference.getInstance().get("mobo_sdk_user_id");
			if (uid != null && !"".equals(uid)) {
				getInstance().setUserId(uid);
			}

			String name = Preference.getInstance().get("mobo_sdk_fullname");
			if (name != null && !"".equals(name)) {
				getInstance().setUserFullName(name);
			}

			String token = Preference.getInstance().get("mobo_sdk_access_token");
			if (token != null && !"".equals(token)) {
				getInstance().setUserAccessToken(token);
			}

			String phoneno = Preference.getInstance().get("mobo_sdk_phone_number");
			if (phoneno != null && !"".equals(phoneno)) {
				getInstance().setUserPhoneNo(phoneno);
			}

			String active = Preference.getInstance().get("mobo_sdk_is_active");
			if (active != null && "1".equals(active)) {
				getInstance().setUserActive(true);
			}

		} catch (Exception ex) {
			logger.e("ModelMoboUserInfo", "Get info from db error: " + ex.getMessage());
		}
	}

	public void setAccountLevel(String accountLevel) {
		this.accountLevel = accountLevel;
	}

	public void setAppsflyer(String value) {
		this.appsflyer = value;
	}

	public void setFlash(String flash) {
		this.flash = flash;
	}

	public void setMap(boolean map) {
		this.map = map;
	}

	public void setMoboFullName(String moboFullName) {
		this.moboFullName = moboFullName;
	}

	/**
	 * Set MoBo's media url from the domain settings; the argument is not used
	 * @param moboMediaUrl
	 */
	public void setMoboMediaURL(String moboMediaUrl) {
		this.moboMediaUrl = DomainUrls.getInstance().getMoboMediaUrl();
	}

	public void setMoboSmartfoxIp(String moboSmartfoxIp) {
		this.moboSmartfoxIp = moboSmartfoxIp;
	}

	public void setMultiFlag(boolean multiFlag) {
		this.multiFlag = multiFlag;
	}

	public void setUserAccessToken(String userAccessToken) {
		this.userAccessToken = userAccessToken;
	}

	public void setUserActive(boolean userActive) {
		this.userActive = userActive;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public void setUserDeviceToken(String userDeviceToken) {
		this.userDeviceToken = userDeviceToken;
	}

	public void setUserFbAccessToken(String userFbAccessToken) {
		this.userFbAccessToken = userFbAccessToken;
	}

	public void setUserFbAvatar(String userFbAvatar) {
		this.userFbAvatar = userFbAvatar;
	}

	public void setUserFbFullName(String userFbFullName) {
		this.userFbFullName = userFbFullName;
	}

	public void setUserFbId(String userFbId) {
		this.userFbId = userFbId;
	}

	public void setUserFbLogin(boolean userFbLogin) {
		this.userFbLogin = userFbLogin;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setUserPhoneNo(String userPhoneNo) {
		this.userPhoneNo = userPhoneNo;
	}

	public void setUserServiceId(String userServiceId) {
		this.userServiceId = userServiceId;
	}

	/**
	 * sync data to DB
	 */
	public void syncDB() {
		// Unlike moveFromDBToModelMoboUserInfo, this passes no context to Preference. The phone
		// number is stored raw, not in the form formatPhoneNumber returns.
		Preference.getInstance().save("mobo_sdk_user_id", userId);
		Preference.getInstance().save("mobo_sdk_fullname", userFullName);
		Preference.getInstance().save("mobo_sdk_phone_number", userPhoneNo);
		Preference.getInstance().save("mobo_sdk_access_token", userAccessToken);

		// Stored as "1" or "0" to match the "1" check when loading.
		Preference.getInstance().save("mobo_sdk_is_active", userActive ? "1" : "0");
	}

	@Override
	public String toString() {
		// Prints the raw fields, so the phone number shows as stored.
		return "ModelMoboUserInfo [userId=" + userId + ", userServiceId=" + userServiceId + ", userPhoneNo="
				+ userPhoneNo + ", userFullName=" + userFullName + ", userPassword=" + userPassword
				+ ", userAccessToken=" + userAccessToken + ", userAvatar=" + userAvatar + ", userDeviceToken="
				+ userDeviceToken + ", isUserActive=" + userActive + ", userFbId=" + userFbId + ", userFbFullName="
				+ userFbFullName + ", userFbAvatar=" + userFbAvatar + ", userFbAccessToken=" + userFbAccessToken
				+ ", isUserFbLogin=" + userFbLogin + ", moboFullName=" + moboFullName + ", moboMediaURL="
				+ moboMediaUrl + ", moboSmartfoxIp=" + moboSmartfoxIp + ", flash=" + flash + "]";
	}
}
