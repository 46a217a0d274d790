/*
 * Animation listener that defers LockService's end-of-animation work. onAnimationEnd does not act
 * directly: it posts a LockService$3$1 to a new Handler, which later calls back into the service.
 * Only onAnimationEnd is overridden here; start and repeat come from
 * LockService.BaseAnimationListener. access$super lets forwarded code call all three base versions
 * as well as Object's methods. When $change is set, the constructor and onAnimationEnd forward to
 * it instead.
 */
package com.dordalor.mail.lock;

import android.os.Handler;
import android.view.animation.Animation;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Listener appelé lorsque l'animation est terminée ; poste la suite via un Handler
 *
 */
public class LockService$3 extends LockService.BaseAnimationListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final LockService this$0;

    public LockService$3(LockService lockService) {
        // The superclass constructor must run first, so the hook is read only after it returns.
        super(null);
        IncrementalChange incrementalChange = $change;
        this.this$0 = lockService;
        if (incrementalChange instanceof IncrementalChange) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/dordalor/mail/lock/LockService$3;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, lockService, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/lock/LockService$3;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onAnimationEnd.(Landroid/view/animation/Animation;)V", new Object[]{this, animation});
        } else {
            // new Handler() attaches to the looper of the thread delivering this callback. The
            // task therefore runs on that thread in a later turn of its loop, not inside the
            // animation callback. A thread without a looper makes this constructor throw.
            new Handler().post(new LockService$3$1(this));
        }
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(LockService$3 o, String s, Object... os) {
        try {
            Object o1;
            // Besides Object's methods, these keys reach the base listener's onAnimationStart,
            // onAnimationRepeat and onAnimationEnd, each taking its Animation from os[0].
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
                    // Calls the base version directly, bypassing the posting override above.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/LockService$3"));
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
