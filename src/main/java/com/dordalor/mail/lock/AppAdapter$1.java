/*
 * Holds no behaviour of its own beyond Instant Run plumbing. Its only constructor takes an
 * argument array from a patch and checks the constructor signature in args[1]. access$super
 * forwards calls to Object's implementations through the private super$ wrappers.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AppAdapter$1 {
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  /**
   * This is the only constructor, and it completes only when args[1] matches the one known
   * signature hash. Any other signature throws InstantReloadException.
   */
  AppAdapter$1(Object[] args, InstantReloadException $ir) {
    String signature = (String) args[1];
    switch (signature.hashCode()) {
      case -1968665286:
        return;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, signature.hashCode(), "com/dordalor/mail/lock/AppAdapter$1")));
    }
  }

  // Instant Run hook: calls the Object implementation chosen by the hash of the method signature.
  public static Object access$super(AppAdapter$1 adapter, String s, Object... os) {
    // Checked exceptions from finalize, wait and clone are caught here and rethrown undeclared, so
    // the method needs no throws clause. The default case's InstantReloadException passes through
    // the same catch unchanged.
    try {
      Object o;
      switch (s.hashCode()) {
        case -2128160755:
          o = adapter.super$toString();
          break;
        case -1554832987:
          adapter.super$finalize();
          o = null;
          break;
        case -1021472056:
          adapter.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case 201261558:
          o = adapter.super$getClass();
          break;
        case 1403628309: {
          int hashCode = adapter.super$hashCode();
          o = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = adapter.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = adapter.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/AppAdapter$1"));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast targets a type variable that erases to Throwable, so a checked exception is thrown
    // without a throws clause. The RuntimeException return type lets callers write throw
    // rethrow$(...), so the compiler sees that path end.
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
