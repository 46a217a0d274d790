/*
 * Builds and sends one outgoing message. onCreate resolves the account, loads the message named by
 * the intent and pre-fills a reply, forward or draft from it. Field listeners are attached only
 * after that, so mDraftNeedsSaving tracks only the user's changes. Picked attachments are copied
 * on worker threads counted by mAttachmentsLoading, and a send or save asked for meanwhile waits
 * in mWaitingForAttachments. Sending checks the recipients and lets the send dialog set _subject.
 * The message then goes to MessagingController, either directly or after its text has passed
 * through the account's OpenPGP provider. Back offers to save or discard the draft.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.crypto.DecryptedTempFileBody;
import com.dordalor.mail.crypto.OpenPgpApiHelper;
import com.dordalor.mail.helper.SimpleTextWatcher;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.message.QuotedTextMode;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.Part;
import com.melletix.k9.mail.internet.BinaryBody;
import com.melletix.k9.mail.internet.MimeBodyPart;
import com.melletix.k9.mail.internet.MimeMessage;

import jakarta.mail.internet.AddressException;
import jakarta.mail.internet.InternetAddress;

import org.apache.commons.io.IOUtils;
import org.openintents.openpgp.OpenPgpError;
import org.openintents.openpgp.util.OpenPgpApi;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes a new message, a reply (to the sender or to all), a forward, or edits a saved draft, and
 * sends it through the account's SMTP server (MessagingController). Started by the ACTION_*
 * intents with the extras "account" (uuid) and, for all but COMPOSE, "folder" and "uid" of a
 * message of the local store.
 */
public class MessageCompose extends Activity {
    private static final String TAG = "MessageCompose";

    /**
     * Every action string is this prefix plus an Action name, which actionOf relies on to map it
     * back.
     */
    private static final String ACTION_PREFIX = "com.dordalor.mail.intent.action.";
    public static final String ACTION_COMPOSE = ACTION_PREFIX + "COMPOSE";
    public static final String ACTION_REPLY = ACTION_PREFIX + "REPLY";
    public static final String ACTION_REPLY_ALL = ACTION_PREFIX + "REPLY_ALL";
    public static final String ACTION_FORWARD = ACTION_PREFIX + "FORWARD";
    public static final String ACTION_EDIT_DRAFT = ACTION_PREFIX + "EDIT_DRAFT";
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_FOLDER = "folder";
    public static final String EXTRA_UID = "uid";

    /** What the send dialog's sign and encrypt buttons (MessageCompose$11, $12) add to the subject sent. */
    private static final String SIGN_MARK = " [sign]";
    /**
     * sendMessage looks at the end of the subject for these marks, so "Hi [encrypt]" is encrypted.
     */
    private static final String ENCRYPT_MARK = " [encrypt]";

    // Dialog ids (MessageCompose$13-$17)
    static final int DIALOG_SAVE_OR_DISCARD_DRAFT = 1;
    static final int DIALOG_REFUSE_TO_SAVE_DRAFT = 2;
    static final int DIALOG_CONFIRM_SAVE = 3;

    // Handler codes (MessageCompose$1)
    private static final int MSG_PROGRESS_ON = 1;
    private static final int MSG_PROGRESS_OFF = 2;
    private static final int MSG_SKIPPED_ATTACHMENTS = 3;
    private static final int MSG_DISCARDED_DRAFT = 4;
    private static final int MSG_SAVED_DRAFT = 5;
    private static final int MSG_SEND_HANDED_OVER = 6;

    private static final int REQUEST_PICK_ATTACHMENT = 1;
    private static final int REQUEST_CHOOSE_IDENTITY = 2;

    static final int MENU_SEND = 1;
    static final int MENU_SAVE_DRAFT = 2;
    static final int MENU_ADD_ATTACHMENT = 3;
    static final int MENU_CHOOSE_IDENTITY = 4;

    /**
     * Means no draft has been saved yet; onSave replaces it with the saved draft's id.
     */
    private static final long NO_DRAFT = -1;

    public enum Action {
        COMPOSE, REPLY, REPLY_ALL, FORWARD, EDIT_DRAFT
    }

    /** What to do once the attachments being copied are in. */
    public enum WaitingAction {
        NONE, SEND, SAVE
    }

    /** The send dialog: plain, sign and encrypt buttons. */
    public Dialog dialog4;
    /** The subject that goes out, set by the send dialog's buttons. */
    public String _subject;

    /**
     * Created with the activity on the main thread, it takes the MSG_* codes that worker threads
     * send and handles them in MessageCompose$1.
     */
    private final Handler mHandler = new MessageCompose$1(this);

    private Account mAccount;
    private Identity mIdentity;
    private Action mAction;

    private TextView mFromView;
    private EditText mToView;
    private EditText mCcView;
    private EditText mBccView;
    private EditText mSubjectView;
    private EditText mMessageContentView;
    private EditText mSignatureView;
    private SimpleTextWatcher mSignatureWatcher;
    private CheckBox mQuoteCheckbox;
    private WebView mQuotedHTML;
    private LinearLayout mAttachmentsView;

    private String mQuotedText;
    private QuotedTextMode mQuotedTextMode = QuotedTextMode.NONE;
    private String mInReplyTo;
    private String mReferences;
    private final List<Part> mAttachments = new ArrayList<>();
    /**
     * Number of copies still running; loadAttachment raises it and attachmentDone lowers it.
     */
    private int mAttachmentsLoading;
    private WaitingAction mWaitingForAttachments = WaitingAction.NONE;
    private long mDraftId = NO_DRAFT;

    /**
     * Set by the user's edits after onCreate; decides whether Back asks about the draft.
     */
    private boolean mDraftNeedsSaving;
    /**
     * Once set, switching identity no longer replaces the signature text.
     */
    private boolean mSignatureChanged;
    /** Set once the message is marked confidential: it is never saved as a draft. */
    private boolean mPreventDraftSaving;

    /**
     * Starts the compose intent (ACTION_REPLY, ACTION_REPLY_ALL, ACTION_FORWARD or
     * ACTION_EDIT_DRAFT) for a message the caller holds only in part (e.g. the headers of a list):
     * LoadMessage loads it in full first.
     */
    public static void actionWithMessage(Context context, String action, LocalMessage message) {
        // The folder and uid let onCreate read the message back from the local store.
        Intent intent = new Intent(context, MessageCompose.class).setAction(action)
                .putExtra(EXTRA_ACCOUNT, message.getAccount().getUuid())
                .putExtra(EXTRA_FOLDER, message.getFolder().getName())
                .putExtra(EXTRA_UID, message.getUid());
        new LoadMessage(context, message, intent).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.message_compose);

        Intent intent = getIntent();
        Preferences preferences = Preferences.getPreferences(this);
        String uuid = intent.getStringExtra(EXTRA_ACCOUNT);
        // Without a uuid the default account is used; with an unknown uuid, or with no account at
        // all, the screen closes.
        mAccount = uuid != null ? preferences.getAccount(uuid) : preferences.getDefaultAccount();
        if (mAccount == null) {
            finish();
            return;
        }
        // Starts with the account's first identity; a reply or a draft may switch to another.
        mIdentity = mAccount.getIdentity(0);

        mFromView = (TextView) findViewById(R.id.message_compose_from);
        mToView = (EditText) findViewById(R.id.message_compose_to);
        mCcView = (EditText) findViewById(R.id.message_compose_cc);
        mBccView = (EditText) findViewById(R.id.message_compose_bcc);
        mSubjectView = (EditText) findViewById(R.id.message_compose_subject);
        mMessageContentView = (EditText) findViewById(R.id.message_compose_content);
        mSignatureView = (EditText) findViewById(R.id.message_compose_signature);
        mQuoteCheckbox = (CheckBox) findViewById(R.id.message_compose_quote);
        mQuotedHTML = (WebView) findViewById(R.id.message_compose_quoted_html);
        mAttachmentsView = (LinearLayout) findViewById(R.id.message_compose_attachments);
        mQuotedHTML.setWebViewClient(new MessageCompose$2(this));
        mFromView.setOnClickListener(v -> showIdentityDialog());

        // A missing or unknown intent action falls back to COMPOSE.
        mAction = actionOf(intent.getAction());
        LocalMessage message = null;
        if (mAction != Action.COMPOSE) {
            try {
                message = mAccount.getLocalStore().getFolder(intent.getStringExtra(EXTRA_FOLDER))
                        .getMessage(intent.getStringExtra(EXTRA_UID));
            } catch (MessagingException e) {
                Log.e(TAG, "Cannot read the message", e);
            }
            // If the message cannot be read, the screen becomes a new, empty message instead of
            // failing.
            if (message == null) {
                mAction = Action.COMPOSE;
            }
        }
        // Cases 1 and 2 both go to processReply, with replyAll true only for REPLY_ALL; COMPOSE
        // pre-fills nothing.
        switch (MessageCompose$20.$SwitchMap$com$dordalor$mail$activity$MessageCompose$Action[mAction.ordinal()]) {
            case 1:
            case 2:
                processReply(message, mAction == Action.REPLY_ALL);
                break;
            case 3:
                processForward(message);
                break;
            case 5:
                processDraft(message);
                break;
            default:
                break;
        }

        updateFrom();
        // A draft's text already holds its signature
        mSignatureView.setVisibility(mAction != Action.EDIT_DRAFT && mIdentity.getSignatureUse()
                ? View.VISIBLE : View.GONE);
        // The signature text is set even when hidden; createMessage adds it only while it is
        // visible and not empty.
        mSignatureView.setText(mIdentity.getSignature());
        if (mQuotedText != null) {
            // The quote is HTML-escaped and its newlines become <br>, so a line "a < b" shows as
            // written rather than as markup.
            mQuotedHTML.loadDataWithBaseURL(null, "<html><body><blockquote>"
                    + TextUtils.htmlEncode(mQuotedText).replace("\n", "<br>")
                    + "</blockquote></body></html>", "text/html", "utf-8", null);
        }
        mQuoteCheckbox.setChecked(mQuotedTextMode == QuotedTextMode.SHOW);
        showQuotedText(mQuotedTextMode);

        // Listeners come last so that filling in the fields is no change of the draft
        MessageCompose$3 watcher = new MessageCompose$3(this);
        for (EditText view : new EditText[] {mToView, mCcView, mBccView, mSubjectView, mMessageContentView}) {
            view.addTextChangedListener(watcher);
        }
        mSignatureWatcher = new MessageCompose$4(this);
        // Kept in a field so that switchToIdentity can detach it while it replaces the signature.
        mSignatureView.addTextChangedListener(mSignatureWatcher);
        mQuoteCheckbox.setOnCheckedChangeListener(new MessageCompose$5(this));
        findViewById(R.id.message_compose_confidential).setOnClickListener(new MessageCompose$6(this));
    }

    /**
     * Maps, for example, ACTION_PREFIX + "REPLY_ALL" to REPLY_ALL by the text after the prefix;
     * null, a foreign prefix or an unknown name gives COMPOSE.
     */
    private static Action actionOf(String intentAction) {
        if (intentAction != null && intentAction.startsWith(ACTION_PREFIX)) {
            for (Action action : Action.values()) {
                if (action.name().equals(intentAction.substring(ACTION_PREFIX.length()))) {
                    return action;
                }
            }
        }
        return Action.COMPOSE;
    }

    // ---------------------------------------------------------------- reply, forward, draft

    private void processReply(LocalMessage message, boolean replyAll) {
        String subject = message.getSubject() != null ? message.getSubject() : "";
        // Adds "Re: " unless the subject already starts with it, ignoring case: "RE: x" stays as
        // it is and "x" becomes "Re: x".
        mSubjectView.setText(subject.regionMatches(true, 0, "Re:", 0, 3) ? subject : "Re: " + subject);

        List<String> to = new ArrayList<>();
        // The reply goes to the Reply-To address when one is set, otherwise to the sender.
        to.add(!TextUtils.isEmpty(message.getReplyTo()) ? message.getReplyTo() : message.getFrom());
        List<String> cc = new ArrayList<>();
        if (replyAll) {
            // Reply-all also takes the other To and Cc recipients, leaving out the account's own
            // identities and exact repeats.
            addOthers(to, message.getRecipients(Message.RecipientType.TO));
            addOthers(cc, message.getRecipients(Message.RecipientType.CC));
        }
        mToView.setText(TextUtils.join(", ", to));
        mCcView.setText(TextUtils.join(", ", cc));

        // Answer as the identity the message was sent to
        Identity identity = null;
        for (Message.RecipientType type : new Message.RecipientType[] {Message.RecipientType.TO,
                Message.RecipientType.CC}) {
            for (String recipient : message.getRecipients(type)) {
                // The first recipient that matches an identity wins, To before Cc; later matches
                // are ignored.
                if (identity == null) {
                    identity = mAccount.findIdentity(emailOf(recipient));
                }
            }
        }
        if (identity != null) {
            mIdentity = identity;
        }

        mInReplyTo = message.getMessageId();
        // References becomes the original's References plus its Message-ID, so "<a> <b>" and "<c>"
        // give "<a> <b> <c>"; when one of them is missing the other is used alone, and when both
        // are missing it is null.
        mReferences = message.getReferences() == null ? mInReplyTo
                : mInReplyTo == null ? message.getReferences() : message.getReferences() + " " + mInReplyTo;
        StringBuilder quoted = new StringBuilder(getString(R.string.message_compose_reply_header_fmt,
                dateOf(message), message.getFrom()));
        // Every line of the original text follows the header line, prefixed with "> ".
        for (String line : textOf(message).split("\n")) {
            quoted.append("\n> ").append(line);
        }
        mQuotedText = quoted.toString();
        mQuotedTextMode = QuotedTextMode.SHOW;
    }

    /** Adds the addresses that are none of the account's identities. */
    private void addOthers(List<String> list, String[] addresses) {
        for (String address : addresses) {
            // Identities are matched by bare email, so "Name <me@x>" matches the identity me@x;
            // repeats are caught only by comparing the whole address string.
            if (mAccount.findIdentity(emailOf(address)) == null && !list.contains(address)) {
                list.add(address);
            }
        }
    }

    private void processForward(LocalMessage message) {
        String subject = message.getSubject() != null ? message.getSubject() : "";
        // Same prefix rule as for replies, using "Fwd:".
        mSubjectView.setText(subject.regionMatches(true, 0, "Fwd:", 0, 4) ? subject : "Fwd: " + subject);
        mQuotedText = getString(R.string.message_compose_forward_header_fmt, subject, dateOf(message),
                message.getFrom(), TextUtils.join(", ", message.getRecipients(Message.RecipientType.TO)))
                + "\n\n" + textOf(message);
        mQuotedTextMode = QuotedTextMode.SHOW;
        // The original's attachment parts are added to the list and shown as rows.
        for (Part part : message.getAttachments()) {
            addAttachmentPart(part);
        }
    }

    private void processDraft(LocalMessage message) {
        // Keeping the draft's id lets onSave replace it, and lets sending or discarding delete it.
        mDraftId = message.getId();
        mToView.setText(TextUtils.join(", ", message.getRecipients(Message.RecipientType.TO)));
        mCcView.setText(TextUtils.join(", ", message.getRecipients(Message.RecipientType.CC)));
        mBccView.setText(TextUtils.join(", ", message.getRecipients(Message.RecipientType.BCC)));
        mSubjectView.setText(message.getSubject());
        mMessageContentView.setText(textOf(message));
        mInReplyTo = message.getInReplyTo();
        mReferences = message.getReferences();
        // The draft's sender picks the identity; a sender that matches no identity keeps the
        // account's first one.
        Identity identity = message.getFrom() != null ? mAccount.findIdentity(emailOf(message.getFrom())) : null;
        if (identity != null) {
            mIdentity = identity;
        }
        for (Part part : message.getAttachments()) {
            addAttachmentPart(part);
        }
    }

    private static String textOf(Message message) {
        // CRLF becomes LF so that split("\n") and the quote prefix see clean lines; outer
        // whitespace is dropped.
        return message.getText().replace("\r\n", "\n").trim();
    }

    private static String dateOf(Message message) {
        Date date = message.getSentDate();
        // A message without a sent date gets an empty date in the quote header.
        return date != null ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date) : "";
    }

    private static String emailOf(String address) {
        try {
            return new InternetAddress(address).getAddress();
        } catch (AddressException e) {
            // Text that does not parse as an address comes back unchanged.
            return address;
        }
    }

    /** "Name <email>" of an identity (its email alone when it has no name). */
    static String address(Identity identity) {
        String email = identity.getEmail() != null ? identity.getEmail() : "";
        if (TextUtils.isEmpty(identity.getName())) {
            return email;
        }
        try {
            // Encodes the name as UTF-8; toUnicodeString then shows it decoded, with quoting where
            // the name needs it.
            return new InternetAddress(email, identity.getName(), "UTF-8").toUnicodeString();
        } catch (UnsupportedEncodingException e) {
            return email;
        }
    }

    // ---------------------------------------------------------------- quoted text, identity

    private void showQuotedText(QuotedTextMode mode) {
        mQuotedTextMode = mode;
        // Case 1 hides both the checkbox and the quote, case 2 shows only the checkbox, and case 3
        // shows both.
        switch (MessageCompose$20.$SwitchMap$com$dordalor$mail$message$QuotedTextMode[mode.ordinal()]) {
            case 1:
                mQuoteCheckbox.setVisibility(View.GONE);
                mQuotedHTML.setVisibility(View.GONE);
                break;
            case 2:
                mQuoteCheckbox.setVisibility(View.VISIBLE);
                mQuotedHTML.setVisibility(View.GONE);
                break;
            case 3:
                mQuoteCheckbox.setVisibility(View.VISIBLE);
                mQuotedHTML.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /** The quote checkbox changed (MessageCompose$5): the quoted message goes out only when shown. */
    private void updateQuotedText() {
        showQuotedText(mQuoteCheckbox.isChecked() ? QuotedTextMode.SHOW : QuotedTextMode.HIDE);
        // Toggling the quote changes what will be sent, so the draft needs saving.
        mDraftNeedsSaving = true;
    }

    private void updateFrom() {
        mFromView.setText(getString(R.string.message_compose_from_fmt, address(mIdentity)));
    }

    /** The identities of every account (MessageCompose$18 takes the choice). */
    private void showIdentityDialog() {
        IdentityAdapter adapter = new IdentityAdapter(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_identity_title)
                .setAdapter(adapter, new MessageCompose$18(this, adapter))
                .show();
    }

    private void onAccountChosen(Account account, Identity identity) {
        if (!mAccount.equals(account)) {
            // The draft moves to the new account when it is saved next
            if (mDraftId != NO_DRAFT) {
                // The old account's draft is deleted and its id forgotten, so the next save
                // creates a new draft.
                MessagingController.getInstance(getApplication()).deleteDraft(mAccount, mDraftId);
                mDraftId = NO_DRAFT;
            }
            mAccount = account;
        }
        switchToIdentity(identity);
    }

    private void switchToIdentity(Identity identity) {
        mIdentity = identity;
        mDraftNeedsSaving = true;
        updateFrom();
        // A draft's text already carries its signature, and a signature the user has edited is
        // left alone.
        if (!mSignatureChanged && mAction != Action.EDIT_DRAFT) {
            // The watcher is detached around setText so that the replacement does not count as a
            // user edit of the signature.
            mSignatureView.removeTextChangedListener(mSignatureWatcher);
            mSignatureView.setText(identity.getSignature());
            mSignatureView.addTextChangedListener(mSignatureWatcher);
            mSignatureView.setVisibility(identity.getSignatureUse() ? View.VISIBLE : View.GONE);
        }
    }

    // ---------------------------------------------------------------- menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SEND, Menu.NONE, R.string.send_action);
        menu.add(Menu.NONE, MENU_SAVE_DRAFT, Menu.NONE, R.string.save_draft_action);
        menu.add(Menu.NONE, MENU_ADD_ATTACHMENT, Menu.NONE, R.string.add_attachment_action);
        menu.add(Menu.NONE, MENU_CHOOSE_IDENTITY, Menu.NONE, R.string.choose_identity_title);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == MENU_SEND) {
            onSendPressed();
        } else if (id == MENU_SAVE_DRAFT) {
            if (mPreventDraftSaving) {
                showDialog(DIALOG_REFUSE_TO_SAVE_DRAFT);
            } else {
                onSave();
            }
        } else if (id == MENU_ADD_ATTACHMENT) {
            // Any openable content type is accepted; the result returns through onActivityResult
            // with REQUEST_PICK_ATTACHMENT.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            startActivityForResult(pick, REQUEST_PICK_ATTACHMENT);
        } else if (id == MENU_CHOOSE_IDENTITY) {
            // ChooseIdentity is given only this account; its result switches identity without
            // changing mAccount.
            startActivityForResult(new Intent(this, ChooseIdentity.class)
                    .putExtra(ChooseIdentity.EXTRA_ACCOUNT, mAccount.getUuid()), REQUEST_CHOOSE_IDENTITY);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results are ignored for both requests.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_ATTACHMENT && data.getData() != null) {
            loadAttachment(data.getData());
        } else if (requestCode == REQUEST_CHOOSE_IDENTITY) {
            Identity identity = (Identity) data.getSerializableExtra(ChooseIdentity.EXTRA_IDENTITY);
            if (identity != null) {
                switchToIdentity(identity);
            }
        }
    }

    // ---------------------------------------------------------------- attachments

    /** Copies the picked file to a temp file off the UI thread; MessageCompose$19 then adds it. */
    private void loadAttachment(Uri uri) {
        // Counted before the thread starts, so a send or save pressed right away already waits for
        // this copy.
        mAttachmentsLoading++;
        new Thread(() -> {
            mHandler.sendEmptyMessage(MSG_PROGRESS_ON);
            try {
                // Each copy gets its own temp directory so that files with the same name do not
                // clash; addAttachment later deletes both the file and the directory.
                File dir = Files.createTempDirectory(getCacheDir().toPath(), "attachment").toFile();
                // Slashes in the display name become underscores, so "a/b.pdf" is stored as
                // "a_b.pdf" inside the directory.
                File tmpFile = new File(dir, displayName(uri).replace('/', '_'));
                try (InputStream in = getContentResolver().openInputStream(uri);
                        OutputStream out = new FileOutputStream(tmpFile)) {
                    // openInputStream can return null; that case becomes a FileNotFoundException,
                    // handled like any failed copy.
                    if (in == null) {
                        throw new FileNotFoundException(uri.toString());
                    }
                    IOUtils.copy(in, out);
                }
                runOnUiThread(new MessageCompose$19(this, tmpFile));
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "Cannot copy attachment " + uri, e);
                mHandler.sendEmptyMessage(MSG_SKIPPED_ATTACHMENTS);
                // On failure the count still goes down on the UI thread, so a waiting send or save
                // is not held forever.
                runOnUiThread(this::attachmentDone);
            } finally {
                // Progress off is sent after success and after failure alike.
                mHandler.sendEmptyMessage(MSG_PROGRESS_OFF);
            }
        }).start();
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            // Falls back to the URI's last path segment, and then to "attachment", when the
            // provider gives no name.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "No display name for " + uri, e);
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "attachment";
    }

    /** Adds the temp copy of a picked file (a file: URI) as an attachment and deletes the copy. */
    private void addAttachment(Uri uri) {
        File file = new File(uri.getPath());
        try {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // The MIME type comes from the file name's extension, so "photo.jpg" gives image/jpeg;
            // an unknown extension falls back to application/octet-stream.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            addAttachmentPart(new MimeBodyPart(new BinaryBody(Files.readAllBytes(file.toPath())),
                    type != null ? type : "application/octet-stream", file.getName()));
            mDraftNeedsSaving = true;
        } catch (IOException e) {
            Log.e(TAG, "Cannot read attachment " + file, e);
            mHandler.sendEmptyMessage(MSG_SKIPPED_ATTACHMENTS);
        }
        // The temp copy and its directory are deleted even when reading failed; on success the
        // bytes now live in the part.
        file.delete();
        file.getParentFile().delete();
        // The count goes down whether the read succeeded or not.
        attachmentDone();
    }

    private void addAttachmentPart(Part part) {
        mAttachments.add(part);
        TextView view = new TextView(this);
        view.setText(part.getFileName());
        mAttachmentsView.addView(view);
    }

    /** One copy is over: when none is left, does what waited for them. */
    private void attachmentDone() {
        // Decrements first; while other copies are still running, nothing else happens.
        if (--mAttachmentsLoading > 0) {
            return;
        }
        WaitingAction waiting = mWaitingForAttachments;
        // Cleared before acting, so the waiting action runs only once.
        mWaitingForAttachments = WaitingAction.NONE;
        // Case 1 sends and case 2 saves; any other value does nothing.
        switch (MessageCompose$20.$SwitchMap$com$dordalor$mail$activity$MessageCompose$WaitingAction[waiting.ordinal()]) {
            case 1:
                sendMessage(this);
                break;
            case 2:
                onSave();
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- sending

    /** Menu Send: checks the recipients, then the send dialog chooses plain, sign or encrypt. */
    private void onSendPressed() {
        boolean any = false;
        for (EditText view : new EditText[] {mToView, mCcView, mBccView}) {
            try {
                // any becomes true once one of To, Cc and Bcc parses to at least one address; a
                // field that fails to parse gets an error and stops the send.
                any |= InternetAddress.parse(view.getText().toString()).length > 0;
            } catch (AddressException e) {
                view.setError(getString(R.string.message_compose_invalid_address));
                return;
            }
        }
        if (!any) {
            mToView.setError(getString(R.string.message_compose_no_recipients));
            return;
        }
        // Built once on the first press and reused afterwards.
        if (dialog4 == null) {
            dialog4 = new Dialog(this);
            dialog4.setTitle(R.string.message_compose_send_title);
            dialog4.setContentView(R.layout.message_compose_send_dialog);
            dialog4.findViewById(R.id.message_compose_send_plain).setOnClickListener(new MessageCompose$10(this));
            dialog4.findViewById(R.id.message_compose_send_sign).setOnClickListener(new MessageCompose$11(this));
            dialog4.findViewById(R.id.message_compose_send_encrypt).setOnClickListener(new MessageCompose$12(this));
        }
        dialog4.show();
    }

    static EditText getSubjectField(MessageCompose compose) {
        return compose.mSubjectView;
    }

    public static EditText access$1900(MessageCompose compose) {
        return getSubjectField(compose);
    }

    /**
     * Sends the message with the subject _subject. A subject marked for signing or encryption goes
     * through the account's OpenPGP provider first, when it names one.
     */
    static void sendMessage(MessageCompose compose) {
        // While copies are running the send waits, and attachmentDone comes back here when the
        // last one ends.
        if (compose.mAttachmentsLoading > 0) {
            compose.mWaitingForAttachments = WaitingAction.SEND;
            return;
        }
        // The subject, marks included, goes into the message as it stands.
        MimeMessage message = compose.createMessage(compose._subject);
        boolean encrypt = compose._subject.endsWith(ENCRYPT_MARK);
        // Signing or encrypting needs both a mark and a configured provider; without either, the
        // message goes out plain.
        if ((encrypt || compose._subject.endsWith(SIGN_MARK)) && compose.mAccount.isOpenPgpProviderConfigured()) {
            // The provider call blocks, so it runs on a thread of its own.
            new Thread(() -> compose.cryptAndSend(message, encrypt)).start();
        } else {
            compose.handOver(message);
        }
    }

    public static void access$1100(MessageCompose compose) {
        sendMessage(compose);
    }

    private void handOver(MimeMessage message) {
        MessagingController.getInstance(getApplication()).sendMessage(mAccount, message, null);
        // Reported through the handler because this may run on the crypt thread.
        mHandler.sendEmptyMessage(MSG_SEND_HANDED_OVER);
    }

    /** Runs off the UI thread: the provider's output, kept in a DecryptedTempFileBody, becomes the text. */
    private void cryptAndSend(MimeMessage message, boolean encrypt) {
        mHandler.sendEmptyMessage(MSG_PROGRESS_ON);
        Intent data = new Intent(encrypt ? OpenPgpApi.ACTION_ENCRYPT : OpenPgpApi.ACTION_CLEARTEXT_SIGN);
        // The sender's user id, built from the current identity, is passed with the request.
        data.putExtra(OpenPgpApi.EXTRA_USER_ID, OpenPgpApiHelper.buildUserId(mIdentity));
        if (encrypt) {
            List<String> userIds = new ArrayList<>();
            // For encryption, the bare email of every To, Cc and Bcc recipient becomes a user id.
            for (Message.RecipientType type : Message.RecipientType.values()) {
                for (String recipient : message.getRecipients(type)) {
                    userIds.add(emailOf(recipient));
                }
            }
            data.putExtra(OpenPgpApi.EXTRA_USER_IDS, userIds.toArray(new String[0]));
        }
        DecryptedTempFileBody body = new DecryptedTempFileBody("7bit", getCacheDir());
        OpenPgpError error;
        try {
            Intent result;
            // The output stream is closed before the result is read back, so the body is complete.
            try (OutputStream out = body.getOutputStream()) {
                result = new OpenPgpApi(this, mAccount.getOpenPgpProvider()).executeApi(data,
                        new ByteArrayInputStream(message.getText().getBytes(StandardCharsets.UTF_8)), out);
            }
            // A missing result code counts as an error.
            if (result.getIntExtra(OpenPgpApi.RESULT_CODE, OpenPgpApi.RESULT_CODE_ERROR) == OpenPgpApi.RESULT_CODE_SUCCESS) {
                try (InputStream in = body.getInputStream()) {
                    message.setText(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8));
                }
                handOver(message);
                error = null;
            } else {
                error = result.getParcelableExtra(OpenPgpApi.RESULT_ERROR);
            }
        } catch (IOException | MessagingException e) {
            error = new OpenPgpError(OpenPgpError.CLIENT_SIDE_ERROR, e.getMessage());
        } finally {
            // The temp file that holds the provider's output is deleted in every case.
            if (body.getFile() != null) {
                body.getFile().delete();
            }
            mHandler.sendEmptyMessage(MSG_PROGRESS_OFF);
        }
        if (error != null) {
            // On error, MessageCompose$7 is posted to the UI thread with it, and nothing is handed
            // over.
            runOnUiThread(new MessageCompose$7(this, error));
        }
    }

    /** The message handed to MessagingController (handler code 6): its draft goes, the screen closes. */
    static void finishSending(MessageCompose compose) {
        if (compose.mDraftId != NO_DRAFT) {
            MessagingController.getInstance(compose.getApplication()).deleteDraft(compose.mAccount, compose.mDraftId);
            compose.mDraftId = NO_DRAFT;
        }
        // Cleared so that nothing asks about the draft once the screen closes.
        compose.mDraftNeedsSaving = false;
        compose.finish();
    }

    private MimeMessage createMessage(String subject) {
        MimeMessage message = new MimeMessage();
        // From and Reply-To come from the identity current at build time.
        message.setFrom(address(mIdentity));
        message.setReplyTo(mIdentity.getReplyTo());
        message.setRecipients(Message.RecipientType.TO, addresses(mToView));
        message.setRecipients(Message.RecipientType.CC, addresses(mCcView));
        message.setRecipients(Message.RecipientType.BCC, addresses(mBccView));
        message.setSubject(subject);
        message.setSentDate(new Date());
        message.setInReplyTo(mInReplyTo);
        message.setReferences(mReferences);
        // Body order: the typed text, then a blank line and the signature if shown, then a blank
        // line and the quote if its mode is SHOW.
        StringBuilder text = new StringBuilder(mMessageContentView.getText());
        if (mSignatureView.getVisibility() == View.VISIBLE && mSignatureView.length() > 0) {
            text.append("\n\n").append(mSignatureView.getText());
        }
        if (mQuotedTextMode == QuotedTextMode.SHOW) {
            text.append("\n\n").append(mQuotedText);
        }
        message.setText(text.toString());
        for (Part part : mAttachments) {
            message.addAttachment(part);
        }
        return message;
    }

    private static String[] addresses(EditText view) {
        try {
            InternetAddress[] parsed = InternetAddress.parse(view.getText().toString());
            String[] result = new String[parsed.length];
            for (int i = 0; i < parsed.length; i++) {
                result[i] = parsed[i].toUnicodeString();
            }
            return result;
        } catch (AddressException e) {
            // A field that fails to parse gives no recipients; onSendPressed rejects such fields
            // first, but onSave builds the message with whatever is there.
            return new String[0];
        }
    }

    // ---------------------------------------------------------------- drafts

    @Override
    public void onBackPressed() {
        if (mDraftNeedsSaving) {
            // A confidential message asks for confirmation instead of offering save or discard.
            showDialog(mPreventDraftSaving ? DIALOG_CONFIRM_SAVE : DIALOG_SAVE_OR_DISCARD_DRAFT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_SAVE_OR_DISCARD_DRAFT) {
            return new AlertDialog.Builder(this)
                    .setTitle(R.string.save_or_discard_draft_title)
                    .setMessage(R.string.save_or_discard_draft_message)
                    .setPositiveButton(R.string.save_draft_action, new MessageCompose$13(this))
                    .setNegativeButton(R.string.discard_action, new MessageCompose$14(this))
                    .create();
        } else if (id == DIALOG_REFUSE_TO_SAVE_DRAFT) {
            return new AlertDialog.Builder(this)
                    .setTitle(R.string.refuse_to_save_draft_title)
                    .setMessage(R.string.refuse_to_save_draft_message)
                    .setNeutralButton(R.string.okay_action, new MessageCompose$15(this))
                    .create();
        } else if (id == DIALOG_CONFIRM_SAVE) {
            return new AlertDialog.Builder(this)
                    .setTitle(R.string.confirm_save_title)
                    .setMessage(R.string.confirm_save_message)
                    .setPositiveButton(R.string.save_draft_action, new MessageCompose$16(this))
                    .setNegativeButton(R.string.cancel_action, new MessageCompose$17(this))
                    .create();
        }
        return super.onCreateDialog(id);
    }

    /** Saves the message in the account's Drafts folder (replacing its earlier draft) and closes. */
    private void onSave() {
        if (mAttachmentsLoading > 0) {
            mWaitingForAttachments = WaitingAction.SAVE;
            return;
        }
        LocalMessage draft = MessagingController.getInstance(getApplication()).saveDraft(mAccount,
                createMessage(mSubjectView.getText().toString()), mDraftId);
        if (draft != null) {
            mDraftId = draft.getId();
            mHandler.sendEmptyMessage(MSG_SAVED_DRAFT);
        }
        mDraftNeedsSaving = false;
        // The screen closes whether or not a draft came back.
        finish();
    }

    /** Deletes the saved draft, if any, and closes. */
    private void onDiscard() {
        if (mDraftId != NO_DRAFT) {
            MessagingController.getInstance(getApplication()).deleteDraft(mAccount, mDraftId);
            mDraftId = NO_DRAFT;
        }
        // The discarded notice is sent even when no draft had been saved.
        mHandler.sendEmptyMessage(MSG_DISCARDED_DRAFT);
        mDraftNeedsSaving = false;
        finish();
    }

    // ---------------------------------------------------------------- accessors of the numbered classes

    public static boolean access$302(MessageCompose compose, boolean draftNeedsSaving) {
        return compose.mDraftNeedsSaving = draftNeedsSaving;
    }

    public static boolean access$402(MessageCompose compose, boolean signatureChanged) {
        return compose.mSignatureChanged = signatureChanged;
    }

    public static void access$500(MessageCompose compose) {
        compose.updateQuotedText();
    }

    public static boolean access$602(MessageCompose compose, boolean preventDraftSaving) {
        return compose.mPreventDraftSaving = preventDraftSaving;
    }

    public static void access$2000(MessageCompose compose) {
        compose.onSave();
    }

    public static void access$2100(MessageCompose compose) {
        compose.onDiscard();
    }

    public static void access$2200(MessageCompose compose, Account account, Identity identity) {
        compose.onAccountChosen(account, identity);
    }

    public static void access$2300(MessageCompose compose, Uri uri) {
        compose.addAttachment(uri);
    }

    // ---------------------------------------------------------------- nested classes

    /** An identity with its account, as listed by IdentityAdapter. */
    public static class IdentityContainer {
        public final Identity identity;
        public final Account account;

        IdentityContainer(Identity identity, Account account) {
            this.identity = identity;
            this.account = account;
        }
    }

    /** The identities of every account, as IdentityContainer items. */
    public static class IdentityAdapter extends BaseAdapter {
        private final Context context;
        private final List<IdentityContainer> items = new ArrayList<>();

        public IdentityAdapter(Context context) {
            this.context = context;
            // Items follow account order and then identity order, so a position indexes the list
            // directly.
            for (Account account : Preferences.getPreferences(context).getAccounts()) {
                for (Identity identity : account.getIdentities()) {
                    items.add(new IdentityContainer(identity, account));
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView, otherwise inflates a plain list row.
            TextView view = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            IdentityContainer item = items.get(position);
            // Row text is the identity's address followed by its account description in
            // parentheses.
            view.setText(address(item.identity) + " (" + item.account.getDescription() + ")");
            return view;
        }
    }

    /**
     * Loads a message in full (MessagingController.loadMessageForView) behind a progress dialog;
     * LoadMessageListener then starts the compose intent.
     */
    public static class LoadMessage {
        private final Context mContext;
        private final LocalMessage mMessage;
        private final Intent mIntent;
        private ProgressDialog mProgressDialog;

        LoadMessage(Context context, LocalMessage message, Intent intent) {
            mContext = context;
            mMessage = message;
            mIntent = intent;
        }

        void start() {
            // A progress dialog needs an activity; from any other context the compose screen
            // starts in a new task instead.
            if (mContext instanceof Activity) {
                mProgressDialog = ProgressDialog.show(mContext, null, mContext.getString(R.string.message_compose_loading), true);
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MessagingController.getInstance(mContext).loadMessageForView(mMessage.getAccount(),
                    mMessage.getFolder().getName(), mMessage.getUid(), new LoadMessageListener(this, mIntent));
        }

        public static ProgressDialog access$100(LoadMessage loadMessage) {
            return loadMessage.mProgressDialog;
        }

        public static Context access$200(LoadMessage loadMessage) {
            return loadMessage.mContext;
        }
    }
}
