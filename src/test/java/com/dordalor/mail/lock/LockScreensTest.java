/*
 * Robolectric tests that launch MainActivity with a launcher intent and check the navigation
 * drawer, the lock-type dialog, the change-log dialog, the remote version check and a connectivity
 * broadcast. Before each test, setUp writes two default shared preferences: a version-check URL on
 * a port that nothing listens on, and a change-log version of 1 so the change log stays hidden.
 * Tests that need other behaviour overwrite those preferences before calling start(). The settle
 * and awaitDialog helpers pump the main looper, because the drawer animation and the version check
 * finish after start() returns.
 */
package com.dordalor.mail.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockScreensTest {
    /**
     * Preference key holding the last version code the change log recorded. A value of 0 makes the
     * log appear on start, and pressing OK stores 1, so the value 1 set in setUp keeps the log
     * hidden.
     */
    private static final String CHANGELOG_VERSION = "ckChangeLog_last_version_code";
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket when the try block ends leaves
        // that port with no listener. The version check then fails to connect instead of getting
        // an answer.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The version check runs on every start: by default it finds no server.
        prefs.edit().putString(VersionChecker.PREF_URL, "http://127.0.0.1:" + closedPort + "/v")
                .putInt(CHANGELOG_VERSION, 1).commit();
    }

    /**
     * setup() runs the create, start and resume steps. Idling the main looper afterwards runs
     * tasks posted during start-up, so fragments and dialogs exist before the caller inspects
     * them.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static NavigationFragment navigation(MainActivity activity) {
        return (NavigationFragment) activity.getSupportFragmentManager().findFragmentById(com.dordalor.mail.R.id.lock_navigation);
    }

    private static DrawerLayout drawer(MainActivity activity) {
        return (DrawerLayout) activity.findViewById(com.dordalor.mail.R.id.lock_drawer_layout);
    }

    @Test
    public void drawerSwitchesSectionsAndRemembersItWasLearned() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.dordalor.mail.R.id.lock_container) instanceof SettingsFragment);
        assertTrue("drawer opens by itself until learned", drawer(activity).isDrawerOpen(GravityCompat.START));

        // The list is the first child of the navigation fragment's root view. Position 1 is the
        // change-log entry, as the fragment check after the click confirms.
        ListView list = (ListView) ((ViewGroup) navigation(activity).getView()).getChildAt(0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        settle(drawer(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.dordalor.mail.R.id.lock_container) instanceof ChangeLogFragment);
        assertFalse(drawer(activity).isDrawerOpen(GravityCompat.START));
        assertEquals("Change log", activity.getActionBar().getTitle());
        // Choosing a section closes the drawer but does not set the learned flag. The flag becomes
        // true only after the drawer is opened explicitly below.
        assertFalse(prefs.getBoolean(NavigationFragment.PREF_LEARNED, false));

        drawer(activity).openDrawer(GravityCompat.START);
        settle(drawer(activity));
        assertTrue(prefs.getBoolean(NavigationFragment.PREF_LEARNED, false));
        // While the drawer is open, the action bar shows the app title instead of the section
        // title.
        assertEquals("Security Lock", activity.getActionBar().getTitle());

        // A second activity reads the stored flag and leaves the drawer closed.
        assertFalse("a learned drawer stays closed", drawer(start()).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void lockTypeDialogStartsLockServiceInCreateMode() {
        MainActivity activity = start();
        // getNextStartedService removes the AppLockService intent from the queue, so inside the
        // loop each call sees only the intent sent by that dialog choice.
        assertEquals("the lock watcher runs from the start", AppLockService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.dordalor.mail.R.id.lock_container);
        ListView list = settings.getListView();
        // Each round reopens the dialog by clicking the first settings row and picks item `which`.
        // The expected type is which + 1: item 0 gives 1 (pattern) and item 1 gives 2 (password).
        for (int which = 0; which < 2; which++) {
            list.performItemClick(list.getChildAt(0), 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Lock type", shadowOf(dialog).getTitle().toString());
            shadowOf(dialog).clickOnItem(which);
            Intent create = shadowOf(activity).getNextStartedService();
            assertEquals(LockService.class.getName(), create.getComponent().getClassName());
            assertEquals(LockService.ACTION_CREATE, create.getAction());
            assertEquals("pattern is 1, password 2", which + 1, create.getIntExtra(LockService.EXTRA_TYPE, 0));
        }
    }

    @Test
    public void changeLogShowsOnceAndOkRecordsTheVersion() {
        // Setting the version to 0 makes the change log treat the app as updated, so it shows on
        // this start.
        prefs.edit().putInt(CHANGELOG_VERSION, 0).commit();
        MainActivity activity = start();
        AlertDialog log = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(log);
        assertEquals("What's New", shadowOf(log).getTitle().toString());
        assertFalse("the drawer waits for the change log", drawer(activity).isDrawerOpen(GravityCompat.START));

        log.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The drawer is opened only after the log is dismissed, so it needs settling before its
        // state is checked.
        settle(drawer(activity));
        assertEquals(1, prefs.getInt(CHANGELOG_VERSION, -1));
        assertTrue("listener told: drawer hint follows", drawer(activity).isDrawerOpen(GravityCompat.START));

        // reset() forgets the last dialog, so a null result after the next start proves the log
        // did not show again.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void deprecatedVersionShowsDialogAndOptionsLandInPreferences() throws Exception {
        // The AtomicReference lets the test swap the response body later while the server thread
        // reads it. This first body marks the running version as deprecated and turns ENABLE_ADS
        // on.
        AtomicReference<String> body = new AtomicReference<>("deprecated=0, 1\n" + VersionKeys.ENABLE_ADS + "=true\n");
        // Port 0 binds any free port on the loopback address; the real port is read back from
        // getAddress() when the URL is stored.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v", exchange -> {
            byte[] bytes = body.get().getBytes(StandardCharsets.ISO_8859_1);
            // The byte count is sent as the content length, so the client receives a fixed-length
            // body rather than a chunked one.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            // Points the version check at this server instead of the closed port set in setUp.
            prefs.edit().putString(VersionChecker.PREF_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/v").commit();

            MainActivity activity = start();
            AlertDialog dialog = awaitDialog();
            // The options from the response are stored even though the version is deprecated and a
            // dialog is shown.
            assertTrue(prefs.getBoolean(VersionKeys.ENABLE_ADS, false));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue("close finishes", activity.isFinishing());

            ShadowAlertDialog.reset();
            activity = start();
            awaitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // The positive button opens the app's store page with ACTION_VIEW and does not finish
            // the activity.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.dordalor.mail", store.getDataString());
            assertFalse(activity.isFinishing());

            // Not deprecated: the option is updated, no dialog.
            body.set("deprecated=2,10\n" + VersionKeys.ENABLE_ADS + "=false\n");
            ShadowAlertDialog.reset();
            start();
            // Polls for at most 200 × 25 ms = 5 s. The default of true keeps the loop running
            // until the check writes false. Sleeping gives the background request time to
            // complete, and idling runs whatever it posted to the main thread.
            for (int i = 0; i < 200 && prefs.getBoolean(VersionKeys.ENABLE_ADS, true); i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper();
            }
            assertFalse(prefs.getBoolean(VersionKeys.ENABLE_ADS, true));
            // No dialog appears because this body does not mark the running version as deprecated.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.stop(0);
        }
    }

    /** Runs the drawer's slide animation, which Robolectric does not draw. */
    private static void settle(DrawerLayout drawer) {
        // Forty steps of 20 ms advance the looper by 800 ms in total. computeScroll moves the
        // drawer's scroller on at each step, so it reaches its open or closed position.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    /**
     * The dialog comes from the background version check, so this waits up to 5 s for it. The
     * title check makes sure the dialog found is the version dialog and not the change log.
     */
    private static AlertDialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no version dialog", dialog);
        assertEquals("Update needed", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void networkStateReceiverHandlesConnectivityChange() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        boolean logged = false;
        // The receiver logs the action of every intent it gets; the test looks through the log
        // entries under the tag the receiver uses.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            logged |= item.msg.equals("INTENT RECEIVED: " + ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(logged);
    }
}
