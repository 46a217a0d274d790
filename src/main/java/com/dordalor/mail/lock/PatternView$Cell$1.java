/*
 * Rebuilds PatternView.Cell objects from a Parcel and allocates Cell arrays as a
 * Parcelable.Creator, and each method forwards to the static $change hook when that hook is set.
 * Without the hook, createFromParcel passes the parcel to Cell's two-argument constructor with
 * null as the second argument, and newArray returns an array of the requested length. The
 * constructor runs init$0, which does nothing unless the hook is present. access$super and the
 * super$ helpers let the hook reach this instance's Object methods, with rethrow$ passing their
 * exceptions through unchanged.
 */
package com.dordalor.mail.lock;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PatternView$Cell$1 implements Parcelable.Creator<PatternView.Cell> {
    /**
     * One hook is shared by all instances. It is read once per call into a local so that a
     * concurrent write cannot null it between check and use, and volatile publishes such writes
     * across threads.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public PatternView$Cell$1()
    {
        init$0();
    }

    @Override
    public PatternView.Cell createFromParcel(Parcel in)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The hook's result is cast to Cell, so a hook that returns another type fails here
            // with ClassCastException.
            return (PatternView.Cell)change._access$dispatch("createFromParcel.(Landroid/os/Parcel;)Lcom/dordalor/mail/lock/PatternView$Cell;", new Object[] { this, in });
        }
        // The Cell constructor reads the parcel's contents; this creator performs no reads of its
        // own.
        return new PatternView.Cell(in, null);
    }

    @Override
    public PatternView.Cell[] newArray(int size)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // size is boxed to an Integer because the hook takes its arguments as an Object array.
            return (PatternView.Cell[])change._access$dispatch("newArray.(I)[Lcom/dordalor/mail/lock/PatternView$Cell;", new Object[] { this, new Integer(size) });
        }
        // Every slot starts null, and a negative size throws NegativeArraySizeException.
        return new PatternView.Cell[size];
    }

    /**
     * init$1 picks a branch from the name in args[1]; e is not read.
     */
    PatternView$Cell$1(Object[] args, InstantReloadException e)
    {
        init$1(args, e);
    }

    // Lets hot-swapped code reach the Object methods of this instance.
    public static Object access$super(PatternView$Cell$1 target, String name, Object... args)
    {
        try
        {
            Object result;
            // Dispatch compares only name.hashCode(). An unmatched value throws
            // InstantReloadException carrying the name, its hash and this class's path.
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
                    // Any boxed Number is accepted as the timeout and widened to long.
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                {
                    int hashCode = target.super$hashCode();
                    // Primitive results are boxed to fit the Object return, and void calls leave
                    // result null.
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$Cell$1"));
            }
            return result;
        }
        catch (Throwable undeclared$)
        {
            // Any Throwable, checked or not, is rethrown as the same object through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private void init$0()
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // The hook gets null in the receiver slot. The array it returns carries, in element 0,
            // the arguments later passed to init$body.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PatternView$Cell$1;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Element 0 is replaced with this so init$body runs on this instance.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PatternView$Cell$1;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Runs the constructor named in args[1].
    private void init$1(Object[] args, InstantReloadException e)
    {
        // One recognized name leaves the instance as it is and the other runs init$0; any other
        // name throws.
        String name = (String) args[1];
        switch (name.hashCode())
        {
            case -1968665286:
                break;
            case -1337386583:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$Cell$1"));
        }
    }

    /**
     * The erased cast to T throws the given Throwable unchanged and undeclared. The
     * RuntimeException return type only lets callers use it after throw.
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
