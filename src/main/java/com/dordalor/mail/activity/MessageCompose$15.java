/*
 * Handles a dialog button click by dismissing DIALOG_REFUSE_TO_SAVE_DRAFT on the compose activity,
 * and does nothing else. The constructor always keeps the activity reference, and when the static
 * $change hook is set it also runs construction through the hook's init$args and init$body
 * entries. onClick hands the whole call to the hook and returns when one is set. access$super lets
 * hook code call this object's Object methods by name through the private super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$15 implements DialogInterface.OnClickListener {
    /**
     * Checked at the start of the constructor body and of onClick; null lets the local code run.
     * volatile ensures a value set by another thread is seen on the next read.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity on which onClick calls dismissDialog; assigned once in the constructor.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$15(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // Because messageCompose is assigned first, init$body receives an instance that already
        // holds it.
        if (MessageCompose$15.$change != null) {
            final Object[] args = (Object[]) MessageCompose$15.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$15;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // The first element of the hook's result is the argument array; slot 0 is set to this
            // before init$body runs.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$15.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$15;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (MessageCompose$15.$change != null) {
            // The button index n is boxed to travel in the hook's Object varargs.
            MessageCompose$15.$change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(n));
            return;
        }
        // The dialog is dismissed the same way whichever button index n holds.
        this.messageCompose.dismissDialog(MessageCompose.DIALOG_REFUSE_TO_SAVE_DRAFT);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$15 o, final String s, final Object... os) {
        try {
            Object result;
            // Picks a wrapper by the hash of the requested method name; one case for each super$
            // method.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout comes in boxed as os[0] and is converted with Number.longValue.
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309:
                    result = new Integer(o.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    // An unmatched name raises InstantReloadException with the name, its hash and
                    // this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$15"));
            }
            return result;
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown as the same object rather than wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast throws the original Throwable as is; the RuntimeException return type
        // exists only so callers can write throw rethrow(t).
        throw (T) t;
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
