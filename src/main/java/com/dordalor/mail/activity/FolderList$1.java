/*
 * Releases a wake lock when mailbox synchronization for one account ends, on either the finished
 * or the failed callback, and ignores those callbacks for any other account. Every entry point
 * first reads the static $change. When a patch object is installed there, the call goes to its
 * _access$dispatch with a method signature string and the arguments boxed into an Object[], and
 * the local body does not run. Construction goes through the public constructor, which asks the
 * patch for arguments before the private constructor sets the two final fields and then lets the
 * patch run its own constructor body. access$super and the super$ wrappers give a patch a way back
 * into the MessagingListener implementations, which it cannot reach with super from outside this
 * class.
 */
package com.dordalor.mail.activity;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.Part;
import com.melletix.k9.mail.power.TracingPowerManager;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.BaseAccount;
import com.dordalor.mail.controller.MessagingListener;
import com.dordalor.mail.mailstore.LocalMessage;

import java.util.List;

/**
 * Overrides only synchronizeMailboxFinished and synchronizeMailboxFailed, so every other
 * MessagingListener callback keeps the superclass behavior when called on an instance.
 */
public class FolderList$1 extends MessagingListener {
    /**
     * Null when no patch is installed; any other value takes over every method here that checks
     * it. Because it is volatile, a patch stored by another thread is seen by the next call, and
     * each method copies it into a local once so the null check and the dispatch use the same
     * object.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

    // Field names are looked up by name by the Instant Run patch classes.
    public final FolderList this$0;
    /**
     * Released by the two synchronization callbacks only when their account matches; for any other
     * account it stays held, so a matching finished or failed call is what lets it go.
     */
    public final TracingPowerManager.TracingWakeLock val$wakeLock;


    /**
     * Java requires this(...) to be the first statement, so the static dispatchInitArgs is the
     * only way to consult the patch before super() runs; its result, null or an array, is passed
     * on together with the caller's original arguments.
     */
    public FolderList$1(FolderList folderList, TracingPowerManager.TracingWakeLock wakeLock) {
        this(dispatchInitArgs(folderList, wakeLock), folderList, wakeLock);
    }

    // Lets a loaded patch prepare the constructor arguments; null when no patch is loaded.
    private static Object[] dispatchInitArgs(FolderList folderList, TracingPowerManager.TracingWakeLock wakeLock) {
        IncrementalChange change = $change;
        if (change == null) {
            return null;
        }
        // The argument array ends with a new empty Object[]. The returned array is read by the
        // private constructor: index 0 must hold an Object[], index 1 a signature String and, when
        // that signature selects this class, indices 2 and 3 the FolderList and wake lock to use
        // instead.
        return (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$1;Lcom/dordalor/mail/activity/FolderList;Lcom/melletix/k9/mail/power/TracingPowerManager$TracingWakeLock;[Ljava/lang/Object;)Ljava/lang/Object;",
                new Object[]{null, folderList, wakeLock, new Object[0]});
    }

    /**
     * super() runs with no arguments on every path; the patch array only decides which values go
     * into the final fields and whether the patch's constructor body runs afterwards.
     */
    private FolderList$1(Object[] initArgs, FolderList folderList, TracingPowerManager.TracingWakeLock wakeLock) {
        super();
        // With no patch initArgs is null and the caller's arguments are kept; with a patch, only
        // the signature that selects this class swaps in indices 2 and 3, and an unknown signature
        // throws before any field is set.
        if (initArgs != null && targetsOwnConstructor(initArgs)) {
            folderList = (FolderList) initArgs[2];
            wakeLock = (TracingPowerManager.TracingWakeLock) initArgs[3];
        }
        // Both fields are final and are assigned exactly once, here, before the patch body is
        // dispatched, so that body sees both already set.
        this.this$0 = folderList;
        this.val$wakeLock = wakeLock;
        if (initArgs != null) {
            // Slot 0 of the patch's array receives the new instance, and that same array is the
            // argument list for the init$body dispatch.
            Object[] locals = (Object[]) initArgs[0];
            locals[0] = this;
            IncrementalChange change = $change;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$1;Lcom/dordalor/mail/activity/FolderList;Lcom/melletix/k9/mail/power/TracingPowerManager$TracingWakeLock;[Ljava/lang/Object;)V",
                    locals);
        }
    }

    // Tells whether the patch asked for the superclass constructor or this class's own one.
    private static boolean targetsOwnConstructor(Object[] initArgs) {
        // Index 1 must be a String; any other type throws ClassCastException out of the
        // constructor.
        String signature = (String) initArgs[1];
        // Only the hashCode of the signature is compared, so adding a case needs the hashCode of
        // the exact signature string.
        switch (signature.hashCode()) {
            // This value keeps the caller's own FolderList and wake lock; the other known value
            // makes the caller take them from indices 2 and 3 of the array.
            case -1900441044:
                return false;
            case -598578648:
                return true;
            // rethrow$ never returns; the leading throw only lets the compiler see that this
            // branch ends. The message carries the signature, its hash and this class's name.
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/FolderList$1")));
        }
    }

    /**
     * With no patch, releases the wake lock only when account equals the account
     * FolderList.access$500 returns for this$0. account has equals called on it, so a null account
     * throws NullPointerException. With a patch installed the lock is not touched here; the patch
     * decides.
     */
    @Override
    public void synchronizeMailboxFinished(Account account, String folder,
                                           int totalMessagesInMailbox, int numNewMessages) {
        IncrementalChange change = $change;
        if (change != null) {
            // The two counts are boxed with new Integer because the arguments travel as an
            // Object[]; this comes first so the patch knows which instance it acts on.
            change._access$dispatch("synchronizeMailboxFinished.(Lcom/dordalor/mail/Account;Ljava/lang/String;II)V",
                    new Object[]{this, account, folder, new Integer(totalMessagesInMailbox),
                    new Integer(numNewMessages)});
        } else if (account.equals(FolderList.access$500(this$0))) {
            // Nothing else runs on this path, so the MessagingListener version of this callback is
            // not called; the folder and both counts are used only by a patch.
            val$wakeLock.release();
        }
    }

    /**
     * Same account test and release as on success, so the lock is let go whether synchronization
     * for that account ends well or not. A null account throws NullPointerException here too.
     */
    @Override
    public void synchronizeMailboxFailed(Account account, String folder, String message) {
        IncrementalChange change = $change;
        if (change != null) {
            // All arguments are already references, so no boxing is needed before the dispatch.
            change._access$dispatch("synchronizeMailboxFailed.(Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;)V",
                    new Object[]{this, account, folder, message});
        } else if (account.equals(FolderList.access$500(this$0))) {
            val$wakeLock.release();
        }
    }

    // Forwards a call from a patch to the superclass implementation named by its signature.
    public static Object access$super(FolderList$1 instance, String methodSignature, Object... args) {
        // Every case and the default throw sit inside this try, so anything raised while
        // forwarding, checked or not, leaves through rethrow$ unchanged.
        try {
            Object result;
            // Each case casts the elements of args, in order, to the parameter types of one
            // superclass method; a wrong type or a short array throws ClassCastException or
            // ArrayIndexOutOfBoundsException, which the catch passes on.
            switch (methodSignature.hashCode()) {
                // The Boolean is auto-unboxed into the boolean parameter, so args[2] must be a
                // non-null Boolean or NullPointerException is thrown.
                case -2134568321:
                    instance.super$setPushActive((Account) args[0], (String) args[1], (Boolean) args[2]);
                    result = null;
                    break;
                // Methods that return a value store it in result; the void ones set result to
                // null.
                case -2128160755:
                    result = instance.super$toString();
                    break;
                // Numbers arrive boxed; intValue() accepts any Number subclass, so an Integer or a
                // Long both work, but a Long outside int range wraps, for example 4294967297L
                // gives 1.
                case -2090710559:
                    instance.super$remoteSearchServerQueryComplete((String) args[0], ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue());
                    result = null;
                    break;
                case -2042621074:
                    instance.super$loadMessageForViewFailed((Account) args[0], (String) args[1], (String) args[2], (Throwable) args[3]);
                    result = null;
                    break;
                case -2028517828:
                    instance.super$synchronizeMailboxAddOrUpdateMessage((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                case -2001075761:
                    instance.super$sendPendingMessagesStarted((Account) args[0]);
                    result = null;
                    break;
                case -1985015375:
                    instance.super$controllerCommandCompleted((Boolean) args[0]);
                    result = null;
                    break;
                case -1847116310:
                    instance.super$pendingCommandCompleted((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case -1756509318:
                    instance.super$systemStatusChanged();
                    result = null;
                    break;
                // longValue() matches the two long parameters of accountSizeChanged, so sizes
                // beyond int range survive the trip.
                case -1686526737:
                    instance.super$accountSizeChanged((Account) args[0], ((Number) args[1]).longValue(),
                            ((Number) args[2]).longValue());
                    result = null;
                    break;
                case -1596995168:
                    instance.super$pendingCommandStarted((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case -1567108763:
                    instance.super$messageViewFinished();
                    result = null;
                    break;
                case -1559457934:
                    instance.super$checkMailFinished((Context) args[0], (Account) args[1]);
                    result = null;
                    break;
                // finalize comes from Object through MessagingListener; the Throwable it may
                // declare passes through the catch.
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1541159479:
                    instance.super$emptyTrashCompleted((Account) args[0]);
                    result = null;
                    break;
                case -1471909753:
                    instance.super$synchronizeMailboxHeadersFinished((Account) args[0], (String) args[1],
                            ((Number) args[2]).intValue(), ((Number) args[3]).intValue());
                    result = null;
                    break;
                case -1367938436:
                    instance.super$loadAttachmentFinished((Account) args[0], (Message) args[1], (Part) args[2]);
                    result = null;
                    break;
                case -1319639118:
                    instance.super$messageUidChanged((Account) args[0], (String) args[1], (String) args[2], (String) args[3]);
                    result = null;
                    break;
                case -1308952848:
                    instance.super$messageDeleted((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                // Object.wait throws IllegalMonitorStateException unless the calling thread holds
                // this instance's monitor, and InterruptedException if interrupted; both leave
                // through the catch.
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -925640254:
                    instance.super$remoteSearchFinished((String) args[0], ((Number) args[1]).intValue(),
                            ((Number) args[2]).intValue(), (List) args[3]);
                    result = null;
                    break;
                case -915475357:
                    instance.super$listFoldersStarted((Account) args[0]);
                    result = null;
                    break;
                case -903351784:
                    instance.super$listLocalMessagesAddMessages((Account) args[0], (String) args[1], (List) args[2]);
                    result = null;
                    break;
                case -834426551:
                    instance.super$synchronizeMailboxRemovedMessage((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                case -819811474:
                    instance.super$enableProgressIndicator((Boolean) args[0]);
                    result = null;
                    break;
                case -765440741:
                    instance.super$listLocalMessagesStarted((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case -703979792:
                    instance.super$remoteSearchAddMessage((String) args[0], (Message) args[1], ((Number) args[2]).intValue(),
                            ((Number) args[3]).intValue());
                    result = null;
                    break;
                case -672642509:
                    instance.super$listLocalMessagesFailed((Account) args[0], (String) args[1], (String) args[2]);
                    result = null;
                    break;
                case -462947996:
                    instance.super$remoteSearchStarted((String) args[0]);
                    result = null;
                    break;
                case -433760634:
                    instance.super$remoteSearchFailed((String) args[0], (String) args[1]);
                    result = null;
                    break;
                case -387171167:
                    instance.super$sendPendingMessagesFailed((Account) args[0]);
                    result = null;
                    break;
                case -315687855:
                    instance.super$checkMailFailed((Context) args[0], (Account) args[1], (String) args[2]);
                    result = null;
                    break;
                case -212755774:
                    instance.super$synchronizeMailboxHeadersProgress((Account) args[0], (String) args[1],
                            ((Number) args[2]).intValue(), ((Number) args[3]).intValue());
                    result = null;
                    break;
                // getClass is final in Object, so this yields the same Class as
                // instance.getClass().
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 344838659:
                    instance.super$listLocalMessagesUpdateMessage((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                case 410440194:
                    instance.super$listFoldersFinished((Account) args[0]);
                    result = null;
                    break;
                // Reaches the MessagingListener version, not the override above, so a patch can
                // run the superclass behavior without re-entering this class's account check and
                // wake lock release.
                case 416379177:
                    instance.super$synchronizeMailboxFinished((Account) args[0], (String) args[1], ((Number) args[2]).intValue(),
                            ((Number) args[3]).intValue());
                    result = null;
                    break;
                case 430066464:
                    instance.super$accountStatusChanged((BaseAccount) args[0], (AccountStats) args[1]);
                    result = null;
                    break;
                case 430303255:
                    instance.super$listFoldersFailed((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case 596971536:
                    instance.super$synchronizeMailboxStarted((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case 625939294:
                    instance.super$listLocalMessagesFinished((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case 807107954:
                    instance.super$synchronizeMailboxHeadersStarted((Account) args[0], (String) args[1]);
                    result = null;
                    break;
                case 899768305:
                    instance.super$loadMessageForViewStarted((Account) args[0], (String) args[1], (String) args[2]);
                    result = null;
                    break;
                case 932485721:
                    instance.super$sendPendingMessagesCompleted((Account) args[0]);
                    result = null;
                    break;
                case 1089905256:
                    instance.super$listLocalMessagesRemoveMessage((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                // Likewise bypasses the failed-callback override above and runs only the
                // MessagingListener version.
                case 1110257630:
                    instance.super$synchronizeMailboxFailed((Account) args[0], (String) args[1], (String) args[2]);
                    result = null;
                    break;
                case 1287446522:
                    instance.super$pendingCommandsFinished((Account) args[0]);
                    result = null;
                    break;
                case 1307105377:
                    instance.super$checkMailStarted((Context) args[0], (Account) args[1]);
                    result = null;
                    break;
                case 1364613473:
                    instance.super$listFolders((Account) args[0], (List) args[1]);
                    result = null;
                    break;
                // The int from hashCode is boxed so it fits the Object result; the braces keep the
                // local confined to this case.
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1432020386:
                    instance.super$loadMessageForViewBodyAvailable((Account) args[0], (String) args[1], (String) args[2],
                            (Message) args[3]);
                    result = null;
                    break;
                case 1659592516:
                    instance.super$loadMessageForViewFinished((Account) args[0], (String) args[1], (String) args[2],
                            (LocalMessage) args[3]);
                    result = null;
                    break;
                case 1675533156:
                    instance.super$synchronizeMailboxProgress((Account) args[0], (String) args[1], ((Number) args[2]).intValue(),
                            ((Number) args[3]).intValue());
                    result = null;
                    break;
                case 1777495771:
                    instance.super$pendingCommandsProcessing((Account) args[0]);
                    result = null;
                    break;
                case 1809924600:
                    instance.super$loadMessageForViewHeadersAvailable((Account) args[0], (String) args[1], (String) args[2],
                            (Message) args[3]);
                    result = null;
                    break;
                // The boolean from equals is boxed into a Boolean for the Object result; args[0]
                // may be any object, including null.
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 1821851483:
                    instance.super$loadAttachmentFailed((Account) args[0], (Message) args[1], (Part) args[2], (String) args[3]);
                    result = null;
                    break;
                case 1916920329:
                    instance.super$synchronizeMailboxNewMessage((Account) args[0], (String) args[1], (Message) args[2]);
                    result = null;
                    break;
                case 1973751196:
                    instance.super$folderStatusChanged((Account) args[0], (String) args[1], ((Number) args[2]).intValue());
                    result = null;
                    break;
                // The clone is returned as is; a CloneNotSupportedException from the superclass
                // leaves through the catch.
                case 2025021518:
                    result = instance.super$clone();
                    break;
                case 2047424177:
                    instance.super$searchStats((AccountStats) args[0]);
                    result = null;
                    break;
                // Unknown signatures end here; the exception is thrown inside the try and comes
                // out of the catch unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/mail/activity/FolderList$1"));
            }
            // Null for each void method, otherwise the boxed or plain value from the superclass
            // call.
            return result;
        } catch (Throwable thrown) {
            // Catching Throwable covers Errors and checked exceptions alike, so the patch sees
            // exactly what the superclass method threw.
            throw rethrow$(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throwable is thrown as its
        // real type even when it is checked and undeclared; the RuntimeException return type is
        // never produced and only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ method calls the MessagingListener version of one callback with the same
     * arguments; they are private and called only from access$super, one per case.
     */
    private void super$setPushActive(Account account, String folderName, boolean enabled) {
        super.setPushActive(account, folderName, enabled);
    }

    /**
     * Gives the superclass toString, whatever MessagingListener resolves it to.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$remoteSearchServerQueryComplete(String folderName, int numResults, int maxResults) {
        super.remoteSearchServerQueryComplete(folderName, numResults, maxResults);
    }

    private void super$loadMessageForViewFailed(Account account, String folder, String uid, Throwable t) {
        super.loadMessageForViewFailed(account, folder, uid, t);
    }

    private void super$synchronizeMailboxAddOrUpdateMessage(Account account, String folder, Message message) {
        super.synchronizeMailboxAddOrUpdateMessage(account, folder, message);
    }

    private void super$sendPendingMessagesStarted(Account account) {
        super.sendPendingMessagesStarted(account);
    }

    /**
     * Receives the flag unboxed from the Boolean in args[0] by access$super.
     */
    private void super$controllerCommandCompleted(boolean moreCommandsToRun) {
        super.controllerCommandCompleted(moreCommandsToRun);
    }

    private void super$pendingCommandCompleted(Account account, String commandTitle) {
        super.pendingCommandCompleted(account, commandTitle);
    }

    private void super$systemStatusChanged() {
        super.systemStatusChanged();
    }

    private void super$accountSizeChanged(Account account, long oldSize, long newSize) {
        super.accountSizeChanged(account, oldSize, newSize);
    }

    private void super$pendingCommandStarted(Account account, String commandTitle) {
        super.pendingCommandStarted(account, commandTitle);
    }

    private void super$messageViewFinished() {
        super.messageViewFinished();
    }

    private void super$checkMailFinished(Context context, Account account) {
        super.checkMailFinished(context, account);
    }

    /**
     * Declares Throwable because finalize does; access$super's catch passes it on.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$emptyTrashCompleted(Account account) {
        super.emptyTrashCompleted(account);
    }

    private void super$synchronizeMailboxHeadersFinished(Account account, String folder, int totalMessagesInMailbox, int numNewMessages) {
        super.synchronizeMailboxHeadersFinished(account, folder, totalMessagesInMailbox, numNewMessages);
    }

    private void super$loadAttachmentFinished(Account account, Message message, Part part) {
        super.loadAttachmentFinished(account, message, part);
    }

    private void super$messageUidChanged(Account account, String folder, String oldUid, String newUid) {
        super.messageUidChanged(account, folder, oldUid, newUid);
    }

    private void super$messageDeleted(Account account, String folder, Message message) {
        super.messageDeleted(account, folder, message);
    }

    /**
     * Declares InterruptedException as Object.wait does; the caller must hold this instance's
     * monitor.
     */
    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$remoteSearchFinished(String folder, int numResults, int maxResults, List extraResults) {
        super.remoteSearchFinished(folder, numResults, maxResults, extraResults);
    }

    private void super$listFoldersStarted(Account account) {
        super.listFoldersStarted(account);
    }

    private void super$listLocalMessagesAddMessages(Account account, String folder, List messages) {
        super.listLocalMessagesAddMessages(account, folder, messages);
    }

    private void super$synchronizeMailboxRemovedMessage(Account account, String folder, Message message) {
        super.synchronizeMailboxRemovedMessage(account, folder, message);
    }

    /**
     * Receives the flag unboxed from the Boolean in args[0], so a null there fails before this
     * runs.
     */
    private void super$enableProgressIndicator(boolean enable) {
        super.enableProgressIndicator(enable);
    }

    private void super$listLocalMessagesStarted(Account account, String folder) {
        super.listLocalMessagesStarted(account, folder);
    }

    private void super$remoteSearchAddMessage(String folder, Message message, int numDone, int numTotal) {
        super.remoteSearchAddMessage(folder, message, numDone, numTotal);
    }

    private void super$listLocalMessagesFailed(Account account, String folder, String message) {
        super.listLocalMessagesFailed(account, folder, message);
    }

    private void super$remoteSearchStarted(String folder) {
        super.remoteSearchStarted(folder);
    }

    private void super$remoteSearchFailed(String folder, String error) {
        super.remoteSearchFailed(folder, error);
    }

    private void super$sendPendingMessagesFailed(Account account) {
        super.sendPendingMessagesFailed(account);
    }

    private void super$checkMailFailed(Context context, Account account, String reason) {
        super.checkMailFailed(context, account, reason);
    }

    private void super$synchronizeMailboxHeadersProgress(Account account, String folder, int completed, int total) {
        super.synchronizeMailboxHeadersProgress(account, folder, completed, total);
    }

    /**
     * Returns the run-time class of this instance, since getClass cannot be overridden.
     */
    private Class super$getClass() {
        return super.getClass();
    }

    private void super$listLocalMessagesUpdateMessage(Account account, String folder, Message message) {
        super.listLocalMessagesUpdateMessage(account, folder, message);
    }

    private void super$listFoldersFinished(Account account) {
        super.listFoldersFinished(account);
    }

    /**
     * Calls the superclass callback directly; calling synchronizeMailboxFinished on this instance
     * would run the override, which dispatches to the patch again while one is installed.
     */
    private void super$synchronizeMailboxFinished(Account account, String folder, int totalMessagesInMailbox, int numNewMessages) {
        super.synchronizeMailboxFinished(account, folder, totalMessagesInMailbox, numNewMessages);
    }

    private void super$accountStatusChanged(BaseAccount account, AccountStats stats) {
        super.accountStatusChanged(account, stats);
    }

    private void super$listFoldersFailed(Account account, String message) {
        super.listFoldersFailed(account, message);
    }

    private void super$synchronizeMailboxStarted(Account account, String folder) {
        super.synchronizeMailboxStarted(account, folder);
    }

    private void super$listLocalMessagesFinished(Account account, String folder) {
        super.listLocalMessagesFinished(account, folder);
    }

    private void super$synchronizeMailboxHeadersStarted(Account account, String folder) {
        super.synchronizeMailboxHeadersStarted(account, folder);
    }

    private void super$loadMessageForViewStarted(Account account, String folder, String uid) {
        super.loadMessageForViewStarted(account, folder, uid);
    }

    private void super$sendPendingMessagesCompleted(Account account) {
        super.sendPendingMessagesCompleted(account);
    }

    private void super$listLocalMessagesRemoveMessage(Account account, String folder, Message message) {
        super.listLocalMessagesRemoveMessage(account, folder, message);
    }

    /**
     * The superclass failure callback, reached without passing through this class's override and
     * its wake lock release.
     */
    private void super$synchronizeMailboxFailed(Account account, String folder, String message) {
        super.synchronizeMailboxFailed(account, folder, message);
    }

    private void super$pendingCommandsFinished(Account account) {
        super.pendingCommandsFinished(account);
    }

    private void super$checkMailStarted(Context context, Account account) {
        super.checkMailStarted(context, account);
    }

    private void super$listFolders(Account account, List folders) {
        super.listFolders(account, folders);
    }

    /**
     * Superclass hashCode, boxed into an Integer by access$super before it is returned.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$loadMessageForViewBodyAvailable(Account account, String folder, String uid, Message message) {
        super.loadMessageForViewBodyAvailable(account, folder, uid, message);
    }

    private void super$loadMessageForViewFinished(Account account, String folder, String uid, LocalMessage message) {
        super.loadMessageForViewFinished(account, folder, uid, message);
    }

    private void super$synchronizeMailboxProgress(Account account, String folder, int completed, int total) {
        super.synchronizeMailboxProgress(account, folder, completed, total);
    }

    private void super$pendingCommandsProcessing(Account account) {
        super.pendingCommandsProcessing(account);
    }

    private void super$loadMessageForViewHeadersAvailable(Account account, String folder, String uid, Message message) {
        super.loadMessageForViewHeadersAvailable(account, folder, uid, message);
    }

    /**
     * Superclass equals, boxed into a Boolean by access$super before it is returned.
     */
    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private void super$loadAttachmentFailed(Account account, Message message, Part part, String reason) {
        super.loadAttachmentFailed(account, message, part, reason);
    }

    private void super$synchronizeMailboxNewMessage(Account account, String folder, Message message) {
        super.synchronizeMailboxNewMessage(account, folder, message);
    }

    private void super$folderStatusChanged(Account account, String folderName, int unreadMessageCount) {
        super.folderStatusChanged(account, folderName, unreadMessageCount);
    }

    /**
     * Declares CloneNotSupportedException as the superclass clone may throw it; access$super
     * passes it on unchanged.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The last wrapper; like the others it adds no logic and only forwards its argument to
     * MessagingListener.
     */
    private void super$searchStats(AccountStats stats) {
        super.searchStats(stats);
    }
}
