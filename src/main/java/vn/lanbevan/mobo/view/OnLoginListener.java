package vn.lanbevan.mobo.view;

/**
 * Implemented by the SDK's activity: hears a finished login and a logout.
 */
public interface OnLoginListener {

	/**
	 * Called with the access token of the login that just finished.
	 */
	void onLoginListener(String accessToken);

	void onLogoutListener();
}
