/*
 * Home-button listener for LockService. A plain press and a long press both call
 * LockService.access$1300 with the outer service and false, so the two are handled alike. The
 * constructor and each callback first check the static $change hook and forward the call to it
 * when it is set. access$super exposes this instance's Object methods to that forwarded code by
 * string key.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener appelé lorsqu'on veut détecter un appui sur le bouton "Home"
 *
 */
public class LockService$2 implements OnHomePressedListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final LockService this$0;

    public LockService$2(LockService lockService) {
        IncrementalChange incrementalChange = $change;
        // Assigned before the hook check, so a forwarded constructor body already finds the outer
        // service set.
        this.this$0 = lockService;
        if (incrementalChange instanceof IncrementalChange) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/dordalor/mail/lock/LockService$2;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, lockService, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/lock/LockService$2;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onHomePressed() {
        IncrementalChange incrementalChange = $change;
        // The if/else makes exactly one of the forwarded call and the local body run.
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onHomePressed.()V", new Object[]{this});
        } else {
            LockService.access$1300(this.this$0, false);
        }
    }

    @Override
    public void onHomeLongPressed() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onHomeLongPressed.()V", new Object[]{this});
        } else {
            // Same call and argument as a short press; changing only one of them makes the two
            // presses behave differently.
            LockService.access$1300(this.this$0, false);
        }
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(LockService$2 o, String s, Object... os) {
        try {
            Object o1;
            // Only Object's methods are reachable, since this class adds no superclass beyond
            // Object.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/LockService$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lets a checked throwable caught in access$super escape without a throws clause.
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
