/*
 * Restores PatternView.SavedState objects from a Parcel and allocates SavedState arrays as a
 * Parcelable.Creator, with each method first checking the static $change hook and forwarding to it
 * when set. Without the hook, createFromParcel hands the parcel to SavedState's two-argument
 * constructor with null as the second argument, and newArray returns an array of the given length.
 * Construction runs init$0, which acts only when the hook is present: it fetches arguments from
 * the hook, runs init$1 with them, then passes this to the hook's body step. access$super and the
 * super$ helpers give the hook access to this instance's Object methods.
 */
package com.dordalor.mail.lock;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PatternView$SavedState$1 implements Parcelable.Creator<PatternView.SavedState> {
    /**
     * A single hook serves every instance. Each method copies it to a local before the null check,
     * so the check and the call see the same value, and volatile makes writes from other threads
     * visible.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public PatternView$SavedState$1()
    {
        init$0();
    }

    @Override
    public PatternView.SavedState createFromParcel(Parcel in)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The cast to SavedState throws ClassCastException if the hook returns any other type.
            return (PatternView.SavedState)change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/dordalor/mail/lock/PatternView$SavedState;", new Object[] { this, in });
        }
        // Reading the saved fields is left to the SavedState constructor; this creator adds no
        // reads.
        return new PatternView.SavedState(in, null);
    }

    @Override
    public PatternView.SavedState[] newArray(int size)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // size is boxed to an Integer because the hook's argument list is an Object array.
            return (PatternView.SavedState[])change._access$dispatch("newArray.(I)[Lcom/dordalor/mail/lock/PatternView$SavedState;", new Object[] { this, new Integer(size) });
        }
        // Elements start null; a negative size throws NegativeArraySizeException.
        return new PatternView.SavedState[size];
    }

    /**
     * init$1 selects a branch from the name in args[1]; e is not read.
     */
    PatternView$SavedState$1(Object[] args, InstantReloadException e)
    {
        init$1(args, e);
    }

    // Lets hot-swapped code reach the Object methods of this instance.
    public static Object access$super(PatternView$SavedState$1 target, String name, Object... args)
    {
        try
        {
            Object result;
            // Only the hash of name is compared. Any other value reaches default and throws
            // InstantReloadException with the name, its hash and this class's path.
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
                    // The timeout may come in as any Number subtype and is widened with longValue.
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                {
                    int hashCode = target.super$hashCode();
                    // Boxed to fit the Object result; finalize and wait set result to null
                    // instead.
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$SavedState$1"));
            }
            return result;
        }
        catch (Throwable undeclared$)
        {
            // Whatever is thrown inside the switch, including checked exceptions and the
            // InstantReloadException, leaves as the same object through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private void init$0()
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // The receiver slot is passed as null. Element 0 of the returned array becomes the
            // argument list for init$body.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PatternView$SavedState$1;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Element 0 is overwritten with this so the body step runs on the instance under
            // construction.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PatternView$SavedState$1;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Runs the constructor named in args[1].
    private void init$1(Object[] args, InstantReloadException e)
    {
        // A null name throws NullPointerException at hashCode; one recognized name leaves the
        // instance as it is, the other runs init$0.
        String name = (String) args[1];
        switch (name.hashCode())
        {
            case -1968665286:
                break;
            case 1188770385:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$SavedState$1"));
        }
    }

    /**
     * The unchecked cast to T is erased, so the Throwable is thrown unchanged with no throws
     * clause. The RuntimeException return type only serves callers that write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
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
        return super.clone();
    }
}
