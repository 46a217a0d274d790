/*
 * Declares an abstract ad-settings contract: whether ads are on, the banner and interstitial unit
 * ids, and the test device ids. Construction and superclass calls are routed through a hot-swap
 * hook. While the static $change field is null, construction adds nothing to Object's constructor.
 * When a patch is installed, init$body asks it for constructor arguments, runs $separate$init$ to
 * pick a body by key, then hands this to the patch. access$super lets a patch reach the Object
 * methods, choosing one by the hash of a key string.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public abstract class BaseAdDetails {

    /**
     * Read by init$body on every construction; null means no patch. It is volatile, so a patch set
     * on another thread is seen by the next construction.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public BaseAdDetails() {
        this.init$body();
    }

    /**
     * Used when a patch builds the object: slot 1 of the array holds the key that $separate$init$
     * switches on, and the reason is passed along but not read there.
     */
    BaseAdDetails(final Object[] $private$args, final InstantReloadException $private$reason) {
        this.$separate$init$($private$args, $private$reason);
    }

    // Lets a patch call the superclass methods, picked by the hash of the method key.
    public static Object access$super(final BaseAdDetails $self, final String $method, final Object... $args) {
        // Every throwable, checked or not, is caught and passed to rethrow$, so exceptions from
        // finalize, wait or clone leave this method unchanged.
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
                    // The timeout must be a Number; it is narrowed with longValue, so an Integer
                    // argument works as well as a Long.
                    $self.super$wait(((Number) $args[0]).longValue());
                    $result = null;
                    break;
                case 201261558:
                    $result = $self.super$getClass();
                    break;
                case 1403628309:
                    // Primitive results are boxed because the method returns Object.
                    $result = new Integer($self.super$hashCode());
                    break;
                case 1814730534:
                    $result = new Boolean($self.super$equals($args[0]));
                    break;
                case 2025021518:
                    $result = $self.super$clone();
                    break;
                default:
                    // The message carries the key, its hash and the class path; the catch below
                    // rethrows it as it is.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $method, $method.hashCode(), "com/dordalor/mail/lock/BaseAdDetails"));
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

    public abstract boolean adsEnabled();

    public abstract String getBannerAdUnitId();

    public abstract String getInterstitialAdUnitId();

    public abstract String[] getTestDevices();

    // Deferred Constructor
    private void init$body() {
        // $change is read once into a local, so a patch swapped in meanwhile cannot be mixed with
        // this one in a single construction.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // The patch gets a null self slot and an empty argument array. It returns an array
            // whose slot 0 is the body's own argument array and whose slot 1 is the key.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseAdDetails;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            // The selected body runs before the patch body, so the object is set up before the
            // patch sees it.
            this.$separate$init$($constructorArgs$self, null);
            // Fills the self slot left null above, so the patch body works on this new object.
            $body$args[0] = this;
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseAdDetails;[Ljava/lang/Object;)V", $body$args);
        }
    }

    private void $separate$init$(final Object[] $args, final InstantReloadException $ir) {
        // Slot 1 must be a String; anything else throws ClassCastException, which is not caught
        // here.
        final String $switch$key = (String) $args[1];
        switch ($switch$key.hashCode()) {
            case 1693295217:
                // This key re-enters init$body, which reads $change again and dispatches again if
                // a patch is still installed.
                this.init$body();
                break;

            case -1968665286:
                // This key needs no work beyond what Object's constructor already did.
                break;

            default:
                // Unknown keys become an InstantReloadException, thrown through rethrow$ without a
                // checked declaration.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $switch$key, $switch$key.hashCode(), "com/dordalor/mail/lock/BaseAdDetails")));
        }
    }

    /**
     * Each super$ helper calls Object's own implementation and bypasses any override, so the
     * static access$super can reach it for a given instance.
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
