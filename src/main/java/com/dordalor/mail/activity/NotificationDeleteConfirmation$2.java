/*
 * Holds a task that, when run, finishes the owning NotificationDeleteConfirmation and does nothing
 * else. A non-null static $change diverts both the constructor and run through _access$dispatch;
 * when it is null, their own bodies run. access$super gives the diverted code named access to the
 * Object methods, and rethrow$ rethrows anything they throw without wrapping it.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NotificationDeleteConfirmation$2 implements Runnable {

    public static final long serialVersionUID = 0L;
    /**
     * When this is set, the constructor and run give their work to it; volatile makes a change
     * from another thread visible at the next read.
     */
    public transient static volatile IncrementalChange $change;
    
    /**
     * Captured at construction; run calls finish on it, so a null here throws NullPointerException
     * when run executes.
     */
    public final NotificationDeleteConfirmation this$0;

    public NotificationDeleteConfirmation$2( final NotificationDeleteConfirmation activity) {IncrementalChange change = $change;

        this.this$0 = activity;
        if (change != null) {
            // Instant Run: let the patched class prepare and run the constructor body
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/NotificationDeleteConfirmation$2;Lcom/dordalor/mail/activity/NotificationDeleteConfirmation;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, activity, new Object[0] });

            // The array returned by init$args carries the body's arguments at index 0; slot 0 of
            // that array gets this so init$body works on the new object, not the null placeholder
            // sent earlier.
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/NotificationDeleteConfirmation$2;Lcom/dordalor/mail/activity/NotificationDeleteConfirmation;[Ljava/lang/Object;)V", bodyArgs);

        }
    }

    /**
     * Reading the field once into a local keeps the test and the dispatch consistent if $change
     * changes concurrently.
     */
    public void run() {IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[] { this });
        }
        else this.this$0.finish();
    }

    // Instant Run: lets patched code reach the superclass methods
    public static Object access$super(NotificationDeleteConfirmation$2 o, String s, Object... os) {
        try {
            Object result;
            // The switch compares only hash codes: a known hash picks the matching super$ helper,
            // and an unknown one throws InstantReloadException quoting the name, its hash and this
            // class.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        // The boolean is boxed because every branch must store an Object in
                        // result.
                        boolean equals = o.super$equals(os[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()),
                            "com/dordalor/mail/activity/NotificationDeleteConfirmation$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the throw keyword only satisfies the compiler, which
            // needs a statement that ends the method.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Casting to the inferred unchecked type T lets checked exceptions, such as
        // CloneNotSupportedException from super$clone, escape unchanged and without being
        // declared.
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
