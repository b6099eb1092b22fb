/*
 * Drives a payment window for a host activity through a process-wide singleton. configure or
 * setSession supply the service URL base, the secret and the server clock offset. open measures a
 * square size and posts DialogShowRunnable to the UI thread, and createDialog builds the list
 * window from currentResult. Each server call goes through buildUrl or buildRecallUrl, which add
 * the SdkConfig values, a time-based code and a token derived from the secret, and is executed
 * with a callback object that holds this instance. The waiting and alert dialogs, the retry delay
 * and the list state live in fields those callbacks share.
 */
package vn.lanbevan.paymentsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.me.net.PaymentListRequest;
import com.me.net.PaymentRequest;
import com.me.payment.BillingHandler;
import com.me.payment.ClickHandler;
import com.me.model.PaymentListModel;
import com.me.util.DebugLog;
import com.me.util.IconLoader;
import com.me.util.StringUtils;

import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.sdk.lib.Logger;
import vn.lanbevan.sdk.lib.OnSdkNotify;
import vn.lanbevan.sdk.lib.TOTPUtils;

public class PaymentSdk {

	/**
	 * Created by getInstance; the constructor is private, so all callers share this one object and
	 * its state.
	 */
	private static PaymentSdk instance;
	String lastUrl;
	
	int attempts = 0;
	
	public boolean loaded = false;

	Activity activity;
	ListView listView;
	RelativeLayout headerLayout;
	RelativeLayout subTitleLayout;
	TextView subTitleView;
	FrameLayout backLayout;
	
	IconLoader loadingView;
	Dialog dialog;
	ArrayList<PaymentItem> items;
	ArrayList<PaymentItem> pendingItems;
	int parentSize = 0;
	
	PaymentItemAdapter adapter;

	/**
	 * These fields are static, so the last payment list and the server clock offset survive a new
	 * open call; findItemIndex, populateList, showList and createDialog all read currentResult.
	 */
	static PaymentListModel currentResult;
	static long serverTimeOffset = 0;

	/**
	 * The string that buildUrl hashes together with the otp: the signature followed by every query
	 * value in query order, without names or separators.
	 */
	String lastSignedUrl;
	String info = "";
	
	/**
	 * new Handler() binds to the Looper of the thread that first creates the singleton;
	 * hideWaiting removes retryRunnable from this handler.
	 */
	Handler handler = new Handler();
	
	PaymentDialog waitDialog;
	PaymentDialog alertDialog;
	
	int retryDelay = 0;
	Runnable retryRunnable;
	
	int selectedPosition;
	Typeface typeface;

	public String serviceUrl = "https://api.example";
	private String tokenKey = "";

	OnSdkNotify notify = null;

	final int requestCode = 110;
	final int resultCode = 111;
	
	Logger logger = new Logger("PaymentSDK_V1.0.0_201507221140");
	private AdapterView.OnItemClickListener itemClickListener = new PaymentItemClickListener(this);
	View.OnClickListener backClickListener = new BackClickListener(this);

	static ClickHandler clickHandler = null;
	static BillingHandler billingHandler = null;

    private boolean loading = false;

	private PaymentSdk() {
		
	}
	
	/**
	 * Uses the same 640-based scaling as PaymentDialog, so parentSize 972 gives scale(50) = 48600
	 * / 640 = 75.
	 */
	private int scale(final int size)
	{
		return parentSize * size / 640;
	}

	/**
	 * Switches the window to the item at index: the subtitle becomes its title, the back button
	 * shows, and the adapter gets the selection and list type. showList undoes this.
	 */
	void updateItem(final int index, final String listType) {
		subTitleView.setText(items.get(index).title);
		backLayout.setVisibility(View.VISIBLE);
		adapter.setSelection(index, listType);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * title is shown as the dialog's message text, not as its title. The yes button carries the
	 * url and packageName for the billing launch.
	 */
	void showYesNoDialog(final String title, final String url, final String packageName) {
		alertDialog = new PaymentDialog(activity, DialogType.DIALOG_YES_NO, parentSize);
		alertDialog.setCancelable(true);
		alertDialog.setButtonClickListeners(new BillingLaunchListener(this, url, packageName),
				new PlaceholderClickListener(this));
		alertDialog.setMessage(title);
		alertDialog.show();
	}
	
	/**
	 * notify receives the fixed version tag and SdkConfig's getMoboId value before the main window
	 * is dismissed; dialog must already exist from createDialog.
	 */
	void closeDialog(final boolean cancel) {
		if (notify != null) {
			notify.onSdkNotify("PaymentSDK_V1.0.0_201507221140", 0, SdkConfig.getInstance().getMoboId());
		}
		dialog.dismiss();
	}
	
	/**
	 * Searches the first count entries by code and returns the index of the first match or -1;
	 * codes [a, b] with count 2 give 1 for b and -1 for c. A null code throws a
	 * NullPointerException.
	 */
	int findItemIndex(final String code) {
		for (int i = 0; i < currentResult.count; i++) {
			if (code.equals(currentResult.entries[i].getCode())) {
				return i;
			}
		}
		return -1;
	}

	private String buildUrl(final String base, final String signature) {
		final String otp = currentOtp();
		// Values are joined with no separators, so the hashed string depends on field order; the
		// same values are appended below as query parameters in the same order.
		lastSignedUrl = signature + SdkConfig.getInstance().getAccessToken() + SdkConfig.getInstance().getChannel()
				+ SdkConfig.getInstance().getPlatform() + SdkConfig.getInstance().getUserAgent()
				+ SdkConfig.getInstance().getTelco() + SdkConfig.getInstance().getLang() + SdkConfig.getInstance().getIpUser()
				+ SdkConfig.getInstance().getVersion() + SdkConfig.getInstance().getSdkVersion()
				+ SdkConfig.getInstance().getApp() + SdkConfig.getInstance().getDeviceId()
				+ SdkConfig.getInstance().getLocation() + SdkConfig.getInstance().getPackageName() + info;

		final String md5 = lastSignedUrl + otp;
		// tokenKey is empty until configure or setSession runs.
		final String mySignature = TOTPUtils.getToken(tokenKey, StringUtils.hash(md5));
		String payload = base;
		payload += "&access_token=" + SdkConfig.getInstance().getAccessToken();
		payload += "&channel=" + SdkConfig.getInstance().getChannel();
		payload += "&platform=" + SdkConfig.getInstance().getPlatform();
		payload += "&user_agent=" + SdkConfig.getInstance().getUserAgent();
		payload += "&telco=" + SdkConfig.getInstance().getTelco();
		payload += "&lang=" + SdkConfig.getInstance().getLang();
		payload += "&ip_user=" + SdkConfig.getInstance().getIpUser();
		payload += "&version=" + SdkConfig.getInstance().getVersion();
		payload += "&sdk_version=" + SdkConfig.getInstance().getSdkVersion();
		payload += "&app=" + SdkConfig.getInstance().getApp();
		payload += "&device_id=" + SdkConfig.getInstance().getDeviceId();
		payload += "&location=" + SdkConfig.getInstance().getLocation();
		payload += "&package_name=" + SdkConfig.getInstance().getPackageName();
		payload += "&info=" + info;
		lastUrl = payload;
		// otp and token are added last and only to the returned string, so lastUrl lacks them, and
		// each call yields a token tied to the current time code.
		payload += "&otp=" + otp;
		payload += "&token=" + mySignature;
		
		DebugLog.log("url = " + withoutQuery(payload));
		return payload;
	}

	/**
	 * Used for the stored recall URL, which already carries its query; only otp and token are
	 * added, and the hash covers just the signature plus the otp.
	 */
	private String buildRecallUrl(final String base, final String signature) {
		final String otp = currentOtp();
		final String md5 = signature + otp;
		final String mySignature = TOTPUtils.getToken(tokenKey, StringUtils.hash(md5));
		String payload = base;
		payload += "&otp=" + otp;
		payload += "&token=" + mySignature;
		
		DebugLog.log("recall url = " + withoutQuery(payload));
		return payload;
	}

	// keeps tokens and one-time codes out of the log
	private static String withoutQuery(final String url) {
		// Cuts at the first '?', so a URL like base/?control=payment&otp=1 is logged as base/.
		final int query = url.indexOf('?');
		return query < 0 ? url : url.substring(0, query);
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static PaymentSdk getInstance() {
		if (instance == null) {
			instance = new PaymentSdk();
		}
		return instance;
	}
	
	/**
	 * The delay starts at 15 s, or restarts there when reset is true, and doubles while it is
	 * under 600000 ms: 15, 30, 60, 120, 240, 480, then 960 s, where it stays because 960000 is not
	 * below the limit.
	 */
	void scheduleRetry(final boolean reset) {
		if (retryDelay == 0 || reset) {
			retryDelay = 15 * 1000;
		} else if (retryDelay < 600000){
			retryDelay = retryDelay * 2;
		}
		
		// The runnable is posted on a new Handler bound to the calling thread's Looper, so this
		// must run on a thread that has one, such as the UI thread.
		new Handler().postDelayed(new RefreshRunnable(this), retryDelay);
	}

	/**
	 * Uses the smaller screen side minus 10%, so a 1080 by 1920 display gives 1080 - 108 = 972 px.
	 */
	private int getSquareSize() {
		int width = activity.getWindowManager().getDefaultDisplay().getWidth();
		int height = activity.getWindowManager().getDefaultDisplay().getHeight();
		DebugLog.log("getSquareSize: " + width + " - " + height);
		return height < width ? height - height / 10 : width - width / 10;
	}
	
	final void showOkDialog(final String message) {
		alertDialog = new PaymentDialog(activity, DialogType.DIALOG_OK, parentSize);
		alertDialog.setCancelable(true);
		alertDialog.setYesClickListener(new IdleClickListener(this));
		alertDialog.setMessage(message);
		alertDialog.show();
	}
	
	/**
	 * Needs activity, parentSize and typeface from open. Builds a dimmed parentSize square window,
	 * shows it, then looks up and sizes its views. The adapter must exist before populateList and
	 * showList fill it, and it is attached to the list last.
	 */
	final void createDialog() {
		loadingView = new IconLoader(activity, "Icon");
		dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0.6f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(LayoutIds.payment_dialog);
		dialog.setCancelable(true);
		dialog.getWindow().setLayout(parentSize, parentSize);
		dialog.show();
		dialog.setOnKeyListener(new BackKeyListener(this));
		
		backLayout = (FrameLayout) dialog.findViewById(ViewIdResources.flBack);
		backLayout.setOnClickListener(backClickListener);
		
		listView = (ListView) dialog.findViewById(ViewIdResources.lvContent);
		RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
		// At parentSize 972 the list gets margins of 75, 37, 75 and 75 px.
		listParams.setMargins(scale(50), scale(25), scale(50), scale(50));
		listView.setLayoutParams(listParams);
		
		// set close button
        final int padding = scale(12);
        final int iconSize = scale(48);
		final ImageView closeView = (ImageView) dialog.findViewById(ViewIdResources.ivClose);
		FrameLayout.LayoutParams ivParams = (FrameLayout.LayoutParams) closeView.getLayoutParams();
		// The close and back buttons are square tap areas sized as the icon plus padding on both
		// sides; at parentSize 640 that is 48 + 2 * 12 = 72 px.
		ivParams.height = padding * 2 + iconSize;
		ivParams.width = padding * 2 + iconSize;
		closeView.setLayoutParams(ivParams);
		closeView.setPadding(padding, padding, padding, padding);
		
		// set back button
		final ImageView backView = (ImageView) dialog.findViewById(ViewIdResources.ivBack);
		ivParams = (FrameLayout.LayoutParams) backView.getLayoutParams();
		ivParams.height = padding * 2 + iconSize;
		ivParams.width = padding * 2 + iconSize;
		backView.setLayoutParams(ivParams);
		backView.setPadding(padding, padding, padding, padding);

		FrameLayout flClose = (FrameLayout) dialog.findViewById(ViewIdResources.flClose);
		flClose.setOnClickListener(new CloseDialogClickListener(this));

		// set title
        headerLayout = (RelativeLayout) dialog.findViewById(ViewIdResources.rlHeader);
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        headerParams.height = scale(104);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setPadding(scale(16), 0, scale(18), 0);

        subTitleLayout = (RelativeLayout) dialog.findViewById(ViewIdResources.rlSubTitle);
		subTitleView = (TextView) dialog.findViewById(ViewIdResources.tvSubTitle);
		// currentResult must already be loaded before createDialog runs.
		subTitleView.setText(currentResult.getTitle());
		
		subTitleView.setTypeface(typeface, Typeface.BOLD);
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(36));
		subTitleView.setTextColor(0xFFF1E579);
		subTitleView.setHeight(scale(48));
		
		adapter = new PaymentItemAdapter(activity, parentSize);
		
		populateList();
		showList();
		listView.setAdapter(adapter);
	}
	
	/**
	 * Rebuilds items from the first count entries of currentResult, copying each title and icon
	 * with an empty subtitle; the item click listener is set again on every call.
	 */
	private void populateList() {
		listView.setOnItemClickListener(itemClickListener);
		items = new ArrayList<PaymentItem>();
		for (int i = 0; i < currentResult.count; i++) {
			PaymentItem item = new PaymentItem();
			item.title = currentResult.entries[i].getTitle();
            item.subtitle = "";
			item.iconRes = currentResult.entries[i].getIcon();
			items.add(item);
		}
	}

	/**
	 * Returns the window to the top-level list: both loading flags are cleared, back is hidden,
	 * the subtitle is reset to the result's title, and the adapter gets the full items list.
	 */
	final void showList() {
        subTitleView.setText(currentResult.getTitle());
        loading = false;
        loaded = false;

        listView.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.INVISIBLE);
        adapter.setItems(items);
        adapter.setSelection(10, "payment");
        adapter.notifyDataSetChanged();
	}
	
	/**
	 * The signature joins the literal control and function names. The request runs with a
	 * PaymentCallback that holds this instance, the request and its URL.
	 */
	final void fetchPaymentList() {
		final String base = serviceUrl + "/?control=payment&func=payment_list";
		final String signature = "paymentpayment_list";
		final String url = buildUrl(base, signature);
		
		showWaiting();
		
		final PaymentListRequest fetch = new PaymentListRequest();
		fetch.setUrl(url);
		fetch.execute(new PaymentCallback(this, fetch, url));
	}
	
	private String currentOtp() {
		// Device time in seconds plus serverTimeOffset; for example, 1000 s on the device with
		// offset -5 yields the code for 995, derived from tokenKey.
		final long now = System.currentTimeMillis() / 1000 + serverTimeOffset;
		return TOTPUtils.getCode(tokenKey, now);
	}
	
	final void recallPayment() {
		// Nothing happens unless loadRecall returns true; the stored recallParam then serves as
		// the signature for buildRecallUrl.
		if (SdkConfig.getInstance().loadRecall(activity)) {
			final String url = buildRecallUrl(SdkConfig.getInstance().recallUrl, SdkConfig.getInstance().recallParam);
			final PaymentRequest recall = new PaymentRequest();
			recall.setUrl(url);
			recall.execute(new RecallInappCallback(this));
		}
	}
	
	final void showConnectionError() {
		alertDialog = new PaymentDialog(activity, DialogType.DIALOG_OK, parentSize);
		alertDialog.setCancelable(true);
		alertDialog.setYesClickListener(new DomainFailClickListener(this));
		
		final String msg = activity.getResources().getString(StringIds.paymentsdk_dialog_khongtheketnoimaychu);
		alertDialog.setMessage(msg);
		alertDialog.show();
	}
	
	private void showWaiting() {
		final String msg = activity.getResources().getString(StringIds.paymentsdk_dialog_dangtai);
		
		// A waiting dialog that is still showing is reused and only gets its text updated, so
		// repeated calls do not stack windows.
		if (waitDialog == null || !waitDialog.isShowing()) {
			waitDialog = new PaymentDialog(activity, DialogType.DIALOG_WAITING, parentSize);
			waitDialog.setMessage(msg);
			waitDialog.show();
		} else {
			waitDialog.setMessage(msg);
		}
	}
	
	final void hideWaiting() {
		handler.removeCallbacks(retryRunnable);
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	public void open(final Activity activity_, final String info_, final OnSdkNotify notify_) {
		this.activity = activity_;
		this.notify = notify_;
		
		DebugLog.log("PaymentSDK", "PaymentSDK_V1.0.0_201507221140");
		DebugLog.log("openPaymentDialog: " + info_);

		final String fontFileName = "fonts/HelveticaNeue-Regular.ttf";
		typeface = Typeface.createFromAsset(activity.getAssets(), fontFileName);

		info = StringUtils.encode(info_);
		
		parentSize = getSquareSize();
		activity.runOnUiThread(new DialogShowRunnable(this, activity));
	}
	
	public void setSession(final String session) {
		SdkConfig.getInstance().setJson(session);
		// Both values are read back from SdkConfig after it parses the session, replacing any
		// secret given to configure.
		tokenKey = SdkConfig.getInstance().getSecretKey();
		serverTimeOffset = SdkConfig.getInstance().getDtime();
	}

	public void payWithGoogle(String orderId, String packageName) {
		String base = serviceUrl + "/?control=payment&func=payment_google";
		orderId = StringUtils.encode(orderId);
		packageName = StringUtils.encode(packageName);
		// The encoded orderId is sent as receipt_data and the encoded packageName as
		// transaction_id, and both are appended to the signature in that order.
		final String signature = "payment" + "payment_google" + orderId + packageName;
		base += "&receipt_data=" + orderId;
		base += "&transaction_id=" + packageName;
		
		String verifyUrl = buildUrl(base, signature);
		
		showWaiting();
		
		PaymentRequest verify = new PaymentRequest();
		verify.setUrl(verifyUrl);
		verify.execute(new VerifyInappCallback(this, verifyUrl));
	}
	
	/**
	 * Overwrites serviceUrl, tokenKey and notify; a later setSession replaces tokenKey again.
	 */
	public void configure(String service, String secret, OnSdkNotify notify_) {
		this.serviceUrl = service;
		this.tokenKey = secret;
		this.notify = notify_;
	}
}
