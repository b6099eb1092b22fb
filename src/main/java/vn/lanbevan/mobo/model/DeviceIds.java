package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Device identifiers serialized with the JSON keys below; there are no getters, so they are read
 * only by serialization.
 */
public class DeviceIds {
    static DeviceIds instance = null;
    
    @SerializedName("did1")
    private String did1;
    
    @SerializedName("did2")
    private String did2;
    
    @SerializedName("did_current")
    private String currentDid;
    
    @SerializedName("imei")
    private String imei;
    
    @SerializedName("account")
    private String account;
    
    @SerializedName("mac_address")
    private String macAddress;
    
    @SerializedName("android_id")
    private String androidId;
    
    @SerializedName("sim_id")
    private String simId;
    
    @SerializedName("adv_id")
    private String advId;
    
    @SerializedName("serial_no")
    private String serialNo;

    /**
     * Lazy singleton without synchronization; the implicit constructor is public.
     */
    public static DeviceIds getInstance() {
        if (instance == null) {
            instance = new DeviceIds();
        }

        return instance;
    }

    /**
     * Set user's account
     * @param account
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Set adv id
     * @param advId
     */
    public void setAdvId(String advId) {
        this.advId = advId;
    }

    /**
     * Set device's serial number
     * @param serialNo
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Set user's sim id
     * @param simId
     */
    public void setSimId(String simId) {
        this.simId = simId;
    }

    /**
     * Set device's android id
     * @param androidId
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * Set first device id
     * @param did1
     */
    public void setDid1(String did1) {
        this.did1 = did1;
    }

    /**
     * Set second device id
     * @param did2
     */
    public void setDid2(String did2) {
        this.did2 = did2;
    }

    /**
     * Set current device id
     * @param currentDid
     */
    public void setCurrentDid(String currentDid) {
        this.currentDid = currentDid;
    }

    /**
     * Set the current IMEI
     * @param imei
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Set mac address
     * @param macAddress
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

}
