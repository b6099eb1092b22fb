/*
 * A floating bubble shown as an overlay window. The constructor inflates the button layout into a
 * FrameLayout, rootView, and showAt, showDelayed and hide add or remove that root through the
 * WindowManager while setting EventManager.bubbleVisible. updateNotifications shows a chat badge
 * on one side and, once setVibrateAnimation has enabled it, shakes that badge. resetAlpha makes
 * the button fully opaque and schedules DimBubbleRunnable to dim it a second later unless dragging
 * is set.
 */
package vn.lanbevan.mobo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.lanbevan.mobo.sdk.AnimResources;
import vn.lanbevan.mobo.sdk.LayoutIdResources;
import vn.lanbevan.mobo.sdk.ViewIdResources;
import vn.lanbevan.mobo.util.EventManager;

public class NotifyBubbleView extends View {
	public static String notifyAction = "SDKMoboNotifyMessage";
	private RelativeLayout backgroundLayout;
	private RelativeLayout chatNotifyLayout, chatNotifyRightLayout;
	private TextView chatNotifyText, chatNotifyRightText;

	private final ViewGroup meButtonView;
	public final ViewGroup rootView;
	public ImageView meButtonImage;
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;

	/**
	 * DimBubbleRunnable reads this and skips the dim while it is true; it is a boxed Boolean, so
	 * setting it to null makes that check throw on unboxing.
	 */
	public Boolean dragging = false;

	private Animation vibrateAnimation;
	/**
	 * Off by default; playVibrate returns at once until setVibrateAnimation(true) is called.
	 */
	private Boolean vibrateEnabled = false;

	private final Context context;

	public NotifyBubbleView(Context context, WindowManager windowManager) {
		super(context);
		this.windowManager = windowManager;
		this.context = context;
		// TYPE_PHONE is a system overlay window type, so addView needs the overlay permission;
		// FLAG_NOT_FOCUSABLE lets key input go to the window behind.
		windowParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
			WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		// Top-left gravity makes x and y plain pixel offsets from the screen's top-left corner,
		// which showAt and showDelayed copy in.
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		// inflate layout
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's own layout_ attributes are ignored until
		// it is placed in rootView.
		meButtonView = (RelativeLayout) inflater.inflate(
				LayoutIdResources.me_button, null);
		// Must follow the inflate, since bindViews looks up every child in meButtonView and then
		// hides the badges.
		bindViews();
		initLayoutParams();
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// rootView wraps the button layout and is the view actually added to the window.
		this.rootView = new FrameLayout(this.context);
		this.rootView.addView(meButtonView);

		vibrateAnimation = AnimationUtils.loadAnimation(this.context,
			AnimResources.sdk_mobo_image_vibrate_animation);
		vibrateAnimation.setFillEnabled(true);

	}

	private void initLayoutParams() {
	}

	private void bindViews() {
		meButtonImage = (ImageView) meButtonView
				.findViewById(ViewIdResources.my_popup_me_button);
		backgroundLayout = (RelativeLayout) meButtonView
				.findViewById(ViewIdResources.back_ground);
		chatNotifyLayout = (RelativeLayout) meButtonView
				.findViewById(ViewIdResources.sdk_mobo_tab_chat_rl_messages_notification);
		chatNotifyRightLayout = (RelativeLayout) meButtonView
				.findViewById(ViewIdResources.sdk_mobo_tab_chat_rl_messages_notification_r);
		chatNotifyText = (TextView) meButtonView
				.findViewById(ViewIdResources.sdk_mobo_tab_chat_tv_notify_messages);
		chatNotifyRightText = (TextView) meButtonView
				.findViewById(ViewIdResources.sdk_mobo_tab_chat_tv_notify_messages_r);
		// Badges start hidden and unanimated until updateNotifications decides otherwise.
		resetNotifications();
	}

	private void resetNotifications() {
		clearAnimations();
		this.chatNotifyLayout.setVisibility(View.GONE);
		this.chatNotifyRightLayout.setVisibility(View.GONE);
	}

	public void setTransparentBackground() {
		this.backgroundLayout.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
	}

	/**
	 * For example, with maxX 1080 the midpoint is 540: currentX 700 shows the right badge, while
	 * currentX 300 shows the left one.
	 */
	public void updateNotifications(int currentX, int maxX) {
		resetNotifications();
		if (chatNotifyText == null || chatNotifyRightText == null) {
			return;
		}
		// If either badge text equals "0", both badges stay hidden (resetNotifications already hid
		// them) and nothing vibrates.
		if ("0".equals(chatNotifyText.getText())
				|| "0".equals(chatNotifyRightText.getText())) {
			if ("0".equals(chatNotifyText.getText())) {
				chatNotifyLayout.setVisibility(View.GONE);
			}
			if ("0".equals(chatNotifyRightText.getText())) {
				chatNotifyRightLayout.setVisibility(View.GONE);
			}
			return;
		}
		// Show the badge on the side facing the screen center
		if (currentX > maxX / 2) {
			chatNotifyRightLayout.setVisibility(View.VISIBLE);
			if (vibrateEnabled) {
				playVibrate(false, true);
			}
		} else {
			chatNotifyLayout.setVisibility(View.VISIBLE);
			if (vibrateEnabled) {
				playVibrate(true, false);
			}
		}
	}

	/**
	 * Only x and y are taken from winParams; size, type and flags stay this view's own.
	 */
	public void showAt(WindowManager.LayoutParams winParams) {
		EventManager.bubbleVisible = true;

		this.windowParams.x = winParams.x;
		this.windowParams.y = winParams.y;
		// Any exception from addView is swallowed, and bubbleVisible was already set to true
		// before the attempt.
		try {
			this.windowManager.addView(rootView, this.windowParams);
			rootView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * Only vibrates when enabled through setVibrateAnimation.
	 */
	public void playVibrate(Boolean left, Boolean right) {
		if (!vibrateEnabled)
			return;
		// Each flag starts the same shared Animation instance on its badge; passing both true
		// animates both.
		if (right) {
			chatNotifyRightLayout.startAnimation(vibrateAnimation);
		}
		if (left) {
			chatNotifyLayout.startAnimation(vibrateAnimation);
		}
	}

	public void onDetached() {
	}

	/**
	 * The Handler binds to the calling thread's Looper, so this must run on a thread that has one;
	 * rootView is made visible only 50 ms later, by ShowBubbleRunnable.
	 */
	public void showDelayed(WindowManager.LayoutParams winParams) {
		EventManager.bubbleVisible = true;
		Handler handler = new Handler();
		this.windowParams.x = winParams.x;
		this.windowParams.y = winParams.y;
		try {
			this.windowManager.addView(this.rootView, windowParams);
		} catch (Exception e) {
		}
		// This call is outside the try, so its exceptions reach the caller.
		windowManager.updateViewLayout(this.rootView, windowParams);
		handler.postDelayed(new ShowBubbleRunnable(this), 50);
	}

	public void clearAnimations() {
		this.chatNotifyLayout.clearAnimation();
		this.chatNotifyRightLayout.clearAnimation();
	}

	/**
	 * Must follow a successful add, because removeView throws for a view this window manager does
	 * not hold; the flag is cleared before that.
	 */
	public void hide() {
		EventManager.bubbleVisible = false;
		this.windowManager.removeView(rootView);
	}

	/**
	 * Each call queues another dim on a new Handler without cancelling earlier ones; like
	 * showDelayed, it needs a thread with a Looper.
	 */
	public void resetAlpha() {
		this.meButtonImage.setAlpha(255);
		Handler handler = new Handler();
		handler.postDelayed(new DimBubbleRunnable(this), 1000);
	}

	public void setVibrateAnimation(Boolean vibrate) {
		this.vibrateEnabled = vibrate;
	}

}
