/*
 * Process-wide holder for the device's network details (IP, telco, location), filled one field at
 * a time through setters. The SerializedName keys give each field's JSON name.
 */
package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

public class NetworkInfo {

    /**
     * Package-private and created on the first getInstance call, with no locking.
     */
    static NetworkInfo instance = null;

    @SerializedName("locate")
    private String locate;

    @SerializedName("ip")
    private String ip;

    @SerializedName("telco")
    private String telco;

    @SerializedName("telco_id")
    private String telcoId;

    @SerializedName("location")
    private String location;

    public static NetworkInfo getInstance() {
        if (instance == null) {
            instance = new NetworkInfo();
        }

        return instance;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setTelco(String telco) {
        this.telco = telco;
    }

    public void setTelcoId(String telcoId) {
        this.telcoId = telcoId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
