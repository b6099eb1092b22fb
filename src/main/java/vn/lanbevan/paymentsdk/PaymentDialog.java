/*
 * Builds the full-screen, dimmed alert window that the payment flow uses for OK, yes/no and
 * waiting messages. The constructor loads the layout chosen by DialogType, then styles whichever
 * title, message and button views that layout has, sizing the window and the text from parentSize.
 * Callers then attach button listeners, each wrapped in a DialogClickListener, and set the message
 * before calling show.
 */
package vn.lanbevan.paymentsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.me.util.DebugLog;

import vn.lanbevan.mobo.sdk.ViewIdResources;

public class PaymentDialog extends Dialog {
	private Activity activity;
	private TextView titleView;
	private TextView messageView;
	private Button yesButton;
	private Button noButton;
	Typeface typeface;
	int parentSize = 0;

	public PaymentDialog(final Activity activity, DialogType type, final int parentSize) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		final WindowManager.LayoutParams params = getWindow().getAttributes();
		params.dimAmount = 0.6f;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		this.activity = activity;
		this.parentSize = parentSize;
		switch (type) {
			case DIALOG_OK:
				setContentView(LayoutIds.dialog_ok);
				break;
			case DIALOG_YES_NO:
				setContentView(LayoutIds.dialog_yes_no);
				break;
			case DIALOG_WAITING:
				setContentView(LayoutIds.dialog_waiting);
				break;
			default:
				break;
		}
		
		setupViews(parentSize);
	}
	
	private void setupViews(final int parentSize) {
		DebugLog.log("parentSize=" + parentSize);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The window is 80% of parentSize wide, so parentSize 640 gives 640 - 128 = 512 px, and
		// its height follows the content.
		getWindow().setLayout(parentSize - parentSize / 5, WindowManager.LayoutParams.WRAP_CONTENT);

        String fontFileName = "fonts/HelveticaNeue-Regular.ttf";
        typeface = Typeface.createFromAsset(activity.getAssets(), fontFileName);
		
		// TITLE
		titleView = (TextView) findViewById(ViewIdResources.title);
		// Each view is looked up in the chosen layout and is styled only if that layout contains
		// it.
		if (titleView != null) {
			titleView.setTypeface(typeface, Typeface.BOLD);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(40));
			titleView.setTextColor(0xFF3B3939);
			titleView.setHeight(scale(90));
		}
		
		// MESSAGE
		messageView = (TextView) findViewById(ViewIdResources.message);
		if (messageView != null) {
			messageView.setTypeface(typeface);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(30));
			messageView.setTextColor(0xFF494949);
		}
		
		// YES
		yesButton = (Button) findViewById(ViewIdResources.btn_yes);
		if (yesButton != null) {
			yesButton.setTypeface(typeface);
			yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(40));
			yesButton.setTextColor(0xFF2DAAE2);
			yesButton.setHeight(scale(90));
		}

		// NO
		noButton = (Button) findViewById(ViewIdResources.btn_no);
		if (noButton != null) {
			noButton.setTypeface(typeface);
			noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(40));
			noButton.setTextColor(0xFF757575);
			noButton.setHeight(scale(90));
		}
	}

	/**
	 * Text sizes and heights are given for a 640 px design and scaled to parentSize. Multiplying
	 * before dividing keeps integer precision, so with parentSize 720, scale(40) = 28800 / 640 =
	 * 45 and scale(90) = 101.
	 */
	private int scale(final int size) {
		return parentSize * size / 640;
	}

	/**
	 * Buttons receive a DialogClickListener built from this dialog and the caller's listener,
	 * never the caller's listener directly.
	 */
	private View.OnClickListener wrapClickListener(final View.OnClickListener listener) {
		return new DialogClickListener(this, listener);
	}

	public void setYesClickListener(final View.OnClickListener listener) {
		if (yesButton != null) {
			yesButton.setOnClickListener(wrapClickListener(listener));
		}
	}

	/**
	 * A button that the layout lacks is skipped, and its listener is dropped.
	 */
	public void setButtonClickListeners(View.OnClickListener yesListener, View.OnClickListener noListener) {
		if (yesButton != null) {
			yesButton.setOnClickListener(wrapClickListener(yesListener));
		}
		if (noButton != null) {
			noButton.setOnClickListener(wrapClickListener(noListener));
		}
	}
	
	/**
	 * A null message leaves the text unchanged; messageView is not null-checked, so the layout
	 * must contain the message view.
	 */
	public void setMessage(final String message) {
		if (message != null) {
			messageView.setText(message);
		}
	}
}
