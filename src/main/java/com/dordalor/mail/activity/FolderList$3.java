/*
 * Reacts to the search box in the folder list menu. Each change of query text is passed to the
 * folder adapter's filter. A submitted query collapses the menu item's action view and sets, on
 * the object the activity exposes through access$000, the text of a string resource. Both
 * callbacks return true, telling SearchView the event is handled. Each method checks $change first
 * and, when an Instant Run patch is loaded, forwards itself there by signature; the remaining
 * members let a patched class construct this object and reach Object's methods.
 */
package com.dordalor.mail.activity;

import android.view.MenuItem;
import android.widget.SearchView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class FolderList$3 implements SearchView.OnQueryTextListener {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    
    public final FolderList folderList;
    /**
     * The menu item holding the SearchView, kept so that a submit can collapse it.
     */
    public final MenuItem folderMenuItem;
    
  public FolderList$3(FolderList folder, MenuItem menuItem) {
      IncrementalChange change = $change;
      
      // Both fields are set before the patch check, so they hold the passed values even when a
      // patch runs the constructor body.
      folderList = folder;
      folderMenuItem = menuItem;
      if (change != null) {
          Object[] args = (Object[]) change._access$dispatch("init$args.([Lcom/dordalor/mail/activity/FolderList$3;Lcom/dordalor/mail/activity/FolderList;Landroid/view/MenuItem;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] {null, folder, menuItem, new Object[0]});
          Object[] args1 = (Object[]) args[0];
          args1[0] = this;
          change._access$dispatch("init$body.(Lcom/dordalor/mail/activity/FolderList$3;Lcom/dordalor/mail/activity/FolderList;Landroid/view/MenuItem;[Ljava/lang/Object;)V", args1);
      }
  }

  public boolean onQueryTextSubmit(String query) {
      // Defaults to true, the value returned when no patch is loaded.
      boolean result = true;      
      IncrementalChange change = $change;
      if (change != null) {
          // The patch's reply, a boxed Boolean, becomes the return value.
          result = (boolean) change._access$dispatch("onQueryTextSubmit.(Ljava/lang/String;)Z", new Object[] {this, query});
      } else {
          // Collapsing the action view closes the search field before the text is replaced.
          folderMenuItem.collapseActionView();
          // The number is a resource id resolved against the activity's resources.
          FolderList.access$000(folderList).setText(this.folderList.getString(2131231102));
      }
      
    
    // true tells SearchView the submit is handled, so it performs no default action of its own.
    return result;
  }

  public boolean onQueryTextChange(String newText) 
  {
      boolean result = true;
      IncrementalChange change = $change;
      if (change != null) {
          result = (boolean) change._access$dispatch("onQueryTextChange.(Ljava/lang/String;)Z", new Object[] {this, newText});
      } else {
          // Filter.filter runs asynchronously, so the list updates after this returns; an empty
          // string is passed on like any other text.
          FolderList.access$300(folderList).getFilter().filter(newText);
      }
    
    // true marks the text change as handled by this listener.
    return result;
  }

    // Instant Run: args[1] names the constructor to run when the class is reloaded
    FolderList$3(Object[] args, InstantReloadException e)
    {
        String constructor = (String) args[1];
        switch (constructor.hashCode())
        {
            // One case leaves both fields null; the other reads the activity from args[2] and the
            // menu item from args[3].
            case -1968665286:
                this.folderList = null;
                this.folderMenuItem = null;
                break;
            case 116421472:
                this.folderList = (FolderList) args[2];
                this.folderMenuItem = (MenuItem) args[3];
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructor, Integer.valueOf(constructor.hashCode()), "com/dordalor/mail/activity/FolderList$3"));
        }
    }

    public static Object access$super(FolderList$3 o, String s, Object... os) {
        try {
            Object result;
            // Dispatches by the hash of the method name s to the matching super$ helper; names
            // outside the seven cases throw InstantReloadException.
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
                            s, Integer.valueOf(s.hashCode()), "com/dordalor/mail/activity/FolderList$3"));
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
      // Throws thrown as it is; the erased cast skips the checked-exception rule, and the method
      // never returns normally.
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
