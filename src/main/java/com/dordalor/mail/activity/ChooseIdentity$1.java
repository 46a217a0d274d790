/*
 * Handles a tap on a row of the identity list in ChooseIdentity. It looks up the identity at the
 * tapped position in the activity's account. If that identity has no usable email it shows a long
 * toast; otherwise it returns the identity to the caller as the activity result and closes the
 * activity. Every public method first reads the static $change field, and when a patch is loaded
 * there the call is forwarded to it and the body is skipped. The outer activity is stored in
 * this$0 by init$0 before any patch hook runs.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Identity;

public class ChooseIdentity$1  implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Null unless a patch is loaded. Each method copies it into a local once, so a single call
     * sees one consistent value even if the volatile field is swapped mid-call.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * Owning activity; its mAccount and string resources are read on every click.
     */
    public ChooseIdentity this$0;

    public ChooseIdentity$1(ChooseIdentity activity)
    {
    	init$0(activity);
    }

    /**
     * position goes straight to mAccount.getIdentity, so row N of the list is assumed to show
     * identity N of the account.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
    	final IncrementalChange change = $change;
    	if (change != null) {
    		// The string names the method with its JVM descriptor so the patch can pick the
    		// matching replacement; position and id are boxed because the dispatch takes an Object
    		// array whose first element is the receiver.
    		change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] { this, parent, view, new Integer(position), new Long(id) });
    		return;
    	}
    	Identity identity = this$0.mAccount.getIdentity(position);
        // An email that is null, empty or only whitespace counts as missing: "  " trims to "" and
        // takes the toast branch, so no result is set and the activity stays open for another
        // choice.
        if(identity.getEmail() == null || identity.getEmail().trim().equals(""))
        {
            Toast.makeText(this$0, this$0.getString(2131231228), Toast.LENGTH_LONG).show();
        } else
        {
            Intent i = new Intent();
            // The caller reads the identity back under the same extra key.
            i.putExtra(ChooseIdentity.EXTRA_IDENTITY, this$0.mAccount.getIdentity(position));
            // The result must be set before finish() or the caller never receives it.
            this$0.setResult(Activity.RESULT_OK, i);
            this$0.finish();
        }
    }

    /**
     * Patch-runtime constructor: it skips init$0 and goes straight to init$1 with patch-supplied
     * arguments.
     */
    ChooseIdentity$1(Object[] args, InstantReloadException marker)
    {
    	init$1(args, marker);
    }

    // Instant Run hook: lets a hot-swapped patch take over construction
    private void init$0(ChooseIdentity activity)
    {
    	final IncrementalChange change = $change;
    	this.this$0 = activity;
    	if (change != null) {
    		// The patch returns an array whose element 0 becomes the argument array for its body
    		// and whose element 1 is the constructor signature that init$1 matches.
    		Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ChooseIdentity$1;Lcom/dordalor/mail/activity/ChooseIdentity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, activity, new Object[0] });
    		Object[] body = (Object[])args[0];
    		init$1(args, null);
    		// Slot 0 of the body array is filled with this only after init$1 has run, so the patch
    		// body receives the instance already set up.
    		body[0] = this;
    		change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ChooseIdentity$1;Lcom/dordalor/mail/activity/ChooseIdentity;[Ljava/lang/Object;)V", body);
    	}
    }

    // Runs the constructor selected by the patch's signature hash
    private void init$1(Object[] args, InstantReloadException marker)
    {
    	String signature = (String)args[1];
    	// One known hash does nothing, the other reruns init$0 with args[2] as the activity. Any
    	// other hash throws InstantReloadException naming the signature, its hash and this class.
    	switch (signature.hashCode())
    	{
    	case -1968665286:
    		break;
    	case -125735581:
    		init$0((ChooseIdentity)args[2]);
    		break;
    	default:
    		throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ChooseIdentity$1" }));
    	}
    }

    // Instant Run hook: gives patches access to the superclass methods
    public static Object access$super(ChooseIdentity$1 target, String name, Object... args)
    {
    	try {
    		Object result;
    		// Each case calls the matching private super$ helper; primitive results are boxed so
    		// everything returns as Object, and void calls return null.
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
    			throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/activity/ChooseIdentity$1" }));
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
    	// The cast to T is erased, so the original throwable propagates as-is. The
    	// RuntimeException return type only lets callers write throw rethrow$(...).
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
    	// Only the timed wait is exposed; the caller must hold this object's monitor or
    	// Object.wait throws IllegalMonitorStateException.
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
    	return super.clone();
    }
}
