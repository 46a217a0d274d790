/*
 * Runs when the folder list's SearchView is closed. It sets, on the object the activity exposes
 * through access$000, the text of a string resource, then returns false so that SearchView still
 * performs its own closing. As in the other listeners, $change is read at each entry, and a loaded
 * Instant Run patch takes over the call by signature. The extra constructor and access$super serve
 * such patches.
 */
package com.dordalor.mail.activity;

import android.widget.SearchView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$4 implements SearchView.OnCloseListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    
    /**
     * The activity whose resources and access$000 result the close handler uses.
     */
    public final FolderList folderList;
    
  public FolderList$4(FolderList folderList) {
      IncrementalChange change = $change;
      
      this.folderList = folderList;
      if (change != null) {
          Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$4;Lcom/dordalor/mail/activity/FolderList;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {null, folderList, new Object[0]});
          Object[] args1 = (Object[]) args[0];
          args1[0] = this;
          change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$4;Lcom/dordalor/mail/activity/FolderList;[Ljava/lang/Object;)V", args1);
      }
  }

    @Override
  public boolean onClose() {
      // false is the default so that, without a patch, SearchView clears its query and closes
      // itself as usual; returning true would replace that.
      boolean b = false;
      IncrementalChange incrementalChange = $change;
      if (incrementalChange != null) {
          // A loaded patch decides the return value instead.
          b = (boolean) incrementalChange._access$dispatch("onClose.()Z", new Object[] {this});
      } else {
          // Runs before SearchView's own close handling, since the listener is asked first.
          FolderList.access$000(folderList).setText(folderList.getString(2131231133));
      }
      
    
    return b;
  }

    // Instant Run: args[1] names the constructor to run when the class is reloaded
    FolderList$4(Object[] args, InstantReloadException e)
    {
        String constructor = (String) args[1];
        switch (constructor.hashCode())
        {
            // The first case leaves folderList null; the second takes it from args[2].
            case -1968665286:
                this.folderList = null;
                break;
            case -889649850:
                this.folderList = (FolderList) args[2];
                break;
            default:
                // Any other signature is reported with its text, its hash and this class's path.
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/FolderList$4"));
        }
    }

    public static Object access$super(FolderList$4 o, String s, Object... os) {
        try {
            Object result;
            // s names the Object method to call on o: toString takes no arguments, while wait
            // reads a timeout from os[0] as a Number.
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
                    result = new Integer(o.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$4"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown)
      throws T
    {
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
