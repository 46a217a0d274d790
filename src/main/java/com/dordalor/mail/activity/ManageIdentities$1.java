/*
 * Forwards list item clicks, by position, to ManageIdentities.access$000 on the held
 * ManageIdentities instance. Each entry point first reads the static $change hook; when it is set,
 * the constructor and onItemClick hand their arguments to it under a method-signature string
 * instead of running their own body. A second constructor takes an argument array and sets this$0
 * from it according to the hash of the signature. access$super exposes the Object methods by the
 * same hash scheme. The outer reference this$0 is the only instance state.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ManageIdentities$1 implements AdapterView.OnItemClickListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
    /**
     * The instance every click is forwarded to; final, so it is set once by whichever constructor
     * runs.
     */
    public final ManageIdentities this$0;

    // region constructor
    public ManageIdentities$1(ManageIdentities manageIdentities) {
        // The hook is read once into a local, so the null check and the dispatch below use the
        // same value even if $change changes meanwhile.
        IncrementalChange change = $change;
        // this$0 is assigned before the hook runs, so it is set on both paths.
        this.this$0 = manageIdentities;
        if (change != null) {
            // init$args gets a null in place of the instance, the outer object and an empty array;
            // it returns an array whose first element is the argument array for init$body.
            Object[] initResult = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/ManageIdentities$1;Lcom/dordalor/mail/activity/ManageIdentities;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[]{null, manageIdentities, new Object[0]});
            Object[] bodyArgs = (Object[]) initResult[0];
            // Slot 0 is filled with this, so init$body runs against the object being built.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/ManageIdentities$1;Lcom/dordalor/mail/activity/ManageIdentities;[Ljava/lang/Object;)V",
                    bodyArgs);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IncrementalChange change = $change;
        if (change != null) {
            // position and id are boxed into Integer and Long to fit the Object array.
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V",
                    new Object[]{this, parent, view, new Integer(position), new Long(id)});
        } else {
            // Only the position is forwarded; parent, view and id are dropped, so a click on the
            // third row passes 2.
            ManageIdentities.access$000(this$0, position);
        }
    }

    // Instant Run constructor: picks the constructor to run by the hash of its signature.
    ManageIdentities$1(Object[] args, InstantReloadException e) {
        // args[1] holds the signature; for the constructor that takes the outer object, args[2]
        // holds that object.
        String signature = (String) args[1];
        switch (signature.hashCode()) {
            case -1968665286:
                // This branch leaves no outer instance, so a later click would pass null to
                // access$000.
                this.this$0 = null;
                break;
            case -1162370077:
                this.this$0 = (ManageIdentities) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ManageIdentities$1"));
        }
    }
    //endregion

    // Instant Run bridge to the superclass methods, selected by the hash of the method signature.
    public static Object access$super(ManageIdentities$1 instance, String signature, Object... args) {
        try {
            Object result;
            // The hash of the signature picks the helper; the matching arguments follow in args.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // A boxed Number timeout is narrowed with longValue() before the call.
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        // Boxing lets the int result return through the shared Object variable.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/ManageIdentities$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so the exception leaves exactly as thrown, without being
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through unchanged.
        throw (T) thrown;
    }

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
