/*
 * Deletes the account currently selected in the Accounts activity when run. It removes the
 * account's local store, has MessagingController and Preferences drop the account, resets the
 * app's services and finally tells the activity the account is unavailable. Like the other
 * Accounts helpers, the constructor and run forward to a patch in $change when one is installed,
 * and access$super exposes the inherited Object methods to that patch.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.K9;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.controller.MessagingController;

public class Accounts$3 implements Runnable {
    public static final long serialVersionUID = 0L;

    public Accounts$3(final Accounts accounts) {
        // This field is assigned before any dispatch, so both the patched path and the local path
        // can use it.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$3;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            // The patch fills the returned array, and its first element becomes the argument list
            // for init$body once slot zero holds this.
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$3;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void run() {
        final IncrementalChange change = $change;
        if (change != null) {
            // With a patch present, run only forwards itself, and none of the deletion steps below
            // execute locally.
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // A selection that is null or not an Account fails this instanceof test, and nothing
            // is deleted.
            if (this$0.getSelectedContextAccount() instanceof Account) {
                // The selection is read a second time rather than reused from the test, so it must
                // not change between these two calls.
                final Account realAccount = (Account) this$0.getSelectedContextAccount();
                try {
                    realAccount.getLocalStore().delete();
                } catch (Exception e) {
                    // The account is removed even if its local store cannot be deleted
                }
                // Controller cleanup runs before the preference entry is removed, and the activity
                // itself is passed as the context.
                MessagingController.getInstance(this$0.getApplication()).deleteAccount(this$0, realAccount);
                Preferences.getPreferences(this$0).deleteAccount(realAccount);
                // This runs only after both deletions have returned. The activity is notified
                // after it, as the last step.
                K9.setServicesEnabled(this$0);
                this$0.onAccountUnavailable();
            }
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$3 o, String s, Object... os) {
        try {
            Object o1;
            // Hashes select the inherited method to call. A case with no return value yields null.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$3"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Whatever the helper or the lookup throws leaves through rethrow$ without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object p0) {
        return super.equals(p0);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * While this stays null, run performs the deletion itself.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
