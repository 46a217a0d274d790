/*
 * Maps each MessageList.DisplayMode constant to a fixed small int so a switch on a DisplayMode can
 * index this array by ordinal. The static block fills the table once, when the class is
 * initialised. Each entry is written in its own try block, so a constant missing at run time
 * leaves just its slot at 0. The rest of the class is Instant Run support: a marker constructor
 * and a super-call bridge like the ones on the other MessageList helpers.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageList$2
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Sized by the current number of DisplayMode constants. Slots for constants not named below stay
   * 0, which matches none of the values 1 to 3.
   */
  public static final int[] $SwitchMap$com$dordalor$mail$activity$MessageList$DisplayMode = new int[MessageList.DisplayMode.values().length];
  
  static
  {
    try
    {
      // The slot is the constant's ordinal and the value is its case number. For example, if
      // MESSAGE_LIST has ordinal 0, slot 0 holds 1.
      $SwitchMap$com$dordalor$mail$activity$MessageList$DisplayMode[MessageList.DisplayMode.MESSAGE_LIST.ordinal()] = 1;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$dordalor$mail$activity$MessageList$DisplayMode[MessageList.DisplayMode.MESSAGE_VIEW.ordinal()] = 2;
    }
    catch (NoSuchFieldError e) {}
    try
    {
      $SwitchMap$com$dordalor$mail$activity$MessageList$DisplayMode[MessageList.DisplayMode.SPLIT_VIEW.ordinal()] = 3;
    }
    catch (NoSuchFieldError e) {}
  }
  
  // Constructor used by Instant Run to pick the constructor named by the hash of its signature
  MessageList$2(Object[] args, InstantReloadException marker)
    throws InstantReloadException
  {
    String signature = (String)args[1];
    // The class has no instance fields to set, so the one recognised signature just returns. Any
    // other hash throws with the signature, its hash and the class path.
    switch (signature.hashCode())
    {
    case -1968665286: 
      return;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$2"));
    }
  }
  
  // Lets hot-swapped code call the superclass methods, chosen by the hash of the method signature
  public static Object access$super(MessageList$2 instance, String signature, Object... args)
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
        // The timeout comes in boxed as any Number and is turned into a long before the call.
        instance.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case 201261558: 
        result = instance.super$getClass();
        break;
      case 1403628309: 
      {
        int hashCode = instance.super$hashCode();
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$2"));
      }
      // Boxed hashCode and equals results, null for the void calls, or the object from clone or
      // getClass.
      return result;
    }
    catch (Throwable undeclared)
    {
      throw rethrow$(undeclared);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The unchecked cast to T lets a checked throwable escape without a throws clause. The
    // RuntimeException return type lets callers write throw rethrow$(...) and stop there.
    throw (T)thrown;
  }
  
  /**
   * Private bridges like this one let the static access$super invoke Object's own implementation
   * on a given instance.
   */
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
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
