package vn.lanbevan.mobo.model;

import com.google.gson.annotations.SerializedName;

/**
 * Notification switches filled by Gson from the JSON keys below; the defaults apply only to an
 * instance built by the constructor.
 */
public class NotificationSettings {
    private static NotificationSettings instance = null;
    
    @SerializedName("remind")
    private boolean remindEnabled;
    
    @SerializedName("gm")
    private boolean gmEnabled;
    
    @SerializedName("event")
    private boolean eventEnabled;
    
    @SerializedName("game")
    private boolean gameEnabled;
    
    @SerializedName("chat")
    private boolean chatEnabled;
    
    /**
     * No SerializedName, so Gson maps this field by its own name, "pushEnabled".
     */
    private boolean pushEnabled;
    
    @SerializedName("me_button")
    private boolean meButtonEnabled;

    private NotificationSettings() {
    	// Default values
    	remindEnabled = true;
    	gmEnabled = true;
    	eventEnabled = true;
    	gameEnabled = true;
    	chatEnabled = true;
    	pushEnabled = true;
    	// This is overwritten right away; the button ends up enabled by default.
    	meButtonEnabled = false;
    	meButtonEnabled = true;
    }

    /**
     * Get the instance
     * 
     * @return
     */
    public static NotificationSettings getInstance() {
        // Lazy singleton without synchronization.
        if (instance == null) {
            instance = new NotificationSettings();
        }
        return instance;
    }
    
    /**
     * Gets the enable/disable state of the me button.
     * @return true if the me button is enabled, otherwise false
     */
    public boolean isMeButtonEnabled() {
    	return meButtonEnabled;
    }

    /**
     * Gets the enable/disable state of event notifications.
     * @return true if event notifications are enabled, otherwise false
     */
    public boolean isEventEnabled() {
    	return eventEnabled;
    }

    /**
     * Gets the enable/disable state of game notifications.
     * @return true if game notifications are enabled, otherwise false
     */
    public boolean isGameEnabled() {
    	return gameEnabled;
    }
    
    /**
     * Gets the enable/disable state of chat notifications.
     * @return true if chat notifications are enabled, otherwise false
     */
    public boolean isChatEnabled() {
    	return chatEnabled;
    }
    
    /**
     * Gets the enable/disable state of gm notifications.
     * @return true if gm notifications are enabled, otherwise false
     */
    public boolean isGmEnabled() {
    	return gmEnabled;
    }

}
