/*
 * Builds two-button confirmation dialogs for an activity. The three create overloads all narrow
 * into the longest one: the first turns a message resource id into text with getString, and the
 * first two pass null as the cancel action. The full overload fills an AlertDialog.Builder, with
 * the positive button wired to ConfirmationDialog$1 and the negative to ConfirmationDialog$2, both
 * given the same activity and dialogId. The dialog is returned unshown. Both handlers call
 * dismissDialog(dialogId), so callers should show it as the activity's managed dialog under that
 * id. Each method first defers to a patch in $change if one is loaded.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ConfirmationDialog
{
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    /**
     * Holds no instance state; all behaviour is in the static create methods.
     */
    public ConfirmationDialog()
    {
    	init$0();
    }

    /**
     * The message resource is resolved to a string at once, so the dialog text is fixed when it is
     * created.
     */
    public static Dialog create(Activity activity, int dialogId, int titleResourceId, int messageResourceId, int confirmButtonResourceId, int cancelButtonResourceId, Runnable action)
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		// Static methods have no receiver, so the argument array starts with activity, unlike
    		// the handlers that put this first.
    		return (Dialog)change._access$dispatch("create.(Landroid/app/Activity;IIIIILjava/lang/Runnable;)Landroid/app/Dialog;", new Object[] { activity, new Integer(dialogId), new Integer(titleResourceId), new Integer(messageResourceId), new Integer(confirmButtonResourceId), new Integer(cancelButtonResourceId), action });
    	}
        // negativeAction is null, so Cancel only dismisses the dialog.
        return create(activity, dialogId, titleResourceId, activity.getString(messageResourceId), confirmButtonResourceId, cancelButtonResourceId, action, null);
    }

    public static Dialog create(Activity activity, int dialogId, int titleResourceId, String message, int confirmButtonResourceId, int cancelButtonResourceId, Runnable action)
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		return (Dialog)change._access$dispatch("create.(Landroid/app/Activity;IILjava/lang/String;IILjava/lang/Runnable;)Landroid/app/Dialog;", new Object[] { activity, new Integer(dialogId), new Integer(titleResourceId), message, new Integer(confirmButtonResourceId), new Integer(cancelButtonResourceId), action });
    	}
        // Same as the full overload with no cancel action.
        return create(activity, dialogId, titleResourceId, message, confirmButtonResourceId, cancelButtonResourceId, action, null);
    }

    public static Dialog create(Activity activity, int dialogId, int titleResourceId, String message, int confirmButtonResourceId, int cancelButtonResourceId, Runnable action, Runnable negativeAction)
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		return (Dialog)change._access$dispatch("create.(Landroid/app/Activity;IILjava/lang/String;IILjava/lang/Runnable;Ljava/lang/Runnable;)Landroid/app/Dialog;", new Object[] { activity, new Integer(dialogId), new Integer(titleResourceId), message, new Integer(confirmButtonResourceId), new Integer(cancelButtonResourceId), action, negativeAction });
    	}
    	// The builder is created from the activity, which also serves as the dialog's context.
    	AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(titleResourceId);
        builder.setMessage(message);
        // The same dialogId goes to both listeners, so either button dismisses the same managed
        // dialog.
        builder.setPositiveButton(confirmButtonResourceId, new ConfirmationDialog$1(activity, dialogId, action));
        builder.setNegativeButton(cancelButtonResourceId, new ConfirmationDialog$2(activity, dialogId, negativeAction));
        // create() builds the dialog without showing it; showing is left to the caller.
        Dialog dialog = builder.create();
        return dialog;
    }

    /**
     * Patch-runtime constructor; init$1 decides whether init$0 runs.
     */
    ConfirmationDialog(Object[] args, InstantReloadException marker)
    {
    	init$1(args, marker);
    }

    // Instant Run hook: gives patches access to the superclass methods
    public static Object access$super(ConfirmationDialog target, String name, Object... args)
    {
    	try {
    		Object result;
    		// Only Object's methods are reachable, because the class extends nothing else.
    		switch (name.hashCode())
    		{
    		case -2128160755:
    			result = target.super$toString();
    			break;
    		case -1554832987:
    			target.super$finalize();
    			result = null;
    			break;
    		case -1021472056:
    			target.super$wait(((Number)args[0]).longValue());
    			result = null;
    			break;
    		case 201261558:
    			result = target.super$getClass();
    			break;
    		case 1403628309:
    			result = new Integer(target.super$hashCode());
    			break;
    		case 1814730534:
    			result = new Boolean(target.super$equals(args[0]));
    			break;
    		case 2025021518:
    			result = target.super$clone();
    			break;
    		default:
    			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog" }));
    		}
    		return result;
    	} catch (Throwable undeclared) {
    		throw rethrow$(undeclared);
    	}
    }

    // Instant Run hook: lets a hot-swapped patch take over construction
    private void init$0()
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		// With no constructor parameters, the init$args array carries only the null receiver
    		// slot and an empty Object array.
    		Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ConfirmationDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
    		Object[] body = (Object[])args[0];
    		init$1(args, null);
    		body[0] = this;
    		change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ConfirmationDialog;[Ljava/lang/Object;)V", body);
    	}
    }

    // Runs the constructor selected by the patch's signature hash
    private void init$1(Object[] args, InstantReloadException marker)
    {
    	String signature = (String)args[1];
    	// One known hash is a no-op, the other calls init$0; any other hash throws
    	// InstantReloadException naming this class.
    	switch (signature.hashCode())
    	{
    	case -1968665286:
    		break;
    	case 2067290852:
    		init$0();
    		break;
    	default:
    		throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog" }));
    	}
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
    	// Erased cast: the throwable propagates unchanged, though no throws clause declares it.
    	throw (T)thrown;
    }

    private String super$toString()
    {
    	return super.toString();
    }

    private void super$finalize() throws Throwable
    {
    	super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
    	// The caller must hold this object's monitor, or Object.wait throws
    	// IllegalMonitorStateException.
    	super.wait(timeout);
    }

    private Class super$getClass()
    {
    	return super.getClass();
    }

    private int super$hashCode()
    {
    	return super.hashCode();
    }

    private boolean super$equals(Object other)
    {
    	return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
    	// The class is not Cloneable, so Object.clone throws CloneNotSupportedException.
    	return super.clone();
    }
}
