/*
 * Opens a fixed web address from the Accounts activity when run. It parses the address into a Uri,
 * wraps it in an ACTION_VIEW intent and starts it with the activity as the launching context, so
 * the system chooses the handler. The constructor and run first check the static $change hook and
 * forward to an installed patch, and access$super gives that patch access to inherited Object
 * methods.
 */
package com.dordalor.mail.activity;

import android.content.Intent;
import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Accounts$6 implements Runnable {
    public static final long serialVersionUID = 0L;

    public Accounts$6(final Accounts accounts) {
        // The activity reference is kept so that run can launch the intent from it.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$6;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            // Element zero of the first result is the argument list for init$body, and its first
            // slot is replaced with this.
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$6;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void run() {
        final IncrementalChange change = $change;
        if (change != null) {
            // A patch replaces the whole launch. Nothing below runs when $change is set.
            change._access$dispatch("run.()V", new Object[]{this});
        } else {
            // The address is a constant, so every run builds the same Uri.
            final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=org.openintents.filemanager");
            // ACTION_VIEW with an https Uri lets any app that handles web links take the request.
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent carries no extra flags and is started from the activity, so it joins the
            // activity's task.
            this$0.startActivity(intent);
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$6 o, String s, Object... os) {
        try {
            Object o1;
            // The hash of the descriptor picks one of the seven super$ helpers, and boxed values
            // are returned for int and boolean.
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
                    // An unmatched descriptor raises InstantReloadException that names this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$6"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // The caught throwable is rethrown as is, neither wrapped nor logged.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure turns this into a plain throw of the original object.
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
     * Static and volatile, so a patch set from outside reaches every instance and thread.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
