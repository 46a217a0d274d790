/*
 * A Runnable bound to an AppLockService that, when run, opens LaunchInterstitialActivity as a new
 * task, using the service as the Context. The public constructor and run first check $change: with
 * an Instant Run patch installed, they hand the work to the patch instead. outerFromArgs picks the
 * outer service out of the patch's argument array. access$super and the private super$ wrappers
 * let patched code reach Object's own implementations.
 */
package com.dordalor.mail.lock;

import android.content.Intent;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AppLockService$1 implements Runnable {
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;
  /**
   * The service that both builds the Intent and starts the activity.
   */
  public final AppLockService this$0;

  public AppLockService$1(AppLockService service) {
    IncrementalChange change = $change;
    // Assigned before the patch check, so the field is set even when a patch supplies the
    // constructor body.
    this.this$0 = service;
    if (change != null) {
      Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/AppLockService$1;Lcom/dordalor/mail/lock/AppLockService;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, service, new Object[0]});
      Object[] bodyArgs = (Object[]) args[0];
      // The result is discarded here, but the call still throws InstantReloadException when
      // args[1] names an unknown constructor.
      outerFromArgs(args);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/AppLockService$1;Lcom/dordalor/mail/lock/AppLockService;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  @Override
  public void run() {
    IncrementalChange change = $change;
    if (change != null) {
      // With a patch installed, the patched run replaces the body below entirely.
      change._access$dispatch("run.()V", new Object[]{this});
      return;
    }
    Intent activityIntent = new Intent(this.this$0, LaunchInterstitialActivity.class);
    // Starting an activity from a Service context without FLAG_ACTIVITY_NEW_TASK throws
    // AndroidRuntimeException.
    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.this$0.startActivity(activityIntent);
  }

  AppLockService$1(Object[] args, InstantReloadException $ir) {
    // In patch-driven construction, the outer service comes from args[2] or is null, depending on
    // the signature in args[1].
    this.this$0 = outerFromArgs(args);
  }

  // Picks the outer service for the constructor named in args[1].
  private static AppLockService outerFromArgs(Object[] args) {
    // One known signature yields args[2] cast to AppLockService, another yields null, and any
    // other string throws InstantReloadException through rethrow$.
    String signature = (String) args[1];
    switch (signature.hashCode()) {
      case -1968665286:
        return null;
      case -1571449757:
        return (AppLockService) args[2];
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/lock/AppLockService$1")));
    }
  }

  // Instant Run hook: calls the Object implementation chosen by the hash of the method signature.
  public static Object access$super(AppLockService$1 runnable, String s, Object... os) {
    try {
      Object o;
      switch (s.hashCode()) {
        case -2128160755:
          o = runnable.super$toString();
          break;
        case -1554832987:
          runnable.super$finalize();
          o = null;
          break;
        case -1021472056:
          // The timeout arrives boxed as any Number, so an Integer or a Long both work.
          runnable.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case 201261558:
          o = runnable.super$getClass();
          break;
        case 1403628309: {
          int hashCode = runnable.super$hashCode();
          // Boxed because this method returns Object.
          o = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = runnable.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = runnable.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/AppLockService$1"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$wait(long p0) throws InterruptedException {
    super.wait(p0);
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
