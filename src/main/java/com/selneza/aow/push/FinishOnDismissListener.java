/*
 * Dialog dismiss listener that finishes the OwnerActivity it was built with, so closing the dialog
 * also closes the activity.
 */
package com.selneza.aow.push;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final OwnerActivity owner;

    FinishOnDismissListener(OwnerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.finish();
    }
}
