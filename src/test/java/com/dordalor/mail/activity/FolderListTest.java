/*
 * Runs the FolderList activity under Robolectric against a local GreenMail IMAP server. The tests
 * cover folder refresh, mail checks and their wake lock, search filtering, row taps, clearing, and
 * opening the list from Accounts. setUp saves a "Work mail" account that points at the server, and
 * start opens the activity for it. The work runs on the controller's threads, so tests wait until
 * isBusy is false. They then either idle the main looper fully or run a single task, which shows
 * the state between a result and its display.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {
    private GreenMail greenMail;
    private GreenMailUser user;
    private Account account;
    private FolderList activity;

    @Before
    public void setUp() throws Exception {
        int port;
        // Port 0 makes the system pick a free port, and the socket releases it again before
        // GreenMail binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Only IMAP is served; no test here sends mail.
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_IMAP));
        greenMail.start();
        user = greenMail.setUser("user@example.com", "user", "secret");
        Preferences preferences = Preferences.getPreferences(RuntimeEnvironment.getApplication());
        account = preferences.newAccount();
        account.setDescription("Work mail");
        account.setIncomingHost("127.0.0.1");
        account.setIncomingPort(port);
        account.setIncomingUsername("user");
        account.setIncomingPassword("secret");
        account.save(preferences);
    }

    @After
    public void tearDown() {
        greenMail.stop();
    }

    private void start() {
        // intentFor builds the launch intent for the account. Waiting afterwards lets any commands
        // started while the activity was created finish before the assertions run.
        activity = Robolectric.buildActivity(FolderList.class,
                FolderList.intentFor(RuntimeEnvironment.getApplication(), account)).setup().get();
        waitForController(true);
    }

    /** Waits until the controller has run all commands; idles the main looper when asked. */
    private void waitForController(boolean idle) {
        // Polls up to 400 times at 25 ms, about ten seconds, and fails if the controller is still
        // busy. Passing false leaves the main looper alone, so the caller can step through posted
        // updates one task at a time.
        MessagingController controller = MessagingController.getInstance(activity);
        for (int i = 0; i < 400 && controller.isBusy(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse(controller.isBusy());
        if (idle) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Reads display names from the adapter instead of from laid-out views, so it works without
     * populating the list.
     */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < FolderList.getAdapter(activity).getCount(); i++) {
            names.add(((FolderInfoHolder) FolderList.getAdapter(activity).getItem(i)).displayName);
        }
        return names;
    }

    private Menu menu() {
        return shadowOf(activity).getOptionsMenu();
    }

    @Test
    public void refreshListsTheServersFolders() throws Exception {
        // The folder exists only on the server: it is missing from the first rows and appears
        // after the refresh.
        greenMail.getManagers().getImapHostManager().createMailbox(user, "Projects");
        start();
        assertEquals("Work mail", FolderList.access$000(activity).getText().toString());
        assertEquals(List.of("Inbox", "Drafts", "Outbox", "Sent", "Trash"), rows());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.folder_list_refresh));
        waitForController(false);
        // Running only the first posted task shows the progress view in place of the refresh item.
        // Full idling then removes it and shows the new list, with Projects sorted between Outbox
        // and Sent.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertSame(FolderList.getProgressView(activity), menu().findItem(R.id.folder_list_refresh).getActionView());
        ShadowLooper.idleMainLooper();
        assertNull(menu().findItem(R.id.folder_list_refresh).getActionView());
        assertEquals(List.of("Inbox", "Drafts", "Outbox", "Projects", "Sent", "Trash"), rows());
    }

    @Test
    public void checkMailOfInboxStoresTheMessageAndReleasesTheWakeLock() throws Exception {
        // The message is delivered straight into the user's server mailbox, so the check below has
        // one message to fetch.
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom(new InternetAddress("friend@example.com"));
        message.setRecipient(MimeMessage.RecipientType.TO, new InternetAddress("user@example.com"));
        message.setSubject("Hello");
        message.setText("How are you?");
        user.deliver(message);
        start();

        assertTrue(shadowOf(activity).clickMenuItem(R.id.folder_list_check_mail));
        waitForController(false);
        // One task into the results, the INBOX row is still marked loading. The rest of the queue
        // clears the flag and sets the unread count to 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        FolderInfoHolder inbox = FolderList.getAdapter(activity).getFolder("INBOX");
        assertTrue(inbox.loading);
        ShadowLooper.idleMainLooper();
        assertFalse(inbox.loading);
        assertEquals(1, inbox.unreadMessageCount);
        ListView listView = (ListView) activity.findViewById(R.id.folder_list);
        // populateItems lays out the rows so that the first row's count text can be read.
        shadowOf(listView).populateItems();
        assertEquals("1", ((TextView) listView.getChildAt(0).findViewById(R.id.folder_list_item_unread)).getText().toString());
        assertEquals(1, account.getLocalStore().getFolder("INBOX").getMessageCount());
        assertEquals("Hello", account.getLocalStore().getFolder("INBOX").getMessages().get(0).getSubject());

        // The check takes the wake lock exactly once and must have released it by the end.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertEquals(1, shadowOf(wakeLock).getTimesHeld());
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void failedCheckMailFromTheRowMenuReleasesTheWakeLock() throws Exception {
        // The server rejects this password, so the check fails.
        account.setIncomingPassword("wrong");
        start();
        ListView listView = (ListView) activity.findViewById(R.id.folder_list);
        shadowOf(listView).populateItems();
        // Long-pressing the first row opens its menu, and item 0 starts the check for that folder.
        assertTrue(listView.getChildAt(0).performLongClick());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        waitForController(true);

        // Even after the failure, the wake lock was taken once and released, the loading flag is
        // cleared and no message is stored.
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertEquals(1, shadowOf(wakeLock).getTimesHeld());
        assertFalse(wakeLock.isHeld());
        assertFalse(FolderList.getAdapter(activity).getFolder("INBOX").loading);
        assertEquals(0, account.getLocalStore().getFolder("INBOX").getMessageCount());
    }

    @Test
    public void searchFiltersTheRows() throws Exception {
        start();
        SearchView searchView = (SearchView) menu().findItem(R.id.folder_list_search).getActionView();
        // Unsubmitted queries filter the rows live: "ra" matches Drafts and Trash. waitForRows
        // polls because the rows change only after queued work runs.
        searchView.setQuery("ra", false);
        waitForRows(List.of("Drafts", "Trash"));
        // Submitting sets the title to "Search results". An empty query restores every row, and
        // the platform's close button sets the title back to "Folders".
        searchView.setQuery("ra", true);
        assertEquals("Search results", FolderList.access$000(activity).getText().toString());
        searchView.setQuery("", false);
        waitForRows(List.of("Inbox", "Drafts", "Outbox", "Sent", "Trash"));
        searchView.findViewById(activity.getResources().getIdentifier("search_close_btn", "id", "android")).performClick();
        assertEquals("Folders", FolderList.access$000(activity).getText().toString());
    }

    private void waitForRows(List<String> expected) throws InterruptedException {
        // Polls up to 200 times, idling the main looper after each 25 ms pause, and then asserts
        // the final rows.
        for (int i = 0; i < 200 && !expected.equals(rows()); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(expected, rows());
    }

    @Test
    public void rowTapOpensMessageListOfThatFolder() {
        start();
        ListView listView = (ListView) activity.findViewById(R.id.folder_list);
        // Position 3 is Sent in the default order Inbox, Drafts, Outbox, Sent, Trash, and Sent is
        // the value expected in the folder extra.
        shadowOf(listView).performItemClick(3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dordalor.mail.activity.MessageList", intent.getComponent().getClassName());
        assertEquals(account.getUuid(), intent.getStringExtra("account"));
        assertEquals("Sent", intent.getStringExtra("folder"));
    }

    @Test
    public void clearEmptiesTheRowCountsAndRowButtonShowsToast() throws Exception {
        // The message is stored only locally, so the INBOX row gets an unread count of 1 without
        // any server traffic.
        com.melletix.k9.mail.internet.MimeMessage message = new com.melletix.k9.mail.internet.MimeMessage();
        message.setSubject("Stored");
        account.getLocalStore().getFolder("INBOX").appendMessage(message);
        start();
        ListView listView = (ListView) activity.findViewById(R.id.folder_list);
        shadowOf(listView).populateItems();
        TextView unread = (TextView) listView.getChildAt(0).findViewById(R.id.folder_list_item_unread);
        assertEquals("1", unread.getText().toString());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.folder_list_clear));
        // The start toast shows at once. The size toast comes once the controller finishes, and
        // after that the row's count text is empty.
        assertEquals("Clearing account \"Work mail\"…", ShadowToast.getTextOfLatestToast());
        waitForController(true);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Work mail: size changed from "));
        shadowOf(listView).populateItems();
        assertEquals("", ((TextView) listView.getChildAt(0).findViewById(R.id.folder_list_item_unread)).getText().toString());

        listView.getChildAt(0).findViewById(R.id.folder_list_item_button).performClick();
        assertEquals("This feature has not been implemented yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountRowTapOpensFolderList() {
        // The account saved in setUp is the first Accounts row. The intent from tapping that row
        // goes straight into a new FolderList, which must show the account description.
        Accounts accounts = Robolectric.buildActivity(Accounts.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(accounts.getListView()).populateItems();
        accounts.getListView().getChildAt(0).performClick();
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        activity = Robolectric.buildActivity(FolderList.class, intent).setup().get();
        assertEquals("Work mail", FolderList.access$000(activity).getText().toString());
    }
}
