/*
 * Handles a dialog button click by dismissing DIALOG_SAVE_OR_DISCARD_DRAFT on the compose activity
 * and then calling MessageCompose.access$2100 on it. The constructor always stores the activity,
 * and when the static $change hook is set it also sends construction through the hook's init$args
 * and init$body entries. onClick delegates the whole call to the hook and returns when one is set.
 * access$super lets hook code reach this object's Object methods by name through the private
 * super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$14 implements DialogInterface.OnClickListener {
    /**
     * Checked at the start of the constructor body and of onClick; a non-null value takes over
     * those calls. volatile makes an update from another thread visible on the next check.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity used by onClick for dismissDialog and access$2100; assigned once in the
     * constructor.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$14(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // The assignment above runs first, so the hook's init$body sees messageCompose already
        // set.
        if (MessageCompose$14.$change != null) {
            final Object[] args = (Object[]) MessageCompose$14.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$14;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // args[0] holds the argument array from init$args; its first slot is replaced with
            // this so init$body acts on the new object.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$14.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$14;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (MessageCompose$14.$change != null) {
            // The button index n is boxed to pass through the hook's Object varargs.
            MessageCompose$14.$change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(n));
            return;
        }
        // The dialog is dismissed first; access$2100 runs only after dismissDialog returns.
        this.messageCompose.dismissDialog(MessageCompose.DIALOG_SAVE_OR_DISCARD_DRAFT);
        MessageCompose.access$2100(this.messageCompose);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$14 o, final String s, final Object... os) {
        try {
            Object result;
            // Chooses a wrapper by the hash of the requested method name, with one case for each
            // super$ method.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // os[0] holds the boxed timeout; Number.longValue accepts any numeric box.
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
                    // Falls through to an InstantReloadException naming the unknown method, its
                    // hash and this class.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$14"));
            }
            return result;
        } catch (Throwable t) {
            // The caught Throwable is thrown on unchanged, so checked exceptions escape without
            // being wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // With T inferred at the call site, the cast is unchecked and throws the same exception
        // object; the declared return type only makes throw rethrow(t) compile.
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
