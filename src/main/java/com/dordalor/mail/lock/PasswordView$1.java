/*
 * A Runnable that, when run, passes a captured password string to the onNumberButton method of the
 * object returned by PasswordView.access$000 for a given view. The constructor stores the view and
 * the string, then checks the static $change hook. Both the constructor and run route their work
 * through that hook's dispatch calls when it is set. The static access$super helper and the
 * private super$ methods let such a hook call this instance's Object methods by name.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PasswordView$1 implements Runnable {
    /**
     * Shared by all instances; while it is null, the class's own constructor and run bodies are
     * used.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final PasswordView this$0;
    public final String val$newPassword;

    public PasswordView$1(PasswordView passwordView, String newPassword) {
        // Read into a local once, so the null check and the dispatch use the same hook value.
        IncrementalChange change = $change;
        this.this$0 = passwordView;
        val$newPassword = newPassword;
        // A hot-swapped class version takes over construction when present
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PasswordView$1;Lcom/dordalor/mail/lock/PasswordView;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, passwordView, newPassword, new Object[0]});
            // init$args returns an array whose first element is the argument array for init$body.
            // Its slot 0 is then set to this, because this was passed as null in the first call.
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PasswordView$1;Lcom/dordalor/mail/lock/PasswordView;Ljava/lang/String;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else if (PasswordView.access$000(this$0) != null) {
            PasswordView.access$000(this$0).onNumberButton(val$newPassword);
        }
    }

    // Lets a hot-swapped class version reach the Object methods of this instance
    public static Object access$super(PasswordView$1 target, String methodName, Object... args) {
        try {
            Object result;
            // Cases are chosen only by the hash of methodName. An unmatched hash throws
            // InstantReloadException naming the method and this class.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // args[0] must be a Number; its long value becomes the wait timeout in
                    // milliseconds.
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        // Primitive results are boxed so they fit the single Object result.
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
                            methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/mail/lock/PasswordView$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, is passed on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's own implementation on this instance.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
