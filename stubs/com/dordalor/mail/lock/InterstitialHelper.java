/*
 * Stand-in for an ad network's interstitial ad (no ad network here): load() fetches nothing,
 * show() puts a blank placeholder on the activity and reports it closed after SHOW_MS.
 */
package com.dordalor.mail.lock;

import android.app.Activity;
import android.view.View;

public class InterstitialHelper extends BaseInterstitialHelper {
    static final long SHOW_MS = 1000;

    private final Activity mActivity;
    private Runnable mOnClosed;
    private boolean mLoaded;

    public InterstitialHelper(Activity activity, BaseAdDetails details) {
        super(activity, details);
        mActivity = activity;
    }

    public void setOnClosed(Runnable onClosed) {
        mOnClosed = onClosed;
    }

    @Override
    public void load() {
        mLoaded = true;
    }

    @Override
    public void show() {
        if (!mLoaded) {
            return;
        }
        View placeholder = new View(mActivity);
        placeholder.setBackgroundColor(0xFFFFFFFF);
        mActivity.setContentView(placeholder);
        if (mOnClosed != null) {
            placeholder.postDelayed(mOnClosed, SHOW_MS);
        }
    }
}
