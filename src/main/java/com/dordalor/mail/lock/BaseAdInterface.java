/*
 * Same ad-settings contract as BaseAdDetails, with its own copy of the hot-swap hook. A null
 * $change leaves construction as plain Object construction. When a patch is set, init$body gets
 * arguments from it, runs the key-selected body through $separate$init$, then passes this to the
 * patch. access$super hands a patch the Object methods, chosen by key hash. An unknown key fails
 * with InstantReloadException.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public abstract class BaseAdInterface {

    /**
     * The patch slot shared by all instances of this class; while it is null the constructor does
     * nothing extra. volatile makes a new value visible across threads.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public BaseAdInterface() {
        this.init$body();
    }

    /**
     * Patch-driven constructor: $private$args[1] must be the key string; the reason argument is
     * not used by $separate$init$.
     */
    BaseAdInterface(final Object[] $private$args, final InstantReloadException $private$reason) {
        this.$separate$init$($private$args, $private$reason);
    }

    // Lets a patch call the superclass methods, picked by the hash of the method key.
    public static Object access$super(final BaseAdInterface $self, final String $method, final Object... $args) {
        // Any failure inside, including the lookup failure in default, is rethrown through
        // rethrow$ with its original type.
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
                    // $args[0] must be a Number; a missing argument gives
                    // ArrayIndexOutOfBoundsException, which is rethrown unchanged.
                    $self.super$wait(((Number) $args[0]).longValue());
                    $result = null;
                    break;
                case 201261558:
                    $result = $self.super$getClass();
                    break;
                case 1403628309:
                    $result = new Integer($self.super$hashCode());
                    break;
                case 1814730534:
                    // The boolean is boxed to fit the Object return; $args[0] may be null, and
                    // that is passed to equals as is.
                    $result = new Boolean($self.super$equals($args[0]));
                    break;
                case 2025021518:
                    $result = $self.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $method, $method.hashCode(), "com/dordalor/mail/lock/BaseAdInterface"));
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
     * Subclasses supply these values. Nothing here reads them, and the class puts no constraints
     * on them.
     */
    public abstract boolean adsEnabled();

    public abstract String getBannerAdUnitId();

    public abstract String getInterstitialAdUnitId();

    public abstract String[] getTestDevices();

    // Deferred Constructor
    private void init$body() {
        // A single read of $change keeps the null check and the two dispatch calls on the same
        // patch.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // The returned array holds the body arguments in slot 0 and the switch key in slot 1.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseAdInterface;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            // Runs the key-selected body first; only then is this put in slot 0 and given to the
            // patch body.
            this.$separate$init$($constructorArgs$self, null);
            $body$args[0] = this;
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseAdInterface;[Ljava/lang/Object;)V", $body$args);
        }
    }

    private void $separate$init$(final Object[] $args, final InstantReloadException $ir) {
        final String $switch$key = (String) $args[1];
        switch ($switch$key.hashCode()) {
            case 197214184:
                // This key runs init$body again, which goes back to the patch while $change is
                // non-null.
                this.init$body();
                break;

            case -1968665286:
                // Nothing more to set up for this key.
                break;

            default:
                // Unmatched key: the message names the key, its hash and this class.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $switch$key, $switch$key.hashCode(), "com/dordalor/mail/lock/BaseAdInterface")));
        }
    }

    /**
     * Calls Object.toString directly, even if a subclass overrides it, for access$super.
     */
    private String super$toString() {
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
