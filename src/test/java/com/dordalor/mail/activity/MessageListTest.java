/*
 * Robolectric tests of the message list, the folder chooser and the confirmation for deleting from
 * a notification, all run against an IMAP GreenMail server. setUp starts GreenMail on a free
 * loopback port with one user. It saves an account whose incoming server and login point at that
 * user. deliverAndSync puts a message on the server and pulls it into the local store
 * synchronously, so each test starts with both copies in step. The screens then work
 * asynchronously: waitFor polls while idling the main looper, and localCount and serverCount
 * compare the two stores after moves and deletes.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.mailstore.LocalStore;
import com.dordalor.mail.mailstore.StorageManager;
import com.icegreen.greenmail.store.MailFolder;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.melletix.k9.mail.Flag;
import com.melletix.k9.mail.Folder;

import jakarta.mail.Session;
import jakarta.mail.internet.MimeMessage;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageListTest {
    private GreenMail greenMail;
    private GreenMailUser user;
    private Context context;
    private Account account;

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Only IMAP runs here; nothing in these tests sends mail.
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_IMAP));
        greenMail.start();
        // The login given here is the one the account stores as incoming username and password.
        user = greenMail.setUser("me@example.com", "me", "secret");
        context = RuntimeEnvironment.getApplication();
        Preferences preferences = Preferences.getPreferences(context);
        account = preferences.newAccount();
        account.setIncomingHost("127.0.0.1");
        account.setIncomingPort(port);
        account.setIncomingUsername("me");
        account.setIncomingPassword("secret");
        account.save(preferences);
    }

    @After
    public void tearDown() {
        greenMail.stop();
    }

    private void deliverAndSync(String subject) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
        message.setFrom("Ann <ann@example.com>");
        message.setRecipients(jakarta.mail.Message.RecipientType.TO, "me@example.com");
        message.setSubject(subject);
        message.setText("Body of " + subject);
        message.setSentDate(new Date());
        user.deliver(message);
        // The synchronous call means the message is in the local store before any screen opens; no
        // listener is passed.
        MessagingController.getInstance(context).synchronizeMailboxSynchronous(account, "INBOX", null);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 rounds of 20 ms (about 6 s), checking before each idle; one final idle runs
        // the last posted work before the closing assertTrue.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.call());
    }

    private int localCount(String folder) throws Exception {
        return account.getLocalStore().getFolder(folder).getMessageCount();
    }

    private int serverCount(String folder) {
        MailFolder mailFolder = greenMail.getManagers().getImapHostManager().getFolder(user, folder);
        // -1 marks a folder the server does not have, kept apart from an empty folder's 0.
        return mailFolder == null ? -1 : mailFolder.getMessageCount();
    }

    /**
     * Expects exactly one message in the inbox; it opens that message and waits for the message
     * view.
     */
    private MessageList openInboxAndView() throws Exception {
        Intent intent = new Intent().putExtra("account", account.getUuid()).putExtra("folder", "INBOX");
        MessageList activity = Robolectric.buildActivity(MessageList.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.message_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The row view comes from the adapter, and position and id 0 select the single message.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitFor(() -> activity.getDisplayMode() == MessageList.DisplayMode.MESSAGE_VIEW);
        return activity;
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are expected to be Strings; anything else fails the cast.
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void inboxListsAndViewsDeliveredMessage() throws Exception {
        deliverAndSync("Hello");
        Intent intent = new Intent().putExtra("account", account.getUuid()).putExtra("folder", "INBOX");
        MessageList activity = Robolectric.buildActivity(MessageList.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.message_list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The title shows the display label "Inbox" although the folder is named "INBOX".
        assertEquals("Inbox", activity.getTitle().toString());
        View row = list.getAdapter().getView(0, null, list);
        TextView subject = row.findViewById(R.id.message_list_item_subject);
        assertEquals("Hello", subject.getText().toString());
        // An unread message's subject is bold; after viewing it is redrawn in the regular face.
        assertEquals(Typeface.DEFAULT_BOLD, subject.getTypeface());
        String sender = ((TextView) row.findViewById(R.id.message_list_item_sender)).getText().toString();
        assertTrue(sender, sender.contains("ann@example.com"));

        list.performItemClick(row, 0, 0);
        waitFor(() -> activity.getDisplayMode() == MessageList.DisplayMode.MESSAGE_VIEW);
        assertEquals("Body of Hello", ((TextView) activity.findViewById(R.id.message_view_body)).getText()
                .toString().trim());
        assertEquals(View.GONE, list.getVisibility());
        // Viewing sets SEEN on the local copy.
        assertTrue(account.getLocalStore().getFolder("INBOX").getMessages().get(0).isSet(Flag.SEEN));
        subject = list.getAdapter().getView(0, null, list).findViewById(R.id.message_list_item_subject);
        assertEquals(Typeface.DEFAULT, subject.getTypeface());

        // reply loads the message, then goes to MessageCompose
        String uid = account.getLocalStore().getFolder("INBOX").getUids().get(0);
        // The UID read just before is compared with the extra on the reply intent.
        shadowOf(activity).clickMenuItem(R.id.message_list_reply);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.dordalor.mail.intent.action.REPLY", reply.getAction());
        assertEquals("com.dordalor.mail.activity.MessageCompose", reply.getComponent().getClassName());
        assertEquals(account.getUuid(), reply.getStringExtra("account"));
        assertEquals("INBOX", reply.getStringExtra("folder"));
        assertEquals(uid, reply.getStringExtra("uid"));

        // split view: shown at once, saved off the UI thread by MessageList$1
        shadowOf(activity).clickMenuItem(R.id.message_list_split_view);
        // The mode switches at once; only the stored preference is written in the background.
        assertEquals(MessageList.DisplayMode.SPLIT_VIEW, activity.getDisplayMode());
        assertEquals(View.VISIBLE, list.getVisibility());
        // The "splitView" preference is written asynchronously, so it is polled rather than read
        // once.
        waitFor(() -> Preferences.getPreferences(context).getPreferences().getBoolean("splitView", false));
        shadowOf(activity).clickMenuItem(R.id.message_list_split_view);
        assertEquals(MessageList.DisplayMode.MESSAGE_VIEW, activity.getDisplayMode());
        // Back from the message view returns to the list without finishing the activity.
        activity.onBackPressed();
        assertEquals(MessageList.DisplayMode.MESSAGE_LIST, activity.getDisplayMode());
        assertFalse(activity.isFinishing());

        // storage of the local store unmounted: the screen leaves
        StorageManager storage = StorageManager.getInstance(context);
        // The finally block remounts even if the assertion fails, so the shared StorageManager is
        // not left unmounted for later tests.
        try {
            storage.onUnmount(account.getLocalStorageProviderId());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        } finally {
            storage.onMount(account.getLocalStorageProviderId());
        }
    }

    @Test
    public void moveThroughChooseFolder() throws Exception {
        deliverAndSync("Move me");
        // Archive is created only in the local store; the move is still expected to end up on the
        // server.
        account.getLocalStore().createFolders(Arrays.asList("Archive"));
        MessageList activity = openInboxAndView();

        shadowOf(activity).clickMenuItem(R.id.message_list_move);
        Intent chooserIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ChooseFolder.class.getName(), chooserIntent.getComponent().getClassName());
        ChooseFolder chooser = Robolectric.buildActivity(ChooseFolder.class, chooserIntent).setup().get();
        ListView folders = chooser.getListView();
        waitFor(() -> folders.getAdapter().getCount() > 0);
        List<String> names = items(folders.getAdapter());
        // Labels are display names, so the hidden current folder would appear as "Inbox".
        assertFalse("current folder is hidden: " + names, names.contains("Inbox"));
        // the search field filters the list (ChooseFolder$3)
        chooser.findViewById(R.id.choose_folder_search).performClick();
        ((SearchView) chooser.findViewById(R.id.choose_folder_search)).setQuery("Arc", false);
        // Filtering is asynchronous, so the list is polled until only the matching folder remains.
        waitFor(() -> items(folders.getAdapter()).equals(Arrays.asList("Archive")));
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        shadowOf(activity).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // The local move shows first and the server copy later, so the two are awaited separately.
        waitFor(() -> localCount("Archive") == 1 && localCount("INBOX") == 0);
        waitFor(() -> serverCount("Archive") == 1 && serverCount("INBOX") == 0);
        // the list is redrawn when the controller's listener reaches the UI thread
        waitFor(() -> ((ListView) activity.findViewById(R.id.message_list)).getAdapter().getCount() == 0);
        // Once the viewed message has moved out, the screen is back in list mode.
        assertEquals(MessageList.DisplayMode.MESSAGE_LIST, activity.getDisplayMode());
    }

    private NotificationDeleteConfirmation answerNotification(Notification notification, int button) {
        // The first action is expected to be Delete; its PendingIntent's saved intent starts the
        // confirmation activity directly.
        assertEquals("Delete", notification.actions[0].title.toString());
        Intent intent = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        NotificationDeleteConfirmation activity = Robolectric
                .buildActivity(NotificationDeleteConfirmation.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void notificationDeleteConfirmedRemovesCancelledKeeps() throws Exception {
        deliverAndSync("New one");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);

        // Cancelling gives no change to wait for, so a fixed pause precedes checks that everything
        // stayed, notification included.
        answerNotification(notification, AlertDialog.BUTTON_NEGATIVE);
        Thread.sleep(300);
        assertEquals(1, localCount("INBOX"));
        assertEquals(1, serverCount("INBOX"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        answerNotification(notification, AlertDialog.BUTTON_POSITIVE);
        // Confirming deletes both copies and clears the notification.
        waitFor(() -> localCount("INBOX") == 0 && serverCount("INBOX") == 0);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    /**
     * Sets the folder mode on the in-memory account without saving it; every call builds a fresh
     * chooser from the given extras plus the account UUID.
     */
    private List<String> chooserList(Account.FolderMode mode, Intent extras) throws Exception {
        account.setFolderTargetMode(mode);
        Intent intent = new Intent(context, ChooseFolder.class).putExtras(extras)
                .putExtra(ChooseFolder.EXTRA_ACCOUNT, account.getUuid());
        ChooseFolder chooser = Robolectric.buildActivity(ChooseFolder.class, intent).setup().get();
        // The chooser fills its list asynchronously, so the items are read only once it is
        // non-empty.
        waitFor(() -> chooser.getListView().getAdapter().getCount() > 0);
        return items(chooser.getListView().getAdapter());
    }

    @Test
    public void chooseFolderHonoursFolderModeAndTopGroup() throws Exception {
        LocalStore store = account.getLocalStore();
        // Spam keeps its default class; Drafts, Sent, Trash and Outbox are not created here, yet
        // the expected lists rely on them.
        store.createFolders(Arrays.asList("Work", "archive", "Lists", "Spam"));
        store.getFolder("Work").setDisplayClass(Folder.FolderClass.FIRST_CLASS);
        store.getFolder("Work").setInTopGroup(true);
        store.getFolder("archive").setDisplayClass(Folder.FolderClass.FIRST_CLASS);
        store.getFolder("Lists").setDisplayClass(Folder.FolderClass.SECOND_CLASS);

        // Work comes before archive because it is in the top group; the rest follow
        // case-insensitive order, since archive sorts ahead of Drafts in the third list.
        assertEquals(Arrays.asList("Inbox", "Work", "archive"),
                chooserList(Account.FolderMode.FIRST_CLASS, new Intent()));
        // Adding second-class folders brings in Lists, sorted after archive by the same
        // case-insensitive order.
        assertEquals(Arrays.asList("Inbox", "Work", "archive", "Lists"),
                chooserList(Account.FolderMode.FIRST_AND_SECOND_CLASS, new Intent()));
        // current folder hidden, "-NONE-" first, second class left out, Outbox never listed
        assertEquals(Arrays.asList("-NONE-", "Inbox", "archive", "Drafts", "Sent", "Spam", "Trash"),
                chooserList(Account.FolderMode.NOT_SECOND_CLASS, new Intent()
                        .putExtra(ChooseFolder.EXTRA_CUR_FOLDER, "Work")
                        .putExtra(ChooseFolder.EXTRA_SHOW_FOLDER_NONE, true)));

        // the inbox label returns the inbox's real name
        Intent intent = new Intent(context, ChooseFolder.class).putExtra(ChooseFolder.EXTRA_ACCOUNT, account.getUuid());
        // No mode is set here, so the account keeps the mode set by the last chooserList call.
        ChooseFolder chooser = Robolectric.buildActivity(ChooseFolder.class, intent).setup().get();
        ListView folders = chooser.getListView();
        waitFor(() -> folders.getAdapter().getCount() > 0);
        // The first row is the inbox label, which the chooser turns back into the real folder name
        // in its result.
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        assertEquals("INBOX", shadowOf(chooser).getResultIntent().getStringExtra(ChooseFolder.EXTRA_NEW_FOLDER));

        // the requested folder is selected although the Outbox before it is left out
        ChooseFolder selecting = Robolectric.buildActivity(ChooseFolder.class,
                new Intent(intent).putExtra(ChooseFolder.EXTRA_SEL_FOLDER, "Sent")).setup().get();
        ListView selectable = selecting.getListView();
        // Waiting for a position above 0 avoids reading the selection before the list has loaded.
        waitFor(() -> selectable.getSelectedItemPosition() > 0);
        // Selecting the right row means the index was taken from the filtered list, since the
        // left-out Outbox shifts every later position.
        assertEquals("Sent", selectable.getSelectedItem());
    }
}
