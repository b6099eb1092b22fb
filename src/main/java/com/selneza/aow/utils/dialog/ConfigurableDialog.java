/*
 * AlertDialog with chainable setters for the message and positive button, plus an integer type tag
 * that callers set and read back; the dialog itself never uses the tag.
 */
package com.selneza.aow.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

public class ConfigurableDialog extends AlertDialog {

	/**
	 * Stays 0 until setType is called, and has no effect on layout or behaviour here.
	 */
	private int type = 0;
	
	public int getType() {
		return type;
	}

	public ConfigurableDialog setType(int type) {
		this.type = type;
		return this;
	}

	public ConfigurableDialog(Context context) {
		super(context);
	}

	public ConfigurableDialog setMessageText(String msg) {
		super.setMessage(msg);
		return this;
	}
	
	public ConfigurableDialog setPositiveButton(String name, DialogInterface.OnClickListener listener) {
		super.setButton(BUTTON_POSITIVE, name, listener);
		return this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
}
