/*
 * Drives the Accounts activity under Robolectric against a local GreenMail IMAP and SMTP server.
 * The tests cover the account list, mail checks and their status line, storage mount events,
 * settings import, the row context menu and the About dialog. Each test gets a fresh server from
 * startServer, where user alice with password secret holds one delivered message, and stopServer
 * shuts it down afterwards. Mail work finishes off the main thread, so assertions go through
 * waitFor, which idles the main looper between polls until the views show the result. Helpers such
 * as row, unread and latestDialog read the list and dialogs back after idling.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.mailstore.StorageManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GreenMail greenMail;
    private int imapPort;
    private int smtpPort;

    @Before
    public void startServer() throws Exception {
        // Both ports are chosen fresh for every test, so no fixed port can collide with another
        // server.
        imapPort = freePort();
        smtpPort = freePort();
        // One GreenMail instance serves IMAP and SMTP on the loopback address, and newAccount
        // points both the incoming and outgoing settings at these ports.
        greenMail = new GreenMail(new ServerSetup[] {new ServerSetup(imapPort, "127.0.0.1", "imap"),
                new ServerSetup(smtpPort, "127.0.0.1", "smtp")});
        greenMail.start();
        // Registers alice with login alice and password secret, and puts one text message in her
        // mailbox. That message is why a successful check ends in an unread count of 1.
        greenMail.setUser("alice@localhost", "alice", "secret").deliver(
                GreenMailUtil.createTextEmail("alice@localhost", "bob@localhost", "Hello", "Hi Alice", greenMail.getImap().getServerSetup()));
    }

    @After
    public void stopServer() {
        greenMail.stop();
    }

    /**
     * Binding to port 0 lets the system choose an unused port. The socket is closed before
     * returning so that GreenMail can bind the port.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Polls the condition up to 300 times with 20 ms pauses, about six seconds, and runs pending
     * main-looper tasks in each round so that results posted from other threads reach the views.
     * The final assertion checks the condition once more: a condition that turns true in the last
     * round still passes, and a timeout fails with the given description.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Idles first so that adapter changes are laid out before reading. Returns null instead of
     * throwing when the list has fewer children than position, so polling conditions can call it
     * before the row exists.
     */
    private static View row(Accounts activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.getListView();
        return list.getChildCount() > position ? list.getChildAt(position) : null;
    }

    /**
     * Returns "" whenever the first row, its unread view or a visible count is missing. So ""
     * means no count is shown, and "1" means one unread message.
     */
    private static String unread(Accounts activity) {
        View row = row(activity, 0);
        TextView unread = row == null ? null : (TextView) row.findViewById(R.id.accounts_item_unread);
        return unread == null || unread.getVisibility() != View.VISIBLE ? "" : unread.getText().toString();
    }

    /**
     * Each call creates and saves another account with the same description, address and servers.
     * Only the incoming password varies: "secret" logs in as alice, and anything else makes the
     * check fail. No outgoing username or password is set here.
     */
    private Account newAccount(String password) {
        Account account = Preferences.getPreferences(app).newAccount();
        account.setDescription("Work");
        account.setEmail("alice@localhost");
        account.setColor(0xff33aa55);
        account.setIncomingHost("127.0.0.1");
        account.setIncomingPort(imapPort);
        account.setIncomingUsername("alice");
        account.setIncomingPassword(password);
        account.setOutgoingHost("127.0.0.1");
        account.setOutgoingPort(smtpPort);
        account.save(Preferences.getPreferences(app));
        return account;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the button's handler run, along with any dialog it posts, before
     * the caller reads latestDialog again.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list shows the account, its colour and unread count; info, status line, storage. */
    @Test
    public void listShowsAccountWithUnreadCount() throws Exception {
        // Starts with a password that GreenMail rejects, so the first check below fails.
        Account account = newAccount("wrong");
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();
        View row = row(activity, 0);
        assertEquals("Work", ((TextView) row.findViewById(R.id.accounts_item_description)).getText().toString());
        // The chip's background must carry exactly the ARGB value that newAccount set.
        assertEquals(0xff33aa55, ((ColorDrawable) row.findViewById(R.id.accounts_item_chip).getBackground()).getColor());
        row.findViewById(R.id.accounts_item_info).performClick();
        assertEquals(app.getString(R.string.app_revision), ShadowToast.getTextOfLatestToast());

        // By the end of setup, the activity must have registered an ActivityListenerReceiver with
        // the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof ActivityListenerReceiver));
        // A failed check shows in the status line; with the right password the unread count comes.
        TextView status = (TextView) activity.findViewById(R.id.accounts_status);
        // The failed login leaves a visible status line that starts with the account description.
        shadowOf(activity).clickMenuItem(R.id.accounts_check_mail);
        waitFor("failure status", () -> status.getVisibility() == View.VISIBLE
                && status.getText().toString().startsWith("Work: "));
        // The password is changed on the same Account object without calling save. The second
        // check must then succeed, show alice's one message and hide the status line again.
        account.setIncomingPassword("secret");
        shadowOf(activity).clickMenuItem(R.id.accounts_check_mail);
        waitFor("unread count", () -> "1".equals(unread(activity)));
        assertEquals(View.GONE, status.getVisibility());

        // Unmounted storage hides the account (Accounts$2), mounting shows it again.
        StorageManager.getInstance(app).onUnmount(StorageManager.DEFAULT_PROVIDER_ID);
        // waitFor is needed here because the adapter count changes only after queued work runs;
        // after unmount no account is listed.
        waitFor("account hidden", () -> activity.getListAdapter().getCount() == 0);
        StorageManager.getInstance(app).onMount(StorageManager.DEFAULT_PROVIDER_ID);
        waitFor("account shown", () -> activity.getListAdapter().getCount() == 1);

        // Compose is started for the listed account, which is identified by its uuid in the
        // "account" extra.
        shadowOf(activity).clickMenuItem(R.id.accounts_compose);
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dordalor.mail.intent.action.COMPOSE", compose.getAction());
        assertEquals("com.dordalor.mail.activity.MessageCompose", compose.getComponent().getClassName());
        assertEquals(account.getUuid(), compose.getStringExtra("account"));
    }

    /** A failed check stays on the status line while the next account is checked. */
    @Test
    public void failureStaysOnStatusLineWhenAnotherAccountIsChecked() throws Exception {
        // The failing Work account is created first, so Home, which logs in as alice with the
        // right password, becomes the second row.
        newAccount("wrong");
        Account home = newAccount("secret");
        home.setDescription("Home");
        home.save(Preferences.getPreferences(app));
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.accounts_check_mail);
        // Waits until the controller is idle and Home's row shows alice's one message.
        waitFor("both accounts checked", () -> !MessagingController.getInstance(app).isBusy()
                && "1".equals(((TextView) row(activity, 1).findViewById(R.id.accounts_item_unread)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = (TextView) activity.findViewById(R.id.accounts_status);
        // Home's success must not clear the line: Work's earlier failure is still shown.
        assertEquals(View.VISIBLE, status.getVisibility());
        assertTrue(status.getText().toString(), status.getText().toString().startsWith("Work: "));
    }

    /** A settings file goes through the real dialogs and ends in an account that reaches its server. */
    @Test
    public void importedSettingsFileMakesUsableAccount() throws Exception {
        // The core's sample file (accounts Work: alice, and Home: bob without SMTP login) on our ports.
        String sample = new String(getClass().getResourceAsStream("/com/dordalor/mail/settings.xml").readAllBytes(),
                StandardCharsets.UTF_8);
        // The sample is written to the cache directory because the import reads it through a file
        // Uri.
        File file = new File(app.getCacheDir(), "settings.xml");
        // The two fixed port values in the sample are replaced by this test's IMAP and SMTP ports,
        // so the imported accounts reach the running GreenMail.
        Files.write(file.toPath(), sample.replace(">3143<", ">" + imapPort + "<").replace(">3025<", ">" + smtpPort + "<")
                .getBytes(StandardCharsets.UTF_8));
        // Adds bob, so the second imported account can log in with the password entered in the
        // second prompt.
        greenMail.setUser("bob@localhost", "bob", "bobpw");
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();

        // No file picker: the dialog offers the file manager's store page (Accounts$6).
        shadowOf(activity).clickMenuItem(R.id.accounts_import);
        // No activity handles the picker intent yet, so the import menu opens a dialog first. Its
        // positive button starts a VIEW intent for a store page.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("filemanager"));

        // pickFile registers a picker, so this time the import goes through an activity result and
        // gets the file back.
        pickFile(activity, Uri.fromFile(file));
        // The selection dialog counts as ready once its list holds three entries. Its positive
        // button leads to a result dialog, and that dialog's positive button opens the password
        // prompts.
        waitFor("selection dialog", () -> latestDialog().getListView() != null
                && latestDialog().getListView().getCount() == 3);
        AlertDialog selection = latestDialog();
        click(selection, DialogInterface.BUTTON_POSITIVE);
        // Comparing references makes the wait end only when a different dialog has appeared.
        waitFor("result dialog", () -> latestDialog() != selection);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        // Work: the outgoing field takes the incoming password when the box is ticked ($3).
        AlertDialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.accounts_incoming_password)).setText("secret");
        // Text typed earlier into the outgoing field must be cleared, and the field disabled, once
        // the box is ticked; the incoming password then serves for both.
        EditText outgoing = (EditText) prompt.findViewById(R.id.accounts_outgoing_password);
        outgoing.setText("other");
        ((CheckBox) prompt.findViewById(R.id.accounts_use_incoming_password)).setChecked(true);
        assertFalse(outgoing.isEnabled());
        assertEquals("", outgoing.getText().toString());
        click(prompt, DialogInterface.BUTTON_POSITIVE);
        // Home (no SMTP login): only the incoming field.
        waitFor("second prompt", () -> latestDialog() != prompt);
        AlertDialog second = latestDialog();
        // The second account has no outgoing login, so its prompt hides the outgoing field and
        // asks only for the incoming password.
        assertEquals(View.GONE, second.findViewById(R.id.accounts_outgoing_password).getVisibility());
        ((EditText) second.findViewById(R.id.accounts_incoming_password)).setText("bobpw");
        click(second, DialogInterface.BUTTON_POSITIVE);

        // The imported accounts are looked up by fixed uuids. work must hold the first prompt's
        // passwords, and home must hold bob's.
        Account work = Preferences.getPreferences(app).getAccount("6f1c2a9e-0d4b-4c35-9a51-2b7f0c8e1d11");
        Account home = Preferences.getPreferences(app).getAccount("0b8d7e64-3f2a-4a8c-8e17-5c9d2f6a4b22");
        // Polls on home's password because only the last prompt's confirmation stores it. By then
        // work's incoming and outgoing passwords are both "secret", because of the ticked box.
        waitFor("passwords saved", () -> "bobpw".equals(home.getIncomingPassword()));
        assertEquals("secret", work.getIncomingPassword());
        assertEquals("secret", work.getOutgoingPassword());
        // work keeps the OpenPGP provider given in the file, and home has none configured.
        assertEquals("org.example.openpgp", work.getOpenPgpProvider());
        assertFalse(home.isOpenPgpProviderConfigured());
        assertEquals(2, activity.getListAdapter().getCount());
        shadowOf(activity).clickMenuItem(R.id.accounts_check_mail);
        // Checking both imported accounts must reach the server. The first row gets alice's
        // message, and once the controller is idle the status line stays hidden because no login
        // failed.
        waitFor("mail from the server", () -> "1".equals(unread(activity)));
        waitFor("both checked", () -> !MessagingController.getInstance(app).isBusy());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.accounts_status).getVisibility());
    }

    /**
     * Registers a fake picker activity for a GET_CONTENT intent with the openable category and any
     * type. The package manager then finds a handler, and the import menu starts an activity for
     * result instead of showing the store-page dialog. The captured request is answered with
     * RESULT_OK and the given Uri, as a real picker would answer.
     */
    private static void pickFile(Accounts activity, Uri uri) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "org.example.files";
        picker.activityInfo.name = "Picker";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, picker);
        shadowOf(activity).clickMenuItem(R.id.accounts_import);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** A file that is not a settings file ends in the error dialog, and nothing is imported. */
    @Test
    public void nonSettingsFileShowsError() throws Exception {
        // The file holds plain text with no settings content at all.
        File file = new File(app.getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "just some notes".getBytes(StandardCharsets.UTF_8));
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();
        pickFile(activity, Uri.fromFile(file));
        // Polls until the latest dialog has the import-failed title; the null checks cover the
        // time before any dialog or title exists.
        waitFor("error dialog", () -> latestDialog() != null && shadowOf(latestDialog()).getTitle() != null
                && app.getString(R.string.accounts_import_failed_title).contentEquals(shadowOf(latestDialog()).getTitle()));
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(Preferences.getPreferences(app).getAccounts().isEmpty());
    }

    /** Clear, recreate and delete from the account's context menu. */
    @Test
    public void contextMenuClearsRecreatesAndDeletes() throws Exception {
        Account account = newAccount("secret");
        // Only the local store is filled, with an empty flag set. The unread count of 1 therefore
        // appears without any mail check.
        account.getLocalStore().getFolder("INBOX").storeRaw("7",
                "Subject: Hi\r\nFrom: bob@localhost\r\n\r\nHello\r\n".getBytes(), Collections.emptySet(), new Date());
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();
        waitFor("unread count", () -> "1".equals(unread(activity)));
        // Manage identities must open ManageIdentities with this account's uuid.
        chooseFromContextMenu(activity, R.string.accounts_manage_identities);
        Intent identities = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dordalor.mail.activity.ManageIdentities", identities.getComponent().getClassName());
        assertEquals(account.getUuid(), identities.getStringExtra("account"));

        chooseFromContextMenu(activity, R.string.accounts_clear);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Clearing shows one toast at the start and one with the size, and the count disappears
        // from the row.
        waitFor("clear toasts", () -> ShadowToast.shownToastCount() == 2 && unread(activity).isEmpty());
        assertTrue(ShadowToast.showedToast("Clearing account \"Work\"…"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Work: size changed from"));

        chooseFromContextMenu(activity, R.string.accounts_recreate);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Toast counts add up over the whole test, so recreate brings the total from two to four.
        waitFor("recreate toasts", () -> ShadowToast.shownToastCount() == 4);
        assertTrue(ShadowToast.showedToast("Recreating account \"Work\"…"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Work: size changed from"));

        // The account database is named after the uuid. Delete must remove this file along with
        // the row and the stored account, and it does so before any waiting.
        File database = app.getDatabasePath(account.getUuid() + ".db");
        assertTrue(database.exists());
        chooseFromContextMenu(activity, R.string.accounts_delete);
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.getListAdapter().getCount());
        assertNull(Preferences.getPreferences(app).getAccount(account.getUuid()));
        assertFalse(database.exists());
    }

    /** Long-press on the row and pick the entry. */
    private static void chooseFromContextMenu(Accounts activity, int title) {
        // The long-press opens the row's context menu, which shows up as the latest AlertDialog
        // with MenuItem entries.
        row(activity, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = latestDialog();
        ListView items = menu.getListView();
        // Clicks every entry whose title matches the string resource. If no title matches, nothing
        // is clicked and the menu remains the latest dialog.
        for (int i = 0; i < items.getCount(); i++) {
            if (activity.getString(title).contentEquals(((android.view.MenuItem) items.getItemAtPosition(i)).getTitle())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            }
        }
        // Idles so that the chosen action's dialog or activity start is recorded before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** About, its change-log button shows the full change log, OK closes About. */
    @Test
    public void aboutShowsChangeLog() throws Exception {
        Accounts activity = Robolectric.buildActivity(Accounts.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.accounts_about);
        AlertDialog about = latestDialog();
        // The neutral button opens the change log as a second dialog while About stays open.
        click(about, DialogInterface.BUTTON_NEUTRAL);
        AlertDialog log = latestDialog();
        assertTrue(log != about && log.isShowing());
        assertEquals("Change Log", shadowOf(log).getTitle().toString());
        // The log's WebView is found by walking the dialog's view tree, and its loaded data must
        // contain a known change-log entry.
        ShadowWebView web = shadowOf(findWebView(log.getWindow().getDecorView()));
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("App lock with pattern or password"));
        click(about, DialogInterface.BUTTON_POSITIVE);
        assertFalse(about.isShowing());
    }

    /**
     * Depth-first search that returns the first WebView found, view itself included, or null when
     * the tree has none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
