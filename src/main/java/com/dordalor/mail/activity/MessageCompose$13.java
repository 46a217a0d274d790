/*
 * Handles a dialog button click by dismissing DIALOG_SAVE_OR_DISCARD_DRAFT on the compose activity
 * and then calling MessageCompose.access$2000 on it. The constructor always keeps the activity
 * reference, and when the static $change hook is set it also runs construction through the hook's
 * init$args and init$body entries. onClick hands the whole call to the hook and returns when one
 * is set. access$super lets hook code call this object's Object methods by name through the
 * private super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$13 implements DialogInterface.OnClickListener {
    /**
     * Read on every constructor and onClick call; while null, the bodies in this class run.
     * volatile makes a change from another thread visible to the next read.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity that onClick dismisses the dialog on and passes to access$2000; assigned once in
     * the constructor.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$13(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // The field is set before this check, so init$body runs against an instance that already
        // holds messageCompose.
        if (MessageCompose$13.$change != null) {
            final Object[] args = (Object[]) MessageCompose$13.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$13;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // The hook returns an array whose first element is the argument list; slot 0 is
            // replaced with this before init$body.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$13.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$13;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (MessageCompose$13.$change != null) {
            // The button index n is boxed so it fits in the Object varargs passed to the hook.
            MessageCompose$13.$change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(n));
            return;
        }
        // The dialog is dismissed before access$2000 is called on the activity.
        this.messageCompose.dismissDialog(MessageCompose.DIALOG_SAVE_OR_DISCARD_DRAFT);
        MessageCompose.access$2000(this.messageCompose);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$13 o, final String s, final Object... os) {
        try {
            Object result;
            // Selects a wrapper by the hash of the requested method name; each case maps one name
            // to one super$ method.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The wait timeout comes boxed in os[0] and is read through Number.longValue.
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
                    // An unknown name ends here with InstantReloadException carrying the name, its
                    // hash and the class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$13"));
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions such as InterruptedException or CloneNotSupportedException pass
            // through without being wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The generic cast is unchecked, so the same Throwable object is thrown whatever its type;
        // the method never returns normally.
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
