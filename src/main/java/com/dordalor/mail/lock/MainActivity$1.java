/*
 * Holds only the hook field and the access$super dispatcher; it has no outer-instance field and
 * implements no interface. Its constructor takes an argument array and an InstantReloadException,
 * and it accepts exactly one key hash while rejecting every other.
 */
package com.dordalor.mail.lock;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MainActivity$1 {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;

    /**
     * The key is read from os[1], so os needs at least two entries with a String there. A null
     * there throws NullPointerException, and a non-String throws ClassCastException.
     */
    MainActivity$1(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        // Only the single listed hash returns normally, with no further setup. Any other key
        // throws InstantReloadException naming the key, its hash and this class.
        switch (s.hashCode()) {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/MainActivity$1"));
        }
    }

    // Appels à super demandés par le code rechargé
    public static Object access$super(MainActivity$1 o, String s, Object... os) {
        try {
            Object o1;
            // Each case runs one super call; void calls yield null, and int or boolean results are
            // boxed.
            switch (s.hashCode()) {
                case -2128160755:
                    o1 = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    o1 = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    o1 = null;
                    break;
                case 201261558:
                    o1 = o.super$getClass();
                    break;
                case 1403628309:
                    {
                        int hashCode = o.super$hashCode();
                        o1 = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = o.super$equals(os[0]);
                        o1 = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/lock/MainActivity$1"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows whatever access$super caught, unchanged and without declaring it.
     */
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
