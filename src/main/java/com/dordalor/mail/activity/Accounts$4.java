/*
 * Starts clearing the account currently selected in the Accounts activity. First it reports the
 * account and a fixed int to the activity's mListener through workingAccount, and then it asks the
 * shared MessagingController to clear that account with a null second argument. The constructor
 * and run each check the static $change hook and hand the call to an installed patch instead of
 * running locally. access$super and the super$ helpers give that patch access to inherited Object
 * behaviour.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.controller.MessagingController;

public class Accounts$4 implements Runnable {
    public static final long serialVersionUID = 0L;

    public Accounts$4(final Accounts accounts) {
        // The outer reference is set first, so a patched constructor body already sees it.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            // The args array starts with a null placeholder, because the instance cannot be passed
            // until its slot is filled below.
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$4;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$4;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void run() {
        final IncrementalChange change = $change;
        if (change != null) {
            // Dispatch skips the listener call and the clear entirely, leaving both to the patch.
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // If no Account is selected, including when the selection is null, run does nothing.
            if (this$0.getSelectedContextAccount() instanceof Account) {
                final Account realAccount = (Account) this$0.getSelectedContextAccount();
                // The listener is told before clear is requested. The int is passed unchanged, and
                // its meaning is left to the listener.
                this$0.mListener.workingAccount(realAccount, 2131231045);
                // The controller is looked up through the application object, not the activity.
                MessagingController.getInstance(this$0.getApplication()).clear(realAccount, null);
            }
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$4 o, String s, Object... os) {
        try {
            Object o1;
            // Only the hash of the descriptor string is compared. Each hit forwards to the
            // matching super$ method, and void methods return null.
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
                    // An unknown descriptor raises InstantReloadException with the string, its
                    // hash and this class name.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape a method that declares none.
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
     * Holds an installed patch. It is static and volatile, so a swap applies to all instances and
     * threads at once.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
