/*
 * Handles a tap on a row of the folder list. It looks up the tapped row's FolderInfoHolder in the
 * activity's adapter and passes that holder's name back to the FolderList activity. Every entry
 * point first reads the static $change, and when Instant Run has installed a patch there, the call
 * is forwarded to it by method signature instead of running the body here. The extra constructor,
 * access$super and the super$ helpers let a patched class build this object and reach Object's own
 * methods.
 */
package com.dordalor.mail.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$2 implements AdapterView.OnItemClickListener {
    /**
     * Null until a patch is loaded; volatile so that a patch installed on another thread is seen
     * by the next call.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    
    public final FolderList folderList;
    
  public FolderList$2(FolderList folderList) {
      // Read once into a local, so one call sees a single patch even if $change is swapped while
      // the call runs.
      IncrementalChange change = $change;
      
      // Assigned before the patch check, so the field holds the activity whether or not a patch
      // runs the constructor body.
      this.folderList = folderList;
      if (change != null) {
          // The patch's init$args step returns an array whose first element is the argument array
          // for init$body; slot 0 of that array is then filled with this object, which did not
          // exist yet when init$args ran.
          Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$2;Lcom/dordalor/mail/activity/FolderList;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {null, folderList, new Object[0]});
          Object[] args1 = (Object[]) args[0];
          args1[0] = this;
          change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$2;Lcom/dordalor/mail/activity/FolderList;[Ljava/lang/Object;)V", args1);
      }
      
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      IncrementalChange change = $change;
      if (change != null) {
          // position and id are boxed because the dispatcher takes only an Object array.
          change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] {this, parent, view, new Integer(position), new Long(id)});
      } else {
          // position indexes the adapter directly: a tap on the fourth row gives position 3 and
          // getItem(3). The cast throws ClassCastException if the adapter holds another type, and
          // a null item fails on holder.name.
          FolderInfoHolder holder = (FolderInfoHolder) FolderList.access$300(folderList).getItem(position);
          FolderList.access$1200(folderList, holder.name);
      }
  }

    // Instant Run: args[1] names the constructor to run when the class is reloaded
    FolderList$2(Object[] args, InstantReloadException e)
    {
        String constructor = (String) args[1];
        switch (constructor.hashCode())
        {
            // One case leaves the field null and the other copies the activity from args[2]; any
            // other constructor signature ends in InstantReloadException.
            case -1968665286:
                this.folderList = null;
                break;
            case -1783136188:
                this.folderList = (FolderList) args[2];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",new Object[]{constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/FolderList$2" }));
        }
    }

    public static Object access$super(FolderList$2 o, String s, Object... os) {
        try {
            Object result;
            // Picks the Object method by the hash of its name string s, with its arguments in os;
            // an unknown name throws InstantReloadException.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves unwrapped through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$ (Throwable thrown)
      throws T
    {
      // The cast to T is erased, so a checked exception is thrown without being declared. The
      // RuntimeException return type only lets callers write throw rethrow$(...), and the method
      // never returns.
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
