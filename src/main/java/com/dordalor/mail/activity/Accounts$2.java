/*
 * Listens for storage mount and unmount events for the Accounts activity and answers both by
 * calling its onAccountUnavailable method. The constructor and each callback first read the static
 * $change hook. When a patch object is installed there, the call is forwarded through
 * _access$dispatch with a method-descriptor string; otherwise the local body runs. access$super
 * lets such a patch reach the Object methods this class inherits, through the private super$
 * helpers.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.mailstore.StorageManager;

public class Accounts$2 implements StorageManager.StorageListener {
    public static final long serialVersionUID = 0L;

    public Accounts$2(final Accounts accounts) {
        // The outer activity is stored before the hook check, so a patched constructor body also
        // finds it set.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$2;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            // The first dispatch returns an array whose first slot holds the argument array for
            // the patched body. Slot zero is then overwritten with this new instance before that
            // body runs.
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$2;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void onUnmount(String providerId) {
        final IncrementalChange change = $change;
        if (change != null) {
            // The instance and providerId are packed into the argument array in declaration order,
            // with the receiver first.
            change._access$dispatch("onUnmount.(Ljava/lang/String;)V", new Object[]{this, providerId});
        } else {
            // providerId is not read on this path, and unmount is answered with the same call as
            // mount.
            this$0.onAccountUnavailable();
        }
    }

    @Override
    public void onMount(String providerId) {
        final IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onMount.(Ljava/lang/String;)V", new Object[]{this, providerId});
        } else {
            this$0.onAccountUnavailable();
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$2 o, String s, Object... os) {
        try {
            Object o1;
            // Each case value is the hash of one method-descriptor string. The matching case calls
            // the inherited Object method through its super$ helper, and int and boolean results
            // are boxed before they are returned.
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
                    // A string whose hash matches no case fails with InstantReloadException, which
                    // names the string, its hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$2"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the original throwable, checked or not,
        // propagates unwrapped. The RuntimeException return type only lets callers write throw.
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
     * One patch hook is shared by every instance. While it is null, every method runs its own
     * body, and volatile makes a newly set patch visible to all threads.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
