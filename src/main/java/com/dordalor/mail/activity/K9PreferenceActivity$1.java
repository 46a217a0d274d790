/*
 * Calls the Object methods of this class by a signature string, and lets a constructor run without
 * its normal body. access$super switches on the hash of the signature, calls the matching private
 * super$ helper, boxes a primitive result and returns null after void ones. An unknown hash raises
 * InstantReloadException naming the signature, its hash and this class. Any throwable from a
 * helper goes through rethrow$, so it leaves unchanged even though access$super declares none.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class K9PreferenceActivity$1 {
    /**
     * Nothing in this class assigns this hook; being public, static and volatile, a value written
     * elsewhere is seen by any thread that reads it.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    // region constructor
    // Instant Run constructor: picks the super constructor by the hash of its signature.
    K9PreferenceActivity$1(Object[] args, InstantReloadException e) {
        // args[1] carries the constructor signature; args[0] is not read here.
        String signature = (String) args[1];
        switch (signature.hashCode()) {
            case -1968665286:
                // The one known signature needs no field setup, so the constructor simply returns;
                // any other signature throws below.
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/K9PreferenceActivity$1"));
        }
    }
    //endregion

    // Instant Run bridge to the superclass methods, selected by the hash of the method signature.
    public static Object access$super(K9PreferenceActivity$1 instance, String signature, Object... args) {
        try {
            Object result;
            // args holds only the parameters of the chosen method: one Number for wait, one Object
            // for equals, none for the rest.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    // The timeout may arrive as any boxed Number and is narrowed with longValue(),
                    // so an Integer 500 becomes wait(500L).
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        // Primitive results are boxed so every branch can hand back a single
                        // Object.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/mail/activity/K9PreferenceActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this statement ends the method without a return value on
            // the failure path.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is.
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
