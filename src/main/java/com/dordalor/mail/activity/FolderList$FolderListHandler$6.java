/*
 * Switches the FolderList refresh menu item between showing the activity's progress view and
 * showing no action view, per the flag captured when FolderListHandler built this Runnable. Both
 * the item and the progress view are fetched from the activity when run executes. While the static
 * $change hook is set, run defers to it, and the reload constructor rebuilds an instance from a
 * signature string plus arguments.
 */
package com.dordalor.mail.activity;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$FolderListHandler$6 implements Runnable {
    /**
     * Static hook shared by all instances; volatile so a value set on one thread is seen by the
     * thread that runs the task.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final FolderList.FolderListHandler this$1;
    /**
     * true requests the progress view, false requests its removal.
     */
    public final boolean val$progress;

    public FolderList$FolderListHandler$6(FolderList.FolderListHandler folderListHandler, boolean bl) {
        this.this$1 = folderListHandler;
        this.val$progress = bl;
    }

    public void run() {
        // Reads the volatile field once so the check and the dispatch agree.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] objArray = new Object[]{this};
            incrementalChange._access$dispatch("run.()V", objArray);
            return;
        }
        if (this.val$progress) {
            // The same progress view object from the activity is installed each time progress
            // starts.
            FolderList.getRefreshItem(this.this$1.folderList).setActionView(FolderList.getProgressView(this.this$1.folderList));
            return;
        }
        // A null action view removes any progress view, so the item returns to its normal menu
        // item display.
        FolderList.getRefreshItem(this.this$1.folderList).setActionView(null);
    }

    /**
     * Reload entry: objArray[1] names the requested constructor and reloadArguments turns the
     * later slots into the two constructor arguments.
     */
    FolderList$FolderListHandler$6(Object[] objArray, InstantReloadException instantReloadException) {
        this(reloadArguments(objArray));
    }

    private FolderList$FolderListHandler$6(Object[] arguments) {
        // A null second slot throws NullPointerException on unboxing.
        this((FolderList.FolderListHandler) arguments[0], ((Boolean) arguments[1]).booleanValue());
    }

    // Picks the constructor arguments by the hash of the requested constructor signature
    private static Object[] reloadArguments(Object[] objArray) {
        String s = (String) objArray[1];
        switch (s.hashCode()) {
            case -1968665286:
                // Plain Object initialisation leaves every field at its default value
                return new Object[]{null, Boolean.FALSE};
            case -861552948:
                // Slots 2 and 3 carry handler and progress flag in constructor order.
                return new Object[]{objArray[2], objArray[3]};
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$6"));
        }
    }

    /**
     * Runs Object's own method chosen by the hash of s, with os holding its arguments; boolean and
     * int results come back boxed and void ones as null.
     */
    public static Object access$super(FolderList$FolderListHandler$6 o, String s, Object... os) {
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$6"));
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
