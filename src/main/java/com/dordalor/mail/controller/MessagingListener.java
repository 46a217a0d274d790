/*
 * Defines the empty callback hooks that a listener subclasses to hear about mail-controller work:
 * account checks, mailbox syncs, folder and local message listing, message loading, attachments,
 * remote search, pending commands and account status. Most operations come as a family of started,
 * progress, finished and failed hooks keyed by account and folder name. Every body is empty, so a
 * subclass overrides only the hooks it cares about, and calling super from an override has no
 * effect.
 */
package com.dordalor.mail.controller;

import android.content.Context;

import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.BaseAccount;
import com.dordalor.mail.mailstore.LocalMessage;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.Part;

import java.util.List;

/**
 * Callbacks of MessagingController's commands. Every callback does nothing here; listeners
 * override the ones they need. Callbacks arrive on the controller's worker thread.
 */
public class MessagingListener {
    public void setPushActive(Account account, String folderName, boolean enabled) {
    }

    public void remoteSearchServerQueryComplete(String folderName, int numResults, int maxResults) {
    }

    public void loadMessageForViewFailed(Account account, String folder, String uid, Throwable t) {
    }

    public void synchronizeMailboxAddOrUpdateMessage(Account account, String folder, Message message) {
    }

    public void sendPendingMessagesStarted(Account account) {
    }

    public void sendPendingMessagesCompleted(Account account) {
    }

    public void sendPendingMessagesFailed(Account account) {
    }

    /**
     * Receives no account, so it is not tied to any one account's work.
     */
    public void controllerCommandCompleted(boolean moreCommandsToRun) {
    }

    public void pendingCommandStarted(Account account, String commandTitle) {
    }

    public void pendingCommandCompleted(Account account, String commandTitle) {
    }

    public void pendingCommandsProcessing(Account account) {
    }

    public void pendingCommandsFinished(Account account) {
    }

    public void systemStatusChanged() {
    }

    public void accountSizeChanged(Account account, long oldSize, long newSize) {
    }

    /**
     * Takes a BaseAccount rather than an Account, so an override that needs Account members must
     * check the type and cast.
     */
    public void accountStatusChanged(BaseAccount account, AccountStats stats) {
    }

    public void messageViewFinished() {
    }

    /**
     * Only the check-mail hooks also pass a Context, which an override can use without keeping a
     * reference of its own.
     */
    public void checkMailStarted(Context context, Account account) {
    }

    public void checkMailFinished(Context context, Account account) {
    }

    public void checkMailFailed(Context context, Account account, String reason) {
    }

    public void emptyTrashCompleted(Account account) {
    }

    public void synchronizeMailboxStarted(Account account, String folder) {
    }

    public void synchronizeMailboxHeadersStarted(Account account, String folder) {
    }

    /**
     * completed and total are passed through untouched, so an override that shows a percentage
     * must guard against a total of 0 before dividing.
     */
    public void synchronizeMailboxHeadersProgress(Account account, String folder, int completed, int total) {
    }

    public void synchronizeMailboxHeadersFinished(Account account, String folder, int totalMessagesInMailbox, int numNewMessages) {
    }

    public void synchronizeMailboxProgress(Account account, String folder, int completed, int total) {
    }

    public void synchronizeMailboxNewMessage(Account account, String folder, Message message) {
    }

    public void synchronizeMailboxRemovedMessage(Account account, String folder, Message message) {
    }

    public void synchronizeMailboxFinished(Account account, String folder, int totalMessagesInMailbox, int numNewMessages) {
    }

    public void synchronizeMailboxFailed(Account account, String folder, String message) {
    }

    public void loadAttachmentFinished(Account account, Message message, Part part) {
    }

    public void loadAttachmentFailed(Account account, Message message, Part part, String reason) {
    }

    public void messageUidChanged(Account account, String folder, String oldUid, String newUid) {
    }

    public void messageDeleted(Account account, String folder, Message message) {
    }

    public void remoteSearchStarted(String folder) {
    }

    /**
     * numDone and numTotal reach an override as given, so the same guard against a zero total
     * applies when turning them into a fraction.
     */
    public void remoteSearchAddMessage(String folder, Message message, int numDone, int numTotal) {
    }

    /**
     * extraResults is a List<Message>, so an override can read and modify it freely, unlike the
     * wildcard list in listFolders.
     */
    public void remoteSearchFinished(String folder, int numResults, int maxResults, List<Message> extraResults) {
    }

    public void remoteSearchFailed(String folder, String error) {
    }

    public void listFoldersStarted(Account account) {
    }

    /**
     * The List<? extends Folder> wildcard accepts a list of any Folder subtype, but an override
     * can only read from it; adding anything but null will not compile.
     */
    public void listFolders(Account account, List<? extends Folder> folders) {
    }

    public void listFoldersFinished(Account account) {
    }

    public void listFoldersFailed(Account account, String message) {
    }

    public void listLocalMessagesStarted(Account account, String folder) {
    }

    /**
     * Added messages arrive as LocalMessage, while the update and remove hooks below take the
     * wider Message type and need a cast to reach LocalMessage members.
     */
    public void listLocalMessagesAddMessages(Account account, String folder, List<LocalMessage> messages) {
    }

    public void listLocalMessagesUpdateMessage(Account account, String folder, Message message) {
    }

    public void listLocalMessagesRemoveMessage(Account account, String folder, Message message) {
    }

    public void listLocalMessagesFinished(Account account, String folder) {
    }

    public void listLocalMessagesFailed(Account account, String folder, String message) {
    }

    public void enableProgressIndicator(boolean enable) {
    }

    public void loadMessageForViewStarted(Account account, String folder, String uid) {
    }

    /**
     * The headers and body hooks hand over a Message, and only the finished hook gives a
     * LocalMessage.
     */
    public void loadMessageForViewHeadersAvailable(Account account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewBodyAvailable(Account account, String folder, String uid, Message message) {
    }

    public void loadMessageForViewFinished(Account account, String folder, String uid, LocalMessage message) {
    }

    public void folderStatusChanged(Account account, String folderName, int unreadMessageCount) {
    }

    public void searchStats(AccountStats stats) {
    }
}
