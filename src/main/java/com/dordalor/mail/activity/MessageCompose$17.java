/*
 * Handles a dialog button click by dismissing DIALOG_CONFIRM_SAVE on the compose activity, and
 * does nothing more. The constructor always keeps the activity reference, and when the static
 * $change hook is set it also sends construction through the hook's init$args and init$body
 * entries. onClick hands the whole call to the hook and returns when one is set. access$super lets
 * hook code reach this object's Object methods by name through the private super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$17 implements DialogInterface.OnClickListener {
    /**
     * Checked at the start of the constructor body and of onClick; null means the code in this
     * class runs. volatile makes a change from another thread visible on the next check.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity whose dismissDialog onClick calls; assigned once in the constructor.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$17(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // messageCompose is set before this check, so init$body gets an instance that already
        // holds it.
        if (MessageCompose$17.$change != null) {
            final Object[] args = (Object[]) MessageCompose$17.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$17;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // The hook returns the argument array in args[0]; its first slot is set to this so
            // init$body acts on the new object.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$17.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$17;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (MessageCompose$17.$change != null) {
            // The button index n is boxed to pass through the hook's Object varargs.
            MessageCompose$17.$change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(n));
            return;
        }
        // Whichever button index n holds, the only effect is dismissing this dialog.
        this.messageCompose.dismissDialog(MessageCompose.DIALOG_CONFIRM_SAVE);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$17 o, final String s, final Object... os) {
        try {
            Object result;
            // Chooses a super$ wrapper by the hash of the requested method name.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // os[0] carries the boxed timeout, converted through Number.longValue.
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
                    // An unmatched name ends in InstantReloadException with the name, its hash and
                    // this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$17"));
            }
            return result;
        } catch (Throwable t) {
            // Any Throwable is rethrown as the same object, so checked exceptions escape
            // unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked, so the original exception is thrown as is; the
        // RuntimeException return type is there only so callers can write throw rethrow(t).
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
