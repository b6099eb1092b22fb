/*
 * RelativeLayout that, while TextInput is active, intercepts Back before the input method and
 * hands it to a registered BackKeyListener. It also caps its measured height at DeviceInfo's
 * screen height and logs layout and size changes.
 */
package com.selneza.aow.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.selneza.aow.utils.ime.TextInput;
import com.selneza.aow.utils.movie.VideoEngine;
import com.selneza.aow.utils.system.AppLog;
import com.selneza.aow.utils.system.DeviceInfo;

public class MyRelativeLayout extends RelativeLayout {

	/**
	 * While this is null, Back always goes through the default pre-IME dispatch.
	 */
	private BackKeyListener imeBackKeyListener = null;
	
	public MyRelativeLayout(Context context) {
		super(context);
	}
	
	public MyRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (!TextInput.isActive || imeBackKeyListener == null) {
			return super.dispatchKeyEventPreIme(event);
		}

		AppLog.logDebug("MyRelativeLayout", "dispatchKeyEventPreIme: " + event);
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KeyEvent.DispatcherState state = getKeyDispatcherState();
			if (state != null) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					state.startTracking(event, this);
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && state.isTracking(event)) {
					imeBackKeyListener.onBackKey();
					return true;
				}
			}
		}

		return super.dispatchKeyEventPreIme(event);
	}
	
	public BackKeyListener getImeBackKeyListener() {
		return imeBackKeyListener;
	}
	
	public void setImeBackKeyListener(BackKeyListener imeBackKeyListener) {
		this.imeBackKeyListener = imeBackKeyListener;
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		AppLog.logInfo("MyRelativeLayout", String.format("onLayout: changed %s, l %d, t %d, r %d, b %d", changed, l, t, r, b));
		super.onLayout(changed, l, t, r, b);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		AppLog.logInfo("MyRelativeLayout", String.format("onSizeChanged: w %d, h %d, oldw %d, oldh %d", w, h, oldw, oldh));
		super.onSizeChanged(oldw, oldh, oldw, oldh);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(TextInput.isActive && !VideoEngine.playing) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(DeviceInfo.getScreenHeight(), MeasureSpec.AT_MOST);
			AppLog.logVerbose("MyRelativeLayout", "Trim size change through onMeasure, set heightMeasureSpec: " + heightMeasureSpec);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
