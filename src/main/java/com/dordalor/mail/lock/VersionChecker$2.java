/*
 * Dialog click listener that opens the store details page for the app's own package name, using
 * the object reached through its VersionChecker; an IncrementalChange installed in $change takes
 * the click instead.
 */
package com.dordalor.mail.lock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;

/** Opens the app's store page when the dialog button is clicked.
 */
public class VersionChecker$2 implements DialogInterface.OnClickListener {

    public static final long serialVersionUID = 0L;

    public final VersionChecker this$0;

    public static transient volatile IncrementalChange $change;

    public VersionChecker$2(VersionChecker this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            // The button index is boxed because the dispatch takes its arguments as an Object
            // array, starting with this.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
            // Returning here keeps the default store launch from running as well.
            return;
        }
        String packageName = VersionChecker.access$000(this$0).getPackageName();
        VersionChecker.access$000(this$0).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
