/*
 * Positive-button handler for dialogs built by ConfirmationDialog.create. On a click it dismisses
 * the managed dialog registered under dialogId on the given activity and then runs the confirm
 * action. init$0 stores the activity, id and action, and onClick reads them. When the static
 * $change is set, both construction and clicks are passed to a patch instead.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ConfirmationDialog$1  implements android.content.DialogInterface.OnClickListener
{
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Activity that owns the managed dialog. dismissDialog is called on it, so the dialog must
     * have been shown through that activity's showDialog under the same id, or Android throws
     * IllegalArgumentException.
     */
    public Activity activity;
    public int dialogId;
    /**
     * Must be non-null: onClick calls run() with no check.
     */
    public Runnable action;

    public ConfirmationDialog$1(Activity activity, int dialogId, Runnable action)
    {
    	init$0(activity, dialogId, action);
    }

    public void onClick(DialogInterface dialog, int which)
    {
    	IncrementalChange change = $change;
    	if (change != null) {
    		// The receiver goes first in the argument array, followed by the dialog and the boxed
    		// which.
    		change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
    		return;
    	}
        // The dialog is dismissed before the action runs, so an action that opens another dialog
        // or finishes the activity starts with this one already closed.
        activity.dismissDialog(dialogId);
        action.run();
    }

    /**
     * Patch-runtime constructor; fields are set only if the signature switch in init$1 reaches
     * init$0.
     */
    ConfirmationDialog$1(Object[] args, InstantReloadException marker)
    {
    	init$1(args, marker);
    }

    // Instant Run hook: lets a hot-swapped patch take over construction
    private void init$0(Activity activity, int dialogId, Runnable action)
    {
    	IncrementalChange change = $change;
    	this.activity = activity;
    	this.dialogId = dialogId;
    	this.action = action;
    	if (change != null) {
    		// dialogId is boxed to Integer, and a trailing empty Object array is appended for the
    		// patch to fill.
    		Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ConfirmationDialog$1;Landroid/app/Activity;ILjava/lang/Runnable;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, activity, new Integer(dialogId), action, new Object[0] });
    		Object[] body = (Object[])args[0];
    		init$1(args, null);
    		// Slot 0 gets this only after init$1 has run, so the patch body sees the stored
    		// fields.
    		body[0] = this;
    		change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ConfirmationDialog$1;Landroid/app/Activity;ILjava/lang/Runnable;[Ljava/lang/Object;)V", body);
    	}
    }

    // Runs the constructor selected by the patch's signature hash
    private void init$1(Object[] args, InstantReloadException marker)
    {
    	String signature = (String)args[1];
    	switch (signature.hashCode())
    	{
    	case -1968665286:
    		break;
    	case 631634846:
    		// args[3] arrives boxed and is unboxed with intValue; args[2] and args[4] are cast
    		// back to Activity and Runnable.
    		init$0((Activity)args[2], ((Number)args[3]).intValue(), (Runnable)args[4]);
    		break;
    	default:
    		throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog$1" }));
    	}
    }

    // Instant Run hook: gives patches access to the superclass methods
    public static Object access$super(ConfirmationDialog$1 target, String name, Object... args)
    {
    	try {
    		Object result;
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
    			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog$1" }));
    		}
    		return result;
    	} catch (Throwable undeclared) {
    		throw rethrow$(undeclared);
    	}
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
    	// Erased cast, so the thrown object keeps its original type.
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
    	// Object.wait needs this object's monitor held by the caller, or it throws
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
    	// Not Cloneable, so this always throws CloneNotSupportedException.
    	return super.clone();
    }
}
