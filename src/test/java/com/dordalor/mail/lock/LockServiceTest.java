/*
 * Robolectric tests for LockService's overlay: creating and comparing pattern and password locks,
 * leaving the lock with Home, keeping PatternView state, AppLockService's foreground polling, and
 * the interstitial shown after unlocks. setUp creates one AppLockService and registers its binder,
 * so LockService's bindService reaches this instance and the tests can ask it isUnlocked. Each
 * scenario calls showCreate or showCompare, then startLock builds LockService from the intent that
 * call queued. The view added to the WindowManager is then driven with draw or type.
 * assertLockGone checks that the overlay was removed and the service stopped itself.
 */
package com.dordalor.mail.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordalor.mail.R;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Lock creation and unlock through LockService's overlay, AppLockService, interstitial. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private Application app;
    private AppLockService appLock;
    /**
     * Set by startLock to the LockService instance of the current scenario; assertLockGone
     * inspects it.
     */
    private LockService lock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        appLock = Robolectric.buildService(AppLockService.class).create().get();
        // Registering the binder makes any bindService to AppLockService return this instance,
        // which the assertions then query.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppLockService.class), appLock.onBind(null));
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that falls due in that span,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts LockService with the intent that showCreate / showCompare sent. */
    private void startLock() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        lock = Robolectric.buildService(LockService.class, intent).create().startCommand(0, 1).get();
        // Robolectric lists LockService's binding of AppLockService among the started services.
        shadowOf(app).clearStartedServices();
        // Gives any delayed work posted while the service starts 600 ms of looper time before the
        // overlay is inspected.
        idle(600);
    }

    private List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    private ViewGroup content() {
        // Root of the first overlay window; its first child holds the message text at index 0 and
        // the input view at index 1.
        return (ViewGroup) ((ViewGroup) overlays().get(0)).getChildAt(0);
    }

    private String message() {
        return ((TextView) content().getChildAt(0)).getText().toString();
    }

    /** Draws the cells (indexes row * 3 + column) on the overlay's PatternView. */
    private void draw(String cells) {
        PatternView view = (PatternView) content().getChildAt(1);
        // Splits the view width into three columns and uses the same size for rows. Each cell is
        // touched at its centre, so with width 300 cell 4 (row 1, column 1) is touched at (150,
        // 150).
        float cell = view.getWidth() / 3f;
        for (int i = 0; i < cells.length(); i++) {
            int index = cells.charAt(i) - '0';
            // The first cell starts the gesture with DOWN and the later cells extend it with MOVE;
            // the final UP at (0, 0) ends it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action,
                    (index % 3 + 0.5f) * cell, (index / 3 + 0.5f) * cell, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 99, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(10);
    }

    /** Presses the keys of the overlay's PasswordView ('K' = OK). */
    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            // Keys are found by tag: digits use their own character and 'K' uses "ok".
            content().getChildAt(1).findViewWithTag(key == 'K' ? "ok" : String.valueOf(key)).performClick();
            idle(10);
        }
    }

    private void assertLockGone() {
        idle(600);
        assertTrue(overlays().isEmpty());
        // isStoppedBySelf is true only if the service called stopSelf.
        assertTrue(shadowOf(lock).isStoppedBySelf());
    }

    /**
     * Builds a pattern lock by drawing the same cells twice. Clearing the started services
     * afterwards hides the AppLockService start from later checks.
     */
    private void createPattern(String cells) {
        LockService.showCreate(app, 1);
        startLock();
        draw(cells);
        draw(cells);
        assertLockGone();
        shadowOf(app).clearStartedServices();
    }

    @Test
    public void patternIsCreatedTwiceThenUnlocksAndAWrongOneIsRefusedAndCleared() {
        LockService.showCreate(app, 1);
        startLock();
        assertEquals(app.getString(R.string.applock_pattern_create), message());
        draw("0124");
        assertEquals(app.getString(R.string.applock_pattern_confirm), message());
        draw("0125");
        assertEquals(app.getString(R.string.applock_pattern_mismatch), message());
        // After a mismatch nothing is saved, so the lock type is still 0.
        assertEquals(0, LockService.getLockType(app));
        // After a mismatch, creation starts over and needs both the first entry and the
        // confirmation again.
        draw("0124");
        draw("0124");
        assertEquals(1, LockService.getLockType(app));
        assertLockGone();
        // Saving a lock starts AppLockService.
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Creating the lock unlocks the app's own package, so the user is not asked for the new
        // lock straight away.
        assertTrue(appLock.isUnlocked(app.getPackageName()));

        LockService.showCompare(app, "locked.app");
        startLock();
        assertEquals(app.getString(R.string.applock_pattern_compare), message());
        PatternView view = (PatternView) content().getChildAt(1);
        draw("036");
        assertEquals(app.getString(R.string.applock_pattern_wrong), message());
        // The wrong pattern stays on screen, marked wrong, until CLEAR_DELAY_MS has passed.
        assertEquals(3, view.getPattern().size());
        assertTrue(view.isWrong());
        idle(PatternView.CLEAR_DELAY_MS);
        assertTrue(view.getPattern().isEmpty());
        assertFalse(appLock.isUnlocked("locked.app"));
        draw("0124");
        assertLockGone();
        assertTrue(appLock.isUnlocked("locked.app"));
        // ENABLE_ADS is off: no interstitial.
        idle(10);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void passwordIsTypedTwiceOnTheKeysThenUnlocks() {
        LockService.showCreate(app, 2);
        startLock();
        assertEquals(app.getString(R.string.applock_password_create), message());
        type("1294K");
        assertEquals(app.getString(R.string.applock_password_confirm), message());
        type("1299K");
        assertEquals(app.getString(R.string.applock_password_mismatch), message());
        // The first 1294K is the new first entry after the mismatch. Then 1290 is typed, delete
        // removes the 0, and 4K confirms 1294.
        type("1294K1290");
        content().getChildAt(1).findViewWithTag("delete").performClick();
        type("4K");
        assertEquals(2, LockService.getLockType(app));
        assertLockGone();
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        LockService.showCompare(app, "locked.app");
        startLock();
        type("129K");
        assertEquals(app.getString(R.string.applock_password_wrong), message());
        // A wrong password empties the field.
        assertEquals("", ((PasswordView) content().getChildAt(1)).getPassword());
        assertFalse(appLock.isUnlocked("locked.app"));
        // The saved password unlocks as soon as it is typed.
        type("1294");
        assertLockGone();
        assertTrue(appLock.isUnlocked("locked.app"));
    }

    @Test
    public void homeLeavesTheLockWithoutUnlocking() {
        createPattern("0124");
        for (String reason : new String[] {"homekey", "recentapps"}) {
            LockService.showCompare(app, "locked.app");
            startLock();
            // A close-system-dialogs broadcast with reason homekey or recentapps removes the lock
            // and starts the home screen without unlocking the package.
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
            assertLockGone();
            Intent home = shadowOf(app).getNextStartedActivity();
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertFalse(appLock.isUnlocked("locked.app"));
        }
    }

    @Test
    public void patternViewStateSurvivesSaveAndRestore() {
        PatternView view = new PatternView(app);
        view.setId(7);
        // In a 300 × 300 view each cell is 100 px. The touches at (250, 50), (150, 150) and (50,
        // 250) hit cells 2, 4 and 6, which gives the "246" checked below.
        view.layout(0, 0, 300, 300);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 150, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_MOVE, 50, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 3, MotionEvent.ACTION_UP, 50, 250, 0));
        view.showWrongPattern();
        SparseArray<Parcelable> saved = new SparseArray<>();
        view.saveHierarchyState(saved);

        // Writing the saved state through a Parcel and reading it back checks that it survives
        // parcelling, not just being held in memory.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved.get(7), 0);
        parcel.setDataPosition(0);
        SparseArray<Parcelable> restored = new SparseArray<>();
        restored.put(7, parcel.readParcelable(PatternView.class.getClassLoader()));
        PatternView recreated = new PatternView(app);
        recreated.setId(7);
        recreated.restoreHierarchyState(restored);
        assertEquals("246", PatternView.patternToString(recreated.getPattern()));
        assertTrue(recreated.isWrong());
    }

    private void setForeground(boolean foreground) {
        // Reports a single process for this app whose importance is foreground or cached. Idling
        // one POLL_INTERVAL_MS lets AppLockService poll and see the change.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        info.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
        idle(AppLockService.POLL_INTERVAL_MS);
    }

    @Test
    public void theAppComingForwardStartsTheLockOnlyWhileALockExistsAndUntilUnlocked() {
        setForeground(true);
        // No lock exists yet, so being in the foreground starts no compare screen.
        assertNull(shadowOf(app).getNextStartedService());
        // Made while the app is in use, the lock does not lock it at once.
        createPattern("0124");
        idle(AppLockService.POLL_INTERVAL_MS);
        assertNull(shadowOf(app).getNextStartedService());

        setForeground(false);
        // Moving from the background to the foreground makes AppLockService start LockService in
        // compare mode for this package.
        setForeground(true);
        Intent compare = shadowOf(app).getNextStartedService();
        assertEquals(LockService.ACTION_COMPARE, compare.getAction());
        assertEquals(app.getPackageName(), compare.getStringExtra(LockService.EXTRA_PACKAGE));
        // Once the package is reported unlocked, further polls in the foreground start nothing.
        appLock.onUnlocked(app.getPackageName());
        idle(AppLockService.POLL_INTERVAL_MS);
        assertNull(shadowOf(app).getNextStartedService());
        // Once it left the foreground, the app is locked again when it comes back.
        setForeground(false);
        setForeground(true);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theInterstitialStartsOnTheNthUnlockOnlyWhileAdsAreOn() {
        createPattern("0124");
        for (boolean ads : new boolean[] {false, true}) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(VersionKeys.ENABLE_ADS, ads).commit();
            // Each ads setting runs APPS_PER_INTERSTITIAL unlocks. Only the last unlock with ads
            // on starts the interstitial, and it needs FLAG_ACTIVITY_NEW_TASK because it is
            // started from a non-activity context.
            for (int unlock = 1; unlock <= Constants.APPS_PER_INTERSTITIAL; unlock++) {
                LockService.showCompare(app, "locked.app");
                startLock();
                draw("0124");
                assertLockGone();
                Intent started = shadowOf(app).getNextStartedActivity();
                if (ads && unlock == Constants.APPS_PER_INTERSTITIAL) {
                    assertEquals(LaunchInterstitialActivity.class.getName(), started.getComponent().getClassName());
                    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
                    LaunchInterstitialActivity activity = Robolectric.buildActivity(
                            LaunchInterstitialActivity.class, started).setup().get();
                    // After 2000 ms of looper time the interstitial activity has finished.
                    idle(2000);
                    assertTrue(activity.isFinishing());
                } else {
                    assertNull(started);
                }
            }
        }
    }
}
