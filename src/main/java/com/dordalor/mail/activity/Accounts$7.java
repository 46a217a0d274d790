/*
 * Handles a click in a dialog of the Accounts activity by showing the full change log. It builds a
 * ChangeLog for the activity, asks it for the full log dialog and shows that dialog. The clicked
 * dialog and button are not read. As with the other Accounts helpers, the constructor and onClick
 * defer to a patch in $change when one exists, and access$super lets that patch reach inherited
 * Object methods.
 */
package com.dordalor.mail.activity;

import android.app.Dialog;
import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import de.cketti.library.changelog.ChangeLog;

public class Accounts$7 implements DialogInterface.OnClickListener {
    public static final long serialVersionUID = 0L;

    public Accounts$7(final Accounts accounts) {
        // The outer activity is stored before dispatch, because the ChangeLog is built from it.
        this.this$0 = accounts;
        final IncrementalChange change = $change;
        if (change != null) {
            final Object[] $args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/Accounts$7;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, accounts, new Object[0]});
            // The returned array's first element is the argument array for the patched constructor
            // body, and this fills its first slot.
            final Object[] $initArgs = (Object[]) $args[0];
            $initArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/Accounts$7;Lcom/dordalor/mail/activity/Accounts;[Ljava/lang/Object;)V", $initArgs);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final IncrementalChange change = $change;
        if (change != null) {
            // which is boxed into an Integer, because the dispatch array holds only objects.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
        } else {
            // A new ChangeLog is built on each click, with the activity as its context.
            final ChangeLog cl = new ChangeLog(this$0);
            final Dialog mDialog = cl.getFullLogDialog();
            // The new dialog is shown on top of the one that was clicked, and that one is not
            // dismissed here.
            mDialog.show();
        }
    }

    // Gives Instant Run patches access to the superclass methods.
    public static Object access$super(Accounts$7 o, String s, Object... os) {
        try {
            Object o1;
            // The descriptor's hash selects which inherited Object method to run. Cases with no
            // result return null.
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
                    // A hash with no case gives InstantReloadException with the string and its
                    // hash.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/Accounts$7"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Every throwable from the helpers or the lookup goes out through rethrow$ unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception leave without a throws clause.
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
     * No patch is installed while this is null, and onClick then shows the log itself.
     */
    public static transient volatile IncrementalChange $change;
    public final Accounts this$0;

}
