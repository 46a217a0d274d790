/*
 * Listens for folder-list events from the messaging controller and acts only on those for the
 * account held by the enclosing ChooseFolder. It turns that activity's progress indicator on when
 * listing starts and off when it fails or finishes. On listFolders it filters, groups and sorts
 * the folder names, prepends an optional "-NONE-" entry, hides the outbox and one named folder,
 * and shows the inbox under a resource label. It then posts the resulting list with runOnUiThread
 * and preselects the matching position. Each overridden callback first checks the static $change
 * hook and, when it is set, forwards the call there instead; access$super lets that hook reach the
 * superclass implementations by name.
 */
package com.dordalor.mail.activity;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.Part;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.BaseAccount;
import com.dordalor.mail.controller.MessagingListener;
import com.dordalor.mail.mailstore.LocalMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseFolder$4 extends MessagingListener {

    /**
     * Hook shared by all instances: when non-null, every overridden callback hands its call to it
     * as a signature string plus an argument array whose first element is this. Being volatile, a
     * value set on another thread is seen by the next callback.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    /**
     * Enclosing activity whose fields (mAccount, mFolder, mSelectFolder, mHideCurrentFolder,
     * mShowOptionNone, mHeldInbox) every callback reads or writes, so their values at event time
     * decide the outcome.
     */
    public final ChooseFolder this$0;

    /**
     * Stores the enclosing activity; it is never reassigned, so all callbacks of this listener
     * work on the same activity.
     */
    public ChooseFolder$4(ChooseFolder this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void listFoldersStarted(Account account) {
        // Reads $change into a local once, so the null check and the dispatch use the same value
        // even if the field is swapped between them.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("listFoldersStarted.(Lcom/dordalor/mail/Account;)V", new Object[]{this, account});
        } else if (account.equals(this.this$0.mAccount)) {
            // Listing has begun for this account, so the indicator is switched on; both the
            // failure and the finish callback switch it off again.
            ChooseFolder.access$000(this.this$0).progress(true);
        }
    }

    @Override
    public void listFoldersFailed(Account account, String message) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("listFoldersFailed.(Lcom/dordalor/mail/Account;Ljava/lang/String;)V", new Object[]{this, account, message});
        } else if (account.equals(this.this$0.mAccount)) {
            // A failed listing also stops the indicator, so it does not stay on when no folder
            // list arrives.
            ChooseFolder.access$000(this.this$0).progress(false);
        }
    }

    @Override
    public void listFoldersFinished(Account account) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("listFoldersFinished.(Lcom/dordalor/mail/Account;)V", new Object[]{this, account});
        } else if (account.equals(this.this$0.mAccount)) {
            ChooseFolder.access$000(this.this$0).progress(false);
        }
    }

    @Override
    public void listFolders(Account account, List<? extends Folder> list) {
        // Same hook check as in the callbacks above; when the hook is set, none of the list
        // building below runs.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("listFolders.(Lcom/dordalor/mail/Account;Ljava/util/List;)V", new Object[]{this, account, list});
            // Returns right after forwarding so the local implementation never runs alongside the
            // hook.
            return;
        }
        if (account.equals(this.this$0.mAccount)) {
            // Display mode used by the class filter below, read once for the whole loop.
            Account.FolderMode folderMode = ChooseFolder.access$100(this.this$0);
            // Names outside the top group go here; both lists are sorted separately and top-group
            // names are always placed first.
            List<String> newFolders = new ArrayList<>();
            List<String> topFolders = new ArrayList<>();
            for (Folder folder : list) {
                // The raw folder name is what gets compared against mFolder, mSelectFolder and the
                // inbox name throughout.
                String name = folder.getName();
                // Leave out the current folder (or the inbox when it is the current one) if requested
                if (this.this$0.mHideCurrentFolder && (name.equals(this.this$0.mFolder)
                        || (this.this$0.mAccount.getInboxFolderName().equalsIgnoreCase(this.this$0.mFolder)
                        && this.this$0.mAccount.getInboxFolderName().equalsIgnoreCase(name)))) {
                    continue;
                }
                Folder.FolderClass folderClass = folder.getDisplayClass();
                // Class filter: FIRST_CLASS keeps only first-class folders, FIRST_AND_SECOND_CLASS
                // keeps first and second class, NOT_SECOND_CLASS drops only second class, and any
                // other mode keeps every folder.
                if ((folderMode == Account.FolderMode.FIRST_CLASS && folderClass != Folder.FolderClass.FIRST_CLASS)
                        || (folderMode == Account.FolderMode.FIRST_AND_SECOND_CLASS
                        && folderClass != Folder.FolderClass.FIRST_CLASS
                        && folderClass != Folder.FolderClass.SECOND_CLASS)
                        || (folderMode == Account.FolderMode.NOT_SECOND_CLASS && folderClass == Folder.FolderClass.SECOND_CLASS)) {
                    continue;
                }
                // Group membership only decides placement, so a top-group folder is never sorted
                // in among the others.
                if (folder.isInTopGroup()) {
                    topFolders.add(name);
                } else {
                    newFolders.add(name);
                }
            }
            // One comparator instance sorts both groups, so each group follows the same ordering
            // on its own.
            Comparator<String> comparator = new ChooseFolder$4$1(this);
            Collections.sort(topFolders, comparator);
            Collections.sort(newFolders, comparator);
            // Exact capacity for the merged list, for example 3 top-group names plus 5 others plus
            // the none entry gives 9.
            int size = (newFolders.size() + topFolders.size()) + (this.this$0.mShowOptionNone ? 1 : 0);
            List<String> localFolders = new ArrayList<>(size);
            if (this.this$0.mShowOptionNone) {
                // The sentinel is added first, so when shown it takes index 0 and every folder
                // position moves up by one.
                localFolders.add("-NONE-");
            }
            localFolders.addAll(topFolders);
            localFolders.addAll(newFolders);
            // Stays -1 when nothing matches, in which case the selection step after the loop is
            // skipped.
            int selectedFolder = -1;
            // Holds display strings, which can differ from the names in localFolders (the inbox
            // label) and can be shorter (excluded folders), so positions are counted separately
            // instead of using the index in localFolders.
            List<String> folderList = new ArrayList<>();
            // position counts the entries of folderList as they are added, including the "none"
            // entry.
            int position = 0;
            // The finally block posts whatever folderList holds even if the loop throws; the
            // exception then propagates and the selection step is skipped.
            try {
                for (String name : localFolders) {
                    // Inbox matching ignores case, so any casing of the account's inbox name is
                    // treated as the inbox.
                    if (this.this$0.mAccount.getInboxFolderName().equalsIgnoreCase(name)) {
                        // The inbox is shown under a string resource label rather than its folder
                        // name.
                        folderList.add(this.this$0.getString(2131231469));
                        // Keeps the real inbox name, since the visible list only contains the
                        // label.
                        this.this$0.mHeldInbox = name;
                    } else if (!"gosecuredmail-errors".equals(name) && !account.getOutboxFolderName().equals(name)) {
                        folderList.add(name);
                    } else {
                        // A folder left out of the list takes no position and can't be selected.
                        continue;
                    }
                    // A non-null mSelectFolder decides the selection alone; mFolder and the inbox
                    // rule are then not consulted.
                    if (this.this$0.mSelectFolder != null) {
                        if (name.equals(this.this$0.mSelectFolder)) {
                            // Plain assignment, so if more than one entry matches, the last one
                            // wins.
                            selectedFolder = position;
                        }
                    } else if (name.equals(this.this$0.mFolder)) {
                        // With no explicit selection, the current folder is preselected on an
                        // exact name match.
                        selectedFolder = position;
                    } else if (this.this$0.mAccount.getInboxFolderName().equalsIgnoreCase(this.this$0.mFolder)
                            && this.this$0.mAccount.getInboxFolderName().equalsIgnoreCase(name)) {
                        selectedFolder = position;
                    }
                    // Example: localFolders ["-NONE-", "INBOX", "Archive"], inbox name "INBOX",
                    // mFolder "Archive", mSelectFolder null. The entries take positions 0, 1 (as
                    // the label) and 2, so selectedFolder becomes 2. A skipped outbox between them
                    // would not advance the count.
                    position++;
                }
            } finally {
                // Hands folderList to ChooseFolder$4$2 on the UI thread; the list is built fully
                // before this runs, except when the loop threw.
                this.this$0.runOnUiThread(new ChooseFolder$4$2(this, folderList));
            }
            if (selectedFolder != -1) {
                // The index refers to folderList positions, the same numbering as the list posted
                // just before.
                ChooseFolder.access$000(this.this$0).setSelectedFolder(selectedFolder);
            }
        }
    }

    /**
     * Lets the hook call superclass versions of this listener's methods: s names the method and os
     * carries its arguments. Numeric arguments are unboxed through Number, so any boxed numeric
     * type is accepted, and results other than toString, getClass, hashCode, equals and clone come
     * back as null.
     */
    public static Object access$super(ChooseFolder$4 o, String s, Object... os) {
        try {
            Object result;
            // Only the hash of s picks the case; s itself is not compared with a full name.
            switch (s.hashCode()) {
                case -2134568321:
                    // The Boolean argument is auto-unboxed, so a null there throws
                    // NullPointerException, which is rethrown unchanged.
                    o.super$setPushActive((Account) os[0], (String) os[1], (Boolean) os[2]);
                    result = null;
                    break;
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -2090710559:
                    o.super$remoteSearchServerQueryComplete((String) os[0], ((Number) os[1]).intValue(),
                            ((Number) os[2]).intValue());
                    result = null;
                    break;
                case -2042621074:
                    o.super$loadMessageForViewFailed((Account) os[0], (String) os[1], (String) os[2], (Throwable) os[3]);
                    result = null;
                    break;
                case -2028517828:
                    o.super$synchronizeMailboxAddOrUpdateMessage((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case -2001075761:
                    o.super$sendPendingMessagesStarted((Account) os[0]);
                    result = null;
                    break;
                case -1985015375:
                    o.super$controllerCommandCompleted((Boolean) os[0]);
                    result = null;
                    break;
                case -1847116310:
                    o.super$pendingCommandCompleted((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case -1756509318:
                    o.super$systemStatusChanged();
                    result = null;
                    break;
                case -1686526737:
                    o.super$accountSizeChanged((Account) os[0], ((Number) os[1]).longValue(),
                            ((Number) os[2]).longValue());
                    result = null;
                    break;
                case -1596995168:
                    o.super$pendingCommandStarted((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case -1567108763:
                    o.super$messageViewFinished();
                    result = null;
                    break;
                case -1559457934:
                    o.super$checkMailFinished((Context) os[0], (Account) os[1]);
                    result = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1541159479:
                    o.super$emptyTrashCompleted((Account) os[0]);
                    result = null;
                    break;
                case -1471909753:
                    o.super$synchronizeMailboxHeadersFinished((Account) os[0], (String) os[1],
                            ((Number) os[2]).intValue(), ((Number) os[3]).intValue());
                    result = null;
                    break;
                case -1367938436:
                    o.super$loadAttachmentFinished((Account) os[0], (Message) os[1], (Part) os[2]);
                    result = null;
                    break;
                case -1319639118:
                    o.super$messageUidChanged((Account) os[0], (String) os[1], (String) os[2], (String) os[3]);
                    result = null;
                    break;
                case -1308952848:
                    o.super$messageDeleted((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -925640254:
                    o.super$remoteSearchFinished((String) os[0], ((Number) os[1]).intValue(),
                            ((Number) os[2]).intValue(), (List) os[3]);
                    result = null;
                    break;
                case -915475357:
                    o.super$listFoldersStarted((Account) os[0]);
                    result = null;
                    break;
                case -903351784:
                    o.super$listLocalMessagesAddMessages((Account) os[0], (String) os[1], (List) os[2]);
                    result = null;
                    break;
                case -834426551:
                    o.super$synchronizeMailboxRemovedMessage((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case -819811474:
                    o.super$enableProgressIndicator((Boolean) os[0]);
                    result = null;
                    break;
                case -765440741:
                    o.super$listLocalMessagesStarted((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case -703979792:
                    o.super$remoteSearchAddMessage((String) os[0], (Message) os[1], ((Number) os[2]).intValue(),
                            ((Number) os[3]).intValue());
                    result = null;
                    break;
                case -672642509:
                    o.super$listLocalMessagesFailed((Account) os[0], (String) os[1], (String) os[2]);
                    result = null;
                    break;
                case -462947996:
                    o.super$remoteSearchStarted((String) os[0]);
                    result = null;
                    break;
                case -433760634:
                    o.super$remoteSearchFailed((String) os[0], (String) os[1]);
                    result = null;
                    break;
                case -387171167:
                    o.super$sendPendingMessagesFailed((Account) os[0]);
                    result = null;
                    break;
                case -315687855:
                    o.super$checkMailFailed((Context) os[0], (Account) os[1], (String) os[2]);
                    result = null;
                    break;
                case -212755774:
                    o.super$synchronizeMailboxHeadersProgress((Account) os[0], (String) os[1],
                            ((Number) os[2]).intValue(), ((Number) os[3]).intValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 344838659:
                    o.super$listLocalMessagesUpdateMessage((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case 410440194:
                    o.super$listFoldersFinished((Account) os[0]);
                    result = null;
                    break;
                case 416379177:
                    o.super$synchronizeMailboxFinished((Account) os[0], (String) os[1], ((Number) os[2]).intValue(),
                            ((Number) os[3]).intValue());
                    result = null;
                    break;
                case 430066464:
                    o.super$accountStatusChanged((BaseAccount) os[0], (AccountStats) os[1]);
                    result = null;
                    break;
                case 430303255:
                    o.super$listFoldersFailed((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case 596971536:
                    o.super$synchronizeMailboxStarted((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case 625939294:
                    o.super$listLocalMessagesFinished((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case 807107954:
                    o.super$synchronizeMailboxHeadersStarted((Account) os[0], (String) os[1]);
                    result = null;
                    break;
                case 899768305:
                    o.super$loadMessageForViewStarted((Account) os[0], (String) os[1], (String) os[2]);
                    result = null;
                    break;
                case 932485721:
                    o.super$sendPendingMessagesCompleted((Account) os[0]);
                    result = null;
                    break;
                case 1089905256:
                    o.super$listLocalMessagesRemoveMessage((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case 1110257630:
                    o.super$synchronizeMailboxFailed((Account) os[0], (String) os[1], (String) os[2]);
                    result = null;
                    break;
                case 1287446522:
                    o.super$pendingCommandsFinished((Account) os[0]);
                    result = null;
                    break;
                case 1307105377:
                    o.super$checkMailStarted((Context) os[0], (Account) os[1]);
                    result = null;
                    break;
                case 1364613473:
                    o.super$listFolders((Account) os[0], (List) os[1]);
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    // Primitive results are boxed so every case can return through the single
                    // Object result.
                    result = new Integer(hashCode);
                    break;
                }
                case 1432020386:
                    o.super$loadMessageForViewBodyAvailable((Account) os[0], (String) os[1], (String) os[2],
                            (Message) os[3]);
                    result = null;
                    break;
                case 1659592516:
                    o.super$loadMessageForViewFinished((Account) os[0], (String) os[1], (String) os[2],
                            (LocalMessage) os[3]);
                    result = null;
                    break;
                case 1675533156:
                    o.super$synchronizeMailboxProgress((Account) os[0], (String) os[1], ((Number) os[2]).intValue(),
                            ((Number) os[3]).intValue());
                    result = null;
                    break;
                case 1777495771:
                    o.super$pendingCommandsProcessing((Account) os[0]);
                    result = null;
                    break;
                case 1809924600:
                    o.super$loadMessageForViewHeadersAvailable((Account) os[0], (String) os[1], (String) os[2],
                            (Message) os[3]);
                    result = null;
                    break;
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 1821851483:
                    o.super$loadAttachmentFailed((Account) os[0], (Message) os[1], (Part) os[2], (String) os[3]);
                    result = null;
                    break;
                case 1916920329:
                    o.super$synchronizeMailboxNewMessage((Account) os[0], (String) os[1], (Message) os[2]);
                    result = null;
                    break;
                case 1973751196:
                    o.super$folderStatusChanged((Account) os[0], (String) os[1], ((Number) os[2]).intValue());
                    result = null;
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                case 2047424177:
                    o.super$searchStats((AccountStats) os[0]);
                    result = null;
                    break;
                default:
                    // An unmatched name fails with an exception that reports the string, its hash
                    // and this class's path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/ChooseFolder$4"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable from a super call, checked ones included, leaves unchanged through
            // rethrow$, so the hook sees the original exception type.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow$(...)" so the
        // compiler accepts the enclosing method's exits.
        throw (T) thrown;
    }

    private void super$setPushActive(Account p0, String p1, boolean p2) {
        // These super$ helpers run the MessagingListener version directly, bypassing this class's
        // overrides, which is what access$super needs.
        super.setPushActive(p0, p1, p2);
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$remoteSearchServerQueryComplete(String p0, int p1, int p2) {
        super.remoteSearchServerQueryComplete(p0, p1, p2);
    }

    private void super$loadMessageForViewFailed(Account p0, String p1, String p2, Throwable p3) {
        super.loadMessageForViewFailed(p0, p1, p2, p3);
    }

    private void super$synchronizeMailboxAddOrUpdateMessage(Account p0, String p1, Message p2) {
        super.synchronizeMailboxAddOrUpdateMessage(p0, p1, p2);
    }

    private void super$sendPendingMessagesStarted(Account p0) {
        super.sendPendingMessagesStarted(p0);
    }

    private void super$controllerCommandCompleted(boolean p0) {
        super.controllerCommandCompleted(p0);
    }

    private void super$pendingCommandCompleted(Account p0, String p1) {
        super.pendingCommandCompleted(p0, p1);
    }

    private void super$systemStatusChanged() {
        super.systemStatusChanged();
    }

    private void super$accountSizeChanged(Account p0, long p1, long p2) {
        super.accountSizeChanged(p0, p1, p2);
    }

    private void super$pendingCommandStarted(Account p0, String p1) {
        super.pendingCommandStarted(p0, p1);
    }

    private void super$messageViewFinished() {
        super.messageViewFinished();
    }

    private void super$checkMailFinished(Context p0, Account p1) {
        super.checkMailFinished(p0, p1);
    }

    /**
     * Declared to throw Throwable because finalize does; access$super passes such throwables on
     * through rethrow$.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$emptyTrashCompleted(Account p0) {
        super.emptyTrashCompleted(p0);
    }

    private void super$synchronizeMailboxHeadersFinished(Account p0, String p1, int p2, int p3) {
        super.synchronizeMailboxHeadersFinished(p0, p1, p2, p3);
    }

    private void super$loadAttachmentFinished(Account p0, Message p1, Part p2) {
        super.loadAttachmentFinished(p0, p1, p2);
    }

    private void super$messageUidChanged(Account p0, String p1, String p2, String p3) {
        super.messageUidChanged(p0, p1, p2, p3);
    }

    private void super$messageDeleted(Account p0, String p1, Message p2) {
        super.messageDeleted(p0, p1, p2);
    }

    private void super$wait(long p0) throws InterruptedException {
        // Object.wait needs this object's monitor to be held, otherwise it throws
        // IllegalMonitorStateException, which access$super rethrows.
        super.wait(p0);
    }

    private void super$remoteSearchFinished(String p0, int p1, int p2, List p3) {
        super.remoteSearchFinished(p0, p1, p2, p3);
    }

    private void super$listFoldersStarted(Account p0) {
        // Reaches MessagingListener's listFoldersStarted, not the progress-showing override above.
        super.listFoldersStarted(p0);
    }

    private void super$listLocalMessagesAddMessages(Account p0, String p1, List p2) {
        super.listLocalMessagesAddMessages(p0, p1, p2);
    }

    private void super$synchronizeMailboxRemovedMessage(Account p0, String p1, Message p2) {
        super.synchronizeMailboxRemovedMessage(p0, p1, p2);
    }

    private void super$enableProgressIndicator(boolean p0) {
        super.enableProgressIndicator(p0);
    }

    private void super$listLocalMessagesStarted(Account p0, String p1) {
        super.listLocalMessagesStarted(p0, p1);
    }

    private void super$remoteSearchAddMessage(String p0, Message p1, int p2, int p3) {
        super.remoteSearchAddMessage(p0, p1, p2, p3);
    }

    private void super$listLocalMessagesFailed(Account p0, String p1, String p2) {
        super.listLocalMessagesFailed(p0, p1, p2);
    }

    private void super$remoteSearchStarted(String p0) {
        super.remoteSearchStarted(p0);
    }

    private void super$remoteSearchFailed(String p0, String p1) {
        super.remoteSearchFailed(p0, p1);
    }

    private void super$sendPendingMessagesFailed(Account p0) {
        super.sendPendingMessagesFailed(p0);
    }

    private void super$checkMailFailed(Context p0, Account p1, String p2) {
        super.checkMailFailed(p0, p1, p2);
    }

    private void super$synchronizeMailboxHeadersProgress(Account p0, String p1, int p2, int p3) {
        super.synchronizeMailboxHeadersProgress(p0, p1, p2, p3);
    }

    private Class super$getClass() {
        // Returns the runtime class, which is ChooseFolder$4 for instances of this class.
        return super.getClass();
    }

    private void super$listLocalMessagesUpdateMessage(Account p0, String p1, Message p2) {
        super.listLocalMessagesUpdateMessage(p0, p1, p2);
    }

    private void super$listFoldersFinished(Account p0) {
        // Reaches the superclass listFoldersFinished, so the indicator of the enclosing activity
        // is not touched through this path.
        super.listFoldersFinished(p0);
    }

    private void super$synchronizeMailboxFinished(Account p0, String p1, int p2, int p3) {
        super.synchronizeMailboxFinished(p0, p1, p2, p3);
    }

    private void super$accountStatusChanged(BaseAccount p0, AccountStats p1) {
        super.accountStatusChanged(p0, p1);
    }

    private void super$listFoldersFailed(Account p0, String p1) {
        super.listFoldersFailed(p0, p1);
    }

    private void super$synchronizeMailboxStarted(Account p0, String p1) {
        super.synchronizeMailboxStarted(p0, p1);
    }

    private void super$listLocalMessagesFinished(Account p0, String p1) {
        super.listLocalMessagesFinished(p0, p1);
    }

    private void super$synchronizeMailboxHeadersStarted(Account p0, String p1) {
        super.synchronizeMailboxHeadersStarted(p0, p1);
    }

    private void super$loadMessageForViewStarted(Account p0, String p1, String p2) {
        super.loadMessageForViewStarted(p0, p1, p2);
    }

    private void super$sendPendingMessagesCompleted(Account p0) {
        super.sendPendingMessagesCompleted(p0);
    }

    private void super$listLocalMessagesRemoveMessage(Account p0, String p1, Message p2) {
        super.listLocalMessagesRemoveMessage(p0, p1, p2);
    }

    private void super$synchronizeMailboxFailed(Account p0, String p1, String p2) {
        super.synchronizeMailboxFailed(p0, p1, p2);
    }

    private void super$pendingCommandsFinished(Account p0) {
        super.pendingCommandsFinished(p0);
    }

    private void super$checkMailStarted(Context p0, Account p1) {
        super.checkMailStarted(p0, p1);
    }

    private void super$listFolders(Account p0, List p1) {
        // Calls MessagingListener's listFolders, so none of the filtering, sorting or posting of
        // the override runs through this path.
        super.listFolders(p0, p1);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$loadMessageForViewBodyAvailable(Account p0, String p1, String p2, Message p3) {
        super.loadMessageForViewBodyAvailable(p0, p1, p2, p3);
    }

    private void super$loadMessageForViewFinished(Account p0, String p1, String p2, LocalMessage p3) {
        super.loadMessageForViewFinished(p0, p1, p2, p3);
    }

    private void super$synchronizeMailboxProgress(Account p0, String p1, int p2, int p3) {
        super.synchronizeMailboxProgress(p0, p1, p2, p3);
    }

    private void super$pendingCommandsProcessing(Account p0) {
        super.pendingCommandsProcessing(p0);
    }

    private void super$loadMessageForViewHeadersAvailable(Account p0, String p1, String p2, Message p3) {
        super.loadMessageForViewHeadersAvailable(p0, p1, p2, p3);
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private void super$loadAttachmentFailed(Account p0, Message p1, Part p2, String p3) {
        super.loadAttachmentFailed(p0, p1, p2, p3);
    }

    private void super$synchronizeMailboxNewMessage(Account p0, String p1, Message p2) {
        super.synchronizeMailboxNewMessage(p0, p1, p2);
    }

    private void super$folderStatusChanged(Account p0, String p1, int p2) {
        super.folderStatusChanged(p0, p1, p2);
    }

    private Object super$clone() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException for a class that does not implement
        // Cloneable; access$super lets that checked exception through unwrapped.
        return super.clone();
    }

    private void super$searchStats(AccountStats p0) {
        // Last of the superclass bridges; access$super reaches it when s hashes to its case.
        super.searchStats(p0);
    }
}
