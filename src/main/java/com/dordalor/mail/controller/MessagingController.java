/*
 * Serializes mail work through a FIFO queue drained by one daemon thread, so queued commands never
 * overlap: each public method wraps its work in a Command via put, and the *Synchronous methods do
 * the work itself so that commands such as checkMail and sendMessage can chain them without
 * queueing again. Every callback goes to the registered listeners plus the listener passed to that
 * call. Each server operation opens its own Jakarta Mail connection and closes it in a finally
 * block. Uids starting with LocalFolder.LOCAL_UID_PREFIX mark local messages with no server
 * counterpart: sync leaves them alone, and delete and move skip the server for them. saveDraft,
 * deleteDraft and deleteAccount run directly on the calling thread.
 */
package com.dordalor.mail.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Icon;
import android.util.Log;

import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.dordalor.mail.mailstore.LocalStore;
import com.melletix.k9.mail.Flag;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.internet.MimeConverter;

import jakarta.mail.FetchProfile;
import jakarta.mail.Session;
import jakarta.mail.Store;
import jakarta.mail.Transport;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.MimeMessage;
import org.eclipse.angus.mail.imap.AppendUID;
import org.eclipse.angus.mail.imap.IMAPFolder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the mail commands one after another on a single background thread: local store work,
 * IMAP (folder list, sync, move, delete) and SMTP (send) through Jakarta Mail. Each command
 * tells the listener passed in and the registered listeners (on the worker thread).
 */
public class MessagingController implements Runnable {
    private static final String TAG = "MessagingController";
    /**
     * Used as both the connect timeout and the read timeout of IMAP and SMTP, in milliseconds,
     * written into the session properties as the string "30000".
     */
    private static final int TIMEOUT_MS = 30000;
    private static final String NEW_MAIL_CHANNEL = "new_mail";
    /**
     * All new-mail notifications share this id; the tag from newMailTag tells them apart, so each
     * account/folder pair shows at most one notification.
     */
    private static final int NEW_MAIL_NOTIFICATION_ID = 1;

    /**
     * One controller per application context; getInstance replaces it when called with a different
     * application context.
     */
    private static MessagingController instance;

    private final Context context;
    /**
     * Unbounded queue: put never blocks, and the worker runs commands in the order they were
     * added.
     */
    private final BlockingQueue<Command> commands = new LinkedBlockingQueue<>();
    /**
     * Copy-on-write so that adding or removing listeners from other threads does not disturb the
     * worker thread while it iterates them.
     */
    private final Set<MessagingListener> listeners = new CopyOnWriteArraySet<>();
    private final Thread thread;
    /**
     * Written by the worker thread and read by others, hence volatile.
     */
    private volatile boolean busy;
    private volatile boolean stopped;

    /**
     * The description appears only in the failure log; the listener is included in the
     * controllerCommandCompleted callback after the runnable ends.
     */
    private static class Command {
        final String description;
        final MessagingListener listener;
        final Runnable runnable;

        Command(String description, MessagingListener listener, Runnable runnable) {
            this.description = description;
            this.listener = listener;
            this.runnable = runnable;
        }
    }

    private MessagingController(Context context) {
        this.context = context;
        thread = new Thread(this, "MessagingController");
        // A daemon thread does not keep the JVM alive on its own.
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized MessagingController getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by identity. When the context changes, the old instance is stopped and
        // interrupted: its blocking take throws and its loop returns, and a command it is running
        // finishes first. Commands still waiting in its queue are not carried over to the new
        // instance.
        if (instance == null || instance.context != appContext) {
            if (instance != null) {
                instance.stopped = true;
                instance.thread.interrupt();
            }
            instance = new MessagingController(appContext);
        }
        return instance;
    }

    @Override
    public void run() {
        while (!stopped) {
            Command command;
            try {
                command = commands.take();
            } catch (InterruptedException e) {
                // Interruption while waiting ends the worker for good; nothing restarts this
                // thread.
                return;
            }
            busy = true;
            try {
                // A RuntimeException from a command is logged and the loop moves on to the next
                // command; each command handles its checked exceptions itself.
                command.runnable.run();
            } catch (RuntimeException e) {
                Log.e(TAG, "Command failed: " + command.description, e);
            }
            // Cleared only when nothing else is waiting; isBusy also checks the queue, which
            // covers commands added after this line.
            busy = !commands.isEmpty();
            for (MessagingListener l : getListeners(command.listener)) {
                // The flag says whether more commands are queued, so it is false after the last of
                // three queued commands and true after the first two.
                l.controllerCommandCompleted(!commands.isEmpty());
            }
        }
    }

    private void put(String description, MessagingListener listener, Runnable runnable) {
        commands.add(new Command(description, listener, runnable));
    }

    /** Whether a command runs or waits. */
    public boolean isBusy() {
        // True from the moment put adds a command until the worker has finished the last one in
        // the queue.
        return busy || !commands.isEmpty();
    }

    public void addListener(MessagingListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessagingListener listener) {
        listeners.remove(listener);
    }

    public Set<MessagingListener> getListeners() {
        // A read-only view of the live set, not a snapshot.
        return Collections.unmodifiableSet(listeners);
    }

    /** The registered listeners plus the given one (when not null). */
    public Set<MessagingListener> getListeners(MessagingListener listener) {
        // The copy puts the registered listeners first and the call's own listener last; a
        // listener that is both registered and passed in is called only once, because the set
        // drops the duplicate.
        Set<MessagingListener> result = new LinkedHashSet<>(listeners);
        if (listener != null) {
            result.add(listener);
        }
        return result;
    }

    private static String reason(Throwable t) {
        Throwable cause = t;
        // Walks down the cause chain while the current exception has no message or is this
        // library's MessagingException, stopping at a self-referencing cause. For example, a
        // MessagingException wrapping an IOException with the message "Connection reset" yields
        // "Connection reset".
        while (cause.getCause() != null && cause.getCause() != cause
                && (cause.getMessage() == null || cause instanceof MessagingException)) {
            cause = cause.getCause();
        }
        // Falls back to the outer exception's message and then to its class name, so an exception
        // with no messages anywhere still yields a non-null text such as "NullPointerException".
        String message = cause.getMessage() != null ? cause.getMessage() : t.getMessage();
        return message != null ? message : t.getClass().getSimpleName();
    }

    // ---------------------------------------------------------------- servers

    private static String protocolProperties(Properties props, String protocol, Account.ConnectionSecurity security) {
        // Implicit TLS changes the protocol name, so SSL_TLS_REQUIRED with "imap" gives "imaps"
        // and keys such as mail.imaps.timeout. Callers must pass the returned name to getStore or
        // getTransport, or these properties do not apply.
        String name = security == Account.ConnectionSecurity.SSL_TLS_REQUIRED ? protocol + "s" : protocol;
        props.put("mail." + name + ".connectiontimeout", String.valueOf(TIMEOUT_MS));
        props.put("mail." + name + ".timeout", String.valueOf(TIMEOUT_MS));
        // Setting both enable and required makes Jakarta Mail fail the connect when the server
        // does not offer STARTTLS, instead of continuing in plain text. Other security values set
        // neither property.
        if (security == Account.ConnectionSecurity.STARTTLS_REQUIRED) {
            props.put("mail." + name + ".starttls.enable", "true");
            props.put("mail." + name + ".starttls.required", "true");
        }
        return name;
    }

    /** A connected IMAP store of the account's incoming server. */
    private Store connectImap(Account account) throws jakarta.mail.MessagingException {
        Properties props = new Properties();
        String protocol = protocolProperties(props, "imap", account.getIncomingSecurity());
        // With peek set, Jakarta Mail fetches bodies using BODY.PEEK, so downloading a message
        // does not set \Seen on the server.
        props.put("mail." + protocol + ".peek", "true");
        Store store = Session.getInstance(props).getStore(protocol);
        // Every caller closes the returned store through close(Store) in a finally block.
        store.connect(account.getIncomingHost(), account.getIncomingPort(), account.getIncomingUsername(),
                account.getIncomingPassword());
        return store;
    }

    /**
     * Accepts null so that finally blocks can pass a store that was never connected; close errors
     * are only logged.
     */
    private static void close(Store store) {
        try {
            if (store != null) {
                store.close();
            }
        } catch (jakarta.mail.MessagingException e) {
            Log.w(TAG, "close", e);
        }
    }

    private void sendThroughSmtp(Account account, byte[] raw) throws jakarta.mail.MessagingException, MessagingException {
        Properties props = new Properties();
        String protocol = protocolProperties(props, "smtp", account.getOutgoingSecurity());
        String user = account.getOutgoingUsername();
        // Authentication is used only when an outgoing username is set and not empty; otherwise
        // connect gets null for both user and password.
        boolean auth = user != null && !user.isEmpty();
        props.put("mail." + protocol + ".auth", String.valueOf(auth));
        Session session = Session.getInstance(props);
        // The message is parsed before any connection is opened, so a message with no recipients
        // at all fails without contacting the SMTP server.
        MimeMessage message = MimeConverter.parse(raw);
        if (message.getAllRecipients() == null) {
            throw new MessagingException("Message has no recipients");
        }
        Transport transport = session.getTransport(protocol);
        try {
            transport.connect(account.getOutgoingHost(), account.getOutgoingPort(), auth ? user : null,
                    auth ? account.getOutgoingPassword() : null);
            // getAllRecipients gathers the To, Cc and Bcc addresses from the parsed headers.
            transport.sendMessage(message, message.getAllRecipients());
        } finally {
            try {
                transport.close();
            } catch (jakarta.mail.MessagingException e) {
                // The message is delivered (or its failure already thrown); a failed QUIT changes neither.
                Log.w(TAG, "SMTP close", e);
            }
        }
    }

    // ---------------------------------------------------------------- folders

    /** Lists the account's folders from the local store, after refreshing them from the IMAP server when asked. */
    public void listFolders(final Account account, final boolean refreshRemote, final MessagingListener listener) {
        put("listFolders", listener, () -> listFoldersSynchronous(account, refreshRemote, listener));
    }

    /**
     * Runs on the calling thread; listFolders queues it. Any failure, including one during the
     * server refresh, produces listFoldersFailed instead of listFolders and listFoldersFinished.
     */
    public void listFoldersSynchronous(Account account, boolean refreshRemote, MessagingListener listener) {
        for (MessagingListener l : getListeners(listener)) {
            l.listFoldersStarted(account);
        }
        try {
            LocalStore store = account.getLocalStore();
            if (refreshRemote) {
                // When the server refresh fails, the local folders are not listed either.
                refreshRemoteFolders(account, store);
            }
            List<LocalFolder> folders = store.getPersonalNamespaces(false);
            for (MessagingListener l : getListeners(listener)) {
                l.listFolders(account, folders);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.listFoldersFinished(account);
            }
        } catch (Exception e) {
            Log.w(TAG, "listFolders", e);
            for (MessagingListener l : getListeners(listener)) {
                l.listFoldersFailed(account, reason(e));
            }
        }
    }

    private void refreshRemoteFolders(Account account, LocalStore store)
            throws jakarta.mail.MessagingException, MessagingException {
        Store remote = connectImap(account);
        try {
            List<String> names = new ArrayList<>();
            // The "*" pattern lists folders at every level; folders that only hold subfolders are
            // left out by the HOLDS_MESSAGES test.
            for (jakarta.mail.Folder folder : remote.getDefaultFolder().list("*")) {
                if ((folder.getType() & jakarta.mail.Folder.HOLDS_MESSAGES) != 0) {
                    names.add(folder.getFullName());
                }
            }
            // Server folders are added locally first. Local folders missing from the server are
            // then deleted, except those the account reports as special.
            store.createFolders(names);
            Set<String> remoteNames = new HashSet<>(names);
            for (LocalFolder folder : store.getPersonalNamespaces(true)) {
                if (!remoteNames.contains(folder.getName()) && !account.isSpecialFolder(folder.getName())) {
                    folder.delete();
                }
            }
        } finally {
            close(remote);
        }
    }

    /** Tells folderStatusChanged with the folder's unread count. */
    public void getFolderUnreadMessageCount(final Account account, final String folder, final MessagingListener listener) {
        put("getFolderUnreadMessageCount", listener, () -> {
            try {
                // Reads only the local store; the server is not contacted.
                int unread = account.getLocalStore().getFolder(folder).getUnreadMessageCount();
                for (MessagingListener l : getListeners(listener)) {
                    l.folderStatusChanged(account, folder, unread);
                }
            } catch (MessagingException e) {
                Log.w(TAG, "getFolderUnreadMessageCount", e);
            }
        });
    }

    // ---------------------------------------------------------------- messages

    /** Lists a folder's local messages (listLocalMessagesAddMessages with all of them). */
    public void listLocalMessages(final Account account, final String folder, final MessagingListener listener) {
        put("listLocalMessages", listener, () -> listLocalMessagesSynchronous(account, folder, listener));
    }

    /**
     * Listeners receive the whole folder in one listLocalMessagesAddMessages call, not in batches.
     */
    public void listLocalMessagesSynchronous(Account account, String folder, MessagingListener listener) {
        for (MessagingListener l : getListeners(listener)) {
            l.listLocalMessagesStarted(account, folder);
        }
        try {
            List<LocalMessage> messages = account.getLocalStore().getFolder(folder).getMessages();
            for (MessagingListener l : getListeners(listener)) {
                l.listLocalMessagesAddMessages(account, folder, messages);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.listLocalMessagesFinished(account, folder);
            }
        } catch (Exception e) {
            for (MessagingListener l : getListeners(listener)) {
                l.listLocalMessagesFailed(account, folder, reason(e));
            }
        }
    }

    /** Brings the folder's new messages from the IMAP server into the local store. */
    public void synchronizeMailbox(final Account account, final String folder, final MessagingListener listener) {
        put("synchronizeMailbox", listener, () -> synchronizeMailboxSynchronous(account, folder, listener));
    }

    public void synchronizeMailboxSynchronous(Account account, String folder, MessagingListener listener) {
        for (MessagingListener l : getListeners(listener)) {
            l.synchronizeMailboxStarted(account, folder);
        }
        Store remote = null;
        try {
            // The local folder is created before the server is contacted, so it exists even when
            // the remote part fails.
            LocalFolder localFolder = account.getLocalStore().getFolder(folder);
            if (!localFolder.exists()) {
                localFolder.create();
            }
            remote = connectImap(account);
            jakarta.mail.Folder remoteFolder = remote.getFolder(folder);
            if (!remoteFolder.exists()) {
                // A folder missing on the server fails the whole sync; the local folder and its
                // messages are kept.
                throw new MessagingException("Folder " + folder + " does not exist on the server");
            }
            // Opening read-only keeps this sync from changing the mailbox on the server; deletions
            // and flag changes there are made by deleteOnServer and moveOnServer.
            remoteFolder.open(jakarta.mail.Folder.READ_ONLY);
            UIDFolder uidFolder = (UIDFolder) remoteFolder;
            jakarta.mail.Message[] remoteMessages = remoteFolder.getMessages();
            FetchProfile profile = new FetchProfile();
            profile.add(UIDFolder.FetchProfileItem.UID);
            profile.add(FetchProfile.Item.FLAGS);
            // Fetches UIDs and flags for all messages in one request before the loops below, so
            // getUID and getFlags do not need one round trip per message.
            remoteFolder.fetch(remoteMessages, profile);

            Map<String, jakarta.mail.Message> remoteByUid = new HashMap<>();
            for (jakarta.mail.Message message : remoteMessages) {
                // UIDs are keyed as decimal strings to match the local uids; for example, UID 1234
                // becomes "1234".
                remoteByUid.put(String.valueOf(uidFolder.getUID(message)), message);
            }
            // A snapshot taken before anything is removed or stored; both loops below test against
            // it.
            Set<String> localUids = new HashSet<>(localFolder.getUids());

            for (String uid : localUids) {
                // Uids with LOCAL_UID_PREFIX, as set by deleteMessages and moveMessages, are
                // skipped. Every other local uid that the server no longer lists is deleted
                // locally, and listeners are told.
                if (!uid.startsWith(LocalFolder.LOCAL_UID_PREFIX) && !remoteByUid.containsKey(uid)) {
                    LocalMessage gone = localFolder.getMessage(uid);
                    localFolder.deleteMessage(gone);
                    for (MessagingListener l : getListeners(listener)) {
                        l.synchronizeMailboxRemovedMessage(account, folder, gone);
                    }
                }
            }

            List<String> newUids = new ArrayList<>();
            for (jakarta.mail.Message message : remoteMessages) {
                String uid = String.valueOf(uidFolder.getUID(message));
                if (localUids.contains(uid)) {
                    updateFlags(account, folder, localFolder.getMessage(uid), message, listener);
                } else {
                    newUids.add(uid);
                }
            }
            // Example: the server lists UIDs 5, 6 and 7 and the local folder holds "5" and "8".
            // Message "8" is removed, "5" only gets its flags updated, and 6 and 7 are downloaded
            // with progress 1/2 and 2/2. The sync then finishes with (3, 2).
            int done = 0;
            List<String> newUnread = new ArrayList<>();
            for (String uid : newUids) {
                jakarta.mail.Message message = remoteByUid.get(uid);
                Set<Flag> flags = flagsOf(message);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                message.writeTo(out);
                // Downloads the whole message and stores the raw bytes under the server UID,
                // together with the server's SEEN, FLAGGED and ANSWERED flags and its received
                // date.
                LocalMessage stored = localFolder.storeRaw(uid, out.toByteArray(), flags,
                        message.getReceivedDate());
                done++;
                // Only newly stored unseen messages count toward the notification; new messages
                // already read and flag updates of known messages do not.
                if (!stored.isSet(Flag.SEEN)) {
                    newUnread.add(uid);
                }
                for (MessagingListener l : getListeners(listener)) {
                    l.synchronizeMailboxProgress(account, folder, done, newUids.size());
                    if (!stored.isSet(Flag.SEEN)) {
                        l.synchronizeMailboxNewMessage(account, folder, stored);
                    }
                }
            }
            // Closed without expunging, because nothing was marked deleted here.
            remoteFolder.close(false);
            localFolder.setLastUpdate(System.currentTimeMillis());
            int unread = localFolder.getUnreadMessageCount();
            for (MessagingListener l : getListeners(listener)) {
                // Reports the total number of messages on the server and the number newly stored.
                l.synchronizeMailboxFinished(account, folder, remoteMessages.length, newUids.size());
                l.folderStatusChanged(account, folder, unread);
            }
            if (!newUnread.isEmpty()) {
                // The notification is posted after the listeners are told, and only when at least
                // one new unread message arrived.
                notifyNewMessages(account, folder, newUnread);
            }
        } catch (Exception e) {
            Log.w(TAG, "synchronizeMailbox " + folder, e);
            for (MessagingListener l : getListeners(listener)) {
                l.synchronizeMailboxFailed(account, folder, reason(e));
            }
        } finally {
            // Runs on every path; remote is still null when the local steps or connectImap failed.
            close(remote);
        }
    }

    private static String newMailTag(Account account, String folder) {
        // Serves both as the notification tag and, through its hashCode, as the request code of
        // the Delete intent.
        return account.getUuid() + "/" + folder;
    }

    /** Posts the notification of new messages in a folder, with a Delete action for them. */
    private void notifyNewMessages(Account account, String folder, List<String> uids) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so calling this on
        // every notification keeps the channel present.
        manager.createNotificationChannel(new NotificationChannel(NEW_MAIL_CHANNEL,
                context.getString(R.string.notification_new_mail_channel), NotificationManager.IMPORTANCE_DEFAULT));
        // The extra keys must match EXTRA_ACCOUNT, EXTRA_FOLDER and EXTRA_UIDS of
        // NotificationDeleteConfirmation, and the activity is named by its class-name string, so
        // renaming either side needs a change here too.
        Intent delete = new Intent().setClassName(context, "com.dordalor.mail.activity.NotificationDeleteConfirmation")
                .putExtra("account", account.getUuid()).putExtra("folder", folder)
                .putExtra("uids", uids.toArray(new String[0]));
        // One request code per account/folder combined with FLAG_UPDATE_CURRENT: a later
        // notification for the same folder replaces the earlier intent's uid list, so Delete then
        // covers only the latest batch of new messages.
        PendingIntent deleteIntent = PendingIntent.getActivity(context, newMailTag(account, folder).hashCode(),
                delete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Icon icon = Icon.createWithResource(context, R.drawable.ic_launcher);
        Notification notification = new Notification.Builder(context, NEW_MAIL_CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(context.getString(R.string.notification_new_messages, uids.size()))
                .setContentText(account.getDescription() + " / " + folder)
                .addAction(new Notification.Action.Builder(icon,
                        context.getString(R.string.notification_action_delete), deleteIntent).build())
                .build();
        // The same tag and id replace a notification already showing for this folder instead of
        // adding another one.
        manager.notify(newMailTag(account, folder), NEW_MAIL_NOTIFICATION_ID, notification);
    }

    /** Removes the new-mail notification of a folder. */
    public static void cancelNewMailNotification(Context context, Account account, String folder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag and id must match those used in notifyNewMessages, or nothing is removed.
        manager.cancel(newMailTag(account, folder), NEW_MAIL_NOTIFICATION_ID);
    }

    /**
     * Maps only these three flags; any other server flag or keyword is ignored.
     */
    private static Set<Flag> flagsOf(jakarta.mail.Message message) throws jakarta.mail.MessagingException {
        Set<Flag> flags = new HashSet<>();
        jakarta.mail.Flags remote = message.getFlags();
        if (remote.contains(jakarta.mail.Flags.Flag.SEEN)) {
            flags.add(Flag.SEEN);
        }
        if (remote.contains(jakarta.mail.Flags.Flag.FLAGGED)) {
            flags.add(Flag.FLAGGED);
        }
        if (remote.contains(jakarta.mail.Flags.Flag.ANSWERED)) {
            flags.add(Flag.ANSWERED);
        }
        return flags;
    }

    /** Copies flags set on the server to the local message (flags set locally stay). */
    private void updateFlags(Account account, String folder, LocalMessage local, jakarta.mail.Message remote,
            MessagingListener listener) throws jakarta.mail.MessagingException, MessagingException {
        // Only turns flags on: a flag cleared on the server stays set locally, and flags the local
        // copy has beyond these three are left untouched.
        boolean changed = false;
        for (Flag flag : flagsOf(remote)) {
            if (!local.isSet(flag)) {
                local.setFlag(flag, true);
                changed = true;
            }
        }
        // Listeners hear about the message only when at least one flag was added.
        if (changed) {
            for (MessagingListener l : getListeners(listener)) {
                l.synchronizeMailboxAddOrUpdateMessage(account, folder, local);
            }
        }
    }

    /** Syncs the inbox of the account (all accounts when null) and sends its pending messages. */
    public void checkMail(final Context context, final Account account, final MessagingListener listener) {
        // All accounts run inside one queued command, one after another, on the worker thread.
        put("checkMail", listener, () -> {
            List<Account> accounts = new ArrayList<>();
            if (account != null) {
                accounts.add(account);
            } else {
                // A null account means every account known to Preferences.
                accounts.addAll(Preferences.getPreferences(context).getAccounts());
            }
            for (Account a : accounts) {
                for (MessagingListener l : getListeners(listener)) {
                    l.checkMailStarted(context, a);
                }
                // Both calls catch their own failures and report them to the listeners, so one
                // failing account does not stop the others.
                synchronizeMailboxSynchronous(a, a.getInboxFolderName(), listener);
                sendPendingMessagesSynchronous(a, listener);
                for (MessagingListener l : getListeners(listener)) {
                    l.checkMailFinished(context, a);
                }
            }
        });
    }

    /** Loads a local message with its body and marks it read. */
    public void loadMessageForView(final Account account, final String folder, final String uid,
            final MessagingListener listener) {
        put("loadMessageForView", listener, () -> {
            for (MessagingListener l : getListeners(listener)) {
                l.loadMessageForViewStarted(account, folder, uid);
            }
            try {
                // Only the local store is read; the server is not contacted.
                LocalMessage message = account.getLocalStore().getFolder(folder).getMessage(uid);
                if (message == null) {
                    // A missing message is reported through loadMessageForViewFailed, like any
                    // other exception in this block.
                    throw new MessagingException("Message " + uid + " not found in " + folder);
                }
                for (MessagingListener l : getListeners(listener)) {
                    l.loadMessageForViewHeadersAvailable(account, folder, uid, message);
                }
                // The headers callback fires before the text is read and the body callback fires
                // after it; the returned text is not kept.
                message.getText();
                // SEEN is set only in the local store. A later sync does not undo it, because
                // updateFlags never clears flags.
                if (!message.isSet(Flag.SEEN)) {
                    message.setFlag(Flag.SEEN, true);
                }
                for (MessagingListener l : getListeners(listener)) {
                    l.loadMessageForViewBodyAvailable(account, folder, uid, message);
                }
                for (MessagingListener l : getListeners(listener)) {
                    l.loadMessageForViewFinished(account, folder, uid, message);
                }
            } catch (Exception e) {
                for (MessagingListener l : getListeners(listener)) {
                    l.loadMessageForViewFailed(account, folder, uid, e);
                }
            }
        });
    }

    /** Sets a flag on local messages of a folder. */
    public void setFlag(final Account account, final String folder, final List<? extends Message> messages,
            final Flag flag, final boolean newState) {
        // No per-call listener: only registered listeners hear about each changed message.
        put("setFlag", null, () -> {
            try {
                LocalFolder localFolder = account.getLocalStore().getFolder(folder);
                for (Message message : messages) {
                    // The passed messages only supply uids, which are looked up in this folder;
                    // uids that are not found are skipped, and the server is not changed.
                    LocalMessage local = localFolder.getMessage(message.getUid());
                    if (local != null) {
                        local.setFlag(flag, newState);
                        for (MessagingListener l : getListeners()) {
                            l.listLocalMessagesUpdateMessage(account, folder, local);
                        }
                    }
                }
            } catch (MessagingException e) {
                Log.w(TAG, "setFlag", e);
            }
        });
    }

    // ---------------------------------------------------------------- sending and drafts

    /** Puts the message into the account's Outbox and sends the Outbox through SMTP. */
    public void sendMessage(final Account account, final Message message, final MessagingListener listener) {
        put("sendMessage", listener, () -> {
            try {
                LocalFolder outbox = account.getLocalStore().getFolder(account.getOutboxFolderName());
                if (!outbox.exists()) {
                    outbox.create();
                }
                // Any uid the message carries is cleared before it is appended to the Outbox.
                message.setUid(null);
                outbox.appendMessage(message);
            } catch (MessagingException e) {
                Log.e(TAG, "sendMessage", e);
                // When the message cannot be stored in the Outbox, sending is not attempted.
                for (MessagingListener l : getListeners(listener)) {
                    l.sendPendingMessagesFailed(account);
                }
                return;
            }
            // Sends everything waiting in the Outbox, not only this message.
            sendPendingMessagesSynchronous(account, listener);
        });
    }

    /** Sends the messages waiting in the Outbox. */
    public void sendPendingMessages(final Account account, final MessagingListener listener) {
        put("sendPendingMessages", listener, () -> sendPendingMessagesSynchronous(account, listener));
    }

    /**
     * Sends each Outbox message through SMTP; a sent message goes to the Sent folder. Stops at the
     * first failure (the message stays in the Outbox).
     */
    public void sendPendingMessagesSynchronous(Account account, MessagingListener listener) {
        List<LocalMessage> pending;
        LocalStore store;
        try {
            store = account.getLocalStore();
            LocalFolder outbox = store.getFolder(account.getOutboxFolderName());
            // A missing Outbox counts as having nothing pending.
            pending = outbox.exists() ? outbox.getMessages() : new ArrayList<>();
        } catch (MessagingException e) {
            for (MessagingListener l : getListeners(listener)) {
                l.sendPendingMessagesFailed(account);
            }
            return;
        }
        // An empty Outbox returns without any started, completed or failed callback.
        if (pending.isEmpty()) {
            return;
        }
        for (MessagingListener l : getListeners(listener)) {
            l.sendPendingMessagesStarted(account);
        }
        try {
            for (LocalMessage message : pending) {
                // Example: with three pending messages and a failure on the second, the first is
                // already in Sent and marked seen, while the second and third stay in the Outbox
                // and listeners get sendPendingMessagesFailed.
                sendThroughSmtp(account, message.getRaw());
                LocalMessage sent = message.getFolder().moveMessage(message,
                        store.getFolder(account.getSentFolderName()));
                sent.setFlag(Flag.SEEN, true);
            }
            for (MessagingListener l : getListeners(listener)) {
                l.sendPendingMessagesCompleted(account);
            }
        } catch (Exception e) {
            Log.w(TAG, "sendPendingMessages", e);
            for (MessagingListener l : getListeners(listener)) {
                l.sendPendingMessagesFailed(account);
            }
        }
    }

    /**
     * Saves the message in the account's Drafts folder (replacing the draft with id
     * existingDraftId when it is not -1) and returns the stored draft. Runs on the calling thread.
     */
    public LocalMessage saveDraft(Account account, Message message, long existingDraftId) {
        // Runs on the calling thread, not through the queue, and returns null on any failure,
        // which is only logged.
        try {
            LocalFolder drafts = account.getLocalStore().getFolder(account.getDraftsFolderName());
            if (!drafts.exists()) {
                drafts.create();
            }
            // -1 means there is no previous draft; otherwise the old copy is deleted before the
            // new one is stored.
            if (existingDraftId != -1) {
                deleteDraft(account, existingDraftId);
            }
            message.setUid(null);
            // The flags are set on the passed message itself before it is appended.
            message.setFlag(Flag.DRAFT, true);
            message.setFlag(Flag.SEEN, true);
            return drafts.appendMessage(message);
        } catch (MessagingException e) {
            Log.e(TAG, "saveDraft", e);
            return null;
        }
    }

    /** Removes the draft with this id from the Drafts folder. Runs on the calling thread. */
    public void deleteDraft(Account account, long id) {
        try {
            LocalFolder drafts = account.getLocalStore().getFolder(account.getDraftsFolderName());
            // A linear scan by database id; when no draft matches, nothing happens, and failures
            // are only logged.
            for (LocalMessage message : drafts.getMessages()) {
                if (message.getId() == id) {
                    drafts.deleteMessage(message);
                }
            }
        } catch (MessagingException e) {
            Log.e(TAG, "deleteDraft", e);
        }
    }

    // ---------------------------------------------------------------- delete and move

    /**
     * Deletes local messages: each is removed from its folder on the IMAP server (when it came
     * from there) and moved to the local Trash; messages already in Trash are removed for good.
     */
    public void deleteMessages(final List<? extends Message> messages, final MessagingListener listener) {
        // Each message is handled separately: a failure is logged and the loop goes on with the
        // rest.
        put("deleteMessages", listener, () -> {
            for (Message message : messages) {
                // Every element must be a LocalMessage; the account and folder are read from each
                // message, so one list may mix accounts and folders.
                LocalMessage local = (LocalMessage) message;
                Account account = local.getAccount();
                String folder = local.getFolder().getName();
                try {
                    // The server step comes first and only for messages with a server uid; if it
                    // throws, the local step for that message is skipped.
                    if (!local.getUid().startsWith(LocalFolder.LOCAL_UID_PREFIX)) {
                        deleteOnServer(account, folder, local.getUid());
                    }
                    // A message already in Trash is removed from the local store for good.
                    if (folder.equals(account.getTrashFolderName())) {
                        local.getFolder().deleteMessage(local);
                    } else {
                        LocalStore store = account.getLocalStore();
                        LocalFolder trash = store.getFolder(account.getTrashFolderName());
                        // The message is re-keyed to a local-only uid, the prefix plus its
                        // database id (id 57 gives LOCAL_UID_PREFIX followed by "57"), so its
                        // Trash copy no longer refers to the server UID and sync will not remove
                        // it.
                        String newUid = LocalFolder.LOCAL_UID_PREFIX + local.getId();
                        local.getFolder().changeUid(local, newUid);
                        // The message is looked up again under its new uid, so the object moved is
                        // the one stored after changeUid.
                        LocalMessage moved = local.getFolder().moveMessage(local.getFolder().getMessage(newUid), trash);
                        moved.setFlag(Flag.SEEN, true);
                    }
                    for (MessagingListener l : getListeners(listener)) {
                        // Listeners get the folder the message was in before the move, and the
                        // original object.
                        l.messageDeleted(account, folder, local);
                        l.listLocalMessagesRemoveMessage(account, folder, local);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "deleteMessages", e);
                }
            }
        });
    }

    private void deleteOnServer(Account account, String folder, String uid)
            throws jakarta.mail.MessagingException {
        // Opens a new connection for each message deleted.
        Store remote = connectImap(account);
        try {
            jakarta.mail.Folder remoteFolder = remote.getFolder(folder);
            // A folder missing on the server leaves nothing to delete there; deleteMessages still
            // goes on with the local step.
            if (!remoteFolder.exists()) {
                return;
            }
            remoteFolder.open(jakarta.mail.Folder.READ_WRITE);
            // The uid is parsed as a number; a non-numeric uid throws NumberFormatException, which
            // deleteMessages catches as a failure of that message.
            jakarta.mail.Message message = ((UIDFolder) remoteFolder).getMessageByUID(Long.parseLong(uid));
            if (message != null) {
                message.setFlag(jakarta.mail.Flags.Flag.DELETED, true);
            }
            // Closing with expunge removes the messages marked DELETED, so the message leaves the
            // server at this point.
            remoteFolder.close(true);
        } finally {
            close(remote);
        }
    }

    /** Moves a message to another folder, on the IMAP server (when it came from there) and locally. */
    public void moveMessage(Account account, String srcFolder, Message message, String destFolder,
            MessagingListener listener) {
        // Wraps the message in a one-element list and queues the same command as moveMessages.
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        moveMessages(account, srcFolder, messages, destFolder, listener);
    }

    public void moveMessages(final Account account, final String srcFolder, final List<? extends Message> messages,
            final String destFolder, final MessagingListener listener) {
        put("moveMessages", listener, () -> {
            for (Message message : messages) {
                try {
                    LocalStore store = account.getLocalStore();
                    LocalFolder source = store.getFolder(srcFolder);
                    // Looked up by uid in srcFolder; a message no longer there is skipped without
                    // any callback.
                    LocalMessage local = source.getMessage(message.getUid());
                    if (local == null) {
                        continue;
                    }
                    String oldUid = local.getUid();
                    // Local-only uids skip the server and keep their uid.
                    String newUid = oldUid.startsWith(LocalFolder.LOCAL_UID_PREFIX)
                            ? oldUid : moveOnServer(account, srcFolder, oldUid, destFolder);
                    // Example: the server uid "42" is moved and the server reports 108, so the
                    // local uid becomes "108". If the server reports nothing, the message gets
                    // LOCAL_UID_PREFIX plus its database id instead. Listeners then get
                    // messageUidChanged(dest, "42", new uid).
                    if (newUid == null) {
                        newUid = LocalFolder.LOCAL_UID_PREFIX + local.getId();
                    }
                    if (!newUid.equals(oldUid)) {
                        local.getFolder().changeUid(local, newUid);
                    }
                    // The message is looked up again under its current uid before the local move,
                    // because changeUid may have re-keyed it.
                    source.moveMessage(source.getMessage(newUid), store.getFolder(destFolder));
                    for (MessagingListener l : getListeners(listener)) {
                        l.listLocalMessagesRemoveMessage(account, srcFolder, local);
                        l.messageUidChanged(account, destFolder, oldUid, newUid);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "moveMessages", e);
                }
            }
        });
    }

    /** Moves a message on the server; returns its uid in the destination, or null when unknown. */
    private String moveOnServer(Account account, String srcFolder, String uid, String destFolder)
            throws jakarta.mail.MessagingException {
        Store remote = connectImap(account);
        try {
            IMAPFolder source = (IMAPFolder) remote.getFolder(srcFolder);
            jakarta.mail.Folder destination = remote.getFolder(destFolder);
            // A destination folder missing on the server is created there first.
            if (!destination.exists()) {
                destination.create(jakarta.mail.Folder.HOLDS_MESSAGES);
            }
            // Returns null without copying when the source message is gone on the server.
            source.open(jakarta.mail.Folder.READ_WRITE);
            jakarta.mail.Message message = source.getMessageByUID(Long.parseLong(uid));
            if (message == null) {
                source.close(false);
                return null;
            }
            // copyUIDMessages reports the destination UIDs only when the server supports UIDPLUS;
            // otherwise the result may be null or hold null entries, which leads to returning null
            // below.
            AppendUID[] uids = source.copyUIDMessages(new jakarta.mail.Message[] {message}, destination);
            // The move is a copy followed by DELETED and an expunge on close; if the copy throws,
            // the source message is not marked.
            message.setFlag(jakarta.mail.Flags.Flag.DELETED, true);
            source.close(true);
            // Returns the first destination UID as a decimal string, for example "108".
            return uids != null && uids.length > 0 && uids[0] != null ? String.valueOf(uids[0].uid) : null;
        } finally {
            close(remote);
        }
    }

    // ---------------------------------------------------------------- accounts

    /** Removes all messages of the account's local store; tells accountSizeChanged. */
    public void clear(final Account account, final MessagingListener listener) {
        put("clear", listener, () -> {
            try {
                LocalStore store = account.getLocalStore();
                // The size is read before and after, so listeners receive both values.
                long oldSize = store.getSize();
                store.clear();
                long newSize = store.getSize();
                for (MessagingListener l : getListeners(listener)) {
                    l.accountSizeChanged(account, oldSize, newSize);
                }
            } catch (MessagingException e) {
                Log.e(TAG, "clear", e);
            }
        });
    }

    /** Replaces the account's local store with an empty one; tells accountSizeChanged. */
    public void recreate(final Account account, final MessagingListener listener) {
        put("recreate", listener, () -> {
            try {
                LocalStore store = account.getLocalStore();
                long oldSize = store.getSize();
                store.recreate();
                long newSize = store.getSize();
                for (MessagingListener l : getListeners(listener)) {
                    l.accountSizeChanged(account, oldSize, newSize);
                }
            } catch (MessagingException e) {
                Log.e(TAG, "recreate", e);
            }
        });
    }

    /** Drops the account's local store (its database file). Runs on the calling thread. */
    public void deleteAccount(Context context, Account account) {
        // The cached store is dropped first, then the database file named after the account uuid
        // plus ".db" is deleted; this is not queued.
        LocalStore.removeInstance(account);
        SQLiteDatabase.deleteDatabase(context.getDatabasePath(account.getUuid() + ".db"));
    }

    /** Counts of the account's local store, told through accountStatusChanged. */
    public void getAccountStats(final Context context, final Account account, final MessagingListener listener) {
        put("getAccountStats", listener, () -> {
            try {
                // Computed on the worker thread; failures are only logged, and no listener is
                // told.
                AccountStats stats = account.getStats(context);
                for (MessagingListener l : getListeners(listener)) {
                    l.accountStatusChanged(account, stats);
                }
            } catch (MessagingException e) {
                Log.e(TAG, "getAccountStats", e);
            }
        });
    }
}
