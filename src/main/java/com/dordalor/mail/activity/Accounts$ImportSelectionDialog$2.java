/*
 * Handles the confirm button of the import selection dialog. It reads which rows of the dialog's
 * ListView are checked and turns them into a global-settings flag and a list of account UUIDs. It
 * then dismisses the dialog and starts an ImportAsyncTask for the Accounts activity captured at
 * construction. The checked rows come from the multi-choice listener in
 * Accounts$ImportSelectionDialog$1. Accounts.access$1600 is called with null before the new task
 * is built, and again with that task before it is executed. A non-null $change reroutes both the
 * constructor and onClick.
 */
package com.dordalor.mail.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.ListView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.List;

public class Accounts$ImportSelectionDialog$2 implements DialogInterface.OnClickListener {
    // Set at runtime when a hot-swapped version of this class is loaded; calls are then redirected to it.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final Accounts.ImportSelectionDialog this$0;
    public final Accounts val$activity;

    public Accounts$ImportSelectionDialog$2(Accounts.ImportSelectionDialog this$0, Accounts accounts) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        // The activity is captured separately from the dialog because it becomes the
        // ImportAsyncTask's owner and is passed to both access$1600 calls.
        val$activity = accounts;
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog$2;Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, accounts, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            checkConstructorTarget(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog$2;Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V",
                    new Object[]{this, dialog, new Integer(which)});
        } else {
            ListView listView = ((AlertDialog) dialog).getListView();
            // SparseBooleanArray.get returns false for positions it holds no entry for, so
            // untouched rows count as unchecked.
            SparseBooleanArray pos = listView.getCheckedItemPositions();
            boolean includeGlobals;
            // Row 0 stands for global settings only when the listed contents include them.
            // Otherwise no row does, and includeGlobals stays false.
            if (Accounts.ImportSelectionDialog.access$2000(this$0).globalSettings) {
                includeGlobals = pos.get(0);
            } else {
                includeGlobals = false;
            }
            List<String> accountUuids = new ArrayList<>();
            // When global settings are listed they occupy the first row, so accounts start one row later.
            int start;
            if (Accounts.ImportSelectionDialog.access$2000(this$0).globalSettings) {
                start = 1;
            } else {
                start = 0;
            }
            // For example, with global settings listed and three accounts, getCount() is 4 and
            // rows 1 to 3 map to accounts 0 to 2. A check on row 2 then adds the UUID of account
            // 1.
            int end = listView.getCount();
            for (int i = start; i < end; i++) {
                // UUIDs are added in row order, so the list follows the order of the accounts in
                // the dialog. If nothing is checked, the list is empty.
                if (pos.get(i)) {
                    accountUuids.add(Accounts.ImportSelectionDialog.access$2000(this$0).accounts
                            .get(i - start).uuid);
                }
            }
            // The overwrite argument is always false on this path.
            boolean overwrite = false;
            // The dialog is dismissed before the task starts, and the list is not read after this
            // point.
            dialog.dismiss();
            // The first access$1600 call passes null before the new task exists. The second passes
            // the task before execute() is called.
            Accounts.access$1600(val$activity, null);
            // The constructor receives the activity, the include flag, the chosen UUIDs, the
            // overwrite flag, the value from ImportSelectionDialog.access$2100, and null as its
            // last argument.
            Accounts.ImportAsyncTask importAsyncTask = new Accounts.ImportAsyncTask(val$activity, includeGlobals,
                    accountUuids, overwrite, Accounts.ImportSelectionDialog.access$2100(this$0), null);
            Accounts.access$1600(val$activity, importAsyncTask);
            // AsyncTask.execute must be called on the main thread. Dialog button clicks are
            // delivered there.
            importAsyncTask.execute(new Void[0]);
        }
    }

    // Accepts only the constructor signatures a hot-swapped constructor may chain to (matched by hash code).
    private static void checkConstructorTarget(Object[] initArgs) {
        // Only the listed hashes are accepted. Any other signature raises InstantReloadException
        // and halts the constructor.
        String signature = (String) initArgs[1];
        switch (signature.hashCode()) {
            case -1968665286:
            case -212016467:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()),
                        "com/dordalor/mail/activity/Accounts$ImportSelectionDialog$2")));
        }
    }

    public static Object access$super(Accounts$ImportSelectionDialog$2 target, String signature, Object... args) {
        try {
            Object result;
            // Signature hashes select the Object method to call on the superclass. Boolean and int
            // results are boxed before being returned.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/dordalor/mail/activity/Accounts$ImportSelectionDialog$2"));
            }
            return result;
        } catch (Throwable throwable) {
            // All throwables, including checked ones, propagate unwrapped to the hook's caller.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked exception escape undeclared. The declared return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
