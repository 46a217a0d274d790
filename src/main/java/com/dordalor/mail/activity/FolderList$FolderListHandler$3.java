/*
 * Shows a short toast about an object the activity returns from access$500. The text comes from
 * the string resource id given at construction, with that object's description as its single
 * format argument. As a Runnable, it runs on whatever thread its creator hands it to, and Toast
 * needs one with a Looper. As in its neighbours, every entry point first checks $change and lets a
 * loaded Instant Run patch run instead; the rest of the class serves such patches.
 */
package com.dordalor.mail.activity;

import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$FolderListHandler$3
  implements Runnable
{
  public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
  public final FolderList.FolderListHandler folderListHandler;
  /**
   * A string resource id, used as a format string with one argument.
   */
  public final int res;
  
  public FolderList$FolderListHandler$3(FolderList.FolderListHandler folderListHandler, int res) {
      IncrementalChange change = $change;
      this.folderListHandler = folderListHandler;
      // Both values are stored before the patch check, so they hold even when a patch runs the
      // constructor body.
      this.res = res;
      if (change != null) {
          // res is boxed to an Integer because the dispatch arguments travel in an Object array.
          Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$FolderListHandler$3;Lcom/dordalor/mail/activity/FolderList$FolderListHandler;I[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {null, folderListHandler, new Integer(res), new Object[0]});
          Object[] args1 = (Object[]) args[0];
          args1[0] = this;
          change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$FolderListHandler$3;Lcom/dordalor/mail/activity/FolderList$FolderListHandler;I[Ljava/lang/Object;)V", args1);
      }
  }

  public void run()
  {
      IncrementalChange change = $change;
      if (change != null) {
          change._access$dispatch("run.()V", new Object[] {this});
      } else {
          // getString(int, Object...) formats the resource with the description: a format such as
          // "Loading %s" with the description "Work" would give "Loading Work".
          String toastText= folderListHandler.folderList.getString(this.res, new Object[] { FolderList.access$500(this.folderListHandler.folderList).getDescription() });
          // The application context is used for the toast, not the activity.
          Toast toast = Toast.makeText(this.folderListHandler.folderList.getApplication
                  (), toastText, Toast.LENGTH_SHORT);
           toast.show();
      }
      
  }
  
  // Instant Run: args[1] names the constructor to run when the class is reloaded
  FolderList$FolderListHandler$3(Object[] args, InstantReloadException e)
  {
      String constructor = (String) args[1];
      switch (constructor.hashCode())
      {
      // In this case both fields take default values, null and 0.
      case -1968665286:
          this.folderListHandler = null;
          this.res = 0;
          break;
      case 1367503710:
          this.folderListHandler = (FolderList.FolderListHandler) args[2];
          // res arrives boxed, so it is read back through Number.intValue.
          this.res = ((Number) args[3]).intValue();
          break;
      default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",new Object[]{constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListHandler$3" }));
      }
  }

    public static Object access$super(FolderList$FolderListHandler$3 o, String s, Object... os) {
        try {
            Object result;
            // Dispatches on the hash of s; a hash not listed throws InstantReloadException naming
            // the string and this class.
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
                            s, Integer.valueOf(s.hashCode()),
                            "com/dordalor/mail/activity/FolderList$FolderListHandler$3"));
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
