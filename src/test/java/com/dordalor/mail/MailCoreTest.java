/*
 * Runs the account code under Robolectric against a GreenMail SMTP and IMAP server that is started
 * fresh for each test on free local ports. setUp imports a settings file, then points the imported
 * account at that server and gives it the server password. Each test then drives
 * MessagingController and checks the outcome in two ways: through the Recorder listener, which
 * collects callbacks arriving on other threads, and through the local store and the server's
 * folders. Because await consumes the events it returns, the same prefix can be awaited once for
 * each expected callback.
 */
package com.dordalor.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.controller.MessagingListener;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.StorageManager;
import com.dordalor.mail.mailstore.StorageReceiver;
import com.dordalor.mail.preferences.SettingsImportExportException;
import com.dordalor.mail.preferences.SettingsImporter;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.internet.BinaryBody;
import com.melletix.k9.mail.internet.MimeBodyPart;
import com.melletix.k9.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mail core against a GreenMail server on 127.0.0.1: settings import, folder list and sync
 * from IMAP, send through SMTP, delete on the server, clear / recreate / delete of an account.
 */
@RunWith(RobolectricTestRunner.class)
public class MailCoreTest {
    /**
     * Uuid of the account in settings.xml that setUp imports and every test uses; the account's
     * database file is named after it.
     */
    private static final String WORK_UUID = "6f1c2a9e-0d4b-4c35-9a51-2b7f0c8e1d11";

    private Application app;
    private GreenMail greenMail;
    private GreenMailUser alice;
    private Account account;
    /**
     * JUnit makes a new test instance per test, so each test starts with an empty event list.
     */
    private final Recorder recorder = new Recorder();

    /** Writes every callback it gets as one line. */
    static class Recorder extends MessagingListener {
        /**
         * Synchronized because controller callbacks add events from other threads while await
         * reads the list.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void listFolders(Account account, List<? extends Folder> folders) {
            // The names are recorded in the order given, so an assertion on the line also checks
            // that order.
            List<String> names = new ArrayList<>();
            for (Folder folder : folders) {
                names.add(folder.getName());
            }
            events.add("listFolders " + names);
        }

        @Override
        public void listFoldersFinished(Account account) {
            events.add("listFoldersFinished");
        }

        @Override
        public void listFoldersFailed(Account account, String message) {
            events.add("listFoldersFailed " + message);
        }

        @Override
        public void synchronizeMailboxNewMessage(Account account, String folder, Message message) {
            // Recorded as "new <subject>", one event per new message found by a sync.
            events.add("new " + message.getSubject());
        }

        @Override
        public void synchronizeMailboxFinished(Account account, String folder, int total, int numNew) {
            // Recorded as "syncFinished <folder> <total> <new>", e.g. "syncFinished INBOX 1 1".
            events.add("syncFinished " + folder + " " + total + " " + numNew);
        }

        @Override
        public void synchronizeMailboxFailed(Account account, String folder, String message) {
            events.add("syncFailed " + message);
        }

        @Override
        public void sendPendingMessagesCompleted(Account account) {
            events.add("sendCompleted");
        }

        @Override
        public void sendPendingMessagesFailed(Account account) {
            events.add("sendFailed");
        }

        @Override
        public void messageDeleted(Account account, String folder, Message message) {
            events.add("deleted " + message.getSubject());
        }

        @Override
        public void accountSizeChanged(Account account, long oldSize, long newSize) {
            // Recorded as "sizeChanged <old> <new>", so splitting on spaces puts the old size at
            // index 1 and the new size at index 2.
            events.add("sizeChanged " + oldSize + " " + newSize);
        }

        @Override
        public void loadMessageForViewFinished(Account account, String folder, String uid, LocalMessage message) {
            // Trimmed so that trailing line breaks in the stored text do not affect the
            // comparison.
            events.add("loaded " + message.getText().trim());
        }

        /** Waits (bounded) for an event starting with prefix and returns it. */
        String await(String prefix) throws InterruptedException {
            // 300 tries 100 ms apart bound the wait to about 30 seconds before the test fails.
            for (int i = 0; i < 300; i++) {
                // Iterating a synchronized list must hold its lock. The earliest matching event is
                // removed and returned at once, which ends the loop, so two awaits on the same
                // prefix see two callbacks in arrival order.
                synchronized (events) {
                    for (String event : events) {
                        if (event.startsWith(prefix)) {
                            events.remove(event);
                            return event;
                        }
                    }
                }
                Thread.sleep(100);
            }
            fail("no " + prefix + " in " + events);
            // fail always throws, so this return is never reached.
            return null;
        }
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed so that GreenMail can bind
        // the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private InputStream sample() {
        // Returns a fresh stream on each call, since an import reads the stream to its end.
        return getClass().getResourceAsStream("/com/dordalor/mail/settings.xml");
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // SMTP and IMAP run on separate free ports on the loopback address, so tests never depend
        // on fixed ports.
        greenMail = new GreenMail(new ServerSetup[] {new ServerSetup(freePort(), "127.0.0.1", "smtp"),
                new ServerSetup(freePort(), "127.0.0.1", "imap")});
        greenMail.start();
        // The login name and password given here are the ones the imported account uses, and the
        // address is where the test mail is delivered.
        alice = greenMail.setUser("alice@example.com", "alice", "secret");
        // Imports only the account with WORK_UUID; the first test checks that this brings in its
        // settings, its identities and the global settings, but no password.
        SettingsImporter.importSettings(app, sample(), true, Arrays.asList(WORK_UUID), false);
        account = Preferences.getPreferences(app).getAccount(WORK_UUID);
        // The imported ports and passwords are replaced with the test server's, and save writes
        // them to the preferences.
        account.setIncomingPort(greenMail.getImap().getPort());
        account.setOutgoingPort(greenMail.getSmtp().getPort());
        account.setIncomingPassword("secret");
        account.setOutgoingPassword("secret");
        account.save(Preferences.getPreferences(app));
    }

    @After
    public void tearDown() {
        greenMail.stop();
    }

    @Test
    public void sampleFileImportsAccountsAndOtherFilesAreRefused() throws Exception {
        // Only lists the file's contents without importing: global settings are present, and there
        // are at least two accounts, the first named Work.
        SettingsImporter.ImportContents contents = SettingsImporter.getImportStreamContents(sample());
        assertTrue(contents.globalSettings);
        assertEquals("Work", contents.accounts.get(0).name);
        assertEquals("0b8d7e64-3f2a-4a8c-8e17-5c9d2f6a4b22", contents.accounts.get(1).uuid);

        // setUp imported Work: settings, identities, global settings; no password in the file
        Preferences.getPreferences(app).reloadAccount(WORK_UUID);
        Account work = Preferences.getPreferences(app).getAccount(WORK_UUID);
        assertEquals("Work", work.getDescription());
        assertEquals("alice", work.getIncomingUsername());
        assertEquals(Account.ConnectionSecurity.NONE, work.getOutgoingSecurity());
        assertEquals(2, work.getIdentities().size());
        assertEquals("Regards, Alice", work.getIdentity(0).getSignature());
        assertTrue(work.getIdentity(0).getSignatureUse());
        assertEquals("a.a@example.com", work.getIdentity(1).getEmail());
        // The global setting has arrived both in memory and in the stored preferences.
        assertTrue(K9.measureAccounts());
        assertTrue(Preferences.getPreferences(app).getPreferences().getBoolean("measureAccounts", false));

        // The same account again without overwrite comes in under a new uuid; Home has no password
        SettingsImporter.ImportResults results = SettingsImporter.importSettings(app, sample(), false,
                Arrays.asList(WORK_UUID, "0b8d7e64-3f2a-4a8c-8e17-5c9d2f6a4b22"), false);
        // Both accounts are imported; the Work copy is not overwritten and gets a new uuid, so
        // three accounts exist: the original, the copy and Home.
        assertEquals(2, results.importedAccounts.size());
        assertFalse(results.importedAccounts.get(0).overwritten);
        assertNotEquals(WORK_UUID, results.importedAccounts.get(0).imported.uuid);
        assertEquals(3, Preferences.getPreferences(app).getAccounts().size());
        Account home = Preferences.getPreferences(app).getAccount(results.importedAccounts.get(1).imported.uuid);
        assertNull(home.getIncomingPassword());
        assertEquals("bob@example.com", home.getEmail());

        // Not a settings file: an error the caller can show
        for (String bad : new String[] {"this is not xml", "<html><body/></html>",
                "<settings version=\"1\"><accounts><account><name>x</name></account></accounts></settings>"}) {
            // Each input must be refused with a SettingsImportExportException that carries a
            // non-empty message; an input that is accepted fails the test.
            try {
                SettingsImporter.getImportStreamContents(new ByteArrayInputStream(bad.getBytes(StandardCharsets.UTF_8)));
                fail("accepted " + bad);
            } catch (SettingsImportExportException e) {
                assertTrue(e.getMessage(), e.getMessage().length() > 0);
            }
        }

        // The storage receiver is on while accounts exist and feeds StorageManager
        PackageManager pm = app.getPackageManager();
        ComponentName receiver = new ComponentName(app, StorageReceiver.class);
        // While any account exists, the receiver is enabled in the package manager.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
        List<String> storage = new ArrayList<>();
        StorageManager.getInstance(app).addListener(new StorageManager.StorageListener() {
            @Override
            public void onMount(String providerId) {
                storage.add("mount " + providerId);
            }

            @Override
            public void onUnmount(String providerId) {
                storage.add("unmount " + providerId);
            }
        });
        Intent unmounted = new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///mnt/sdcard"));
        // The manifest must route an unmounted broadcast with a file URI to StorageReceiver; the
        // two broadcasts are then delivered by calling onReceive directly.
        assertEquals(StorageReceiver.class.getName(),
                pm.queryBroadcastReceivers(unmounted, 0).get(0).activityInfo.name);
        new StorageReceiver().onReceive(app, unmounted);
        new StorageReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///mnt/sdcard")));
        // The listener receives the URI's path as the provider id, in delivery order.
        assertEquals(Arrays.asList("unmount /mnt/sdcard", "mount /mnt/sdcard"), storage);
        // Deleting every account and then calling setServicesEnabled must turn the receiver off.
        for (Account each : Preferences.getPreferences(app).getAccounts()) {
            Preferences.getPreferences(app).deleteAccount(each);
        }
        K9.setServicesEnabled(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
    }

    @Test
    public void foldersAndNewMessagesComeFromImapAndDeleteReachesTheServer() throws Exception {
        // A folder that exists only on the server until the folder list is refreshed.
        greenMail.getManagers().getImapHostManager().createMailbox(alice, "Work");
        // Delivered through GreenMail's SMTP, so it lands in the server INBOX of the test user.
        GreenMailUtil.sendTextEmail("alice@example.com", "bob@example.com", "Hello", "First mail",
                greenMail.getSmtp().getServerSetup());
        MessagingController controller = MessagingController.getInstance(app);

        controller.listFolders(account, true, recorder);
        // The listed names must come in exactly this order, and the new Work folder must also be
        // created in the local store.
        assertEquals("listFolders [Drafts, INBOX, Outbox, Sent, Trash, Work]", recorder.await("listFolders"));
        recorder.await("listFoldersFinished");
        assertTrue(account.getLocalStore().getFolder("Work").exists());

        controller.synchronizeMailbox(account, "INBOX", recorder);
        assertEquals("new Hello", recorder.await("new "));
        // One message in total, and it is new.
        assertEquals("syncFinished INBOX 1 1", recorder.await("syncFinished"));
        LocalFolder inbox = account.getLocalStore().getFolder("INBOX");
        LocalMessage stored = inbox.getMessages().get(0);
        assertEquals("bob@example.com", stored.getFrom());
        // The stored sender is the bare address given to sendTextEmail, and the new message starts
        // out unread.
        assertEquals(1, inbox.getUnreadMessageCount());

        controller.synchronizeMailbox(account, "INBOX", recorder);
        // A second sync finds the same message already stored, so it reports 1 in total and 0 new,
        // which shows that nothing is duplicated.
        assertEquals("syncFinished INBOX 1 0", recorder.await("syncFinished"));

        controller.loadMessageForView(account, "INBOX", stored.getUid(), recorder);
        assertEquals("loaded First mail", recorder.await("loaded"));
        // Loading the message for view marks it read, which drops the unread count to 0.
        assertEquals(0, inbox.getUnreadMessageCount());

        // Move to Work on the server and locally (the local copy takes the server's new uid), then delete
        controller.moveMessage(account, "INBOX", stored, "Work", recorder);
        controller.synchronizeMailbox(account, "Work", recorder);
        // The Work sync reports 1 in total and 0 new, and both the server INBOX and the local
        // INBOX are empty after the move.
        assertEquals("syncFinished Work 1 0", recorder.await("syncFinished"));
        assertEquals(0, greenMail.getManagers().getImapHostManager().getInbox(alice).getMessageCount());
        assertEquals(0, inbox.getMessageCount());
        LocalFolder work = account.getLocalStore().getFolder("Work");
        // The delete reaches the server's Work folder, empties the local Work folder and leaves
        // one copy in the local Trash.
        controller.deleteMessages(work.getMessages(), recorder);
        assertEquals("deleted Hello", recorder.await("deleted"));
        assertEquals(0, greenMail.getManagers().getImapHostManager().getFolder(alice, "Work").getMessageCount());
        assertEquals(0, work.getMessageCount());
        assertEquals(1, account.getLocalStore().getFolder("Trash").getMessageCount());

        // A wrong password: the sync fails with the server's reason, and the folder list too
        account.setIncomingPassword("wrong");
        controller.synchronizeMailbox(account, "INBOX", recorder);
        String failed = recorder.await("syncFailed");
        // The failure text carries the server's login error.
        assertTrue(failed, failed.contains("Invalid login/password"));
        controller.listFolders(account, true, recorder);
        // The folder list fails too, and it reports this through listFoldersFailed.
        recorder.await("listFoldersFailed");
    }

    @Test
    public void sendMessageGoesThroughOutboxAndSmtpToSent() throws Exception {
        // A message with display-name addresses, a text and one three-byte attachment named r.pdf.
        MimeMessage message = new MimeMessage();
        message.setFrom("Alice <alice@example.com>");
        message.setRecipients(Message.RecipientType.TO, new String[] {"Bob <bob@example.com>"});
        message.setSubject("Report");
        message.setText("See attached.");
        message.addAttachment(new MimeBodyPart(new BinaryBody(new byte[] {1, 2, 3}), "application/pdf", "r.pdf"));
        MessagingController.getInstance(app).sendMessage(account, message, recorder);
        recorder.await("sendCompleted");

        // Allows up to 5 seconds for one mail to reach the server after sendCompleted.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        jakarta.mail.internet.MimeMessage received = greenMail.getReceivedMessages()[0];
        assertEquals("Report", received.getSubject());
        assertEquals("bob@example.com", received.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
        assertTrue(GreenMailUtil.getWholeMessage(received).contains("r.pdf"));
        // After a successful send the Outbox is empty, and Sent holds the text and the attachment
        // with its file name.
        assertEquals(0, account.getLocalStore().getFolder("Outbox").getMessageCount());
        LocalMessage sent = account.getLocalStore().getFolder("Sent").getMessages().get(0);
        assertEquals("See attached.", sent.getText().trim());
        assertEquals("r.pdf", sent.getAttachments().get(0).getFileName());

        // SMTP down: the message stays in the Outbox
        greenMail.stop();
        // The same message object is sent again; this time sendFailed must be reported instead of
        // sendCompleted.
        MessagingController.getInstance(app).sendMessage(account, message, recorder);
        recorder.await("sendFailed");
        assertEquals(1, account.getLocalStore().getFolder("Outbox").getMessageCount());
    }

    @Test
    public void clearRecreateAndDeleteAccount() throws Exception {
        MessagingController controller = MessagingController.getInstance(app);
        MimeMessage message = new MimeMessage();
        message.setSubject("Draft");
        // The draft body is 200,000 'x' characters.
        char[] filler = new char[200000];
        Arrays.fill(filler, 'x');
        message.setText(new String(filler));
        // -1 makes saveDraft create a new draft; passing the returned id on the second call
        // replaces that draft, so Drafts still holds only one message.
        LocalMessage draft = controller.saveDraft(account, message, -1);
        assertEquals(1, account.getLocalStore().getFolder("Drafts").getMessageCount());
        controller.saveDraft(account, message, draft.getId());
        assertEquals(1, account.getLocalStore().getFolder("Drafts").getMessageCount());

        long before = account.getLocalStore().getSize();
        controller.clear(account, recorder);
        String[] sizes = recorder.await("sizeChanged").split(" ");
        // The old size in the event must equal the size measured before clear, and the new size
        // must be smaller.
        assertEquals(before, Long.parseLong(sizes[1]));
        assertTrue(Long.parseLong(sizes[2]) < Long.parseLong(sizes[1]));
        // clear removes every message but keeps the folders, such as Drafts.
        assertEquals(0, account.getLocalStore().getMessageCount());
        assertTrue(account.getLocalStore().getFolder("Drafts").exists());

        account.getLocalStore().createFolders(Arrays.asList("Extra"));
        // recreate drops added folders such as Extra and brings back the standard ones such as
        // INBOX.
        controller.recreate(account, recorder);
        recorder.await("sizeChanged");
        assertFalse(account.getLocalStore().getFolder("Extra").exists());
        assertTrue(account.getLocalStore().getFolder("INBOX").exists());

        // As Accounts$3 does it
        account.getLocalStore().delete();
        controller.deleteAccount(app, account);
        Preferences.getPreferences(app).deleteAccount(account);
        // After these three steps the account's database file, its preferences entry and every
        // preference key containing its uuid are gone.
        assertFalse(app.getDatabasePath(WORK_UUID + ".db").exists());
        assertNull(Preferences.getPreferences(app).getAccount(WORK_UUID));
        assertTrue(Preferences.getPreferences(app).getAccounts().isEmpty());
        assertFalse(Preferences.getPreferences(app).getPreferences().getAll().keySet().toString().contains(WORK_UUID));
    }
}
