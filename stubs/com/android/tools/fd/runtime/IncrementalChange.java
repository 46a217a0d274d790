// Stand-in for Android Studio's Instant Run runtime (not served by any registry): the hook that a
// hot-swapped patch installs in $change. Nothing installs one here, so $change stays null.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String methodName, Object... args);

    Object access$dispatch(String methodName, Object... args);
}
