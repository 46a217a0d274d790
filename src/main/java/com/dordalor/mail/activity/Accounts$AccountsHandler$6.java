/*
 * Passes an integer progress value to the Accounts activity's window through the FEATURE_PROGRESS
 * window feature. The enclosing handler and the value are captured at construction and are read
 * only in run(), which forwards the value unchanged. When $change is non-null, both the
 * constructor and run() are routed through it. In that case checkConstructorTarget accepts only
 * known superclass constructor signatures, and access$super lets the redirected code reach
 * Object's own methods.
 */
package com.dordalor.mail.activity;

import android.view.Window;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Accounts$AccountsHandler$6 implements Runnable {
    // Set at runtime when a hot-swapped version of this class is loaded; calls are then redirected to it.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final Accounts.AccountsHandler this$1;
    public final int val$progress;

    public Accounts$AccountsHandler$6(Accounts.AccountsHandler this$1, int progress) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        // The value is stored as given, with no clamping, so whatever range checks apply happen in
        // the window call.
        val$progress = progress;
        if (change != null) {
            // The int is boxed into an Integer for the dispatch array. The instance slot stays
            // null until bodyArgs[0] is filled below.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$AccountsHandler$6;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;I[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, new Integer(progress), new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            // The check runs before bodyArgs[0] is set, so a rejected signature means init$body
            // never sees this instance.
            checkConstructorTarget(initArgs);
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$AccountsHandler$6;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;I[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void run() {
        // Copying the volatile hook into a local keeps the null test and the dispatch on the same
        // object.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The value is passed as is, so callers must supply a value that FEATURE_PROGRESS
            // accepts, such as 0 to 10000 for the bar position.
            this$1.this$0.getWindow().setFeatureInt(Window.FEATURE_PROGRESS, val$progress);
        }
    }

    // Accepts only the constructor signatures a hot-swapped constructor may chain to (matched by hash code).
    private static void checkConstructorTarget(Object[] initArgs) {
        String signature = (String) initArgs[1];
        // Only the two listed hashes pass. Any other signature raises InstantReloadException,
        // thrown through rethrow$.
        switch (signature.hashCode()) {
            case -1968665286:
            case -82553861:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$6")));
        }
    }

    public static Object access$super(Accounts$AccountsHandler$6 target, String signature, Object... args) {
        try {
            Object result;
            // Each case maps one signature hash to the matching super$ helper. Methods with no
            // result, finalize and wait, yield null.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The argument array holds the timeout as a boxed Number, which is unboxed
                    // here.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$6"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every Throwable, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * The cast to T is unchecked, so a checked exception can escape a method without a throws
     * clause. Callers write throw rethrow$(...) only to satisfy the compiler, since this always
     * throws.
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
