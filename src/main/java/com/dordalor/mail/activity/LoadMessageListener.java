/*
 * Reacts to the end of a message load, whether it finished or failed, by dismissing whatever
 * LoadMessage's access$100 returns when that is non-null and then starting the stored intent
 * through whatever access$200 returns. Both outcomes run the same two steps, so the intent is
 * started even after a failure. Every constructor and override first reads the static $change
 * field: when it is null the local body runs, otherwise the call is handed to that
 * IncrementalChange along with a descriptor string and an argument array. access$super is the
 * reverse path, letting that object reach MessagingListener's versions of the callbacks through
 * private super$ forwarders chosen by the hash code of a descriptor string.
 */
package com.dordalor.mail.activity;

import android.content.Context;
import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.melletix.k9.mail.Message;
import com.melletix.k9.mail.Part;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.BaseAccount;
import com.dordalor.mail.controller.MessagingListener;
import com.dordalor.mail.mailstore.LocalMessage;

import java.util.List;

/**
 * Listener that dismisses the loading dialog and starts the given intent once loading the
 * message has finished or failed.
 */
public class LoadMessageListener extends MessagingListener {
    /**
     * Shared by every instance and checked at the top of each method; null means the bodies shown
     * here run. Volatile, so a value installed from another thread is seen by the next call that
     * reads it.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Read through LoadMessage's access$100 and access$200 each time a callback fires rather than
     * cached here, so the callback acts on whatever those return at that moment.
     */
    private final MessageCompose.LoadMessage loadMessage;
    /**
     * Started unchanged on both success and failure; the listener never adds the loaded message or
     * the error to it.
     */
    private final Intent intent;

    /**
     * Java requires this(...) to be the first statement, so the $change lookup is placed inside
     * the argument list through the static helper instead of running before the chained call.
     */
    public LoadMessageListener(MessageCompose.LoadMessage loadMessage, Intent intent) {
      this(dispatchInitArgs(loadMessage, intent), loadMessage, intent);
   }

   /**
    * Returns null when no $change is installed, which tells the private constructor to skip
    * dispatch. Otherwise it asks $change for init arguments, passing null in the first slot
    * because no instance exists yet, then the two arguments and an empty array. The private
    * constructor reads the result as an array whose index 0 holds body arguments and index 1 a
    * constructor descriptor string.
    */
   private static Object[] dispatchInitArgs(MessageCompose.LoadMessage loadMessage, Intent intent) {
      IncrementalChange change = $change;
      if(change == null) {
         return null;
      }
      return (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/LoadMessageListener;Lcom/dordalor/mail/activity/MessageCompose$LoadMessage;Landroid/content/Intent;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, loadMessage, intent, new Object[0]});
   }

   /**
    * Fields are assigned before the dispatch check, so on both paths loadMessage and intent are
    * set before any patched body sees the instance.
    */
   private LoadMessageListener(Object[] initArgs, MessageCompose.LoadMessage loadMessage, Intent intent) {
      super();
      this.loadMessage = loadMessage;
      this.intent = intent;
      IncrementalChange change = $change;
      // Dispatch needs both a non-null result from the helper and a $change that is still set;
      // $change is read again here, so if it became null between the two reads the body dispatch
      // is skipped.
      if(initArgs != null && change != null) {
         // The patched constructor names which constructor it chains to
         String constructor = (String)initArgs[1];
         // Only the hash code of the descriptor string is compared, not the string itself. Both
         // accepted labels reach the same break; any other value raises InstantReloadException
         // naming the string, its hash and this class.
         switch(constructor.hashCode()) {
            case -1900441044:
            case 317282304:
               break;
            default:
               // rethrow$ throws by itself; the outer throw only lets the compiler see that this
               // branch ends, since rethrow$ is declared to return a RuntimeException.
               throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/LoadMessageListener")));
         }
         // Slot 0 of the body arguments was null when the helper built them; it is replaced by
         // this now that the instance exists, so the patched body receives the real object.
         Object[] bodyArgs = (Object[])initArgs[0];
         bodyArgs[0] = this;
         change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/LoadMessageListener;Lcom/dordalor/mail/activity/MessageCompose$LoadMessage;Landroid/content/Intent;[Ljava/lang/Object;)V", bodyArgs);
      }
   }

   /**
    * On the local path the account, folder, uid and message are ignored; only the fact that
    * loading ended matters.
    */
   @Override
   public void loadMessageForViewFinished(Account account, String folder, String uid, LocalMessage message) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("loadMessageForViewFinished.(Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;Lcom/dordalor/mail/mailstore/LocalMessage;)V", new Object[]{this, account, folder, uid, message});
      } else {
         // When access$100 yields null nothing is dismissed, but the intent is still started
         // below.
         if(MessageCompose.LoadMessage.access$100(this.loadMessage) != null) {
            MessageCompose.LoadMessage.access$100(this.loadMessage).dismiss();
         }

         // Runs whether or not anything was dismissed, and always after the dismiss step.
         MessageCompose.LoadMessage.access$200(this.loadMessage).startActivity(this.intent);
      }
   }

   /**
    * Mirrors the finished callback step for step; the Throwable is neither logged nor rethrown, so
    * a failed load still leads to the intent being started.
    */
   @Override
   public void loadMessageForViewFailed(Account account, String folder, String uid, Throwable t) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("loadMessageForViewFailed.(Lcom/dordalor/mail/Account;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Throwable;)V", new Object[]{this, account, folder, uid, t});
      } else {
         if(MessageCompose.LoadMessage.access$100(this.loadMessage) != null) {
            MessageCompose.LoadMessage.access$100(this.loadMessage).dismiss();
         }

         // Same intent as on success, so the caller cannot tell from what is started whether
         // loading worked.
         MessageCompose.LoadMessage.access$200(this.loadMessage).startActivity(this.intent);
      }
   }

   /**
    * Lets a hot-swapped implementation call the superclass versions of this listener's methods.
    */
   public static Object access$super(LoadMessageListener target, String method, Object... args) {
      // Any throwable from a superclass method, checked or not, leaves through rethrow$ unchanged,
      // so the caller sees the original exception rather than a wrapper.
      try {
         Object result;
         // Each case label stands for one descriptor string. Arguments arrive boxed and are
         // unpacked by cast: Boolean to boolean by unboxing, and any Number to int or long via
         // intValue or longValue, so for example an Integer 5 passed for a long size becomes 5L.
         // Calls to void methods yield null.
         switch(method.hashCode()) {
            case -2134568321:
               // A null Boolean in args[2] fails with NullPointerException while unboxing, which
               // the catch below rethrows as is.
               target.super$setPushActive((Account)args[0], (String)args[1], (Boolean)args[2]);
               result = null;
               break;
            case -2128160755:
               // Non-void results such as this string are returned directly as the Object result.
               result = target.super$toString();
               break;
            case -2090710559:
               target.super$remoteSearchServerQueryComplete((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue());
               result = null;
               break;
            case -2042621074:
               target.super$loadMessageForViewFailed((Account)args[0], (String)args[1], (String)args[2], (Throwable)args[3]);
               result = null;
               break;
            case -2028517828:
               target.super$synchronizeMailboxAddOrUpdateMessage((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case -2001075761:
               target.super$sendPendingMessagesStarted((Account)args[0]);
               result = null;
               break;
            case -1985015375:
               target.super$controllerCommandCompleted((Boolean)args[0]);
               result = null;
               break;
            case -1847116310:
               target.super$pendingCommandCompleted((Account)args[0], (String)args[1]);
               result = null;
               break;
            case -1756509318:
               target.super$systemStatusChanged();
               result = null;
               break;
            case -1686526737:
               target.super$accountSizeChanged((Account)args[0], ((Number)args[1]).longValue(), ((Number)args[2]).longValue());
               result = null;
               break;
            case -1596995168:
               target.super$pendingCommandStarted((Account)args[0], (String)args[1]);
               result = null;
               break;
            case -1567108763:
               target.super$messageViewFinished();
               result = null;
               break;
            case -1559457934:
               target.super$checkMailFinished((Context)args[0], (Account)args[1]);
               result = null;
               break;
            case -1554832987:
               // finalize declares Throwable; it is caught below like any other failure and
               // rethrown unchanged.
               target.super$finalize();
               result = null;
               break;
            case -1541159479:
               target.super$emptyTrashCompleted((Account)args[0]);
               result = null;
               break;
            case -1471909753:
               target.super$synchronizeMailboxHeadersFinished((Account)args[0], (String)args[1], ((Number)args[2]).intValue(), ((Number)args[3]).intValue());
               result = null;
               break;
            case -1367938436:
               target.super$loadAttachmentFinished((Account)args[0], (Message)args[1], (Part)args[2]);
               result = null;
               break;
            case -1319639118:
               target.super$messageUidChanged((Account)args[0], (String)args[1], (String)args[2], (String)args[3]);
               result = null;
               break;
            case -1308952848:
               target.super$messageDeleted((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case -1021472056:
               // Object.wait requires the caller to hold target's monitor; without it the
               // IllegalMonitorStateException passes out through rethrow$.
               target.super$wait(((Number)args[0]).longValue());
               result = null;
               break;
            case -925640254:
               target.super$remoteSearchFinished((String)args[0], ((Number)args[1]).intValue(), ((Number)args[2]).intValue(), (List)args[3]);
               result = null;
               break;
            case -915475357:
               target.super$listFoldersStarted((Account)args[0]);
               result = null;
               break;
            case -903351784:
               target.super$listLocalMessagesAddMessages((Account)args[0], (String)args[1], (List)args[2]);
               result = null;
               break;
            case -834426551:
               target.super$synchronizeMailboxRemovedMessage((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case -819811474:
               target.super$enableProgressIndicator((Boolean)args[0]);
               result = null;
               break;
            case -765440741:
               target.super$listLocalMessagesStarted((Account)args[0], (String)args[1]);
               result = null;
               break;
            case -703979792:
               target.super$remoteSearchAddMessage((String)args[0], (Message)args[1], ((Number)args[2]).intValue(), ((Number)args[3]).intValue());
               result = null;
               break;
            case -672642509:
               target.super$listLocalMessagesFailed((Account)args[0], (String)args[1], (String)args[2]);
               result = null;
               break;
            case -462947996:
               target.super$remoteSearchStarted((String)args[0]);
               result = null;
               break;
            case -433760634:
               target.super$remoteSearchFailed((String)args[0], (String)args[1]);
               result = null;
               break;
            case -387171167:
               target.super$sendPendingMessagesFailed((Account)args[0]);
               result = null;
               break;
            case -315687855:
               target.super$checkMailFailed((Context)args[0], (Account)args[1], (String)args[2]);
               result = null;
               break;
            case -212755774:
               target.super$synchronizeMailboxHeadersProgress((Account)args[0], (String)args[1], ((Number)args[2]).intValue(), ((Number)args[3]).intValue());
               result = null;
               break;
            case 201261558:
               result = target.super$getClass();
               break;
            case 344838659:
               target.super$listLocalMessagesUpdateMessage((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case 410440194:
               target.super$listFoldersFinished((Account)args[0]);
               result = null;
               break;
            case 416379177:
               target.super$synchronizeMailboxFinished((Account)args[0], (String)args[1], ((Number)args[2]).intValue(), ((Number)args[3]).intValue());
               result = null;
               break;
            case 430066464:
               target.super$accountStatusChanged((BaseAccount)args[0], (AccountStats)args[1]);
               result = null;
               break;
            case 430303255:
               target.super$listFoldersFailed((Account)args[0], (String)args[1]);
               result = null;
               break;
            case 596971536:
               target.super$synchronizeMailboxStarted((Account)args[0], (String)args[1]);
               result = null;
               break;
            case 625939294:
               target.super$listLocalMessagesFinished((Account)args[0], (String)args[1]);
               result = null;
               break;
            case 807107954:
               target.super$synchronizeMailboxHeadersStarted((Account)args[0], (String)args[1]);
               result = null;
               break;
            case 899768305:
               target.super$loadMessageForViewStarted((Account)args[0], (String)args[1], (String)args[2]);
               result = null;
               break;
            case 932485721:
               target.super$sendPendingMessagesCompleted((Account)args[0]);
               result = null;
               break;
            case 1089905256:
               target.super$listLocalMessagesRemoveMessage((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case 1110257630:
               target.super$synchronizeMailboxFailed((Account)args[0], (String)args[1], (String)args[2]);
               result = null;
               break;
            case 1287446522:
               target.super$pendingCommandsFinished((Account)args[0]);
               result = null;
               break;
            case 1307105377:
               target.super$checkMailStarted((Context)args[0], (Account)args[1]);
               result = null;
               break;
            case 1364613473:
               target.super$listFolders((Account)args[0], (List)args[1]);
               result = null;
               break;
            // A primitive int cannot be stored in the Object result, so it is boxed before
            // returning.
            case 1403628309: {
               int hashCode = target.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1432020386:
               target.super$loadMessageForViewBodyAvailable((Account)args[0], (String)args[1], (String)args[2], (Message)args[3]);
               result = null;
               break;
            case 1659592516:
               target.super$loadMessageForViewFinished((Account)args[0], (String)args[1], (String)args[2], (LocalMessage)args[3]);
               result = null;
               break;
            case 1675533156:
               target.super$synchronizeMailboxProgress((Account)args[0], (String)args[1], ((Number)args[2]).intValue(), ((Number)args[3]).intValue());
               result = null;
               break;
            case 1777495771:
               target.super$pendingCommandsProcessing((Account)args[0]);
               result = null;
               break;
            case 1809924600:
               target.super$loadMessageForViewHeadersAvailable((Account)args[0], (String)args[1], (String)args[2], (Message)args[3]);
               result = null;
               break;
            // Boxed for the same reason as hashCode; args[0] may be null, which Object.equals
            // answers with false.
            case 1814730534: {
               boolean equals = target.super$equals(args[0]);
               result = new Boolean(equals);
               break;
            }
            case 1821851483:
               target.super$loadAttachmentFailed((Account)args[0], (Message)args[1], (Part)args[2], (String)args[3]);
               result = null;
               break;
            case 1916920329:
               target.super$synchronizeMailboxNewMessage((Account)args[0], (String)args[1], (Message)args[2]);
               result = null;
               break;
            case 1973751196:
               target.super$folderStatusChanged((Account)args[0], (String)args[1], ((Number)args[2]).intValue());
               result = null;
               break;
            case 2025021518:
               // Object.clone throws CloneNotSupportedException unless the runtime class
               // implements Cloneable; that checked exception leaves through rethrow$.
               result = target.super$clone();
               break;
            case 2047424177:
               target.super$searchStats((AccountStats)args[0]);
               result = null;
               break;
            default:
               // An unmatched hash means no forwarder exists for the requested method, so the call
               // fails instead of silently doing nothing.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "com/dordalor/mail/activity/LoadMessageListener"));
         }
         return result;
      } catch(Throwable undeclared) {
         throw rethrow$(undeclared);
      }
   }

   // Rethrows any throwable without wrapping it or declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no cast happens at run time and the throwable
      // propagates as is; callers need no throws clause even for checked types. The declared
      // return value is never produced.
      throw (T)thrown;
   }

   /**
    * A super call can be made only from inside an instance method of this class, so access$super,
    * being static, calls these private forwarders on target to reach MessagingListener's version
    * and skip any override here. The boolean here is the unboxed Boolean from access$super.
    */
   private void super$setPushActive(Account account, String folder, boolean enabled) {
      super.setPushActive(account, folder, enabled);
   }

   private String super$toString() {
      return super.toString();
   }

   private void super$remoteSearchServerQueryComplete(String folder, int numResults, int maxResults) {
      super.remoteSearchServerQueryComplete(folder, numResults, maxResults);
   }

   /**
    * Reaches MessagingListener's failure callback, bypassing the override above that dismisses and
    * starts the intent.
    */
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
    * moreCommandsToRun arrives as an unboxed Boolean, so a null value never gets this far.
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

   /**
    * Both sizes come from Number.longValue in access$super, so any Number subtype is accepted for
    * them.
    */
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
    * Declared to throw Throwable because Object.finalize is; access$super catches it.
    */
   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$emptyTrashCompleted(Account account) {
      super.emptyTrashCompleted(account);
   }

   private void super$synchronizeMailboxHeadersFinished(Account account, String folder, int total, int numNew) {
      super.synchronizeMailboxHeadersFinished(account, folder, total, numNew);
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
    * Forwards to Object.wait, which also throws IllegalArgumentException for a negative timeout.
    */
   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
   }

   /**
    * extraResults is a raw List, so no element type is checked when access$super casts args[3].
    */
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

   private void super$enableProgressIndicator(boolean enable) {
      super.enableProgressIndicator(enable);
   }

   private void super$listLocalMessagesStarted(Account account, String folder) {
      super.listLocalMessagesStarted(account, folder);
   }

   /**
    * numDone and numTotal come from intValue, so a Long argument would be narrowed to its low 32
    * bits.
    */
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
    * Object.getClass is final, so this gives the same runtime class as calling getClass on target
    * directly.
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

   private void super$synchronizeMailboxFinished(Account account, String folder, int total, int numNew) {
      super.synchronizeMailboxFinished(account, folder, total, numNew);
   }

   /**
    * Takes a BaseAccount rather than an Account, matching the cast access$super applies to
    * args[0].
    */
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
    * Object's identity-based hash, unless MessagingListener overrides it.
    */
   private int super$hashCode() {
      return super.hashCode();
   }

   private void super$loadMessageForViewBodyAvailable(Account account, String folder, String uid, Message message) {
      super.loadMessageForViewBodyAvailable(account, folder, uid, message);
   }

   /**
    * Reaches MessagingListener's success callback, bypassing the override above that dismisses and
    * starts the intent.
    */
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
    * Delegates to MessagingListener's equals, which is identity comparison unless that class
    * overrides it.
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

   private void super$folderStatusChanged(Account account, String folder, int unreadMessageCount) {
      super.folderStatusChanged(account, folder, unreadMessageCount);
   }

   /**
    * Declared to throw CloneNotSupportedException because Object.clone does; access$super rethrows
    * it unchanged.
    */
   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }

   /**
    * Last forwarder; like the others it adds no logic and exists only so access$super can reach
    * the superclass method.
    */
   private void super$searchStats(AccountStats stats) {
      super.searchStats(stats);
   }
}
