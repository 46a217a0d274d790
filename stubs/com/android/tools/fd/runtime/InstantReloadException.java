// Stand-in for Android Studio's Instant Run runtime (not served by any registry): thrown when a
// patch names a method that the class does not have.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
