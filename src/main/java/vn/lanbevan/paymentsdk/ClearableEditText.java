/*
 * Turns an EditText into a field whose right compound drawable works as a clear button. Every
 * constructor runs init, which picks and hides the icon and, through the super methods, registers
 * this object as its own touch and focus listener and adds an internal ClearTextWatcher. The
 * overridden setters only store the caller's listener, and onTouch forwards touches outside the
 * icon area to it.
 */
package vn.lanbevan.paymentsdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class ClearableEditText extends EditText implements View.OnFocusChangeListener, View.OnTouchListener {

	private Drawable clearIcon;
	private OnClearListener clearListener;
	TextWatcher userTextWatcher;

	private View.OnTouchListener touchListener;
	private View.OnFocusChangeListener focusListener;

	/**
	 * Field initializers run after the super constructor returns but before the constructor body,
	 * so this watcher already exists when init registers it.
	 */
	private final TextWatcher internalTextWatcher = new ClearTextWatcher(this);

	public ClearableEditText(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ClearableEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ClearableEditText(final Context context) {
		super(context);
		init();
	}

	private void init() {
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(Drawables.sdk_mobo_ico_input_delete);
		}
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);

		super.addTextChangedListener(internalTextWatcher);
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
	}

	@Override
	public void addTextChangedListener(final TextWatcher watcher) {
		// Only the last watcher passed here is kept, in userTextWatcher; unlike the internal
		// watcher added in init, it is not added to the view.
		userTextWatcher = watcher;
	}

	@Override
	public void onFocusChange(final View view, final boolean hasFocus) {
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {
		boolean consumed = false;
		// a touch on the clear icon empties the text, any other touch goes to the outside listener
		if (getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				setText("");
				if (clearListener != null) {
					clearListener.onClear();
				}
			}

			// When an OnTouchListener returns true, the view skips its own onTouchEvent, so it is
			// called here to keep normal cursor and focus handling for touches on the icon.
			super.onTouchEvent(event);
			consumed = true;
		} else {
			if (touchListener != null) {
				consumed = touchListener.onTouch(view, event);
			}
		}
		return consumed;

	}

	protected void setClearIconVisible(final boolean visible) {
		final Drawable x = visible ? clearIcon : null;
		setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], x,
				getCompoundDrawables()[3]);
	}

	public void setListener(final OnClearListener listener) {
		clearListener = listener;
	}

	@Override
	public void setOnFocusChangeListener(final View.OnFocusChangeListener focusListener) {
		this.focusListener = focusListener;
	}

	@Override
	public void setOnTouchListener(final View.OnTouchListener touchListener) {
		this.touchListener = touchListener;
	}
}
