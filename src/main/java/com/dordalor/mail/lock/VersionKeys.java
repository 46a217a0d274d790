package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;

/** Abstract class holding option keys for the app.
 */
public abstract class VersionKeys {

    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    /**
     * The string itself, not the field name, identifies the ads option.
     */
    public static final String ENABLE_ADS = "com.dordalor.mail.option.1";
}
