/*
 * Holds the service URLs in one process-wide instance. Gson fills the fields from the JSON keys in
 * the SerializedName annotations, and the same keys are used in PrefStore. saveToPreferences and
 * loadFromPreferences copy all nine fields to and from storage, so a list stored in one run can be
 * read back in a later run. The instance is created lazily by getInstance and is not reset.
 */
package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

import vn.lanbevan.mobo.util.PrefStore;

public class DomainUrls {
    private static DomainUrls instance = null;
    
    @SerializedName("url_service_mobo")
    private String serviceUrl;
    
    @SerializedName("url_log_sdk")
    private String logUrl;
    
    @SerializedName("url_payment_service")
    private String paymentServiceUrl;
    
    @SerializedName("url_payment_mopay")
    private String paymentMopayUrl;
    
    @SerializedName("url_mobo_api")
    private String moboApiUrl;
    
    @SerializedName("url_mobo_media")
    private String moboMediaUrl;
    
    @SerializedName("url_mobo_ftp")
    private String moboFtpUrl;
    
    @SerializedName("url_mobo_sfs")
    private String moboSfsUrl;
    
    @SerializedName("url_graph_mobo")
    private String graphUrl;
    
    private DomainUrls() {
    	// Only graphUrl gets a default; the other eight URLs stay null until Gson, a setter or
    	// loadFromPreferences fills them.
    	graphUrl = "";
    }
    
    /**
     * Get model instance
     * @return 
     */
    public static DomainUrls getInstance() {
    	// There is no locking, so the first call should come from a single thread if only one
    	// instance is wanted.
    	if(instance == null) {
    		instance = new DomainUrls();
    	}
    	return instance;
    }
    
    /**
     * Set graph url
     * @param url
     */
    public void setGraphUrl(String url) {
    	graphUrl = url;
    }
    
    /**
     * Get graph url
     * @return
     */
    public String getGraphUrl() {
    	return graphUrl;
    }
    
    /**
     * Set payment service url
     * @param url
     */
    public void setPaymentServiceUrl(String url) {
    	paymentServiceUrl = url;
    }
    
    /**
     * Get log sdk's url
     * @return
     */
    public String getLogUrl() {
    	return logUrl;
    }
    
    /**
     * Set payment MoPay url
     * @param url
     */
    public void setPaymentMopayUrl(String url) {
    	paymentMopayUrl = url;
    }
    
    /**
     * Get payment service's url
     * @return
     */
    public String getPaymentServiceUrl() {
    	return paymentServiceUrl;
    }
    
    /**
     * Get payment MoPay's url
     * @return
     */
    public String getPaymentMopayUrl() {
    	return paymentMopayUrl;
    }
    
    /**
     * Get MoBo meida url
     * @return
     */
    public String getMoboMediaUrl() {
    	return moboMediaUrl;
    }
    
    /**
     * Save value to share preferences
     */
    public void saveToPreferences() {
    	// Each preference key matches the field's SerializedName value. A new field needs a line
    	// here, in loadFromPreferences and in toString.
    	PrefStore.getInstance().putStringPreference("url_graph_mobo", graphUrl);
    	PrefStore.getInstance().putStringPreference("url_service_mobo", serviceUrl);
    	PrefStore.getInstance().putStringPreference("url_log_sdk", logUrl);
    	PrefStore.getInstance().putStringPreference("url_payment_service", paymentServiceUrl);
    	PrefStore.getInstance().putStringPreference("url_payment_mopay", paymentMopayUrl);
    	PrefStore.getInstance().putStringPreference("url_mobo_api", moboApiUrl);
    	PrefStore.getInstance().putStringPreference("url_mobo_media", moboMediaUrl);
    	PrefStore.getInstance().putStringPreference("url_mobo_ftp", moboFtpUrl);
    	PrefStore.getInstance().putStringPreference("url_mobo_sfs", moboSfsUrl);
    }
    
    /**
     * Load value from share preferences
     */
    public void loadFromPreferences() {
    	// Every field is overwritten with whatever PrefStore returns, including graphUrl's empty
    	// default, so keys that were never saved replace the current values.
    	graphUrl = PrefStore.getInstance().getStringPreference("url_graph_mobo");
    	serviceUrl = PrefStore.getInstance().getStringPreference("url_service_mobo");
    	logUrl = PrefStore.getInstance().getStringPreference("url_log_sdk");
    	paymentServiceUrl = PrefStore.getInstance().getStringPreference("url_payment_service");
    	paymentMopayUrl = PrefStore.getInstance().getStringPreference("url_payment_mopay");
    	moboApiUrl = PrefStore.getInstance().getStringPreference("url_mobo_api");
    	moboMediaUrl = PrefStore.getInstance().getStringPreference("url_mobo_media");
    	moboFtpUrl = PrefStore.getInstance().getStringPreference("url_mobo_ftp");
    	moboSfsUrl = PrefStore.getInstance().getStringPreference("url_mobo_sfs");
    }
    
    @Override
    public String toString() {
        // The labels differ from the JSON keys and are meant only for reading logs.
        return "ModelDomain{" +
                "urlGraphMobo='" + graphUrl + '\'' +
                ", urlServiceMobo='" + serviceUrl + '\'' +
                ", urlLogSDK='" + logUrl + '\'' +
                ", urlPaymentService='" + paymentServiceUrl + '\'' +
                ", urlPaymentMopay='" + paymentMopayUrl + '\'' +
                ", urlMoboApi='" + moboApiUrl + '\'' +
                ", urlMoboMedia='" + moboMediaUrl + '\'' +
                ", urlMoboFTP='" + moboFtpUrl + '\'' +
                ", urlMoboSFS='" + moboSfsUrl + '\'' +
                '}';
    }
}
