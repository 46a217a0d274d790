/*
 * Tells the FolderList adapter that its data changed so the list view redraws, making edits to
 * folder holders, such as the loading flag FolderList$FolderListHandler$5 sets, visible. It keeps
 * only the handler and reads the adapter when it runs. While the static $change hook is set, run
 * defers to it, and the reload constructor rebuilds an instance from a signature string plus the
 * handler.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$FolderListHandler$7
implements Runnable {
    /**
     * Static hook shared by all instances; volatile so a value set on one thread is seen by the
     * thread that runs the task.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final FolderList.FolderListHandler this$1;

    public FolderList$FolderListHandler$7(FolderList.FolderListHandler folderListHandler) {
        this.this$1 = folderListHandler;
    }

    public void run() {
        // Reads the volatile field once so the check and the dispatch agree.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] objArray = new Object[]{this};
            incrementalChange._access$dispatch("run.()V", objArray);
            return;
        }
        // The adapter is looked up at run time, so whichever adapter the activity holds then is
        // the one notified.
        FolderList.getAdapter(this.this$1.folderList).notifyDataSetChanged();
    }

    /**
     * With a single captured value, the helper returns the handler itself instead of an argument
     * array.
     */
    FolderList$FolderListHandler$7(Object[] objArray, InstantReloadException instantReloadException) {
        this(reloadHandler(objArray));
    }

    // Picks the constructor argument by the hash of the requested constructor signature
    private static FolderList.FolderListHandler reloadHandler(Object[] objArray) {
        String s = (String) objArray[1];
        switch (s.hashCode()) {
            case -1968665286:
                // Plain Object initialisation leaves the field at its default value
                return null;
            case -929228471:
                // Slot 2 holds the handler.
                return (FolderList.FolderListHandler) objArray[2];
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$7"));
        }
    }

    /**
     * Runs Object's own method chosen by the hash of s, with os holding its arguments; boolean and
     * int results come back boxed and void ones as null.
     */
    public static Object access$super(FolderList$FolderListHandler$7 o, String s, Object... os) {
        try {
            Object o1;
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
                case 1403628309: {
                    int hashCode = o.super$hashCode();
                    o1 = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = o.super$equals(os[0]);
                    o1 = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    o1 = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$7"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions pass through unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets callers end a catch block with throw rethrow$(...) while the
        // original throwable escapes as is.
        throw (T) thrown;
    }

    /**
     * These helpers exist because access$super is static and cannot use super itself.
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
