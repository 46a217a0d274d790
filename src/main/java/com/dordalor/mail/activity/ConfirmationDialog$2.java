/*
 * Negative-button handler for ConfirmationDialog.create. A click dismisses the activity's managed
 * dialog under dialogId, then runs the cancel action if one was given. With a null action the
 * click only closes the dialog. init$0 stores the activity, id and action, and a non-null static
 * $change reroutes construction and clicks to a patch.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ConfirmationDialog$2  implements android.content.DialogInterface.OnClickListener
{
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    public Activity activity;
    public int dialogId;
    /**
     * May be null; both shorter create overloads in ConfirmationDialog pass null here.
     */
    public Runnable negativeAction;

    public ConfirmationDialog$2(Activity activity, int dialogId, Runnable negativeAction)
    {
    	init$0(activity, dialogId, negativeAction);
    }

    public void onClick(DialogInterface dialog, int which)
    {
    	IncrementalChange change = $change;
    	if (change != null) {
    		// which is boxed to Integer to fit the Object argument array; onClick itself never
    		// reads it.
    		change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
    		return;
    	}
        // The dialog is dismissed whether or not a cancel action exists, and before that action
        // runs.
        activity.dismissDialog(dialogId);
        if(negativeAction != null)
            negativeAction.run();
    }

    /**
     * Patch-runtime constructor that hands its arguments to init$1 instead of setting fields
     * directly.
     */
    ConfirmationDialog$2(Object[] args, InstantReloadException marker)
    {
    	init$1(args, marker);
    }

    // Instant Run hook: lets a hot-swapped patch take over construction
    private void init$0(Activity activity, int dialogId, Runnable negativeAction)
    {
    	IncrementalChange change = $change;
    	this.activity = activity;
    	this.dialogId = dialogId;
    	this.negativeAction = negativeAction;
    	if (change != null) {
    		// The boxed dialogId and a trailing empty Object array go to the patch, which returns
    		// the body arguments and the signature.
    		Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ConfirmationDialog$2;Landroid/app/Activity;ILjava/lang/Runnable;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, activity, new Integer(dialogId), negativeAction, new Object[0] });
    		Object[] body = (Object[])args[0];
    		init$1(args, null);
    		// Filled only after init$1 has run, so the patch body receives the set-up instance.
    		body[0] = this;
    		change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ConfirmationDialog$2;Landroid/app/Activity;ILjava/lang/Runnable;[Ljava/lang/Object;)V", body);
    	}
    }

    // Runs the constructor selected by the patch's signature hash
    private void init$1(Object[] args, InstantReloadException marker)
    {
    	String signature = (String)args[1];
    	// A known no-op hash does nothing; the other reruns init$0 with unboxed arguments.
    	// Anything else throws InstantReloadException naming the signature and its hash.
    	switch (signature.hashCode())
    	{
    	case -1968665286:
    		break;
    	case 1601215869:
    		// negativeAction is cast back from args[4]; a null there stays null and is handled in
    		// onClick.
    		init$0((Activity)args[2], ((Number)args[3]).intValue(), (Runnable)args[4]);
    		break;
    	default:
    		throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog$2" }));
    	}
    }

    // Instant Run hook: gives patches access to the superclass methods
    public static Object access$super(ConfirmationDialog$2 target, String name, Object... args)
    {
    	try {
    		Object result;
    		// Dispatch on the method name's hash; each hit calls one super$ helper and boxes its
    		// result.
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
    			// Unboxed through Number.longValue, so any numeric wrapper is accepted.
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
    			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/activity/ConfirmationDialog$2" }));
    		}
    		return result;
    	} catch (Throwable undeclared) {
    		// Routes every throwable, checked or not, out without a throws clause.
    		throw rethrow$(undeclared);
    	}
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
    	// Erased generic cast: nothing is wrapped, and the caller sees the original exception
    	// type.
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
    	// Throws CloneNotSupportedException, since this class does not implement Cloneable.
    	return super.clone();
    }
}
