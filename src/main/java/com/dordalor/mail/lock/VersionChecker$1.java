/*
 * Dialog click listener that finishes the Activity reached through its VersionChecker, unless an
 * IncrementalChange is installed in $change, which then receives the click instead.
 */
package com.dordalor.mail.lock;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

/** Finishes the checker's activity when the dialog button is clicked.
 */
public class VersionChecker$1 implements DialogInterface.OnClickListener {

    public static final long serialVersionUID = 0L;

    public final VersionChecker this$0;

    public static transient volatile IncrementalChange $change;

    public VersionChecker$1(VersionChecker this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the volatile field once into a local, so the null check and the dispatch use the
        // same instance.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch(
                "onClick.(Landroid/content/DialogInterface;I)V",
                new Object[]{this, dialog, new Integer(which)}
            );
        } else {
            ((Activity) VersionChecker.access$000(this$0)).finish();
        }
    }
}
