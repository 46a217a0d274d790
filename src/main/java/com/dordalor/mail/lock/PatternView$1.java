/*
 * Wraps a call to clearPattern on the enclosing PatternView in a Runnable, and sends its
 * constructor and run through the static $change hook whenever that hook is set. With the hook
 * null, the constructor only stores the outer view and run clears its pattern. With the hook set,
 * run forwards to the hook, and construction goes through the hook's init$args step and then its
 * init$body step. access$super and the super$ helpers let the hook call this instance's Object
 * methods, and rethrow$ lets their exceptions escape unchanged.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class PatternView$1 implements Runnable {
    /**
     * Shared by every instance of this class. Each method reads it once into a local, so a write
     * between the null check and the call cannot cause a null dereference, and volatile makes a
     * write from another thread visible to the next read.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The view that run acts on; being final, each constructor sets it exactly once.
     */
    public final com.dordalor.mail.lock.PatternView this$0;

    public PatternView$1(com.dordalor.mail.lock.PatternView outer)
    {
        // Stored before init$0 so the outer view is already in place when init$0 hands
        // construction to the hook.
        this.this$0 = outer;
        init$0(outer);
    }

    /**
     * The value init$1 returns becomes this$0, so a branch that returns null leaves this$0 null; e
     * is not read.
     */
    PatternView$1(Object[] args, InstantReloadException e)
    {
        this.this$0 = init$1(args, e);
    }

    @Override
    public void run()
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // The hook replaces the whole body, so returning here skips clearPattern.
            change._access$dispatch("run.()V", new Object[] { this });
            return;
        }
        this.this$0.clearPattern();
    }

    // Lets hot-swapped code reach the Object methods of this instance.
    public static Object access$super(PatternView$1 target, String name, Object... args)
    {
        try
        {
            Object result;
            // A branch is chosen by the hash of name alone. An unmatched hash falls to default,
            // which throws InstantReloadException naming the string, its hash and this class.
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
                    // The timeout may arrive as any boxed Number, so it is widened with longValue
                    // rather than cast to Long.
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 1403628309:
                {
                    int hashCode = target.super$hashCode();
                    // The result is boxed because the method returns Object; void calls such as
                    // finalize and wait yield null.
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
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$1"));
            }
            return result;
        }
        catch (Throwable undeclared$)
        {
            // Checked exceptions from finalize, wait or clone, and the InstantReloadException
            // above, leave through rethrow$ without being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void init$0(com.dordalor.mail.lock.PatternView outer)
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // The receiver slot is null because no instance is handed over yet. The first element
            // of the returned array holds the arguments for init$body.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/PatternView$1;Lcom/dordalor/mail/lock/PatternView;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, outer, new Object[0] });
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // The null receiver slot is filled with this so init$body runs against the instance
            // being built.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/PatternView$1;Lcom/dordalor/mail/lock/PatternView;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Runs the constructor named in args[1] and returns the outer view it was given, if any.
    private com.dordalor.mail.lock.PatternView init$1(Object[] args, InstantReloadException e)
    {
        // args[1] carries the constructor name; a null name throws NullPointerException at
        // hashCode.
        String name = (String) args[1];
        switch (name.hashCode())
        {
            case -1968665286:
                return null;
            case -343697397:
                // The outer view comes from args[2] and is returned so the caller can store it in
                // this$0.
                init$0((com.dordalor.mail.lock.PatternView) args[2]);
                return (com.dordalor.mail.lock.PatternView) args[2];
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/dordalor/mail/lock/PatternView$1"));
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is without a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow$(...).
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
