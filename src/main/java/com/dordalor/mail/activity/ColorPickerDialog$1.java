/*
 * Handles a button click in ColorPickerDialog by passing the picker's current color to the
 * dialog's listener, if one is registered. The owning dialog is stored in this$0 by init$0, and
 * its mColorChangedListener and mColorPicker are read at click time, so the color reported is
 * whatever the picker holds at that moment. A non-null static $change forwards both construction
 * and clicks to a loaded patch instead.
 */
package com.dordalor.mail.activity;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ColorPickerDialog$1  implements android.content.DialogInterface.OnClickListener
{
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning dialog; its listener and picker are looked up on each click.
     */
    public ColorPickerDialog this$0;

    public ColorPickerDialog$1(ColorPickerDialog dialog)
    {
    	init$0(dialog);
    }

    public void onClick(DialogInterface dialog, int which)
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		// The which argument is boxed to Integer for the Object array. Otherwise it is
    		// ignored, so the same action runs for any button this listener is attached to.
    		change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[] { this, dialog, new Integer(which) });
    		return;
    	}
        // With no listener the click does nothing and the picker's color is never read.
        if(this$0.mColorChangedListener != null)
            this$0.mColorChangedListener.colorChanged(this$0.mColorPicker.getColor());
    }

    /**
     * Patch-runtime constructor: bypasses init$0 and lets init$1 pick the constructor from args.
     */
    ColorPickerDialog$1(Object[] args, InstantReloadException marker)
    {
    	init$1(args, marker);
    }

    // Instant Run hook: lets a hot-swapped patch take over construction
    private void init$0(ColorPickerDialog dialog)
    {
    	final IncrementalChange change = $change;
    	this.this$0 = dialog;
    	if (change != null) {
    		// Element 0 of the returned array becomes the patch body's arguments, and element 1 is
    		// the signature string that init$1 switches on.
    		Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ColorPickerDialog$1;Lcom/dordalor/mail/activity/ColorPickerDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, dialog, new Object[0] });
    		Object[] body = (Object[])args[0];
    		init$1(args, null);
    		body[0] = this;
    		change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ColorPickerDialog$1;Lcom/dordalor/mail/activity/ColorPickerDialog;[Ljava/lang/Object;)V", body);
    	}
    }

    // Runs the constructor selected by the patch's signature hash
    private void init$1(Object[] args, InstantReloadException marker)
    {
    	String signature = (String)args[1];
    	// A known no-op hash returns at once; the other reruns init$0 with args[2] cast to
    	// ColorPickerDialog. Unknown hashes throw InstantReloadException.
    	switch (signature.hashCode())
    	{
    	case -1968665286:
    		break;
    	case -7799045:
    		init$0((ColorPickerDialog)args[2]);
    		break;
    	default:
    		throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ColorPickerDialog$1" }));
    	}
    }

    // Instant Run hook: gives patches access to the superclass methods
    public static Object access$super(ColorPickerDialog$1 target, String name, Object... args)
    {
    	try {
    		Object result;
    		// Each recognised name hash calls one super$ helper; unmatched names fall to the
    		// default and throw.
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
    			// The timeout arrives as a Number and is unboxed with longValue, so either an
    			// Integer or a Long works.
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
    			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/activity/ColorPickerDialog$1" }));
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
    	// Unchecked, erased cast: the throwable keeps its real type as it propagates.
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
    	// The class does not implement Cloneable, so Object.clone throws
    	// CloneNotSupportedException here.
    	return super.clone();
    }
}
