/*
 * Runs the lock screen as a started service that puts a full-screen overlay window over other
 * apps. onStartCommand picks create or compare mode from the intent action, binds to
 * AppLockService and builds the window, and input stays off until the fade-in ends. Every pattern
 * or password goes through onEntry. In create mode it needs two equal entries before saving the
 * type and value to the "lock" preferences; in compare mode it checks the saved value and tells
 * AppLockService the package is unlocked. exit fades the window out, and only when that ends is
 * the view removed, the service unbound and stopped.
 */
package com.dordalor.mail.lock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.mail.R;

import java.util.List;

/**
 * Shows the lock (a PatternView or a PasswordView) in an overlay window. Create mode takes a new
 * pattern or password twice and saves it; compare mode unlocks the locked app with the saved one.
 */
public class LockService extends Service implements PatternView.OnPatternListener, PasswordView.OnNumberListener {
    private static final String TAG = "LockService";

    /**
     * Stored under PREF_TYPE. getLockType returns 0 when nothing was saved, and onStartCommand
     * rejects 0 as neither type and stops.
     */
    public static final int TYPE_PATTERN = 1;
    public static final int TYPE_PASSWORD = 2;

    public static final String ACTION_CREATE = "com.dordalor.mail.lock.action.CREATE";
    public static final String ACTION_COMPARE = "com.dordalor.mail.lock.action.COMPARE";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PACKAGE = "package";

    /**
     * Private preferences file and its keys. The value is the pattern string from patternToString
     * or the typed digits, stored as they are.
     */
    private static final String PREFS = "lock";
    private static final String PREF_TYPE = "type";
    private static final String PREF_VALUE = "value";

    /** Reasons of ACTION_CLOSE_SYSTEM_DIALOGS for a short and a long Home press. */
    private static final String REASON_HOME = "homekey";
    private static final String REASON_HOME_LONG = "recentapps";

    /**
     * Tracks the binding to AppLockService: mAppLockService is only used in BOUND. It is set to
     * BINDING before bindService and back to NOT_BOUND by unbind; other changes come through
     * access$1102.
     */
    public enum ServiceState {
        NOT_BOUND, BINDING, BOUND, UNBINDING
    }

    /** Animation listener that does nothing; LockService$3 and $4 override onAnimationEnd. */
    public static class BaseAnimationListener implements Animation.AnimationListener {
        public BaseAnimationListener(Object unused) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** Turns the system's close-dialogs broadcast into Home presses. */
    static class HomeKeyReceiver extends BroadcastReceiver {
        private final OnHomePressedListener mListener;

        HomeKeyReceiver(OnHomePressedListener listener) {
            mListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other reason, such as an ordinary dialog closing, is ignored.
            String reason = intent.getStringExtra("reason");
            if (REASON_HOME.equals(reason)) {
                mListener.onHomePressed();
            } else if (REASON_HOME_LONG.equals(reason)) {
                mListener.onHomeLongPressed();
            }
        }
    }

    /**
     * The same instance must go to both bindService and unbindService.
     */
    private final ServiceConnection mConnection = new LockService$1(this);
    private ServiceState mServiceState = ServiceState.NOT_BOUND;
    private AppLockService mAppLockService;

    private WindowManager mWindowManager;
    private HomeKeyReceiver mHomeReceiver;
    private View mRootView;
    private View mContentView;
    private TextView mMessage;
    private PatternView mPatternView;
    private PasswordView mPasswordView;

    /**
     * True for ACTION_CREATE; any other action means compare.
     */
    private boolean mCreate;
    private int mType;
    private String mPackageName;
    /**
     * First entry in create mode: null until it is given, and reset to null after a mismatch.
     */
    private String mFirstEntry;
    /**
     * Set once exit starts the fade-out; it stops further entries and a second exit.
     */
    private boolean mHiding;

    /** Starts the creation of a new lock: type 1 = pattern, 2 = password. */
    public static void showCreate(Context context, int type) {
        // onStartCommand reads the type; any value other than 1 or 2 makes the service stop
        // without showing anything.
        context.startService(new Intent(context, LockService.class)
                .setAction(ACTION_CREATE).putExtra(EXTRA_TYPE, type));
    }

    /** Asks for the saved lock before packageName may be used. */
    public static void showCompare(Context context, String packageName) {
        // No type extra: compare mode always uses the saved lock type.
        context.startService(new Intent(context, LockService.class)
                .setAction(ACTION_COMPARE).putExtra(EXTRA_PACKAGE, packageName));
    }

    /** The type of the saved lock, 0 when none has been created. */
    public static int getLockType(Context context) {
        return prefs(context).getInt(PREF_TYPE, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A lock is already on screen, so this start is ignored; a compare request that arrives
        // during create (or the reverse) is dropped rather than replacing the window.
        if (mRootView != null) {
            return START_NOT_STICKY;
        }
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        mCreate = ACTION_CREATE.equals(intent.getAction());
        // Create takes the type from the extra, defaulting to pattern. Compare uses the saved
        // type, which is 0 with no saved lock and fails the check below.
        mType = mCreate ? intent.getIntExtra(EXTRA_TYPE, TYPE_PATTERN) : getLockType(this);
        mPackageName = intent.getStringExtra(EXTRA_PACKAGE);
        // Without EXTRA_PACKAGE, as with showCreate, the lock is for this app itself.
        if (mPackageName == null) {
            mPackageName = getPackageName();
        }
        if (mType != TYPE_PATTERN && mType != TYPE_PASSWORD) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The state is set before binding so that unbind undoes the binding even if the view is
        // torn down before the connection is reported.
        mServiceState = ServiceState.BINDING;
        bindService(new Intent(this, AppLockService.class), mConnection, Context.BIND_AUTO_CREATE);
        showView();
        return START_NOT_STICKY;
    }

    private void showView() {
        // The window holds the animated content: an animation on a window's own root does not run
        // under Robolectric.
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(0xFF263238);
        // 16 dp in pixels, e.g. 32 at density 2. The message's vertical padding uses it too.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mMessage = new TextView(this);
        mMessage.setTextColor(0xFFFFFFFF);
        mMessage.setTextSize(20);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, padding, 0, padding);
        content.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View lockView;
        if (mType == TYPE_PATTERN) {
            mPatternView = new PatternView(this);
            mPatternView.setOnPatternListener(this);
            lockView = mPatternView;
        } else {
            mPasswordView = new PasswordView(this);
            mPasswordView.setOnNumberListener(this);
            lockView = mPasswordView;
        }
        // Height 0 with weight 1: the lock view takes all the height left under the message.
        content.addView(lockView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // Input stays off until the fade-in ends (onViewShown), so no touch reaches the lock
        // mid-animation.
        setInputEnabled(false);
        showPrompt();

        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE. Either one
        // needs the permission to draw over other apps.
        int windowType = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                windowType, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.addView(root, params);
        // A non-null mRootView marks the lock as showing for onStartCommand, exit and removeView.
        mRootView = root;
        mContentView = content;

        // Home presses are reported through LockService$2 while the lock is shown. exit removes
        // the receiver as soon as the fade-out starts.
        mHomeReceiver = new HomeKeyReceiver(new LockService$2(this));
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // From API 33 the exported flag can be passed; this receiver is registered as not exported
        // because it only takes the system broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mHomeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mHomeReceiver, filter);
        }

        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        animation.setAnimationListener(new LockService$4(this));
        content.startAnimation(animation);
    }

    /** The show animation has ended: the lock takes input. */
    private void onViewShown() {
        setInputEnabled(true);
    }

    private void setInputEnabled(boolean enabled) {
        // Exactly one of the two views exists, chosen by mType in showView. PatternView has its
        // own input flag; PasswordView uses its enabled state, which its onClick checks.
        if (mPatternView != null) {
            mPatternView.setInputEnabled(enabled);
        } else {
            mPasswordView.setEnabled(enabled);
        }
    }

    /** Leaves the lock: unlocked, or (false) to the home screen without unlocking. */
    private void exit(boolean unlocked) {
        // Runs once: a call during the fade-out, or after the view is gone, does nothing.
        if (mHiding || mRootView == null) {
            return;
        }
        Log.v(TAG, "exit (unlocked=" + unlocked + ")");
        // Not unlocked: the user is sent to the home screen so the locked app stays behind the
        // closing lock.
        if (!unlocked) {
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        mHiding = true;
        setInputEnabled(false);
        unregisterHomeReceiver();
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Fill-after keeps the content faded out until the window is removed, so it does not flash
        // back when the animation ends.
        animation.setFillAfter(true);
        animation.setAnimationListener(new LockService$3(this));
        mContentView.startAnimation(animation);
    }

    /** The hide animation has ended: the view goes and the service stops. */
    private void onViewHidden() {
        // onDestroy runs these same steps again; each one returns early if its work is already
        // done.
        removeView();
        unbind();
        stopSelf();
    }

    private void removeView() {
        if (mRootView != null) {
            mWindowManager.removeView(mRootView);
            mRootView = null;
        }
    }

    private void unbind() {
        // unbindService is only called after bindService was. The reference to AppLockService is
        // dropped with the binding.
        if (mServiceState != ServiceState.NOT_BOUND) {
            unbindService(mConnection);
            mServiceState = ServiceState.NOT_BOUND;
            mAppLockService = null;
        }
    }

    private void unregisterHomeReceiver() {
        if (mHomeReceiver != null) {
            unregisterReceiver(mHomeReceiver);
            mHomeReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        // The service can be destroyed without exit having run; this releases whatever is still
        // held.
        unregisterHomeReceiver();
        removeView();
        unbind();
        super.onDestroy();
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        // Each cell becomes its grid index, e.g. top-left, center, bottom-right becomes "048".
        onEntry(PatternView.patternToString(pattern));
    }

    @Override
    public void onNumberButton(String newPassword) {
        // The saved password unlocks as soon as it is typed; create mode waits for OK.
        if (!mCreate && newPassword.equals(prefs(this).getString(PREF_VALUE, null))) {
            onEntry(newPassword);
        }
    }

    @Override
    public void onOkButton() {
        String password = mPasswordView.getPassword();
        // An empty password on OK is ignored. In compare mode a right password has already
        // unlocked as it was typed, so in practice OK only reports a wrong one.
        if (password.length() > 0) {
            onEntry(password);
        }
    }

    private void onEntry(String value) {
        // Entries that arrive during the fade-out are dropped.
        if (mHiding) {
            return;
        }
        if (mCreate) {
            // First entry: it is kept and the view cleared so the user enters it again.
            if (mFirstEntry == null) {
                mFirstEntry = value;
                clearEntry();
                setMessage(mType == TYPE_PATTERN ? R.string.applock_pattern_confirm : R.string.applock_password_confirm);
            } else if (mFirstEntry.equals(value)) {
                prefs(this).edit().putInt(PREF_TYPE, mType).putString(PREF_VALUE, value).apply();
                AppLockService.start(this);
                if (mServiceState == ServiceState.BOUND) {
                    // The app is in use while the lock is made: it is not locked at once.
                    mAppLockService.setUnlocked(getPackageName());
                }
                exit(true);
            } else {
                mFirstEntry = null;
                clearEntry();
                setMessage(mType == TYPE_PATTERN ? R.string.applock_pattern_mismatch : R.string.applock_password_mismatch);
            }
        } else if (value.equals(prefs(this).getString(PREF_VALUE, null))) {
            // If the binding has not been reported yet, the package is not recorded as unlocked,
            // but the lock still closes.
            if (mServiceState == ServiceState.BOUND) {
                mAppLockService.onUnlocked(mPackageName);
            }
            exit(true);
        } else if (mPatternView != null) {
            setMessage(R.string.applock_pattern_wrong);
            mPatternView.showWrongPattern();
        } else {
            setMessage(R.string.applock_password_wrong);
            mPasswordView.clearPassword();
        }
    }

    private void clearEntry() {
        if (mPatternView != null) {
            mPatternView.clearPattern();
        } else {
            mPasswordView.clearPassword();
        }
    }

    private void showPrompt() {
        if (mType == TYPE_PATTERN) {
            setMessage(mCreate ? R.string.applock_pattern_create : R.string.applock_pattern_compare);
        } else {
            setMessage(mCreate ? R.string.applock_password_create : R.string.applock_password_compare);
        }
    }

    private void setMessage(int resId) {
        mMessage.setText(resId);
    }

    /**
     * Static accessors that give the helper classes LockService$1 to $4 access to private members.
     * The 02 forms set a field and return the new value.
     */
    public static String access$1000() {
        return TAG;
    }

    public static ServiceState access$1100(LockService service) {
        return service.mServiceState;
    }

    public static ServiceState access$1102(LockService service, ServiceState state) {
        service.mServiceState = state;
        return state;
    }

    public static AppLockService access$1202(LockService service, AppLockService appLockService) {
        service.mAppLockService = appLockService;
        return appLockService;
    }

    public static void access$1300(LockService service, boolean unlocked) {
        service.exit(unlocked);
    }

    public static void access$1500(LockService service) {
        service.onViewHidden();
    }

    public static void access$1800(LockService service) {
        service.onViewShown();
    }
}
