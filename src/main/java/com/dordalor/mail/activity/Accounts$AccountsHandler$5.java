/*
 * Sets or clears the action view on the object returned by Accounts.access$700, depending on a
 * captured flag. When the flag is true, run() installs the fixed resource id held in it; when
 * false, it passes null. The enclosing handler and the flag are fixed at construction, so one
 * instance always applies the same state. A non-null $change redirects both the constructor and
 * run(); checkConstructorTarget limits which superclass constructors that code may chain to, and
 * access$super forwards Object methods to it.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Accounts$AccountsHandler$5 implements Runnable {
    // Set at runtime when a hot-swapped version of this class is loaded; calls are then redirected to it.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final Accounts.AccountsHandler this$1;
    public final boolean val$progress;

    public Accounts$AccountsHandler$5(Accounts.AccountsHandler this$1, boolean progress) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        val$progress = progress;
        if (change != null) {
            // The flag is boxed into the init$args array. Slot 0 stays null because the instance
            // is handed over only later, through bodyArgs.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$AccountsHandler$5;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;Z[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, new Boolean(progress), new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            // The signature is validated before this is stored, so an unknown superclass
            // constructor aborts before init$body executes.
            checkConstructorTarget(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$AccountsHandler$5;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;Z[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        // The volatile hook is read once into a local, so a single call uses one consistent target
        // even if $change is replaced meanwhile.
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else if (val$progress) {
            // Accounts.access$700 must return a non-null object here, because its result is used
            // directly in both branches.
            Accounts.access$700(this$1.this$0).setActionView(2130968616);
        } else {
            // Passing null removes any action view that an earlier run with progress true
            // installed.
            Accounts.access$700(this$1.this$0).setActionView(null);
        }
    }

    // Accepts only the constructor signatures a hot-swapped constructor may chain to (matched by hash code).
    private static void checkConstructorTarget(Object[] initArgs) {
        // The signature comes from element 1 of the init$args result. An unmatched hash aborts
        // construction with InstantReloadException.
        String signature = (String) initArgs[1];
        switch (signature.hashCode()) {
            case -1968665286:
            case -183449491:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$5")));
        }
    }

    public static Object access$super(Accounts$AccountsHandler$5 target, String signature, Object... args) {
        try {
            Object result;
            // The switch is on the signature's hashCode. Boolean and int results are boxed so that
            // every branch can return a single Object.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // wait receives its timeout as a boxed Number and unboxes it with longValue().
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$5"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions from the super calls pass through unwrapped, so the hook's caller
            // sees the original type.
            throw rethrow$(throwable);
        }
    }

    /**
     * The generic cast erases at runtime, so any Throwable can be thrown without a throws clause.
     * The return type exists only so call sites can write throw.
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
