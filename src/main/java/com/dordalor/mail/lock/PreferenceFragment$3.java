/*
 * A key listener tied to a PreferenceFragment. On each key event it asks the object returned by
 * access$100 for its selected item; when that item is a Preference, it also calls getSelectedView
 * on the same object. It then reports the event as not handled. A non-null static $change replaces
 * the constructor and onKey, and access$super exposes Object's methods to that replacement through
 * the super$ helpers.
 */
package com.dordalor.mail.lock;

import android.preference.Preference;
import android.view.KeyEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PreferenceFragment$3 implements View.OnKeyListener {
    public static transient volatile IncrementalChange $change = null;
    public static final long serialVersionUID = 0;
    public final PreferenceFragment this$0;

    public PreferenceFragment$3(PreferenceFragment outer) {
        IncrementalChange change = $change;
        // This is assigned before the $change check, so onKey can reach the fragment on either
        // path.
        this.this$0 = outer;
        if (change != null) {
            // Instant Run: let the reloaded class supply and run the constructor body.
            Object[] initArgs = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PreferenceFragment$3;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, outer, new Object[0]});
            Object[] bodyArgs = (Object[]) initArgs[0];
            bodyArgs[0] = this;
            // Slot 0 of the array returned by init$args is replaced with this before init$body
            // runs, so the body works on the new instance.
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PreferenceFragment$3;Lcom/dordalor/mail/lock/PreferenceFragment;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    /**
     * v, keyCode and event are read only on the forwarded path. There keyCode is boxed into an
     * Integer and the returned Boolean is unboxed.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Boolean) change._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", new Object[]{this, v, new Integer(keyCode), event})).booleanValue();
        }
        // A null selection, or any item that is not a Preference, fails the instanceof test and
        // goes straight to return false.
        Object selectedItem = PreferenceFragment.access$100(this.this$0).getSelectedItem();
        if (selectedItem instanceof Preference) {
            PreferenceFragment.access$100(this.this$0).getSelectedView();
        }
        // The local path returns false in every case, so the event is never consumed here and the
        // view's normal key handling still runs.
        return false;
    }

    // Instant Run: calls a superclass method, chosen by the hash of its signature.
    public static Object access$super(PreferenceFragment$3 target, String name, Object... args) {
        // A name is matched by the hash of its signature string. An unlisted hash throws
        // InstantReloadException, which the catch below rethrows unchanged along with any other
        // throwable.
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PreferenceFragment$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the erased T checks nothing, so the throwable leaves as is, whether checked
        // or unchecked.
        throw (T) thrown;
    }

    /**
     * Each helper calls Object's version through super so that static access$super can reach it
     * for this instance.
     */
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
     * Neither View.OnKeyListener nor this class makes it Cloneable, so Object.clone throws
     * CloneNotSupportedException here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
