/*
 * Polls on the main thread every POLL_INTERVAL_MS to see whether this app's process is in the
 * foreground. On each change of foreground package, it asks LockService for its compare screen
 * when a lock type is set and the package has not been unlocked. Unlocks are held in mUnlocked and
 * dropped once the package leaves the foreground, so every return needs a new unlock. In-process
 * clients bind through LocalBinder to record unlocks. Polling starts in onCreate and stops in
 * onDestroy.
 */
package com.dordalor.mail.lock;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Watches the app in the foreground: a locked app that comes forward and was not unlocked since
 * gets LockService in compare mode. While a lock has been created, the locked app is this app.
 */
public class AppLockService extends Service {
    private static final String TAG = "AppLockService";
    static final long POLL_INTERVAL_MS = 500;

    public class LocalBinder extends Binder {
        public AppLockService getInstance() {
            return AppLockService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    /**
     * Tied to the main looper, so every poll, and the state it reads and writes, runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPoll = this::checkForeground;
    private final Set<String> mUnlocked = new HashSet<>();
    private String mForeground;
    /**
     * Counts calls to onUnlocked for the life of this instance and is never reset, so the ad
     * cadence restarts only when the service is recreated.
     */
    private int mUnlockCount;

    public static void start(Context context) {
        context.startService(new Intent(context, AppLockService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler.post(mPoll);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; onCreate then restarts the
        // poll, and because mUnlocked starts empty, the app is locked again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mPoll);
        super.onDestroy();
    }

    private void checkForeground() {
        String current = getForegroundPackage();
        // Only a transition acts, so while the same package stays in front, no further compare
        // screen is requested.
        if (!TextUtils.equals(current, mForeground)) {
            // An app that leaves the foreground is locked again.
            if (mForeground != null) {
                mUnlocked.remove(mForeground);
            }
            mForeground = current;
            if (current != null && isLocked(current) && !mUnlocked.contains(current)) {
                Log.v(TAG, "Locked app in the foreground: " + current);
                LockService.showCompare(this, current);
            }
        }
        // Reschedules itself unconditionally, so the loop runs until onDestroy removes the pending
        // callback.
        mHandler.postDelayed(mPoll, POLL_INTERVAL_MS);
    }

    /** This app's package while one of its screens is in the foreground, else null. */
    private String getForegroundPackage() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only this process is checked, so the result is either this app's package or
                // null, and other apps are never reported.
                if (process.pid == Process.myPid()
                        && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return getPackageName();
                }
            }
        }
        return null;
    }

    private boolean isLocked(String packageName) {
        return LockService.getLockType(this) != 0 && getPackageName().equals(packageName);
    }

    public boolean isUnlocked(String packageName) {
        return mUnlocked.contains(packageName);
    }

    /** The app stays unlocked until it leaves the foreground. */
    public void setUnlocked(String packageName) {
        mUnlocked.add(packageName);
    }

    /** The lock was opened for packageName: every APPS_PER_INTERSTITIAL unlocks an ad may follow. */
    public void onUnlocked(String packageName) {
        setUnlocked(packageName);
        mUnlockCount++;
        // For example, with APPS_PER_INTERSTITIAL at 3, the 3rd, 6th and 9th unlocks qualify, and
        // then only if ads are enabled at that moment.
        if (mUnlockCount % Constants.APPS_PER_INTERSTITIAL == 0 && new AdDetails(this).adsEnabled()) {
            mHandler.post(new AppLockService$1(this));
        }
    }
}
