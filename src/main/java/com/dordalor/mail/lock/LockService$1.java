/*
 * Binds the lock service's connection callbacks to the outer LockService. When a connection is
 * reported, the binder is cast to AppLockService.LocalBinder, its instance is handed to
 * LockService, and the state is set to BOUND; on disconnect the state becomes UNBINDING. Each
 * method first reads the static $change hook, and when it holds an IncrementalChange the call is
 * forwarded to it instead of running the body here. access$super lets that forwarded code reach
 * this instance's Object methods by a string key.
 */
package com.dordalor.mail.lock;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Connexion au service de verrouillage : conserve l'instance du service et son état
 *
 */
public class LockService$1 implements ServiceConnection {
    /**
     * Each method reads this volatile field once into a local, so a change mid-call cannot split
     * the check from the dispatch. While it is null, instanceof is false and the local body runs.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final LockService this$0;

    public LockService$1(LockService lockService) {
        IncrementalChange incrementalChange = $change;
        this.this$0 = lockService;
        // The forwarded constructor runs in two steps: init$args gets a null receiver slot plus
        // the arguments, and the first element of its result becomes the argument array for
        // init$body once slot 0 holds this.
        if (incrementalChange instanceof IncrementalChange) {
            Object[] args = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/dordalor/mail/lock/LockService$1;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, lockService, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/dordalor/mail/lock/LockService$1;Lcom/dordalor/mail/lock/LockService;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onServiceConnected.(Landroid/content/ComponentName;Landroid/os/IBinder;)V", new Object[]{this, name, service});
            return;
        }
        // Logs the state as it was before this callback changes it.
        Log.v(LockService.access$1000(), "Service bound (mServiceState=" + LockService.access$1100(this.this$0) + ")");
        // The cast requires the binder to be an AppLockService.LocalBinder; any other IBinder
        // throws ClassCastException here, before the state is touched.
        LockService.access$1202(this.this$0, ((AppLockService.LocalBinder) service).getInstance());
        // Recorded only after the instance has been passed to the service, so this method never
        // marks BOUND without one.
        LockService.access$1102(this.this$0, LockService.ServiceState.BOUND);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange instanceof IncrementalChange) {
            incrementalChange._access$dispatch("onServiceDisconnected.(Landroid/content/ComponentName;)V", new Object[]{this, name});
            return;
        }
        Log.v(LockService.access$1000(), "Unbound service (mServiceState=" + LockService.access$1100(this.this$0) + ")");
        // Only the state changes here; the instance stored on connection is not cleared.
        LockService.access$1102(this.this$0, LockService.ServiceState.UNBINDING);
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(LockService$1 o, String s, Object... os) {
        try {
            Object o1;
            // Keys are matched by hash alone. Each case returns the boxed result of the super
            // call, or null for void calls.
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
                // An unknown key throws InstantReloadException naming the key, its hash and this
                // class; the catch below passes it on unchanged.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/LockService$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so any throwable leaves as it is, checked or not. The
     * RuntimeException return type lets callers write throw rethrow$(...) so the branch ends
     * there.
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
