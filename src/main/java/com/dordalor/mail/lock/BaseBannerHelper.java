/*
 * Declares an abstract banner contract: load an ad, decide whether ads show, report the unit id,
 * and follow pause, resume and destroy. Each of the two public constructors goes through a
 * hot-swap hook; the Context and View constructor passes them only to initContextView, which
 * passes them on to a patch. While $change is null, neither constructor stores its arguments or
 * does anything beyond Object's constructor. With a patch set, each init method gets arguments
 * from the patch, runs $separate$init$ on the returned key, then hands this to the patch.
 * access$super exposes the Object methods to a patch by key hash.
 */
package com.dordalor.mail.lock;

import android.content.Context;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public abstract class BaseBannerHelper {

    /**
     * Static, so one patch serves every instance; volatile, so a patch set on another thread is
     * seen by the next construction.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public BaseBannerHelper() {
        this.init$body();
    }

    /**
     * Neither context nor view is kept by this class; while no patch is set they are dropped.
     */
    public BaseBannerHelper(final Context context, final View parent) {
        super();
        this.initContextView(context, parent);
    }

    /**
     * Patch-side constructor: slot 1 of $private$args is the key string and, for the two-argument
     * body, slots 2 and 3 carry the Context and the View.
     */
    BaseBannerHelper(final Object[] $private$args, final InstantReloadException $private$reason) {
        this.$separate$init$($private$args, $private$reason);
    }

    // Lets a patch call the superclass methods, picked by the hash of the method key.
    public static Object access$super(final BaseBannerHelper $self, final String $method, final Object... $args) {
        // All throwables go through rethrow$, so checked exceptions from the Object methods escape
        // unwrapped.
        try {
            final Object $result;
            switch ($method.hashCode()) {
                case -2128160755:
                    $result = $self.super$toString();
                    break;
                case -1554832987:
                    $self.super$finalize();
                    $result = null;
                    break;
                case -1021472056:
                    // The timeout arrives as any Number and is narrowed to long; a null argument
                    // throws NullPointerException, which is rethrown.
                    $self.super$wait(((Number) $args[0]).longValue());
                    $result = null;
                    break;
                case 201261558:
                    $result = $self.super$getClass();
                    break;
                case 1403628309:
                    // Boxed so the int fits the Object return type.
                    $result = new Integer($self.super$hashCode());
                    break;
                case 1814730534:
                    $result = new Boolean($self.super$equals($args[0]));
                    break;
                case 2025021518:
                    $result = $self.super$clone();
                    break;
                default:
                    // Thrown inside the try and then rethrown unchanged by the catch below.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $method, $method.hashCode(), "com/dordalor/mail/lock/BaseBannerHelper"));
            }
            return $result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Subclasses give these their meaning; this class calls none of them.
     */
    public abstract void loadAd();

    public abstract boolean shouldShowAds();

    public abstract String getAdUnitId();

    public abstract void pause();

    public abstract void resume();

    public abstract void destroy();

    // Deferred Constructor
    private void init$body() {
        // Read once so both dispatches below go to the same patch even if $change is replaced
        // meanwhile.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // Patch call with a null self slot and no extra arguments; the reply must be an array
            // with body arguments in slot 0 and a key in slot 1.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseBannerHelper;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            this.$separate$init$($constructorArgs$self, null);
            // The self slot is filled only after $separate$init$ has run, so the patch body sees a
            // set-up object.
            $body$args[0] = this;
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseBannerHelper;[Ljava/lang/Object;)V", $body$args);
        }
    }

    // Deferred Constructor
    private void initContextView(final Context context, final View view) {
        // Same hook as init$body, but the patch also receives the context and view.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // context and view sit after the null self slot, ahead of the empty trailing array.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseBannerHelper;Landroid/content/Context;Landroid/view/View;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, context, view, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            this.$separate$init$($constructorArgs$self, null);
            $body$args[0] = this;
            // The patch body gets this in slot 0 plus whatever arguments the patch returned.
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseBannerHelper;Landroid/content/Context;Landroid/view/View;[Ljava/lang/Object;)V", $body$args);
        }
    }

    private void $separate$init$(final Object[] $args, final InstantReloadException $ir) {
        // The key must be a String in slot 1, or a ClassCastException leaves uncaught.
        final String $switch$key = (String) $args[1];
        switch ($switch$key.hashCode()) {
            case -2089368362:
                // Re-enters the no-argument body, which consults $change again.
                this.init$body();
                break;

            case -1968665286:
                // Key that needs no body; the object stays as Object's constructor left it.
                break;

            case -1276566560:
                // Slots 2 and 3 are cast to Context and View; wrong types throw
                // ClassCastException.
                this.initContextView((Context) $args[2], (View) $args[3]);
                break;

            default:
                // Unknown key: the exception is thrown through rethrow$ without a checked
                // declaration.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $switch$key, $switch$key.hashCode(), "com/dordalor/mail/lock/BaseBannerHelper")));
        }
    }

    private String super$toString() {
        // The super$ helpers call Object's own methods, skipping overrides, for use by
        // access$super.
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
