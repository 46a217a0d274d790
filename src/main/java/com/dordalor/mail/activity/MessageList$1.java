/*
 * Saves the app's global settings from a MessageList activity. run() takes the application context
 * and gets the shared preferences of the Preferences store, then has K9.save fill an editor and
 * commits it. The public constructor and run() first read the static $change hook, and if an
 * Instant Run IncrementalChange is installed they hand their work to it. access$super and the
 * super$ helpers let that swapped-in code reach this instance's Object methods.
 */
package com.dordalor.mail.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.K9;
import com.dordalor.mail.Preferences;

public class MessageList$1
  implements Runnable
{
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * Enclosing activity whose application context run() uses. It is assigned before the $change
   * check, so it is set even when construction is forwarded.
   */
  public final MessageList this$0;
  
  public MessageList$1(MessageList messageList)
  {
    // The volatile hook is read once into a local, so the null check and the dispatch use the same
    // object even if $change changes in between.
    IncrementalChange change = $change;
    this$0 = messageList;
    if (change != null)
    {
      Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageList$1;Lcom/dordalor/mail/activity/MessageList;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, messageList, new Object[0] });
      // The init$args call returns an array whose first element is the argument array for
      // init$body. Slot 0 is overwritten with this so the body acts on the new object.
      Object[] bodyArgs = (Object[])args[0];
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageList$1;Lcom/dordalor/mail/activity/MessageList;[Ljava/lang/Object;)V", bodyArgs);
      return;
    }
  }
  
  @Override
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    Context context = this$0.getApplicationContext();
    Preferences preferences = Preferences.getPreferences(context);
    SharedPreferences.Editor editor = preferences.getPreferences().edit();
    // K9.save only writes values into the editor, so nothing reaches storage until the commit that
    // follows.
    K9.save(editor);
    // commit() writes synchronously on the calling thread and returns whether the write succeeded;
    // the result is not read here.
    editor.commit();
  }
  
  // Constructor used by Instant Run to pick the constructor named by the hash of its signature
  MessageList$1(Object[] args, InstantReloadException marker)
    throws InstantReloadException
  {
    String signature = (String)args[1];
    // this$0 is final, so every branch that does not throw must assign it, which is why the second
    // case sets null.
    switch (signature.hashCode())
    {
    case -2062254749: 
      this$0 = (MessageList)args[2];
      break;
    case -1968665286: 
      this$0 = null;
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$1"));
    }
  }
  
  // Lets hot-swapped code call the superclass methods, chosen by the hash of the method signature
  public static Object access$super(MessageList$1 instance, String signature, Object... args)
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
        // Results are boxed because access$super returns Object; the void calls (finalize, wait)
        // yield null.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/MessageList$1"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Any throwable from a super call, checked ones like InterruptedException included, leaves
      // unchanged through rethrow$.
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
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
