/*
 * Handles taps on the import selection dialog's multi-choice list by setting the tapped row's
 * checked state on that dialog's ListView. It keeps a reference to the enclosing
 * ImportSelectionDialog, which onClick does not read. As in the other handlers, a non-null $change
 * reroutes both construction and onClick, and access$super gives the rerouted code access to
 * Object's methods.
 */
package com.dordalor.mail.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Accounts$ImportSelectionDialog$1 implements DialogInterface.OnMultiChoiceClickListener {
    // Set at runtime when a hot-swapped version of this class is loaded; calls are then redirected to it.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final Accounts.ImportSelectionDialog this$0;

    public Accounts$ImportSelectionDialog$1(Accounts.ImportSelectionDialog this$0) {
        IncrementalChange change = $change;
        // The enclosing dialog is stored before the hook check, so the field is set even when
        // construction is redirected.
        this.this$0 = this$0;
        if (change != null) {
            // Slot 0 is null because the instance does not yet exist for init$args. It is set into
            // bodyArgs once the signature check passes.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog$1;Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$0, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            checkConstructorTarget(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog$1;Lcom/dordalor/mail/activity/Accounts$ImportSelectionDialog;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        IncrementalChange change = $change;
        // The dialog must be an AlertDialog, or the cast fails. which is the tapped row, and
        // setItemChecked keeps the ListView's checked positions in step with the tap;
        // Accounts$ImportSelectionDialog$2 reads those positions when the user confirms.
        if (change != null) {
            // which and isChecked are boxed so that the hook receives the same values the listener
            // was given.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;IZ)V",
                    new Object[]{this, dialog, new Integer(which), new Boolean(isChecked)});
        } else {
            ((AlertDialog) dialog).getListView().setItemChecked(which, isChecked);
        }
    }

    // Accepts only the constructor signatures a hot-swapped constructor may chain to (matched by hash code).
    private static void checkConstructorTarget(Object[] initArgs) {
        // The signature from element 1 must match one of the two listed hashes, or an
        // InstantReloadException is thrown.
        String signature = (String) initArgs[1];
        switch (signature.hashCode()) {
            case -1968665286:
            case -875039517:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()),
                        "com/dordalor/mail/activity/Accounts$ImportSelectionDialog$1")));
        }
    }

    public static Object access$super(Accounts$ImportSelectionDialog$1 target, String signature, Object... args) {
        try {
            Object result;
            // Dispatch uses String.hashCode of the signature. Every unknown hash ends in
            // InstantReloadException rather than a silent null.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout is taken from args[0] as a Number and unboxed to long.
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
                            "com/dordalor/mail/activity/Accounts$ImportSelectionDialog$1"));
            }
            return result;
        } catch (Throwable throwable) {
            // Exceptions from the super$ helpers and from the default branch are all rethrown
            // unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * Casting to the type variable T bypasses checked-exception rules, so the method can throw
     * anything while declaring nothing. Its RuntimeException return value is never produced.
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
