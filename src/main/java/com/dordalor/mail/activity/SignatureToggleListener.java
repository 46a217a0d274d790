/*
 * Reacts to the signature option being toggled by changing the visibility of a view obtained from
 * the owning EditIdentity and, when showing it, copying the signature into a text view. The
 * constructor stores that EditIdentity, and each callback reads from it. onCheckedChanged first
 * checks the static $change hook and hands the call to it when one is set.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Shows and hides the signature field when the signature option is toggled, and fills it
 * with the current signature when it is shown.
 */
public class SignatureToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Volatile, so a hook installed from another thread is seen by the next callback. Transient
     * keeps it out of serialized state.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0L;

	/**
	 * Set once in the constructor and read on every toggle, so it must be non-null before the
	 * listener fires.
	 */
	public final EditIdentity editIdentity;
		
	public SignatureToggleListener(EditIdentity pEditIdentity)
	{
		editIdentity = pEditIdentity;
	}
	
    @Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reading the field once into a local means the null check and the dispatch use the same
        // hook, even if the field changes meanwhile.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The boolean is boxed to fit the Object array. Returning right after keeps the
            // original body from also running.
            incrementalChange._access$dispatch("onCheckedChanged.(Landroid/widget/CompoundButton;Z)V", new Object[]{this, buttonView, new Boolean(isChecked)});
            return;
        }
        if (isChecked) {
            EditIdentity.access$000(editIdentity).setVisibility(View.VISIBLE);
            // Refilled on every check, so text left from an earlier showing is replaced by the
            // current signature.
            EditIdentity.access$200(editIdentity).setText(EditIdentity.access$100(editIdentity).getSignature());
            return;
        }
        // Unchecking only hides the view: GONE frees its layout space, and its text stays as it
        // was.
        EditIdentity.access$000(editIdentity).setVisibility(View.GONE);
    }

    /**
     * Lets Instant Run call the superclass methods of this class by their signature.
     */
    public static Object access$super(SignatureToggleListener listener, String signature, Object... args) {
        try {
            Object result;
            // Case labels are hash codes of signature strings. An unmatched signature reaches the
            // default, which throws InstantReloadException naming it and its hash.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = listener.super$toString();
                    break;
                case -1554832987:
                    listener.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    listener.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = listener.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = listener.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = listener.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = listener.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/EditIdentity$1"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves unchanged through rethrow, so no throws
            // clause is needed.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is. The return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Each wrapper calls the superclass implementation directly, so access$super can reach it from
     * a static context.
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

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
