/*
 * Robolectric tests of the compose screen and the identity chooser. They send real SMTP mail to a
 * GreenMail server that each test starts on a free loopback port. setUp saves one account with
 * three identities in a fixed order: a signing identity, one without an address, and another one.
 * start() opens compose for that account, optionally on a stored message given by folder and UID.
 * A test fills the fields, picks the send menu item and a button of the send dialog, then polls
 * GreenMail through received. Work posted to the main thread is run by idling its looper.
 */
package com.dordalor.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.preferences.SettingsImporter;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.internet.BinaryBody;
import com.melletix.k9.mail.internet.MimeBodyPart;
import com.melletix.k9.mail.internet.MimeMessage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** MessageCompose and ChooseIdentity, sending to a GreenMail SMTP server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class MessageComposeTest {
    /**
     * Set in setUp and replaced in the settings-import test, so start() always targets whichever
     * account this field holds.
     */
    private Application app;
    /**
     * A new server per test, so message counts in received start from zero in every test.
     */
    private GreenMail greenMail;
    private Account account;

    /**
     * The identity is not stored on its own; it becomes part of an account only through
     * newAccount.
     */
    private static Identity identity(String name, String email) {
        Identity identity = new Identity();
        identity.setName(name);
        identity.setEmail(email);
        return identity;
    }

    private Account newAccount(String description, Identity... identities) {
        Preferences preferences = Preferences.getPreferences(app);
        Account created = preferences.newAccount();
        created.setDescription(description);
        created.setOutgoingHost("127.0.0.1");
        // The account sends through the GreenMail server, so GreenMail must be created before any
        // account is made.
        created.setOutgoingPort(greenMail.getSmtp().getPort());
        // List order is identity order: index 0 is the default sender, and the chooser test clicks
        // positions 1 and 2 by these indices.
        created.setIdentities(Arrays.asList(identities));
        created.save(preferences);
        return created;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int port;
        // Binding to port 0 lets the system pick a free port; the socket is closed before
        // GreenMail binds the same port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
        greenMail.start();
        Identity alice = identity("Alice", "alice@example.com");
        alice.setSignature("Regards, Alice");
        alice.setSignatureUse(true);
        // The middle identity has a null address and exists to make the chooser refuse it.
        account = newAccount("Work", alice, identity("No mail", null), identity("Alice A.", "a.a@example.com"));
    }

    @After
    public void tearDown() {
        greenMail.stop();
    }

    private MessageCompose start(String action, LocalMessage message) {
        Intent intent = new Intent(app, MessageCompose.class).setAction(action).putExtra("account", account.getUuid());
        if (message != null) {
            // Folder name and UID tell compose which stored message to reply to, forward or edit
            // as a draft.
            intent.putExtra("folder", message.getFolder().getName()).putExtra("uid", message.getUid());
        }
        return Robolectric.buildActivity(MessageCompose.class, intent).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    private static void fill(MessageCompose compose, String to, String subject, String text) {
        field(compose, R.id.message_compose_to).setText(to);
        field(compose, R.id.message_compose_subject).setText(subject);
        field(compose, R.id.message_compose_content).setText(text);
    }

    /**
     * The send menu item opens the dialog held in dialog4, and the button id chooses plain, signed
     * or encrypted sending.
     */
    private static void send(MessageCompose compose, int button) {
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_SEND);
        compose.dialog4.findViewById(button).performClick();
        // Idling runs whatever the button click posted to the main thread before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The condition is tested once before any wait, then up to 200 more times 50 ms apart (about
     * 10 s), idling the main looper each round so callbacks from background sending can run; if it
     * never holds, assertTrue fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 200 && !done; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            done = condition.getAsBoolean();
        }
        assertTrue(done);
    }

    /** The count-th message GreenMail has (one per recipient). */
    private jakarta.mail.internet.MimeMessage received(int count) throws InterruptedException {
        // GreenMail keeps one message per recipient, so count is cumulative within a test: a reply
        // to one recipient is 1, a reply-all to three more is 2 to 4.
        await(() -> greenMail.getReceivedMessages().length >= count);
        // Arrays index from zero, so the count-th message sits at count - 1.
        return greenMail.getReceivedMessages()[count - 1];
    }

    /** Clicks a button of the managed dialog shown last. */
    private static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendDialogSendsPlainSignedAndEncryptedSubjects() throws Exception {
        MessageCompose compose = start(MessageCompose.ACTION_COMPOSE, null);
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_SEND);
        // Without a recipient the send dialog is never created and the To field gets an error
        // instead.
        assertNull("no recipient: no send dialog", compose.dialog4);
        assertNotNull(field(compose, R.id.message_compose_to).getError());

        fill(compose, "Bob <bob@example.com>", "Hi", "Hello Bob");
        send(compose, R.id.message_compose_send_plain);
        assertTrue(compose.isFinishing());
        jakarta.mail.internet.MimeMessage plain = received(1);
        assertEquals("Hi", plain.getSubject());
        assertEquals("Alice <alice@example.com>", plain.getFrom()[0].toString());
        // The regex removes everything up to '<' and the '>' itself, leaving the bare address
        // whether or not a display name was present.
        assertEquals("bob@example.com", plain.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
        String body = GreenMailUtil.getBody(plain);
        // The signature is in the body because the first identity has signature use switched on.
        assertTrue(body, body.contains("Hello Bob") && body.contains("Regards, Alice"));

        int[] buttons = {R.id.message_compose_send_sign, R.id.message_compose_send_encrypt};
        String[] subjects = {"Hi [sign]", "Hi [encrypt]"};
        // After signed or encrypted sending, the subject field is expected to hold these strings,
        // while the server receives the subject tagged with the mode name in brackets.
        String[] fields = {"Hi ]]", "Hi ;;"};
        for (int i = 0; i < 2; i++) {
            compose = start(MessageCompose.ACTION_COMPOSE, null);
            fill(compose, "bob@example.com", "Hi", "Hello");
            send(compose, buttons[i]);
            assertEquals(fields[i], field(compose, R.id.message_compose_subject).getText().toString());
            // 2 + i because the plain message was number 1 and each round sends one more message
            // to one recipient.
            assertEquals(subjects[i], received(2 + i).getSubject());
        }
    }

    @Test
    public void replyQuotesOriginalAndForwardCarriesItsAttachment() throws Exception {
        MimeMessage original = new MimeMessage();
        original.setFrom("Bob <bob@example.com>");
        original.setRecipients(Message.RecipientType.TO, new String[] {"Alice <alice@example.com>", "carol@example.com"});
        original.setRecipients(Message.RecipientType.CC, new String[] {"dave@example.com"});
        original.setSubject("Plans");
        original.setText("Line one\nLine two");
        // A small PDF part gives the forward check a file name to look for.
        original.addAttachment(new MimeBodyPart(new BinaryBody(new byte[] {7, 8}), "application/pdf", "plan.pdf"));
        LocalFolder inbox = account.getLocalStore().getFolder("INBOX");
        // The stored copy keeps the UID used by start() and the message id that the reply's
        // In-Reply-To must match.
        LocalMessage stored = inbox.appendMessage(original);

        // From a list of headers: LoadMessage loads it, then LoadMessageListener starts the reply
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain Activity means the launched compose intent can be read from that
        // activity's shadow.
        MessageCompose.actionWithMessage(list, MessageCompose.ACTION_REPLY, inbox.getMessages().get(0));
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, so polling and capturing
        // happen in the same step.
        await(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        // Loading the message for the reply is expected to mark it read, leaving no unread message
        // in the inbox.
        assertEquals(0, inbox.getUnreadMessageCount());
        MessageCompose reply = Robolectric.buildActivity(MessageCompose.class, started[0]).setup().get();
        assertEquals("Bob <bob@example.com>", field(reply, R.id.message_compose_to).getText().toString());
        assertEquals("Re: Plans", field(reply, R.id.message_compose_subject).getText().toString());
        WebView quoted = (WebView) reply.findViewById(R.id.message_compose_quoted_html);
        // The quoted HTML escapes '>' as &gt;, whereas the sent text body below is expected to
        // hold a plain "> " quote.
        assertTrue(shadowOf(quoted).getLastLoadDataWithBaseURL().data.contains("&gt; Line two"));
        field(reply, R.id.message_compose_content).setText("Fine");
        send(reply, R.id.message_compose_send_plain);
        jakarta.mail.internet.MimeMessage answer = received(1);
        assertEquals("bob@example.com", answer.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
        assertTrue(GreenMailUtil.getBody(answer).contains("> Line one"));
        // The reply must reference the stored message's id, tying it to the original.
        assertEquals(stored.getMessageId(), answer.getHeader("In-Reply-To", null));

        // Reply all: the others, not our own identity; without the quote box the quote stays out
        MessageCompose replyAll = start(MessageCompose.ACTION_REPLY_ALL, stored);
        // Reply-all keeps the sender and the other To address but drops the address of our own
        // identity.
        assertEquals("Bob <bob@example.com>, carol@example.com",
                field(replyAll, R.id.message_compose_to).getText().toString());
        assertEquals("dave@example.com", field(replyAll, R.id.message_compose_cc).getText().toString());
        // Clicking the quote box turns the quote off, which hides the quoted view.
        replyAll.findViewById(R.id.message_compose_quote).performClick();
        assertEquals(View.GONE, replyAll.findViewById(R.id.message_compose_quoted_html).getVisibility());
        send(replyAll, R.id.message_compose_send_plain);
        // Reply-all went to three recipients, messages 2 to 4 after the single reply, so message 4
        // is one of its copies.
        assertFalse(GreenMailUtil.getBody(received(4)).contains("Line one"));

        MessageCompose forward = start(MessageCompose.ACTION_FORWARD, stored);
        assertEquals("Fwd: Plans", field(forward, R.id.message_compose_subject).getText().toString());
        field(forward, R.id.message_compose_to).setText("eve@example.com");
        send(forward, R.id.message_compose_send_plain);
        // getWholeMessage includes the attachment's part headers, so the file name can be found in
        // it along with the quoted text.
        String forwarded = GreenMailUtil.getWholeMessage(received(5));
        assertTrue(forwarded, forwarded.contains("plan.pdf") && forwarded.contains("Line two"));
    }

    @Test
    public void draftSavedOnLeavingReopenedAndDiscarded() throws Exception {
        MessageCompose compose = start(MessageCompose.ACTION_COMPOSE, null);
        // Backing out of an unchanged message finishes at once with no save prompt.
        compose.onBackPressed();
        assertTrue("nothing changed: no dialog", compose.isFinishing());

        compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "bob@example.com", "Draft", "Work in progress");
        compose.onBackPressed();
        // The positive button of the leave prompt saves a draft.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(compose.isFinishing());
        assertEquals("Message saved as draft", ShadowToast.getTextOfLatestToast());
        LocalFolder drafts = account.getLocalStore().getFolder("Drafts");
        // The saved draft is expected in the local "Drafts" folder.
        assertEquals(1, drafts.getMessageCount());

        MessageCompose draft = start(MessageCompose.ACTION_EDIT_DRAFT, drafts.getMessages().get(0));
        assertEquals("Draft", field(draft, R.id.message_compose_subject).getText().toString());
        // On reopening, the signature is expected inside the body text and the separate signature
        // view hidden.
        assertEquals("Work in progress\n\nRegards, Alice", field(draft, R.id.message_compose_content).getText().toString());
        assertEquals(View.GONE, draft.findViewById(R.id.message_compose_signature).getVisibility());
        field(draft, R.id.message_compose_content).append(" more");
        draft.onBackPressed();
        // After an edit, the negative button discards, which also removes the stored draft.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(draft.isFinishing());
        assertEquals("Message discarded", ShadowToast.getTextOfLatestToast());
        assertEquals(0, drafts.getMessageCount());

        // Sending a saved draft removes it
        compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "bob@example.com", "Later", "Text");
        // Saving from the menu stores a draft while compose stays open.
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_SAVE_DRAFT);
        draft = start(MessageCompose.ACTION_EDIT_DRAFT, drafts.getMessages().get(0));
        send(draft, R.id.message_compose_send_plain);
        assertEquals("Later", received(1).getSubject());
        // Sending an opened draft removes it from the drafts folder.
        assertEquals(0, drafts.getMessageCount());

        // Confidential: saving is refused (dialog 2), leaving asks whether to save anyway (dialog 3)
        compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "bob@example.com", "Secret", "Text");
        // Marks the message confidential, which changes how both save requests below are answered.
        compose.findViewById(R.id.message_compose_confidential).performClick();
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_SAVE_DRAFT);
        // The neutral button only closes the refusal; compose stays open and nothing is stored.
        clickDialog(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(compose.isFinishing());
        compose.onBackPressed();
        // Declining on the leave prompt keeps compose open with no draft.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(compose.isFinishing());
        compose.onBackPressed();
        // Confirming saves the confidential draft anyway, giving one message in the drafts folder.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(compose.isFinishing());
        assertEquals("Message saved as draft", ShadowToast.getTextOfLatestToast());
        assertEquals(1, drafts.getMessageCount());
    }

    @Test
    public void identityChooserRefusesIdentityWithoutEmailAndFromDialogSwitchesAccount() throws Exception {
        MessageCompose compose = start(MessageCompose.ACTION_COMPOSE, null);
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_CHOOSE_IDENTITY);
        // The chooser is started for a result; the same intent is used to build the chooser and,
        // later, to hand back its result.
        Intent request = shadowOf(compose).getNextStartedActivityForResult().intent;
        ChooseIdentity chooser = Robolectric.buildActivity(ChooseIdentity.class, request).setup().get();
        ListView list = chooser.getListView();
        // Position 1 is the identity without an address; the chooser shows a toast and stays open.
        list.performItemClick(null, 1, 1);
        assertEquals("This identity has no email address", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());
        // Position 2, the third identity, is accepted and returns RESULT_OK.
        list.performItemClick(null, 2, 2);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Robolectric does not route results between activities built separately, so the result is
        // delivered to compose by hand.
        shadowOf(compose).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        TextView from = (TextView) compose.findViewById(R.id.message_compose_from);
        // The display name holds a period, so the From line shows it quoted, as RFC 5322 requires
        // for that character.
        assertEquals("From: \"Alice A.\" <a.a@example.com>", from.getText().toString());
        // The chosen identity was created without a signature, so the signature view is hidden.
        assertEquals(View.GONE, compose.findViewById(R.id.message_compose_signature).getVisibility());

        // The From dialog lists every account's identities; Home's goes out through Home
        newAccount("Home", identity("Bob", "bob@home.example"));
        from.performClick();
        ListView identities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(4, identities.getAdapter().getCount());
        // Row 3 is the new account's identity, after the three of the first account.
        identities.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("From: Bob <bob@home.example>", from.getText().toString());
        fill(compose, "carol@example.com", "From home", "Hi");
        send(compose, R.id.message_compose_send_plain);
        // The message goes out through the second account, which also points at GreenMail, so it
        // is message 1.
        assertEquals("Bob <bob@home.example>", received(1).getFrom()[0].toString());
    }

    @Test
    public void pickedFileIsCopiedAndSentEvenWhenSendIsPressedWhileCopying() throws Exception {
        MessageCompose compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "bob@example.com", "File", "See the file");
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_ADD_ATTACHMENT);
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The file is never created, so copying fails and compose reports that some attachments
        // were left out.
        File missing = new File(app.getFilesDir(), "missing.txt");
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(missing)));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some attachments were not downloaded and are left out", ShadowToast.getTextOfLatestToast());

        File file = new File(app.getFilesDir(), "notes.txt");
        Files.write(file.toPath(), "attached text".getBytes(StandardCharsets.UTF_8));
        // A real file this time; the copy runs off the UI thread, so sending below happens while
        // it may still be in progress.
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The copy is added on the UI thread (MessageCompose$19): sending waits for it
        shadowOf(compose).clickMenuItem(MessageCompose.MENU_SEND);
        // Sending is pressed before the copy is added, so compose is expected to stay open and
        // wait.
        compose.dialog4.findViewById(R.id.message_compose_send_plain).performClick();
        assertFalse(compose.isFinishing());
        // Polling with the looper idled lets the copy finish and the queued send complete.
        await(compose::isFinishing);
        LinearLayout attachments = (LinearLayout) compose.findViewById(R.id.message_compose_attachments);
        // The first row of the attachment list is labelled with the picked file's name.
        assertEquals("notes.txt", ((TextView) attachments.getChildAt(0)).getText().toString());
        String sent = GreenMailUtil.getWholeMessage(received(1));
        assertTrue(sent, sent.contains("notes.txt") && sent.contains("attached text"));
    }

    @Test
    public void signGoesThroughTheOpenPgpProviderThatTheSettingsFileNames() throws Exception {
        // The sample file: Work names a provider, Home does not
        String sample = new String(getClass().getResourceAsStream("/com/dordalor/mail/settings.xml").readAllBytes(),
                StandardCharsets.UTF_8).replace(">3025<", ">" + greenMail.getSmtp().getPort() + "<");
        // The port value in the sample file is first replaced with GreenMail's SMTP port; the two
        // UUIDs choose which accounts of the file are imported.
        SettingsImporter.importSettings(app, new ByteArrayInputStream(sample.getBytes(StandardCharsets.UTF_8)), false,
                Arrays.asList("6f1c2a9e-0d4b-4c35-9a51-2b7f0c8e1d11", "0b8d7e64-3f2a-4a8c-8e17-5c9d2f6a4b22"), false);
        Preferences preferences = Preferences.getPreferences(app);
        // Reassigning the field makes start() compose from the imported account.
        account = preferences.getAccount("6f1c2a9e-0d4b-4c35-9a51-2b7f0c8e1d11");
        MessageCompose compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "bob@example.com", "Secret", "Text");
        send(compose, R.id.message_compose_send_sign);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        // The provider error toast ends with the sending identity; nothing reaches GreenMail and
        // compose stays open.
        assertTrue(toast, toast.startsWith("OpenPGP error: ") && toast.endsWith("Alice <alice@example.com>"));
        assertFalse(compose.isFinishing());
        assertEquals(0, greenMail.getReceivedMessages().length);

        account = preferences.getAccount("0b8d7e64-3f2a-4a8c-8e17-5c9d2f6a4b22");
        compose = start(MessageCompose.ACTION_COMPOSE, null);
        fill(compose, "alice@example.com", "Secret", "Text");
        send(compose, R.id.message_compose_send_sign);
        // The second imported account names no provider, yet signing still sends, with the sign
        // tag in the subject; it is message 1 because the first attempt sent nothing.
        assertEquals("Secret [sign]", received(1).getSubject());
    }
}
