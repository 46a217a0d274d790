/*
 * Dialog click handler that saves the change log's current version on any button, then notifies
 * the change log's listener if one is set.
 */
package com.dordalor.mail.lock;

import android.content.DialogInterface;

public class ChangeLogClickListener implements DialogInterface.OnClickListener {
    public static final long serialVersionUID = 0x000000;

    private final ChangeLog changeLog;

    public ChangeLogClickListener(ChangeLog changeLog) {
        this.changeLog = changeLog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved before notifying, so the listener runs after the version is stored.
        changeLog.saveCurrentVersion();
        if (changeLog.listener != null) {
            changeLog.listener.onChangeLogViewed();
        }
    }
}
