/*
 * Wraps a file so that, when run, the file's location is passed to the owning MessageCompose as an
 * android.net.Uri through access$2300. The activity and the file are captured in final fields at
 * construction and read only by run. As in the other hot-swappable classes here, each method
 * defers to $change once the hot-swap runtime has set it. The static helpers let a replacement
 * construct instances and call the Object methods.
 */
package com.dordalor.mail.activity;

import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.File;

public class MessageCompose$19 implements Runnable {
    public static final long serialVersionUID = 0L;

    /**
     * Non-null only while a hot-swapped implementation is installed, and both the constructor and
     * run check it before doing their own work.
     */
    public static transient volatile IncrementalChange $change;

    public final MessageCompose this$0;
    public final File val$tmpFile;

    public MessageCompose$19(MessageCompose this$0, File tmpFile) {
        IncrementalChange change = $change;
        this.this$0 = this$0;
        val$tmpFile = tmpFile;
        if (change != null)
        {
            // The instance is not available to init$args. It is placed into bodyArgs[0] afterwards
            // so init$body works on this object.
            Object[] initResult = (Object[])change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/MessageCompose$19;Lcom/dordalor/mail/activity/MessageCompose;Ljava/io/File;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, this$0, tmpFile, new Object[0] });
            Object[] bodyArgs = (Object[]) initResult[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/MessageCompose$19;Lcom/dordalor/mail/activity/MessageCompose;Ljava/io/File;[Ljava/lang/Object;)V", bodyArgs);
        }
    }

    @Override
    public void run()
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            // The replacement receives only this, since run takes no arguments, and the local body
            // is skipped.
            change._access$dispatch("run.()V", new Object[] { this });
            return;
        }
        MessageCompose.access$2300(this$0, Uri.parse(val$tmpFile.toURI().toString()));
    }

    // Constructor chosen by the hot-swap runtime; os[1] names the constructor to run.
    MessageCompose$19(Object[] os, InstantReloadException e) {
        String s = (String) os[1];
        switch (s.hashCode()) {
            case -1968665286:
                this.this$0 = null;
                // This accepted name leaves the activity and the file null, so run would fail on
                // them.
                val$tmpFile = null;
                break;
            case -1186790109:
                // os[2] and os[3] carry the activity and the file, in constructor-argument order.
                this.this$0 = (MessageCompose) os[2];
                val$tmpFile = (File) os[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$19"));
        }
    }

    // Lets a hot-swapped implementation call the superclass methods.
    public static Object access$super(MessageCompose$19 o, String s, Object... os) {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(o.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/MessageCompose$19"));
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow$ is declared to return RuntimeException only so this line compiles as a
            // throw. The original throwable is what actually propagates.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception such as InterruptedException from
        // super$wait is thrown as is.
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

    /**
     * Object.clone throws CloneNotSupportedException here, since this class does not implement
     * Cloneable.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
