/*
 * A Runnable tied to a PreferenceFragment. When run, it takes the object returned by
 * PreferenceFragment.access$100 and calls focusableViewAvailable on it, passing that same object
 * as the argument. A non-null static $change takes over both the constructor and run. access$super
 * gives that replacement a way to reach Object's methods through the private super$ helpers, with
 * rethrow$ letting failures pass through unwrapped.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PreferenceFragment$2 implements Runnable {
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0;
    public final PreferenceFragment this$0;

    public PreferenceFragment$2(PreferenceFragment outer) {
        IncrementalChange change = $change;
        // This is set before the $change check, so the fragment reference is present on both the
        // local path and the forwarded path.
        this.this$0 = outer;
        if (change != null) {
            // Instant Run: let the reloaded class supply and run the constructor body.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PreferenceFragment$2;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, outer, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            // The init$args result's first element carries the body's arguments, and slot 0 was
            // set to this just above.
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PreferenceFragment$2;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // access$100 is called twice: the first result is the receiver and the second is the
            // argument. A null result throws NullPointerException.
            PreferenceFragment.access$100(this.this$0).focusableViewAvailable(PreferenceFragment.access$100(this.this$0));
        }
    }

    // Instant Run: calls a superclass method, chosen by the hash of its signature.
    public static Object access$super(PreferenceFragment$2 target, String name, Object... args) {
        // Only Object's methods can be reached here, because Runnable provides no implementation
        // of its own. Every throwable, including InstantReloadException for an unlisted hash, is
        // caught and rethrown unchanged.
        try {
            Object result;
            switch (name.hashCode()) {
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PreferenceFragment$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this unchecked cast lets any throwable, checked or not, propagate from a
        // method that declares none.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's versions through super, so static access$super can reach them
     * for this instance.
     */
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

    /**
     * This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException,
     * and access$super rethrows it unwrapped.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
