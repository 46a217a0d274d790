/*
 * Shows a long toast with the account's description and two sizes, old then new, each turned into
 * readable text by SizeFormatter. FolderListHandler builds it with the two sizes, and run reads
 * the activity, account and string resource only when it executes. While the static $change hook
 * is set, run defers to it, and the reload constructor rebuilds an instance from a signature
 * string plus arguments. access$super and the super$ helpers let that hook call this instance's
 * Object methods by name.
 */
package com.dordalor.mail.activity;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.helper.SizeFormatter;

public class FolderList$FolderListHandler$4 implements Runnable {
    /**
     * Static hook shared by all instances; volatile so a value set on one thread is seen by the
     * thread that runs the task.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    /**
     * Enclosing handler; its folderList field supplies the activity, the application context and
     * the account.
     */
    public final FolderList.FolderListHandler this$1;
    public final long val$newSize;
    public final long val$oldSize;

    /**
     * Arguments arrive as handler, old size, new size, so swapping the two longs swaps the sizes
     * in the message.
     */
    public FolderList$FolderListHandler$4(FolderList.FolderListHandler folderListHandler, long l, long l2) {
        this.this$1 = folderListHandler;
        this.val$oldSize = l;
        this.val$newSize = l2;
    }

    public void run() {
        // Reads the volatile field once so the null check and the dispatch use the same hook even
        // if it changes meanwhile.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] objArr = new Object[]{this};
            incrementalChange._access$dispatch("run.()V", objArr);
            return;
        }
        // The format arguments go in the order description, old size, new size.
        // Toast.makeText needs a thread with a Looper, such as the UI thread.
        Toast toast = Toast.makeText(this.this$1.folderList.getApplication(), this.this$1.folderList.getString(2131231002, new Object[]{FolderList.getAccount(this.this$1.folderList).getDescription(), SizeFormatter.formatSize(this.this$1.folderList.getApplication(), this.val$oldSize), SizeFormatter.formatSize(this.this$1.folderList.getApplication(), this.val$newSize)}), Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Reload entry: objArray[1] names the requested constructor and the later slots hold its
     * arguments, which reloadArguments maps onto the three-argument constructor.
     */
    FolderList$FolderListHandler$4(Object[] objArray, InstantReloadException instantReloadException) {
        this(reloadArguments(objArray));
    }

    private FolderList$FolderListHandler$4(Object[] arguments) {
        // Unboxing goes through Number, so any numeric box is accepted; a null slot throws
        // NullPointerException here.
        this((FolderList.FolderListHandler) arguments[0], ((Number) arguments[1]).longValue(), ((Number) arguments[2]).longValue());
    }

    // Picks the constructor arguments by the hash of the requested constructor signature
    private static Object[] reloadArguments(Object[] objArray) {
        String s = (String) objArray[1];
        switch (s.hashCode()) {
            case -1968665286:
                // Plain Object initialisation leaves every field at its default value
                return new Object[]{null, 0L, 0L};
            case 747395974:
                // Slots 2 to 4 carry handler, old size and new size in constructor order.
                return new Object[]{objArray[2], objArray[3], objArray[4]};
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$4"));
        }
    }

    /**
     * Runs Object's own method chosen by the hash of s, with os holding its arguments; boolean and
     * int results come back boxed and void ones as null.
     */
    public static Object access$super(FolderList$FolderListHandler$4 o, String s, Object... os) {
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
                    // os[0] is the wait timeout in milliseconds.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$4"));
            }
            return o1;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as InterruptedException leave unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets callers write throw rethrow$(...), ending the catch block in a
        // throw while the original throwable, checked or not, escapes as is.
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

    /**
     * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
     * here.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
