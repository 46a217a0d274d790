/*
 * Handles a dialog button click by dismissing DIALOG_CONFIRM_SAVE, showing a long toast with the
 * text of a string resource, and then calling MessageCompose.access$2000 on the activity. The
 * constructor always stores the activity, and when the static $change hook is set it also runs
 * construction through the hook's init$args and init$body entries. onClick delegates entirely to
 * the hook and returns when one is set. access$super gives hook code named access to this object's
 * Object methods through the private super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$16 implements DialogInterface.OnClickListener {
    /**
     * Read on each constructor and onClick call; while null, the local bodies run. volatile makes
     * another thread's update visible at the next read.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity used for the dismissal, as the toast's context and as the argument to access$2000;
     * assigned once in the constructor.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$16(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // The field is assigned before this check, so init$body works on an instance that already
        // has messageCompose.
        if (MessageCompose$16.$change != null) {
            final Object[] args = (Object[]) MessageCompose$16.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$16;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // args[0] is the argument array from init$args; slot 0 is replaced with this before
            // init$body.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$16.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$16;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        if (MessageCompose$16.$change != null) {
            // The button index n is boxed for the hook's Object varargs.
            MessageCompose$16.$change.access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", this, dialogInterface, new Integer(n));
            return;
        }
        // The dialog is dismissed before the toast and before access$2000.
        this.messageCompose.dismissDialog(MessageCompose.DIALOG_CONFIRM_SAVE);
        // The toast is queued before the call below runs.
        Toast.makeText(this.messageCompose, this.messageCompose.getString(2131231293), Toast.LENGTH_LONG).show();
        MessageCompose.access$2000(this.messageCompose);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$16 o, final String s, final Object... os) {
        try {
            Object result;
            // Dispatches on the hash of the requested method name, one case for each super$
            // wrapper.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The boxed timeout in os[0] is read through Number.longValue.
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
                    // An unknown name fails with InstantReloadException carrying the name, its
                    // hash and this class path.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$16"));
            }
            return result;
        } catch (Throwable t) {
            // Checked exceptions from the wrappers pass through as the same object, without
            // wrapping.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The unchecked cast to T throws the original Throwable as is; the declared return type
        // only allows throw rethrow(t) at the call site.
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
