/*
 * Wraps Android's PowerManager so that every wake lock acquire and release is written to the debug
 * log together with the lock's tag. One shared instance is created on first use, and newWakeLock
 * wraps each system lock in a TracingWakeLock that forwards every call to it.
 */
package com.melletix.k9.mail.power;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/**
 * Hands out wake locks of the system PowerManager that log when they are taken and let go.
 */
public class TracingPowerManager {
    private static final String TAG = "TracingPowerManager";
    /**
     * Created once by getPowerManager and kept for the life of the process.
     */
    private static TracingPowerManager instance;

    private final PowerManager powerManager;

    private TracingPowerManager(Context context) {
        // The service is taken from the application context, so the stored PowerManager does not
        // depend on the Context the first caller passed.
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Synchronized so that two first calls cannot build two instances; later calls ignore their
     * context argument.
     */
    public static synchronized TracingPowerManager getPowerManager(Context context) {
        if (instance == null) {
            instance = new TracingPowerManager(context);
        }
        return instance;
    }

    public TracingWakeLock newWakeLock(int flags, String tag) {
        // The tag names the system lock and also marks each log line of this wrapper.
        return new TracingWakeLock(powerManager.newWakeLock(flags, tag), tag);
    }

    public static class TracingWakeLock {
        private final PowerManager.WakeLock wakeLock;
        private final String tag;

        TracingWakeLock(PowerManager.WakeLock wakeLock, String tag) {
            this.wakeLock = wakeLock;
            this.tag = tag;
        }

        public void setReferenceCounted(boolean counted) {
            wakeLock.setReferenceCounted(counted);
        }

        public void acquire() {
            Log.d(TAG, "acquire " + tag);
            wakeLock.acquire();
        }

        public void acquire(long timeout) {
            Log.d(TAG, "acquire " + tag + " for " + timeout + " ms");
            wakeLock.acquire(timeout);
        }

        public void release() {
            Log.d(TAG, "release " + tag);
            // Releases only while the lock is held, so an extra release is logged but never
            // reaches the system lock, which would throw when under-locked.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }

        public boolean isHeld() {
            return wakeLock.isHeld();
        }
    }
}
