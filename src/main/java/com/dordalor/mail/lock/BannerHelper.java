/*
 * A BaseBannerHelper subclass whose ad-related overrides each read $change and, when an Instant
 * Run patch is installed, hand the call to it. With no patch, the ad unit id is null,
 * shouldShowAds answers false, and the lifecycle calls return without doing anything. The public
 * constructor runs super() first. If a patch is installed, it then obtains arguments from
 * init$args, validates the constructor signature with checkInitArgs, and runs init$body on this
 * instance.
 */
package com.dordalor.mail.lock;

import android.content.Context;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class BannerHelper extends BaseBannerHelper {
  public static transient volatile IncrementalChange $change;
  public static final long serialVersionUID = 0L;

  @Override
  public String getAdUnitId() {
    // Copied to a local, so the null check and the dispatch use the same patch even if another
    // thread replaces $change between them.
    IncrementalChange change = $change;
    // The patch returns Object, which is cast back to String; without a patch, callers receive a
    // null id.
    return change != null ? (String) change._access$dispatch("getAdUnitId.()Ljava/lang/String;", new Object[]{this}) : null;
  }

  public BannerHelper(Context context, View bannerContainer) {
    super();
    IncrementalChange change = $change;
    if (change != null) {
      // The returned array carries the body arguments in element 0 and the constructor signature
      // in element 1. Element 0 of the body arguments is replaced with this before init$body runs.
      Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BannerHelper;Landroid/content/Context;Landroid/view/View;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, context, bannerContainer, new Object[0]});
      Object[] bodyArgs = (Object[]) args[0];
      checkInitArgs(args);
      bodyArgs[0] = this;
      change._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BannerHelper;Landroid/content/Context;Landroid/view/View;[Ljava/lang/Object;)V", bodyArgs);
    }
  }

  @Override
  public boolean shouldShowAds() {
    IncrementalChange change = $change;
    // The patch's answer comes back boxed as a Boolean and is unboxed here, so a null answer from
    // the patch would throw NullPointerException.
    return change != null ? ((Boolean) change._access$dispatch("shouldShowAds.()Z", new Object[]{this})).booleanValue() : false;
  }

  @Override
  public void loadAd() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("loadAd.()V", new Object[]{this});
    }
  }

  @Override
  public void resume() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("resume.()V", new Object[]{this});
    }
  }

  @Override
  public void pause() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("pause.()V", new Object[]{this});
    }
  }

  @Override
  public void destroy() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("destroy.()V", new Object[]{this});
    }
  }

  BannerHelper(Object[] args, InstantReloadException $ir) {
    // Patch-driven construction still runs the superclass no-argument constructor before the
    // arguments are checked.
    super();
    checkInitArgs(args);
  }

  // Rejects constructor signatures in args[1] that this class does not know.
  private static void checkInitArgs(Object[] args) {
    // Three signature hashes are accepted and lead to no action; any other string throws
    // InstantReloadException, so this switch only validates.
    String str = (String) args[1];
    switch (str.hashCode()) {
      case -2089368362:
        break;
      case -1276566560:
        break;
      case 1026249327:
        break;
      default:
        throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/dordalor/mail/lock/BannerHelper"})));
    }
  }

  // Instant Run hook: calls the Object implementation chosen by the hash of the method signature.
  public static Object access$super(BannerHelper helper, String s, Object... os) {
    try {
      Object o;
      switch (s.hashCode()) {
        case -2128160755:
          o = helper.super$toString();
          break;
        case -1554832987:
          helper.super$finalize();
          o = null;
          break;
        case -1021472056:
          // The timeout arrives boxed as any Number and is read with longValue.
          helper.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case 201261558:
          o = helper.super$getClass();
          break;
        case 1403628309: {
          int hashCode = helper.super$hashCode();
          o = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = helper.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = helper.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/BannerHelper"));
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
