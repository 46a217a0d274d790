/*
 * Task that tells the MessageList activity its account has become unavailable: run() reaches the
 * activity through the enclosing StorageListenerImplementation and calls onAccountUnavailable. The
 * public constructor and run() read the static $change hook first. When an Instant Run
 * IncrementalChange is present, they hand the call to it and skip the normal body. The marker
 * constructor and access$super serve swapped-in code: one rebuilds an instance from a signature
 * hash, the other routes calls to Object's methods.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageList$StorageListenerImplementation$1
  implements Runnable
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Enclosing storage listener. run() uses its this$0 field to reach the activity, so a null here
   * would make run() fail.
   */
  public final MessageList.StorageListenerImplementation this$1;
  
  public MessageList$StorageListenerImplementation$1(MessageList.StorageListenerImplementation storageListener)
  {
    // One read of the volatile hook keeps the check and the dispatch on the same
    // IncrementalChange.
    IncrementalChange change = $change;
    this$1 = storageListener;
    if (change != null)
    {
      Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageList$StorageListenerImplementation$1;Lcom/dordalor/mail/activity/MessageList$StorageListenerImplementation;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, storageListener, new Object[0] });
      Object[] bodyArgs = (Object[])args[0];
      // The array returned by init$args carries the arguments for init$body; its first slot is set
      // to the new object before the body is dispatched.
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageList$StorageListenerImplementation$1;Lcom/dordalor/mail/activity/MessageList$StorageListenerImplementation;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // With a hook installed, only the replacement run body executes, and onAccountUnavailable is
      // not called from here.
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    // Two steps of outer references: from this task to its listener, then from the listener to the
    // MessageList it belongs to.
    this$1.this$0.onAccountUnavailable();
  }
  
  // Constructor used by Instant Run to pick the constructor named by the hash of its signature
  MessageList$StorageListenerImplementation$1(Object[] args, InstantReloadException marker)
    throws InstantReloadException
  {
    String signature = (String)args[1];
    // this$1 is final, so each case that does not throw assigns it, one from args[2] and one with
    // null.
    switch (signature.hashCode())
    {
    case -1968665286: 
      this$1 = null;
      break;
    case -1488711511: 
      this$1 = (MessageList.StorageListenerImplementation)args[2];
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$StorageListenerImplementation$1"));
    }
  }
  
  // Lets hot-swapped code call the superclass methods, chosen by the hash of the method signature
  public static Object access$super(MessageList$StorageListenerImplementation$1 instance, String signature, Object... args)
  {
    try
    {
      Object result;
      switch (signature.hashCode())
      {
      case -2128160755: 
        result = instance.super$toString();
        break;
      case -1554832987: 
        instance.super$finalize();
        result = null;
        break;
      case -1021472056: 
        instance.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case 201261558: 
        result = instance.super$getClass();
        break;
      case 1403628309: 
      {
        int hashCode = instance.super$hashCode();
        // hashCode and equals results are boxed so every branch can store into the single Object
        // result.
        result = new Integer(hashCode);
        break;
      }
      case 1814730534: 
      {
        boolean equals = instance.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518: 
        result = instance.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$StorageListenerImplementation$1"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions from finalize, wait or clone leave unchanged, because rethrow$ throws
      // the original object.
      throw rethrow$(undeclared);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$wait(long timeout)
    throws InterruptedException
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
  
  /**
   * clone goes to Object's implementation, which throws CloneNotSupportedException, since this
   * class does not implement Cloneable.
   */
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
