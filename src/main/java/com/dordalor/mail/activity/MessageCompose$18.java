/*
 * Handles a click in a dialog whose choices come from a MessageCompose.IdentityAdapter. The tapped
 * position is turned into an IdentityContainer, and its account and identity are handed to the
 * owning MessageCompose through access$2200. The outer activity and the adapter are captured as
 * final fields when the listener is built. Each instance method first reads the static $change,
 * and when the hot-swap runtime has set it, the call is forwarded there and the local body is
 * skipped. The static helpers let such a replacement build instances and reach the Object methods
 * of the superclass.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$18 implements DialogInterface.OnClickListener {
    public static final long serialVersionUID = 0L;

    /**
     * Set by the hot-swap runtime, and null means the code below runs as written. It is volatile
     * so a replacement installed on another thread is seen by the next call, and transient so it
     * is left out of serialization.
     */
    public static transient volatile IncrementalChange $change;

    public final MessageCompose this$0;
    public final MessageCompose.IdentityAdapter val$adapter;

    public MessageCompose$18(MessageCompose this$0, MessageCompose.IdentityAdapter adapter) {
        // Read once into a local, so the null check and the dispatch use the same value even if
        // $change is swapped in between.
        IncrementalChange change = $change;
        this.this$0 = this$0;
        val$adapter = adapter;
        if (change != null)
        {
            // The object itself is not passed to init$args. It is written into bodyArgs[0]
            // afterwards, so init$body receives this along with the activity and adapter.
            Object[] initResult = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$18;Lcom/dordalor/mail/activity/MessageCompose;Lcom/dordalor/mail/activity/MessageCompose$IdentityAdapter;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, this$0, adapter, new Object[0] });
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$18;Lcom/dordalor/mail/activity/MessageCompose;Lcom/dordalor/mail/activity/MessageCompose$IdentityAdapter;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // which is boxed because dispatch takes an Object array. The return means the
            // replacement alone handles the click.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, Integer.valueOf(which) });
            return;
        }
        // which is the position of the tapped row, so getItem returns the adapter entry at that
        // index. The cast expects every entry to be an IdentityContainer and throws
        // ClassCastException otherwise.
        MessageCompose.IdentityContainer container = (MessageCompose.IdentityContainer)val$adapter.getItem(which);
        MessageCompose.access$2200(this$0, container.account, container.identity);
    }

    // Constructor chosen by the hot-swap runtime; os[1] names the constructor to run.
    MessageCompose$18(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                // This accepted name leaves both captured fields null. The other one takes them
                // from os[2] and os[3], in constructor-argument order.
                this.this$0 = null;
                val$adapter = null;
                break;
            case -331589918:
                this.this$0 = (MessageCompose) os[2];
                val$adapter = (MessageCompose.IdentityAdapter) os[3];
                break;
            default:
                // An unrecognised name stops the reload with an error that quotes the name, its
                // hash and this class.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$18"));
        }
    }

    // Lets a hot-swapped implementation call the superclass methods.
    public static Object access$super(MessageCompose$18 o, String s, Object... os) {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(o.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$18"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$, so the caller sees
            // exactly what the superclass method threw.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so checked exceptions pass
        // without wrapping. The RuntimeException return type only lets callers write throw
        // rethrow$(...).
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

    /**
     * Object.clone throws CloneNotSupportedException here, because this class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
