/*
 * Handles a click on a view by cancelling the activity's dialog4, storing the text of the field
 * returned by access$1900 plus " [encrypt]" in _subject, adding a " ;;" marker to that field and
 * then calling access$1100. The constructor always stores the activity, and when the static
 * $change hook is set it also runs init$args and init$body through it. onClick instead hands the
 * whole call to the hook and returns. access$super lets hook code reach this object's Object
 * methods by name through the private super$ wrappers.
 */
package com.dordalor.mail.activity;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageCompose$12 implements View.OnClickListener {
    /**
     * The constructor and onClick read this each time they run; null means the local bodies run.
     * Being volatile, a value set by another thread is seen on the next read.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Set once in the constructor; onClick reads and changes this activity's dialog, subject and
     * text field.
     */
    public final MessageCompose messageCompose;

    public MessageCompose$12(MessageCompose messageCompose) {
        super();
        this.messageCompose = messageCompose;
        // The field is assigned before this check, so init$body receives an instance whose
        // messageCompose is already set.
        if (MessageCompose$12.$change != null) {
            final Object[] args = (Object[]) MessageCompose$12.$change.access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$12;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, messageCompose, new Object[0]});
            // args[0] is the argument array the hook returned; slot 0 is overwritten with this so
            // init$body works on the new instance.
            final Object[] array = (Object[]) args[0];
            array[0] = this;
            MessageCompose$12.$change.access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$12;Lcom/dordalor/mail/activity/MessageCompose;[Ljava/lang/Object;)V", array);
        }
    }

    @Override
    public void onClick(final View view) {
        if (MessageCompose$12.$change != null) {
            MessageCompose$12.$change.access$dispatch("onClick.(Landroid/view/View;)V", this, view);
            return;
        }
        // A null dialog4 would throw here, before _subject or the field text is touched.
        this.messageCompose.dialog4.cancel();
        // _subject is built from the text as it is before the marker check, so "Hi" gives "Hi
        // [encrypt]" and "Hi ;;" gives "Hi ;; [encrypt]".
        this.messageCompose._subject = MessageCompose.access$1900(this.messageCompose).getText().toString() + " [encrypt]";
        // The " ;;" suffix is appended only once
        String s = MessageCompose.access$1900(this.messageCompose).getText().toString();
        // lastIndexOf matches " ;;" anywhere, not only at the end: "a ;; b" is left as it is,
        // while "Hi" becomes "Hi ;;".
        if (s.lastIndexOf(" ;;") == -1) {
            s = s + " ;;";
        }
        // setText runs even when s is unchanged, writing the same text back.
        MessageCompose.access$1900(this.messageCompose).setText(s);
        // Runs only after _subject is set and the field holds its final text.
        MessageCompose.access$1100(this.messageCompose);
    }

    // Gives hot-swapped code access to the superclass methods
    public static Object access$super(final MessageCompose$12 o, final String s, final Object... os) {
        try {
            Object result;
            // Dispatches on String.hashCode of the name the hook passes; each case calls one
            // super$ wrapper and boxes a primitive result.
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout arrives boxed in os[0]; going through Number.longValue accepts
                    // any Number subclass.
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
                    // A name whose hash matches no case fails, with the name, its hash and this
                    // class in the message.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$12"));
            }
            return result;
        } catch (Throwable t) {
            // Any Throwable from a wrapper, checked ones included, leaves this method with its
            // type unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // T is inferred at the call site, so the cast is unchecked and the original exception
        // object is thrown as is; the RuntimeException return type only lets callers write throw
        // rethrow(t).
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
