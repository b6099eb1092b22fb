/*
 * Android service that owns the floating bubble and its two menu windows. onCreate reads the
 * screen size, builds the views, sets their window parameters and attaches the touch listener;
 * onStartCommand actions then show, hide or collapse them. The listener and task classes in this
 * package read and write its package-private fields directly. So busy, menuOpen, clickCount,
 * lastClickTime, ignoreClick and canShowMenu are state shared among them. The bubble position is
 * saved to preferences on hide and restored on show.
 */
package vn.lanbevan.mobo.view;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import vn.lanbevan.mobo.model.DomainUrls;
import vn.lanbevan.mobo.model.NotificationSettings;
import vn.lanbevan.mobo.sdk.DrawableResources;
import vn.lanbevan.mobo.util.EventManager;
import vn.lanbevan.mobo.util.UiHelper;
import vn.lanbevan.sdk.lib.Logger;
import vn.lanbevan.sdk.lib.Preference;
import vn.lanbevan.sdk.lib.ResultListener;

@SuppressLint("NewApi")
public class METouchService extends Service {

	private WindowManager windowManager;
	
	NotifyBubbleView bubbleView;
	SubMenuView subMenuView;
	MenuView menuView;

	public static int dimensionUnit = TypedValue.COMPLEX_UNIT_SP;
	/**
	 * Static fields, set in initLayoutParams and zero until then.
	 */
	public static int bubbleWidth = 0;
	public static int bubbleHeight = 0;

	private final String xPositionKey = "mebuttonXPosition";
	private final String yPositionKey = "mebuttonYPosition";

	int screenWidth, screenHeight;
	boolean dragging;
	public Boolean menuOpen = false;
	Boolean ignoreClick = false;
	WindowManager.LayoutParams bubbleParams, menuParams;

	// Logger
	Logger logger = new Logger(UiHelper.getStoredValue());
	/**
	 * Taps counted since AutoHideTask last ran.
	 */
	int clickCount = 0;

	int bubbleIcon = 0;
	/**
	 * Set while the bubble is hidden; the touch and click listeners do nothing while it is true.
	 */
	Boolean busy = false; // Khóa đối tượng, không cho drag nữa.
	/**
	 * Cleared by ServiceResultListener on any successful menu request, and set again by
	 * showBubble.
	 */
	Boolean canShowMenu = true; // Khóa không cho hiện Menu lên nữa.

	/**
	 * Wall-clock milliseconds of the last tap that passed the debounce. Used by the 400 ms
	 * debounce and the 5 s idle check.
	 */
	long lastClickTime = 0L;

	ResultListener<String> resultListener = new ServiceResultListener(this);

	/**
	 * Euclidean distance: (0,0) to (12,16) gives sqrt(144+256)=20.0, exactly the drag threshold.
	 */
	final double distance(int x1, int y1, int x2, int y2) {
		return Math.pow(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2), 0.5);
	}

	final void showLayer(Rect rect) {
		AccountView layer = new AccountView(getApplicationContext());
		EventManager.getInstance().showLayer(layer);
	}

	final long currentTime() {
		return Calendar.getInstance().getTimeInMillis();
	}

	final void scheduleAutoHide() {
		// new Handler() binds to the calling thread's Looper. Each call posts a further task and
		// never cancels earlier ones.
		Handler handler = new Handler();
		handler.postDelayed(new IdleCheckTask(this), 5000);
	}

	private void setupTouchListener() {
		bubbleView.rootView.setOnTouchListener(new BubbleTouchListener(this));
	}

	private void initLayoutParams() {
		// Converts 50 sp to pixels using the display density and font scale; at scaled density 3
		// this is 150.
		bubbleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
				getResources().getDisplayMetrics());
		bubbleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
				getResources().getDisplayMetrics());

		try {
			bubbleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
					getResources().getDisplayMetrics());
			bubbleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
					getResources().getDisplayMetrics());
		} catch (Exception e) {
			logger.d("METouchService","--> ham chay loi cho nay checkTablet");
		}

		// TYPE_SYSTEM_ALERT places the window above other apps. FLAG_NOT_FOCUSABLE sends key input
		// to the window beneath.
		bubbleParams = new WindowManager.LayoutParams(bubbleWidth,
				bubbleHeight, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		bubbleParams.gravity = (Gravity.TOP | Gravity.LEFT);

		menuParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		menuParams.gravity = (Gravity.TOP | Gravity.LEFT);
		menuParams.x = 0;
		// Uses the screen size, so updateScreenSize must run first, as it does in onCreate.
		menuParams.y = screenHeight / 2;

		// The default start is the right edge at mid-height, until restorePosition overrides it.
		bubbleParams.x = screenWidth - bubbleWidth;
		bubbleParams.y = screenHeight / 2;
	}

	private void createViews() {
		// Both menus report to the same resultListener.
		menuView = new MenuView(getApplicationContext(), resultListener);
		subMenuView = new SubMenuView(getApplicationContext(), resultListener);
		bubbleView = new NotifyBubbleView(getApplicationContext(),
				windowManager);
		// Only the click listener is set here; setupTouchListener adds the touch listener after
		// the layout params exist.
		bubbleView.rootView.setOnClickListener(new BubbleClickListener(this));
	}

	int orientation = Configuration.ORIENTATION_UNDEFINED;
	
	/**
	 * Also refreshes windowManager and orientation; BubbleTouchListener relies on orientation for
	 * its portrait snap.
	 */
	final void updateScreenSize() {
		orientation = this.getResources().getConfiguration().orientation;

		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	final void checkAutoHide() {
		if (menuView.expanded || subMenuView.expanded)
			return;

		bubbleView.resetAlpha();
	}

	final void resetBubbleIcon() {
		bubbleIcon = DrawableResources.sdk_aow_ico_bubble;
		bubbleView.meButtonImage.setImageResource(bubbleIcon);
		bubbleView.dragging = false;

		// Every call schedules one AutoHideTask one second later.
		Handler handler = new Handler();
		handler.postDelayed(new AutoHideTask(this), 1000);
	}

	private Boolean vibrateEnabled;

	private void savePosition() {
		Preference.getInstance().save(xPositionKey, String.valueOf(bubbleParams.x));
		Preference.getInstance().save(yPositionKey, String.valueOf(bubbleParams.y));
	}

	/**
	 * A missing or non-numeric value throws, and the catch keeps the current positions. The menus
	 * are placed at the same point as the bubble.
	 */
	private void restorePosition() {
		try {
			String xValue = Preference.getInstance().get(xPositionKey);
			String yValue = Preference.getInstance().get(yPositionKey);

			int x = Integer.parseInt(xValue);
			int y = Integer.parseInt(yValue);

			bubbleParams.x = x;
			bubbleParams.y = y;

			menuParams.x = x;
			menuParams.y = y;

		} catch (Exception ex) {
			// NO-OP
		}
	}

	/**
	 * Same steps as hideBubble, except that menuView is collapsed and subMenuView hidden rather
	 * than the reverse. The position is saved before the views are removed.
	 */
	public void hideOnPause() {
		if (bubbleView == null || bubbleView.rootView == null)
			return;
		
		savePosition();
		busy = true;
		bubbleView.dragging = true;
		menuView.suppressed = true;
		subMenuView.suppressed = true;
		menuOpen = false;
		menuView.collapse();
		subMenuView.hide();
		resetBubbleIcon();
		// removeView throws when the view is not attached; onStartCommand's catch absorbs it.
		windowManager.removeView(menuView);
		windowManager.removeView(subMenuView);
		bubbleView.clearAnimations();
		bubbleView.hide();
	}
	
	public void hideBubble() {
		if (bubbleView == null || bubbleView.rootView == null)
			return;

		savePosition();
		busy = true;
		bubbleView.dragging = true;
		menuView.suppressed = true;
		subMenuView.suppressed = true;
		menuOpen = false;
		menuView.hide();
		subMenuView.collapse();
		resetBubbleIcon();
		windowManager.removeView(menuView);
		windowManager.removeView(subMenuView);
		bubbleView.clearAnimations();
		bubbleView.hide();
	}

	/**
	 * Does nothing unless the me-button setting is on and EventManager is ready. The menus are
	 * attached before the bubble is shown.
	 */
	public void showBubble() {
		if (!NotificationSettings.getInstance().isMeButtonEnabled()
				|| !EventManager.getInstance().isReady())
			return;
		
		restorePosition();

		try {
			busy = false;
			// Adding a view that is already attached throws; the catch logs it, and the remaining
			// steps are skipped.
			windowManager.addView(subMenuView, menuParams);
			windowManager.addView(menuView, menuParams);

			subMenuView.setVisibility(View.GONE);
			menuView.setVisibility(View.GONE);

			menuView.show();
			subMenuView.show();
			menuOpen = false;
			resetBubbleIcon();

			bubbleView.showAt(bubbleParams);

			try {
				// Boolean.parseBoolean returns false for null or any text other than "true".
				vibrateEnabled = Boolean.parseBoolean(Preference.getInstance()
						.get(NotifyBubbleView.notifyAction));
			} catch (Exception ex) {
				vibrateEnabled = false;
			}

			bubbleView.setVibrateAnimation(vibrateEnabled);

			// Both menus end suppressed, and any open layer is hidden.
			menuView.suppressed = true;
			subMenuView.suppressed = true;
			EventManager.getInstance().hideLayer();
			canShowMenu = true;
		} catch (Exception e) {
			logger.e("METouchService",e.getMessage());
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		logger.setDomainURL(DomainUrls.getInstance().getLogUrl());
		updateScreenSize();

		dragging = false;
		createViews();

		// Must follow updateScreenSize. createViews must precede setupTouchListener, which uses
		// bubbleView.rootView.
		initLayoutParams();
		setupTouchListener();	
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		try {
			if (bubbleView != null && bubbleView.rootView != null) {
				// A single try covers all three removals, so a failure on one skips the ones after
				// it.
				windowManager.removeView(bubbleView.rootView);
				windowManager.removeView(menuView);
				windowManager.removeView(subMenuView);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			// The "mebtn" extra selects the action; any other value is ignored.
			if (intent != null && intent.getExtras() != null
					&& intent.getExtras().getString("mebtn") != null) {
				String action = intent.getExtras().getString("mebtn");
				if ("showMebtn".equals(action)) {
					showBubble();
				} else if ("hideMebtn".equals(action)) {
					hideBubble();
				} else if ("hideMeMenu".equals(action)) {
					if (menuView != null)
						menuView.collapse();
					if (subMenuView != null)
						subMenuView.hide();
				}else if("hideMebtnonPause".equals(action)){
					hideOnPause();
				}

			}
		} catch (Exception e) {
		}
		// START_STICKY lets the system restart the service with a null intent, which the null
		// check above handles.
		return Service.START_STICKY;
	}
}
