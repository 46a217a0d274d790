/*
 * Answers ad configuration from the default shared preferences. adsEnabled reads the ENABLE_ADS
 * flag on every call and falls back to false when it was never written; no banner or interstitial
 * unit id is returned, and the test device list is empty.
 */
package com.dordalor.mail.lock;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Ad settings: ads are on while the version check's ENABLE_ADS option is; no ad network unit ids.
 */
public class AdDetails extends BaseAdDetails {
    private final Context mContext;

    public AdDetails(Context context) {
        mContext = context;
    }

    @Override
    public boolean adsEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean(VersionKeys.ENABLE_ADS, false);
    }

    @Override
    public String getBannerAdUnitId() {
        return null;
    }

    @Override
    public String getInterstitialAdUnitId() {
        return null;
    }

    @Override
    public String[] getTestDevices() {
        return new String[0];
    }
}
