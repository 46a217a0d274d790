/*
 * Abstract base class whose construction and Object methods can be redirected through an Instant
 * Run patch. When the static $change holds a patch, the no-argument constructor asks it for
 * constructor arguments, has initWithArgs check the constructor signature they name, and then runs
 * the patched body on this instance. access$super lets patched code reach Object's own
 * implementations through the private super$ wrappers.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public abstract class Action {
  /**
   * Holds the installed patch, or null when none is installed. It is volatile, so the next read on
   * any thread sees a patch swapped in on another thread.
   */
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  public Action() {
    initDefault();
  }

  /**
   * Used when a patch builds an instance: args[1] carries the signature of the constructor to run,
   * and initWithArgs checks it.
   */
  Action(Object[] args, InstantReloadException $ir) {
    this.initWithArgs(args, $ir);
  }

  // Instant Run hook: calls the Object implementation chosen by the hash of the method signature.
  public static Object access$super(Action action, String s, Object... os) {
    // Checked exceptions from finalize, wait and clone are caught below and rethrown undeclared,
    // so this method needs no throws clause.
    try {
      Object o;
      switch (s.hashCode()) {
        case -2128160755:
          o = action.super$toString();
          break;
        case -1554832987:
          action.super$finalize();
          o = null;
          break;
        case -1021472056:
          action.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case 201261558:
          o = action.super$getClass();
          break;
        case 1403628309: {
          int hashCode = action.super$hashCode();
          // Primitive results are boxed because this method returns Object.
          o = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = action.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = action.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/Action"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void initDefault() {
    // Read once into a local, so the null check and both dispatch calls use the same patch even if
    // $change is replaced in the meantime.
    IncrementalChange change = $change;
    if (change != null) {
      // The array returned for init$args holds the body arguments in element 0 and the chosen
      // constructor signature in element 1. Slot 0 of the body arguments is filled with this
      // before init$body runs.
      Object[] objArr = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/Action;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
      Object[] bodyArgs = (Object[]) objArr[0];
      this.initWithArgs(objArr, null);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/Action;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  private void initWithArgs(Object[] args, InstantReloadException $ir) {
    String signature = (String) args[1];
    switch (signature.hashCode()) {
      case -1968665286:
        break;
      case -1571766495:
        this.initDefault();
        break;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/lock/Action")));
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
