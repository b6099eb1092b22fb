package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Shared request fields serialized with the JSON names below; dtime is a long, so it is sent as a
 * number.
 */
public class RequestParams {
    private static RequestParams instance = null;
    
    @SerializedName("channel")
    private String channel;
    
    @SerializedName("version")
    private String version;
    
    @SerializedName("phone")
    private String phone;
    
    @SerializedName("lang")
    private String language;
    
    @SerializedName("app")
    private String app;
    
    @SerializedName("telco")
    private String telco;
    
    @SerializedName("user_agent")
    private String userAgent;
    
    @SerializedName("ip_user")
    private String ipUser;
    
    @SerializedName("platform")
    private String platform;
    
    @SerializedName("access_token")
    private String accessToken;
    
    @SerializedName("secret_key")
    private String secretKey;
    
    @SerializedName("dtime")
    private long requestTime;
    
    @SerializedName("package_name")
    private String packageName;
    
    @SerializedName("sdk_version")
    private String sdkVersion;
    
    @SerializedName("device_id")
    private String deviceId;
    
    @SerializedName("mobo_id")
    private String moboId;
    
    @SerializedName("facebook_id")
    private String facebookId;
    
    @SerializedName("location")
    private String location;

    /**
     * Private, so the shared instance comes only from getInstance.
     */
    private RequestParams() {
    }

    /**
     * Get model instance
     * @return
     */
    public static RequestParams getInstance() {
        // Lazy singleton without synchronization; every request shares and changes the same
        // object.
        if (instance == null) {
            instance = new RequestParams();
        }
        return instance;
    }

    /**
     * Set request's time to long time
     * @param requestTime
     */
    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /**
     * Set requested package name
     * @param packageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Set the sdk version
     * @param sdkVersion
     */
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Set channel name
     * @param channel
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Set version name
     * @param version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Set phone number
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Set language
     * @param language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Set app name
     * @param app
     */
    public void setApp(String app) {
        this.app = app;
    }

    /**
     * Set telco value
     * @param telco
     */
    public void setTelco(String telco) {
        this.telco = telco;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Set the user's ip
     * @param ipUser
     */
    public void setIpUser(String ipUser) {
        this.ipUser = ipUser;
    }

    /**
     * Set the platform's name
     * @param platform
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Set the access token
     * @param accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Set the secretKey
     * @param secretKey
     */
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Set device's id
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Set MoBo id
     * @param moboId
     */
    public void setMoboId(String moboId) {
        this.moboId = moboId;
    }

    /**
     * Set the facebook id
     * @param facebookId
     */
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    /**
     * Set the location value
     * @param location
     */
    public void setLocation(String location) {
        this.location = location;
    }

}
