/*
 * Static helpers for the SDK's views and waiting spinner. They scale buttons, text fields and
 * groups to the screen, apply one asset typeface through a view tree, check the network, guard
 * against repeated taps and reset the session. The waiting dialog works in two steps.
 * showWaitingDelayed sets waitingVisible and posts WaitingDialogTask 250 ms later, and
 * hideWaitingDialog clears the flag, so an answer that arrives within 250 ms shows no dialog.
 * Every helper reads MoboSDK's current activity and shared static fields, and the view work must
 * run on the UI thread.
 */
package vn.lanbevan.mobo.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.lanbevan.mobo.log.MoboLogger;
import vn.lanbevan.mobo.model.ModelLogin;
import vn.lanbevan.mobo.sdk.AnimResources;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.mobo.sdk.MoboSDK;
import vn.lanbevan.mobo.sdk.ViewIdResources;

public class UiHelper {

	/**
	 * Pixel length of the shorter screen side at or above which nothing is resized; below it,
	 * heights scale in proportion.
	 */
	public static int designHeight = 720;

	public static int buttonHeight = 50;

	public static int editTextHeight = 50;
	
	public static int imageButtonRatio = 15;
	
	public static boolean disableAnimation = false;

	public static boolean skipFontLoad = false;

	public static boolean showErrorToast = false;

	public static boolean forceHttps = false;

	public static String emptyDefault = "";

	public static boolean debugEnabled = false;

	public static boolean retryEnabled = true;

	private static ImageView spinnerView;

	private static Animation spinnerAnimation;

	private static String storedValue = "";

	private static Typeface typeface = null;

	public static boolean offlineMode = false;
	
	public static boolean deviceAuthorizeRequired = false;

	private static String tagValue = "";
	
	public static String fontPath = "fonts/HelveticaNeue-Regular.ttf";
	
	private static Dialog waitingDialog = null;

	/**
	 * Set by showWaitingDelayed, cleared by hideWaitingDialog and read by WaitingDialogTask.
	 */
	static boolean waitingVisible = false;

	/**
	 * elapsedRealtime, in ms, of the last isRapidRepeat call; 0 before the first.
	 */
	private static long lastClickTime = 0;

	/**
	 * Returns -1 to mean "leave the height as is". For example, on a 1080x480 screen at density
	 * 1.5 with a default of 50, 50 dp is 75 px, and 480 * 75 / 720 = 50 px.
	 */
	public static int scaledHeight(int defaultHeight) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		MoboSDK
			.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenHeight = displaymetrics.heightPixels 
				< displaymetrics.widthPixels? displaymetrics.heightPixels : displaymetrics.widthPixels;
		if (screenHeight >= designHeight) {
			return -1;
		}
		else {
			int buttonDpSize = (int) dpToPixels(defaultHeight);
			int resolution = screenHeight * buttonDpSize;
			return resolution / designHeight;
		}
	}

	public static String getStoredValue() {
		return storedValue;
	}

	/**
	 * The view must be a ViewGroup or the cast throws. Direct children are handled here, while
	 * nested groups go to applyFontWithStyle with style 0, which also wraps their text in a span.
	 */
	public static void applyFontToTree(View view) {
		if (typeface == null) {
			typeface = Typeface.createFromAsset(MoboSDK.getInstance().getActivity().getAssets(), 
				fontPath);
		}
		ViewGroup viewGroup = (ViewGroup) view;
		for (int i = 0; i < viewGroup.getChildCount(); ++i) {
		    View child = viewGroup.getChildAt(i);
		    // Button and EditText are TextViews too, so they must be tested first to get their
		    // resize.
		    if (child instanceof Button) {
		    	Button btn = (Button) child;
		    	resizeButtonHeight(btn);
		    	btn.setTypeface(typeface);
		    } else if (child instanceof EditText) {
		    	EditText edt = (EditText) child;
		    	resizeEditTextHeight(edt);
		    	edt.setTypeface(typeface);
		    } else if (child instanceof TextView) {
		    	TextView txt = (TextView) child;
		    	String tag = (String) txt.getTag();
		    	// A TextView tagged "1" keeps its own font.
		    	if (tag == null || !tag.equals("1")) {
		    		txt.setTypeface(typeface);
		    	}
		    } else if (child instanceof ViewGroup) {
		    	ViewGroup vg = (ViewGroup) child;
		    	String tag = (String) vg.getTag();
		    	// A group tagged "1" gets the button height.
		    	if (tag != null && tag.equals("1")) {
		    		resizeGroupHeight(vg);
		    	}
		    	for (int j = 0; j < vg.getChildCount(); ++j) {
		    		applyFontWithStyle(vg.getChildAt(j), 0);
		    	}
		    }
		}
	}

	/**
	 * Style 3 gives an underline; any other value is passed to StyleSpan as a Typeface style.
	 * Children always get style 0, whatever was passed for the parent.
	 */
	public static void applyFontWithStyle(View view, int style) {
		CharacterStyle cs = null;
		if (style == 3) {
			cs = new UnderlineSpan();
		} else {
			cs = new StyleSpan(style);    
		}
		if (typeface == null) {
			typeface = Typeface.createFromAsset(MoboSDK.getInstance().getActivity().getAssets(), 
				fontPath);
		}
		if (view instanceof Button) {
	    	Button btn = (Button) view;
	    	resizeButtonHeight(btn);
	    	btn.setTypeface(typeface);
			SpannableString sb = new SpannableString(btn.getText());
			sb.setSpan(cs, 0, btn.getText().toString().length(), 0);
			btn.setText(sb);
	    } else if (view instanceof EditText) {
	    	EditText edt = (EditText) view;
	    	resizeEditTextHeight(edt);
	    	edt.setTypeface(typeface);
			SpannableString sb = new SpannableString(edt.getText());
			sb.setSpan(cs, 0, edt.getText().toString().length(), 0);
			edt.setText(sb);
	    } else if (view instanceof TextView) {
	    	TextView txt = (TextView) view;
	    	String tag = (String) txt.getTag();
	    	if (tag == null || !tag.equals("1")) {
	    		txt.setTypeface(typeface);
				SpannableString sb = new SpannableString(txt.getText());
				sb.setSpan(cs, 0, txt.getText().toString().length(), 0);
				txt.setText(sb);
	    	}
	    } else if (view instanceof ViewGroup) {
	    	ViewGroup vg = (ViewGroup) view;
	    	String tag = (String) vg.getTag();
	    	if (tag != null && tag.equals("1")) {
	    		resizeGroupHeight(vg);
	    	}
	    	for (int j = 0; j < vg.getChildCount(); ++j) {
	    		applyFontWithStyle(vg.getChildAt(j), 0);
	    	}
	    }
	}

	/**
	 * Tries RelativeLayout params first and falls back to LinearLayout when the cast fails. Params
	 * of any other type throw from the fallback. setLayoutParams is what makes the new height take
	 * effect.
	 */
	public static void resizeGroupHeight(ViewGroup group) {
		int height = scaledHeight(buttonHeight);
		if (height != -1) {
			try {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) group.getLayoutParams();
				lp.height = height;
				group.setLayoutParams(lp);
			} catch (Exception e) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) group.getLayoutParams();
				lp.height = height;
				group.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Same steps as resizeGroupHeight, using buttonHeight.
	 */
	public static void resizeButtonHeight(Button button) {
		int height = scaledHeight(buttonHeight);
		if (height != -1) {
			try {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) button.getLayoutParams();
				lp.height = height;
				button.setLayoutParams(lp);
			} catch (Exception e) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
				lp.height = height;
				button.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Same steps, using editTextHeight.
	 */
	public static void resizeEditTextHeight(EditText editText) {
		int height = scaledHeight(editTextHeight);
		if (height != -1) {
			try {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editText.getLayoutParams();
				lp.height = height;
				editText.setLayoutParams(lp);
			} catch (Exception e) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editText.getLayoutParams();
				lp.height = height;
				editText.setLayoutParams(lp);
			}
		}
	}

	/**
	 * Makes a square whose side is 0.9 of the shorter screen side divided by 15; for example, 720
	 * gives 648, then 43 px. Unlike the other resizers, it does not stop at designHeight.
	 */
	public static void resizeImageButton(ImageButton button) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		MoboSDK
				.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int screenHeight = (displaymetrics.heightPixels 
				< displaymetrics.widthPixels? displaymetrics.heightPixels : displaymetrics.widthPixels);
		int height = (int) (0.9 * screenHeight);
		height = height / 15;
		if (height != -1) {
			try {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) button.getLayoutParams();
				lp.height = height;
				lp.width = height;
				button.setLayoutParams(lp);
			} catch (Exception e) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
				lp.height = height;
				lp.width = height;
				button.setLayoutParams(lp);
			}
		}
	}

	public static void setStoredValue(String value) {
		storedValue = value;
	}

	/**
	 * Returns false when there is no active network, or when it is not connected or not available.
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean networkAvailable = true;
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null) {
			if (!netInfo.isConnected())
				networkAvailable = false;
			if (!netInfo.isAvailable())
				networkAvailable = false;
		} else {
			networkAvailable = false;
		}
		return networkAvailable;
	}

	/**
	 * Density times dp; for example, 2.0 * 50 = 100 px.
	 */
	private static float dpToPixels(int dpValue) {
		return MoboSDK.getInstance().getActivity().getResources().getDisplayMetrics().density
				* dpValue;
	}

	public static void showWaitingDelayed() {
		UiHelper.waitingVisible = true;
		// A Handler made here binds to the calling thread's looper, so the caller needs one, as
		// the UI thread has.
		Handler handler = new Handler();
		handler.postDelayed(new WaitingDialogTask(), 250);
	}

	public static void setTagValue(String value) {
		tagValue = value;
	}

	public static void hideWaitingDialog() {
		try {
			if (waitingDialog != null) {
				waitingDialog.dismiss();
			}
			waitingVisible = false;
		} catch (Exception e) {
			MoboLogger.getInstance().logError("MEUtil", "hideWaitingDialog Error: " + e.getMessage());
		}
	}

	public static boolean isNotEmpty(String string) {
		return (string != null && !"".equals(string));
	}
	
	/**
	 * Records the time on every call, so only the gap to the previous call counts. For example,
	 * calls at 0, 300 and 900 ms after a first tap return true at 300 and false at 900.
	 */
	public static boolean isRapidRepeat() {
		boolean rapidRepeat = false;
		if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
			rapidRepeat = true;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		return rapidRepeat;
	}

	/**
	 * The session is gone: the stored login is cleared and the login layer shows.
	 */
	public static void onSessionReset() {
		// Saving right after clearing makes the empty login persist; then the button is hidden and
		// the login starts again on the current activity.
		ModelLogin.getInstance().clear();
		ModelLogin.getInstance().saveToPreferences();
		MoboSDK.getInstance().sendMeButton("hideMebtn");
		MoboSDK.getInstance().loginMoboSDK(MoboSDK.getInstance().getActivity());
	}

	static void showWaitingDialog() {
		// Made anew for each activity the SDK runs in; a dialog of an earlier one can't show.
		if (waitingDialog == null || waitingDialog.getOwnerActivity() != MoboSDK.getInstance().getActivity()) {
			waitingDialog = new Dialog(MoboSDK.getInstance().getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
			waitingDialog.setOwnerActivity(MoboSDK.getInstance().getActivity());
			waitingDialog.setContentView(LayoutIdResources.sdk_mobo_dialog_waiting);
			waitingDialog.setCancelable(true);
			spinnerView = (ImageView) waitingDialog.findViewById(ViewIdResources.image_tab_1);
			spinnerAnimation = AnimationUtils.loadAnimation(MoboSDK.getInstance().getActivity(), 
					AnimResources.sdk_mobo_rotate_circle);
		} 
		// The spinner starts only when the dialog is shown, so repeated calls while it is up don't
		// restart it.
		if (!waitingDialog.isShowing()) {
			spinnerView.startAnimation(spinnerAnimation);
			waitingDialog.show();
		}
	}

}
