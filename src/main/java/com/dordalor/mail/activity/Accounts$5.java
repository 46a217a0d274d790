/*
 * Starts recreating the account currently selected in the Accounts activity. It reports the
 * account and a fixed int to the activity's mListener through workingAccount, and then asks the
 * shared MessagingController to recreate that account with a null second argument. As in the
 * sibling helpers, a patch installed in $change takes over the constructor and run when present.
 * access$super lets the patch call the Object methods this class inherits.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.controller.MessagingController;

public class Accounts$5 implements Runnable {
    public static final long serialVersionUID = 0L;

    public Accounts$5(final Accounts accounts) {
        // Set ahead of the hook check, so the outer activity is available on every path.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$5;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            // The patch's first result holds the constructor argument array, and this is written
            // into its first slot before init$body.
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$5;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void run() {
        final IncrementalChange change = $change;
        if (change != null) {
            // When patched, the receiver is the only argument forwarded, and the local steps below
            // do not run.
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The instanceof test also rejects null, so the cast below only runs on a real
            // Account.
            if (this$0.getSelectedContextAccount() instanceof Account) {
                final Account realAccount = (Account) this$0.getSelectedContextAccount();
                // The listener hears about the account before recreate starts. The int is a fixed
                // value passed through as is.
                this$0.mListener.workingAccount(realAccount, 2131231369);
                // The controller comes from the application context, and recreate receives null
                // for its second parameter.
                MessagingController.getInstance(this$0.getApplication()).recreate(realAccount, null);
            }
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$5 o, String s, Object... os) {
        try {
            Object o1;
            // The switch dispatches on the hash of the requested name to the super$ helper for
            // that inherited method.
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
                    // Any hash outside the cases ends here with InstantReloadException.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$5"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // All failures, including checked ones from finalize, wait or clone, leave through
            // rethrow$ unchanged.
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
     * A null value means no patch is installed and run does its own work.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
