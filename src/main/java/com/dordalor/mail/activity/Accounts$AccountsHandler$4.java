/*
 * Reports the result of an account size change on the Accounts screen. It records the new size in
 * that screen's per-account stats, shows a long toast with the account description and the old and
 * new sizes formatted by SizeFormatter, and then tells the object returned by Accounts.access$500,
 * when present, that its data changed. The constructor captures the handler, account and both
 * sizes in final fields, and run() works only from those captured values. When the static $change
 * hook is non-null, both the constructor and run() hand their work to it, and access$super lets
 * that replacement code reach Object's own methods.
 */
package com.dordalor.mail.activity;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Account;
import com.dordalor.mail.AccountStats;
import com.dordalor.mail.K9;
import com.dordalor.mail.helper.SizeFormatter;

public class Accounts$AccountsHandler$4 implements Runnable {
    // Set at runtime when a hot-swapped version of this class is loaded; calls are then redirected to it.
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public final Accounts.AccountsHandler this$1;
    public final Account val$account;
    public final long val$newSize;
    public final long val$oldSize;

    public Accounts$AccountsHandler$4(Accounts.AccountsHandler this$1, Account account, long newSize, long oldSize) {
        IncrementalChange change = $change;
        this.this$1 = this$1;
        val$account = account;
        val$newSize = newSize;
        val$oldSize = oldSize;
        // The captured fields are assigned before the hook check, so they hold the arguments
        // whether or not construction is redirected.
        if (change != null) {
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$AccountsHandler$4;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;Lcom/dordalor/mail/Account;JJ[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, this$1, account, new Long(newSize), new Long(oldSize), new Object[0]});
            // init$args returns an array: element 0 is the argument array later given to
            // init$body, and element 1 is the superclass constructor signature that
            // checkConstructorTarget validates.
            Object[] bodyArgs = (Object[]) initArgs[0];
            checkConstructorTarget(initArgs);
            // Slot 0 was passed as null to init$args and is filled with the new instance only now,
            // so init$body runs against this object.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$AccountsHandler$4;Lcom/dordalor/mail/activity/Accounts$AccountsHandler;Lcom/dordalor/mail/Account;JJ[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void run() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The stats map is keyed by account UUID, and the lookup yields null when no stats are
            // held for this account.
            AccountStats stats = Accounts.access$600(this$1.this$0).get(val$account.getUuid());
            // -1 is treated as no size. For example, newSize 2048 with a stats entry and measuring
            // switched on stores 2048, while newSize -1 leaves stats.size unchanged.
            if (val$newSize != -1L && stats != null && K9.measureAccounts()) {
                stats.size = val$newSize;
            }
            // The toast is built whichever way the branch above went. The string resource takes
            // the description, then the old size, then the new size, in that order.
            String toastText = this$1.this$0.getString(2131231002, val$account.getDescription(),
                    SizeFormatter.formatSize(this$1.this$0.getApplication(), val$oldSize),
                    SizeFormatter.formatSize(this$1.this$0.getApplication(), val$newSize));
            Toast toast = Toast.makeText(this$1.this$0.getApplication(), toastText, Toast.LENGTH_LONG);
            toast.show();
            // Without this check the refresh would throw whenever the activity holds no such
            // object yet.
            if (Accounts.access$500(this$1.this$0) != null) {
                Accounts.access$500(this$1.this$0).notifyDataSetChanged();
            }
        }
    }

    // Accepts only the constructor signatures a hot-swapped constructor may chain to (matched by hash code).
    private static void checkConstructorTarget(Object[] initArgs) {
        // Element 1 of the init$args result holds the signature. Any hash other than the two
        // listed raises InstantReloadException through rethrow$.
        String signature = (String) initArgs[1];
        switch (signature.hashCode()) {
            case -1968665286:
            case -1616877272:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$4")));
        }
    }

    public static Object access$super(Accounts$AccountsHandler$4 target, String signature, Object... args) {
        try {
            Object result;
            // Each case hash stands for one Object method signature. Primitive results are boxed
            // because the caller receives Object.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed, so any Number subtype is accepted and converted
                    // with longValue().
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/Accounts$AccountsHandler$4"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every failure, including the checked exceptions that finalize, wait or clone can
            // throw, is rethrown as is rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
     * RuntimeException return type only lets callers write throw rethrow$(...), since the method
     * never returns normally.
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
