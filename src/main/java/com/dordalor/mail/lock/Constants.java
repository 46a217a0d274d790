package com.dordalor.mail.lock;

public abstract class Constants {
    /**
     * Compile-time constant, so code guarded by it is dropped when false.
     */
    public static final boolean DEBUG = false;

    /**
     * Interstitial will be shown after opening how many apps?
     */
    public static final int APPS_PER_INTERSTITIAL = 1;
    public static final long serialVersionUID = 0x000000;
}
