/*
 * Handles a click on a control created by the folder list adapter by showing a short toast with
 * the not-implemented string resource; the clicked view is not inspected. The adapter reaches its
 * activity through its folderList field, which supplies both the application context and the
 * string. Like the other listeners, each entry checks $change and hands the call to a loaded
 * Instant Run patch; the remaining members let such a patch construct this object and call
 * Object's methods.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.mail.R;

public class FolderList$FolderListAdapter$2
  implements View.OnClickListener
{
  public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
  /**
   * The adapter that created this listener, used to reach its activity.
   */
  public final FolderList.FolderListAdapter folderListAdapter;
  
    public FolderList$FolderListAdapter$2(FolderList.FolderListAdapter adapter) {
        IncrementalChange change = $change;
        // Set before the patch check, so the field is in place whether or not a patch runs the
        // constructor body.
        this.folderListAdapter = adapter;

        if (change != null) {
            // init$args receives a null first slot because this object is not yet usable; the
            // array it returns is then given this and passed to init$body.
            Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$FolderListAdapter$2;Lcom/dordalor/mail/activity/FolderList$FolderListAdapter;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {null, adapter, new Object[0]});
            Object[] args1 = (Object[]) args[0];
            args1[0] = this;
            change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$FolderListAdapter$2;Lcom/dordalor/mail/activity/FolderList$FolderListAdapter;[Ljava/lang/Object;)V", args1);
        }
    }

  public void onClick(View view)
  {
      IncrementalChange change = $change;
      if (change != null) {
          // The view is forwarded unchanged, so the patch can inspect what this body ignores.
          change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] {this, view});
      } else {
          // Uses the application as the context rather than the activity.
          Toast toast = Toast.makeText(folderListAdapter.folderList.getApplication(), 
                  folderListAdapter.folderList.getString(R.string.this_feature_has_not_been_implemented_yet), Toast.LENGTH_SHORT);
          // Toast needs a thread with a Looper; click listeners run on the UI thread, which has
          // one.
          toast.show();
      }
      
  }

    // Instant Run: args[1] names the constructor to run when the class is reloaded
    FolderList$FolderListAdapter$2(Object[] args, InstantReloadException e)
    {
        String constructor = (String) args[1];
        switch (constructor.hashCode())
        {
            // No field value is available in this case, so the adapter reference stays null.
            case -1968665286:
                this.folderListAdapter = null;
                break;
            // Here the adapter comes from args[2], cast to FolderList.FolderListAdapter.
            case -1105485340:
                this.folderListAdapter = (FolderList.FolderListAdapter) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/FolderList$FolderListAdapter$2"));
        }
    }

    public static Object access$super(FolderList$FolderListAdapter$2 o, String s, Object... os) {
        try {
            Object result;
            // The seven cases mirror the seven super$ helpers below; each returns the helper's
            // result, boxing primitives, or null for the void ones.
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
                            "com/dordalor/mail/activity/FolderList$FolderListAdapter$2"));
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

    /**
     * Each super$ helper calls Object's implementation directly, bypassing any override, so that a
     * patch can reach it.
     */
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
