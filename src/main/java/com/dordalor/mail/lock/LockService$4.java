/*
 * Animation listener whose onAnimationEnd calls LockService.access$1800 on the outer service
 * directly, inside the animation callback. LockService$3, by contrast, posts its follow-up through
 * a Handler. Start and repeat events use the LockService.BaseAnimationListener versions. The
 * constructor and onAnimationEnd forward to the $change hook when it is set, and access$super
 * opens the base listener's methods and Object's methods to that forwarded code.
 */
package com.dordalor.mail.lock;

import android.view.animation.Animation;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener appelé lorsque l'animation est terminée
 *
 */
public class LockService$4 extends LockService.BaseAnimationListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Outer service handed to access$1800 when the animation ends.
     */
    public final LockService this$0;

    public LockService$4(LockService lockService) {
        // Runs before the hook is read, because the superclass constructor must come first.
        super(null);
        IncrementalChange incrementalChange = $change;
        this.this$0 = lockService;
        if (incrementalChange instanceof IncrementalChange) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/dordalor/mail/lock/LockService$4;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, lockService, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/lock/LockService$4;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onAnimationEnd.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
        } else {
            // Synchronous: whatever access$1800 does completes before this callback returns to the
            // animation framework.
            LockService.access$1800(this.this$0);
        }
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(LockService$4 o, String s, Object... os) {
        try {
            Object o1;
            // Keys cover Object's methods and the base listener's start, repeat and end callbacks;
            // animation arguments come from os[0].
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1893170201:
                    o.super$onAnimationRepeat((Animation) os[0]);
                    o1 = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case -221165884:
                    o.super$onAnimationStart((Animation) os[0]);
                    o1 = null;
                    break;
                case 119849789:
                    // Calls the base version directly, bypassing the override above, so
                    // access$1800 is not called.
                    o.super$onAnimationEnd((Animation) os[0]);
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/LockService$4"));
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

    private void super$onAnimationRepeat(Animation p0) {
        super.onAnimationRepeat(p0);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long p0) throws InterruptedException {
        super.wait(p0);
    }

    private void super$onAnimationStart(Animation p0) {
        super.onAnimationStart(p0);
    }

    private void super$onAnimationEnd(Animation p0) {
        super.onAnimationEnd(p0);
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
