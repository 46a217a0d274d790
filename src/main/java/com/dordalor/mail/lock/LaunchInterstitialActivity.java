/*
 * An activity with no layout of its own hosts an interstitial ad. The helper is told to finish the
 * activity once the ad closes, then loads and shows the ad.
 */
package com.dordalor.mail.lock;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows an interstitial ad after an unlock (AppLockService$1 starts it) and finishes when it closes.
 */
public class LaunchInterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialHelper helper = new InterstitialHelper(this, new AdDetails(this));
        helper.setOnClosed(this::finish);
        helper.load();
        helper.show();
    }
}
