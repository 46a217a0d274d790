/*
 * Declares an abstract interstitial contract with load and show. It can be built bare or from a
 * Context and a BaseAdDetails, with both routed through a hot-swap hook. While $change is null the
 * context and details are not stored, and construction adds nothing to Object's. With a patch set,
 * the init methods ask it for arguments, run $separate$init$ on the returned key, put this into
 * the patch's argument array and call the patch body. access$super gives a patch the Object
 * methods, chosen by the hash of a key string.
 */
package com.dordalor.mail.lock;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public abstract class BaseInterstitialHelper {

    /**
     * One patch slot for the whole class, volatile so a new value is seen by later constructions
     * on any thread.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public BaseInterstitialHelper() {
        this.init$body();
    }

    /**
     * context and details go only to initContextDetails; with no patch installed neither is kept.
     */
    public BaseInterstitialHelper(final Context context, final BaseAdDetails details) {
        super();
        this.initContextDetails(context, details);
    }

    /**
     * Built by a patch: slot 1 holds the key, and for the two-argument body slots 2 and 3 hold the
     * Context and the BaseAdDetails.
     */
    BaseInterstitialHelper(final Object[] $private$args, final InstantReloadException $private$reason) {
        this.$separate$init$($private$args, $private$reason);
    }

    // Lets a patch call the superclass methods, picked by the hash of the method key.
    public static Object access$super(final BaseInterstitialHelper $self, final String $method, final Object... $args) {
        // Catches every throwable and rethrows it with its own type through rethrow$.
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
                    // Needs a Number in $args[0]; longValue accepts an Integer or a Long alike.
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
                    // Result boxed for the Object return; the argument is handed to equals as
                    // given.
                    $result = new Boolean($self.super$equals($args[0]));
                    break;
                case 2025021518:
                    $result = $self.super$clone();
                    break;
                default:
                    // Names the key, its hash and this class in the message; the catch rethrows it
                    // as is.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $method, $method.hashCode(), "com/dordalor/mail/lock/BaseInterstitialHelper"));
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
     * Implemented by subclasses; nothing in this class calls them.
     */
    public abstract void load();

    public abstract void show();

    // Deferred Constructor
    private void init$body() {
        // One read of $change, so the check and both dispatch calls use the same patch.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // The patch returns an array: body arguments in slot 0, switch key in slot 1.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseInterstitialHelper;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            // The key-selected body runs first, and only then does the patch body receive this.
            this.$separate$init$($constructorArgs$self, null);
            $body$args[0] = this;
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseInterstitialHelper;[Ljava/lang/Object;)V", $body$args);
        }
    }

    // Deferred Constructor
    private void initContextDetails(final Context context, final BaseAdDetails details) {
        // Same steps as init$body, with context and details added to the arguments sent to the
        // patch.
        final IncrementalChange $dispatcher$patch$0 = $change;
        if ($dispatcher$patch$0 == null) {

        } else {
            // After the null self slot come context and details, then an empty array.
            final Object[] $constructorArgs$self = (Object[]) $dispatcher$patch$0._access$dispatch("init$args.([Lcom/dordalor/mail/lock/BaseInterstitialHelper;Landroid/content/Context;Lcom/dordalor/mail/lock/BaseAdDetails;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, context, details, new Object[0] });
            final Object[] $body$args = (Object[]) $constructorArgs$self[0];
            this.$separate$init$($constructorArgs$self, null);
            // Fills the self slot so the patch body acts on the object being built.
            $body$args[0] = this;
            $dispatcher$patch$0._access$dispatch("init$body.(Lcom/dordalor/mail/lock/BaseInterstitialHelper;Landroid/content/Context;Lcom/dordalor/mail/lock/BaseAdDetails;[Ljava/lang/Object;)V", $body$args);
        }
    }

    private void $separate$init$(final Object[] $args, final InstantReloadException $ir) {
        // The key in slot 1 must be a String; otherwise ClassCastException escapes uncaught.
        final String $switch$key = (String) $args[1];
        switch ($switch$key.hashCode()) {
            case -1968665286:
                // Key needing no further setup.
                break;

            case 1620449558:
                // Goes back into init$body, which dispatches to the patch again if one is set.
                this.init$body();
                break;

            case -1401880027:
                // Slots 2 and 3 must be a Context and a BaseAdDetails, or ClassCastException is
                // thrown.
                this.initContextDetails((Context) $args[2], (BaseAdDetails) $args[3]);
                break;

            default:
                // Any other key fails with InstantReloadException, thrown without a checked
                // declaration.
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", $switch$key, $switch$key.hashCode(), "com/dordalor/mail/lock/BaseInterstitialHelper")));
        }
    }

    private String super$toString() {
        // Calls Object.toString directly, skipping overrides, so access$super can reach it.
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
