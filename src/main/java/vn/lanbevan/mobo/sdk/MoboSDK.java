package vn.lanbevan.mobo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.DomainUrls;
import vn.lanbevan.mobo.model.ModelInformation;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.model.ModelMoboUserInfo;
import vn.lanbevan.mobo.util.AdvertisingInfoListener;
import vn.lanbevan.mobo.util.ApiClient;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.NtpSyncListener;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.mobo.view.LoginLayer;
import vn.lanbevan.mobo.view.METouchService;
import vn.lanbevan.mobo.view.OnLoginListener;
import vn.lanbevan.paymentsdk.PaymentSdk;
import vn.lanbevan.sdk.lib.Message;
import vn.lanbevan.sdk.lib.OnSdkNotify;
import vn.lanbevan.sdk.lib.ResultListener;

/**
 * Entry point of the Mobo account SDK for the game: start, login, payment and the game info sent
 * with payments.
 */
public class MoboSDK implements OnSdkNotify {

	/**
	 * Null until getInstance() first runs.
	 */
	private static MoboSDK instance;

	/**
	 * Static so the SDK's helpers can reach the current activity. runMoboSDK and loginMoboSDK
	 * replace it.
	 */
	public static Activity activity;

	/**
	 * Holds the last JSON given to sendGameInfo, or "" until then.
	 */
	public static String infoGame = "";

	/**
	 * 5 * 60 * 1000 = 300000 ms, five minutes between clock syncs.
	 */
	private static final long NTP_PERIOD_MS = 5 * 60 * 1000L;

	/**
	 * Main-looper handler, so the loop runs on the UI thread whichever thread starts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * startNtpLoop reposts this runnable, so syncing repeats until the callbacks are removed.
	 */
	private final Runnable ntpLoop = new Runnable() {
		@Override
		public void run() {
			startNtpLoop();
		}
	};

	private Application watchedApplication;

	public static MoboSDK getInstance() {
		if (instance == null) {
			instance = new MoboSDK();
		}
		return instance;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Starts the SDK: the saved login, the device ids, the clock and the index; then the login
	 * layer, or straight to the game when a login was saved.
	 */
	public void runMoboSDK(final Activity activity) {
		MoboSDK.activity = activity;
		// The base URL is set before any request below goes out.
		ApiClient.setBaseUrl(activity.getString(MoboResourceIds.mobosdk_domain));
		// The saved login must be loaded before the token is read below.
		ModelLogin.getInstance().loadFromPreferences();
		ModelMoboUserInfo.getInstance().moveFromDBToModelMoboUserInfo();
		watchLifecycle(activity);

		// The advertising id is read on its own thread, because the Play services call blocks and
		// must not run on the main thread.
		final AdvertisingInfoListener adListener = new AdvertisingInfoHandler(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The listener is called even on failure, then with "".
				String id = "";
				try {
					id = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
				} catch (Exception e) {
					MoboLogger.getInstance().logError("MoboSDK", "Advertising id: " + e);
				}
				adListener.onAdvertisingIdReceived(id);
			}
		}, "MoboSDK-adid").start();

		// Signed requests carry a code of the server's time, so the index and a saved login's
		// payment session wait until the clock is synced.
		final String token = ModelLogin.getInstance().getAccessToken();
		// Runs on both sync success and failure, so a failed sync still loads the index, on the
		// unsynced clock.
		final Runnable synced = new Runnable() {
			@Override
			public void run() {
				requestIndex();
				if (!"".equals(token)) {
					setJsonForPaymentCallback(token, ModelLogin.getInstance().getUserId());
				}
			}
		};
		ApiClient.getInstance().requestNtpTime(new NtpSyncListener(ApiClient.getInstance()) {
			@Override
			public void onSuccess(Object result) {
				// The base listener handles the result before the index request is posted.
				super.onSuccess(result);
				// synced is posted to the UI thread because it touches the activity.
				activity.runOnUiThread(synced);
			}

			@Override
			public void onFail(String error) {
				activity.runOnUiThread(synced);
			}
		});

		// The login layer or game login starts at once, without waiting for the clock sync.
		if ("".equals(token)) {
			EventManager.getInstance().showLayer(new LoginLayer(activity));
		} else {
			((OnLoginListener) activity).onLoginListener(token);
		}
	}

	private void requestIndex() {
		ApiClient.getInstance().initIndex(new ResultListener<String>() {
			@Override
			public void onSuccess(String body) {
				// A body without DomainUrls data stops here, leaving the saved URLs and payment
				// setup as they were.
				Message message = Message.fromJson(body, Message.class);
				DomainUrls urls = message.getDataObject(DomainUrls.class);
				if (urls == null) {
					return;
				}
				ModelInformation.getInstance().setInstance(message.getDataObject(ModelInformation.class));
				// Saved, then reloaded, so the singleton reads what the preferences now hold.
				urls.saveToPreferences();
				DomainUrls.getInstance().loadFromPreferences();
				MoboLogger.getInstance().setDomainUrl(DomainUrls.getInstance().getLogUrl());
				// PaymentSdk reports back through onSdkNotify on this instance.
				PaymentSdk.getInstance().configure(DomainUrls.getInstance().getPaymentServiceUrl(),
						activity.getString(MoboResourceIds.payment_secret_key), MoboSDK.this);
			}

			@Override
			public void onFail(String error) {
				// Only logged. The payment SDK is not configured on this path.
				MoboLogger.getInstance().logError("MoboSDK", "Index: " + error);
			}
		});
	}

	/**
	 * Shows a fresh login layer.
	 */
	public void loginMoboSDK(Activity activity) {
		// Rebinds the SDK first, so the overlay is built on this activity.
		MoboSDK.activity = activity;
		EventManager.getInstance().showLayer(new LoginLayer(activity));
	}

	public void sendGameInfo(String json) {
		infoGame = json;
	}

	/**
	 * Called on every successful login: the token is the user's for payments too, the payment
	 * session is prepared and the Me button shows.
	 */
	public void setJsonForPaymentCallback(String accessToken, String userId) {
		// The token is stored before the payment task is queued, because the task runs later on
		// the UI thread.
		ModelMoboUserInfo.getInstance().setUserAccessToken(accessToken);
		activity.runOnUiThread(new PaymentResultTask(this, accessToken, userId));
		sendMeButton("showMebtn");
	}

	public void callPayment() {
		activity.runOnUiThread(new PaymentLauncher(this));
	}

	/**
	 * Syncs the clock with the server now and again every few minutes.
	 */
	public void startNtpLoop() {
		// Clearing the pending run first keeps a single loop however often this is called. Each
		// call would otherwise start another five-minute chain.
		handler.removeCallbacks(ntpLoop);
		ApiClient.getInstance().requestNtpTime(new NtpSyncListener(ApiClient.getInstance()));
		handler.postDelayed(ntpLoop, NTP_PERIOD_MS);
	}

	/**
	 * The payment dialog has closed or failed.
	 */
	@Override
	public void onSdkNotify(String sdk, int code, String message) {
		MoboLogger.getInstance().logDebug("MoboSDK", sdk + " notify " + code + ": " + message);
		// Animations come back and the spinner clears whatever the code.
		UiHelper.disableAnimation = false;
		EventManager.getInstance().hideLoading();
	}

	public void sendMeButton(String action) {
		// Each show or hide is a start command to the service, with the action in the "mebtn"
		// extra.
		activity.startService(new Intent(activity, METouchService.class).putExtra("mebtn", action));
	}

	/**
	 * The Me button hides while the SDK activity is paused and shows again when it resumes, while a
	 * user is logged in.
	 */
	private void watchLifecycle(Activity activity) {
		// Registers once per Application, so a second runMoboSDK adds no second set of callbacks.
		if (watchedApplication == activity.getApplication()) {
			return;
		}
		watchedApplication = activity.getApplication();
		watchedApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityResumed(Activity a) {
				// Only the SDK's current activity toggles the button, and only while a token is
				// saved.
				if (a == MoboSDK.activity && !"".equals(ModelLogin.getInstance().getAccessToken())) {
					sendMeButton("showMebtn");
				}
			}

			@Override
			public void onActivityPaused(Activity a) {
				if (a == MoboSDK.activity && !"".equals(ModelLogin.getInstance().getAccessToken())) {
					sendMeButton("hideMebtnonPause");
				}
			}

			@Override
			public void onActivityCreated(Activity a, Bundle state) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle state) {
			}

			@Override
			public void onActivityDestroyed(Activity a) {
			}
		});
	}
}
