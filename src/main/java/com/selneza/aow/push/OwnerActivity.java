/*
 * A one-shot activity that GCMIntentService starts with the message extra. Its only content is the
 * dialog, and the dialog's dismissal ends it.
 */
package com.selneza.aow.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.selneza.aow.R;

/**
 * Shows a received push message in a dialog; dismissing the dialog ends the activity.
 */
public class OwnerActivity extends Activity {
    /**
     * The same key is used by GCMIntentService for the extra it puts into the intent.
     */
    static final String EXTRA_MESSAGE = "message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(getIntent().getStringExtra(EXTRA_MESSAGE))
                .setPositiveButton(android.R.string.ok, null).create();
        // Any way the dialog is dismissed, by OK or otherwise, ends the activity.
        dialog.setOnDismissListener(new FinishOnDismissListener(this));
        dialog.show();
    }
}
