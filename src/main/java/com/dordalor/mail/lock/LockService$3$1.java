/*
 * Deferred step of the animation-end handling. LockService$3 posts an instance to a Handler, and
 * when the message loop runs it, run calls LockService.access$1500 on the service reached through
 * this$1.this$0. The constructor and run forward to the $change hook when it is set, and
 * access$super gives that code the Object methods of this instance.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Tâche postée à la fin de l'animation suivie par LockService$3
 *
 */
public class LockService$3$1 implements Runnable {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Enclosing listener; the service itself is one level further, through its this$0 field.
     */
    public final LockService$3 this$1;

    public LockService$3$1(LockService$3 listener) {
        IncrementalChange incrementalChange = $change;
        // Stored before the hook check, so a forwarded body sees the enclosing listener already
        // attached.
        this.this$1 = listener;
        if (incrementalChange instanceof IncrementalChange) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/dordalor/mail/lock/LockService$3$1;Lcom/dordalor/mail/lock/LockService$3;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listener, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/lock/LockService$3$1;Lcom/dordalor/mail/lock/LockService$3;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            // Runs on the thread whose looper owns the posting Handler, after the animation
            // callback that posted this task has returned.
            LockService.access$1500(this.this$1.this$0);
        }
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(LockService$3$1 o, String s, Object... os) {
        try {
            Object o1;
            // Each case maps one key's hash to a super call. Void calls yield null, and int or
            // boolean results are boxed.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/LockService$3$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows whatever access$super caught, unchanged and without declaring it.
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
}
