/*
 * Extends the change-log library's ChangeLog so its dialog carries a Listener and shows the log in
 * a WebView that the user cannot cancel. getDialog renders the HTML from getLog(full) and gives
 * this instance to ChangeLogClickListener on OK. saveCurrentVersion makes the library's protected
 * preference update callable from that listener.
 */
package com.dordalor.mail.lock;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebView;

/**
 * The lock's change log (res/xml/changelog_master.xml). Its dialog's OK is ChangeLogClickListener:
 * it records the current version, so the log shows once per update, and tells the listener.
 */
public class ChangeLog extends de.cketti.library.changelog.ChangeLog {
    /** Told when the user has read the change log. */
    public interface Listener {
        void onChangeLogViewed();
    }

    /**
     * May be null: ChangeLogFragment builds one with no listener only to read the full log.
     */
    final Listener listener;

    public ChangeLog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public void saveCurrentVersion() {
        updateVersionInPreferences();
    }

    @Override
    protected AlertDialog getDialog(boolean full) {
        WebView webView = new WebView(mContext);
        webView.loadDataWithBaseURL(null, getLog(full), "text/html", "UTF-8", null);
        // Not cancelable, so Back cannot dismiss it. OK is the only way out, and OK is what
        // records the version and tells the listener.
        return new AlertDialog.Builder(mContext)
                .setTitle(full ? de.cketti.library.changelog.R.string.changelog_full_title
                        : de.cketti.library.changelog.R.string.changelog_title)
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton(de.cketti.library.changelog.R.string.changelog_ok_button,
                        new ChangeLogClickListener(this))
                .create();
    }
}
