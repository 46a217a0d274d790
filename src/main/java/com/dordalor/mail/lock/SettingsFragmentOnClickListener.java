package com.dordalor.mail.lock;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog click handler that starts lock creation, with the lock type chosen by the clicked item.
 */
public final class SettingsFragmentOnClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    public SettingsFragmentOnClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The first option maps to a pattern, every other option to a password
        int type = (which == 0) ? LockService.TYPE_PATTERN : LockService.TYPE_PASSWORD;
        // Dialog button clicks pass negative which values, so they also start a password.
        LockService.showCreate(this.context, type);
    }
}
