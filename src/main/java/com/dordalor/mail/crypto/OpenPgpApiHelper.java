/*
 * Builds a user id string from an identity: the name followed by the email in angle brackets, or
 * just the bracketed email when there is no name. The class holds no state of its own. Its
 * constructor and the static builder both check the $change hook first and forward to hot-swapped
 * code when it is set, and access$super and init$1 give that code access to the superclass methods
 * and the constructor.
 */
package com.dordalor.mail.crypto;

import android.text.TextUtils;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.Identity;

public class OpenPgpApiHelper {
    /**
     * Non-null only while hot-swapped code is active; each method reads it into a local once per
     * call.
     */
    public static transient volatile IncrementalChange $change;

    public static final long serialVersionUID = 0;

    public OpenPgpApiHelper() {
        init$0();
    }

    OpenPgpApiHelper(Object[] os, InstantReloadException e) {
        init$1(os, e);
    }

    public static String buildUserId(Identity identity) {
        IncrementalChange change = $change;
        if (change != null) {
            return (String) change._access$dispatch("buildUserId.(Lcom/dordalor/mail/Identity;)Ljava/lang/String;", new Object[]{identity});
        }
        StringBuilder result = new StringBuilder();
        String name = identity.getName();

        // TextUtils.isEmpty treats both null and "" as empty, so with no name both the name and
        // its trailing space are dropped. For example, name "Ann" and email e give "Ann <e>", and
        // an empty name gives "<e>".
        if (!TextUtils.isEmpty(name)) {
            result.append(name).append(" ");
        }
        // The email is always wrapped in angle brackets, whether or not a name comes before it.
        result.append("<").append(identity.getEmail()).append(">");

        return result.toString();
    }

    // Routes calls on the superclass's methods for hot-swapped code.
    public static Object access$super(OpenPgpApiHelper helper, String s, Object... os) {
        try {
            Object o;
            // The hash of the signature string picks the Object method to run; an unknown string
            // raises InstantReloadException naming it and this class.
            switch (s.hashCode()) {
                case -2128160755:
                    o = helper.super$toString();
                    break;
                case -1554832987:
                    helper.super$finalize();
                    o = null;
                    break;
                case -1021472056:
                    helper.super$wait(((Number) os[0]).longValue());
                    o = null;
                    break;
                case 201261558:
                    o = helper.super$getClass();
                    break;
                case 1403628309: {
                    int hashCode = helper.super$hashCode();
                    // Boxed because the dispatcher returns Object.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/crypto/OpenPgpApiHelper"));
            }
            return o;
        } catch (Throwable undeclared$) {
            // Checked exceptions from finalize, wait or clone are rethrown unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Without a hook there are no fields to set, so constructing does nothing more.
     */
    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/crypto/OpenPgpApiHelper;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
            Object[] bodyArgs = (Object[]) args[0];
            init$1(args, null);
            // Slot 0 is set only after init$1 so the hook's body code receives this instance.
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/crypto/OpenPgpApiHelper;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    // Runs the constructor chosen by the hot-swapped code.
    private void init$1(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        // One known signature needs nothing further here; the other reruns init$0.
        switch (s.hashCode()) {
            case -1968665286:
                break;
            case -57521906:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/crypto/OpenPgpApiHelper"));
        }
    }

    /**
     * Erasure of T lets any Throwable escape without being declared; the return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Expose Object's own methods to access$super, skipping any override.
     */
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
