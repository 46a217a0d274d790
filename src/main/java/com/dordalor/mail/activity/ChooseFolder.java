/*
 * Shows one account's folders in a list to pick from. onCreate reads the account and options from
 * the intent and finishes at once if the uuid matches no account. It then asks the controller to
 * list the folders, passing mListener. Progress and selection reach the screen through mHandler,
 * which posts them to the main looper. The list's click listener and the search view's query
 * listener are the other ways into the list.
 */
package com.dordalor.mail.activity;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.SearchView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.controller.MessagingListener;

/**
 * Picks a folder of an account (filtered by the account's folder target mode, top-group folders
 * first) and returns it to the caller with the message reference it was given.
 */
public class ChooseFolder extends ListActivity {
    /**
     * Keys for intent extras set by callers; onCreate reads all of them except EXTRA_NEW_FOLDER.
     */
    public static final String EXTRA_ACCOUNT = "com.dordalor.mail.ChooseFolder_account";
    public static final String EXTRA_CUR_FOLDER = "com.dordalor.mail.ChooseFolder_curfolder";
    public static final String EXTRA_SEL_FOLDER = "com.dordalor.mail.ChooseFolder_selfolder";
    public static final String EXTRA_NEW_FOLDER = "com.dordalor.mail.ChooseFolder_newfolder";
    public static final String EXTRA_MESSAGE = "com.dordalor.mail.ChooseFolder_message";
    /** boolean: list the current folder too */
    public static final String EXTRA_SHOW_CURRENT = "com.dordalor.mail.ChooseFolder_showcurrent";
    /** boolean: offer "-NONE-" first */
    public static final String EXTRA_SHOW_FOLDER_NONE = "com.dordalor.mail.ChooseFolder_showOptionNone";

    Account mAccount;
    String mFolder;
    String mSelectFolder;
    /**
     * Read as a Serializable from EXTRA_MESSAGE; null when the caller passes none.
     */
    MessageReference mMessageReference;
    ArrayAdapter<String> mAdapter;
    /** The inbox's real name while the list shows it under the inbox label. */
    String mHeldInbox;
    boolean mHideCurrentFolder;
    boolean mShowOptionNone;
    private Account.FolderMode mMode;
    private final ChooseFolderHandler mHandler = new ChooseFolderHandler(this);
    private final MessagingListener mListener = new ChooseFolder$4(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be called before super.onCreate and before any content is added, or Android throws.
        // It enables the spinner that mHandler.progress() toggles.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAccount = Preferences.getPreferences(this).getAccount(intent.getStringExtra(EXTRA_ACCOUNT));
        // With a missing or unknown uuid there is nothing to list. The screen closes without a
        // result, so the caller receives RESULT_CANCELED.
        if (mAccount == null) {
            finish();
            return;
        }
        mFolder = intent.getStringExtra(EXTRA_CUR_FOLDER);
        mSelectFolder = intent.getStringExtra(EXTRA_SEL_FOLDER);
        mMessageReference = (MessageReference) intent.getSerializableExtra(EXTRA_MESSAGE);
        // Inverted on purpose: the current folder is hidden unless the caller sets
        // EXTRA_SHOW_CURRENT to true.
        mHideCurrentFolder = !intent.getBooleanExtra(EXTRA_SHOW_CURRENT, false);
        mShowOptionNone = intent.getBooleanExtra(EXTRA_SHOW_FOLDER_NONE, false);
        // The mode is read only once, so a later change to the account's setting doesn't affect a
        // screen that is already open.
        mMode = mAccount.getFolderTargetMode();
        setTitle(R.string.choose_folder_title);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        setListAdapter(mAdapter);
        getListView().setOnItemClickListener(new ChooseFolder$2(this));
        // Called last, after mAdapter and the list view's click listener are in place.
        MessagingController.getInstance(getApplication()).listFolders(mAccount, false, mListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.choose_folder_menu, menu);
        MenuItem item = menu.findItem(R.id.choose_folder_search);
        SearchView searchView = (SearchView) item.getActionView();
        // getActionView() is null when the item has no action view; the menu is then shown without
        // a query listener.
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ChooseFolder$3(this, item));
        }
        return true;
    }

    /**
     * Static accessors that hand out the private mHandler and mMode to code outside this class.
     */
    static ChooseFolderHandler access$000(ChooseFolder activity) {
        return activity.mHandler;
    }

    static Account.FolderMode access$100(ChooseFolder activity) {
        return activity.mMode;
    }

    /** Carries the listener's progress and selection (told on the controller's thread) to the UI thread. */
    static class ChooseFolderHandler extends Handler {
        private final ChooseFolder activity;

        ChooseFolderHandler(ChooseFolder activity) {
            // Tied to the main looper, so posted work runs on the UI thread whichever thread calls
            // progress() or setSelectedFolder().
            super(Looper.getMainLooper());
            this.activity = activity;
        }

        void progress(boolean progress) {
            post(() -> activity.setProgressBarIndeterminateVisibility(progress));
        }

        void setSelectedFolder(int position) {
            // Because this is posted, it runs after any UI work already queued on the main looper.
            post(() -> activity.getListView().setSelection(position));
        }
    }
}
