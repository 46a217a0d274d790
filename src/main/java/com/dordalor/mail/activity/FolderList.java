/*
 * Lists the folders of one account and keeps the list current from MessagingController callbacks.
 * onResume registers FolderListListener and asks the controller for the folders, and onPause
 * unregisters it. The listener ignores other accounts, turns folders into sorted FolderInfoHolder
 * rows and hands every change to FolderListHandler, which applies it to FolderListAdapter on the
 * UI thread. The adapter keeps all rows plus a filtered list driven by the search box through
 * FolderListFilter. Taps open MessageList, and check-mail syncs a folder under a wake lock.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.controller.MessagingListener;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.MessagingException;
import com.melletix.k9.mail.power.TracingPowerManager;
import com.melletix.k9.mail.power.TracingPowerManager.TracingWakeLock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The folders of one account (extra "account" = uuid), read from its local store: refresh them
 * from the IMAP server, check mail of a folder, search them by name, open one in MessageList.
 */
public class FolderList extends Activity {
    private static final String TAG = "FolderList";
    private static final String EXTRA_ACCOUNT = "account";
    /**
     * 120000 ms, that is two minutes, is the timeout passed to the check-mail wake lock's acquire.
     */
    private static final long WAKE_LOCK_TIMEOUT = 120000;

    private Account mAccount;
    private FolderListAdapter mAdapter;
    private TextView mActionBarTitle;
    private MenuItem mRefreshMenuItem;
    private View mActionBarProgressView;
    /**
     * Both helpers hold this activity; the listener reaches the UI only through mHandler.
     */
    private final FolderListHandler mHandler = new FolderListHandler(this);
    private final FolderListListener mListener = new FolderListListener(this);

    public static Intent intentFor(Context context, Account account) {
        return new Intent(context, FolderList.class).putExtra(EXTRA_ACCOUNT, account.getUuid());
    }

    public static void actionHandleAccount(Context context, Account account) {
        context.startActivity(intentFor(context, account));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra(EXTRA_ACCOUNT);
        // A missing uuid skips the lookup; either way a null account closes the screen, and
        // onResume checks for that case.
        mAccount = uuid == null ? null : Preferences.getPreferences(this).getAccount(uuid);
        if (mAccount == null) {
            finish();
            return;
        }
        setContentView(R.layout.folder_list);
        mActionBarTitle = (TextView) findViewById(R.id.folder_list_title);
        mActionBarTitle.setText(mAccount.getDescription());
        // Inflated here but not attached to anything; getProgressView hands it out to the
        // handler's progress code.
        mActionBarProgressView = getLayoutInflater().inflate(R.layout.actionbar_indeterminate_progress, null);
        mAdapter = new FolderListAdapter(this);
        ListView listView = (ListView) findViewById(R.id.folder_list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new FolderList$2(this));
        // A long press on a row opens the folder_list_context menu built in onCreateContextMenu.
        registerForContextMenu(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAccount == null) {
            return;
        }
        MessagingController controller = MessagingController.getInstance(getApplication());
        // Registered on every resume so that news about the account reaches the list while it is
        // visible; onPause removes it again.
        controller.addListener(mListener);
        // The refresh menu item makes the same call with true instead of false.
        controller.listFolders(mAccount, false, mListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MessagingController.getInstance(getApplication()).removeListener(mListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.folder_list_option, menu);
        // Kept so that FolderListHandler.progress can tell whether the menu has been built yet.
        mRefreshMenuItem = menu.findItem(R.id.folder_list_refresh);
        MenuItem searchItem = menu.findItem(R.id.folder_list_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new FolderList$3(this, searchItem));
        searchView.setOnCloseListener(new FolderList$4(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.folder_list_refresh) {
            // listFoldersStarted and then listFoldersFinished or listFoldersFailed switch the
            // progress indicator for this call.
            MessagingController.getInstance(getApplication()).listFolders(mAccount, true, mListener);
        } else if (id == R.id.folder_list_check_mail) {
            // Checks the inbox by the account's configured inbox name.
            checkMail(mAccount.getInboxFolderName());
        } else if (id == R.id.folder_list_compose) {
            startActivity(new Intent(MessageCompose.ACTION_COMPOSE).setClass(this, MessageCompose.class)
                    .putExtra(MessageCompose.EXTRA_ACCOUNT, mAccount.getUuid()));
        } else if (id == R.id.folder_list_clear) {
            // The clearing notice is shown first; the controller's accountSizeChanged callback
            // then re-lists the folders.
            mHandler.workingAccount(R.string.clearing_account);
            MessagingController.getInstance(getApplication()).clear(mAccount, mListener);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.folder_list_context, menu);
        // The menu position counts within the filtered rows, so getItem returns the folder
        // actually shown at that spot.
        FolderInfoHolder folder = (FolderInfoHolder) mAdapter.getItem(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
        menu.setHeaderTitle(folder.displayName);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.folder_list_context_check_mail) {
            return super.onContextItemSelected(item);
        }
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // Syncs by the folder's real name, not its display name, because the inbox shows a
        // resource text as its display name.
        checkMail(((FolderInfoHolder) mAdapter.getItem(position)).name);
        return true;
    }

    /** Syncs the folder from the IMAP server under a wake lock that FolderList$1 releases. */
    private void checkMail(String folderName) {
        TracingWakeLock wakeLock = TracingPowerManager.getPowerManager(this)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FolderList checkMail");
        // Not reference-counted, so a single release ends the lock however many times it was
        // acquired.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        MessagingController.getInstance(getApplication())
                .synchronizeMailbox(mAccount, folderName, new FolderList$1(this, wakeLock));
    }

    private void onOpenFolder(String folderName) {
        // MessageList gets the account uuid and the raw folder name.
        startActivity(new Intent(this, MessageList.class)
                .putExtra(MessageList.EXTRA_ACCOUNT, mAccount.getUuid())
                .putExtra(MessageList.EXTRA_FOLDER, folderName));
    }

    static TextView access$000(FolderList folderList) {
        return folderList.mActionBarTitle;
    }

    static FolderListAdapter access$300(FolderList folderList) {
        return getAdapter(folderList);
    }

    static FolderListAdapter getAdapter(FolderList folderList) {
        return folderList.mAdapter;
    }

    static Account access$500(FolderList folderList) {
        return getAccount(folderList);
    }

    static Account getAccount(FolderList folderList) {
        return folderList.mAccount;
    }

    static void access$1200(FolderList folderList, String folderName) {
        folderList.onOpenFolder(folderName);
    }

    static MenuItem getRefreshItem(FolderList folderList) {
        return folderList.mRefreshMenuItem;
    }

    static View getProgressView(FolderList folderList) {
        return folderList.mActionBarProgressView;
    }

    /** Runs the list's changes on the UI thread; may be called from any thread. */
    static class FolderListHandler {
        final FolderList folderList;

        FolderListHandler(FolderList folderList) {
            this.folderList = folderList;
        }

        void newFolders(List<FolderInfoHolder> folders) {
            // setFolders reapplies the current search, so an active filter survives a refresh of
            // the rows.
            folderList.runOnUiThread(() -> folderList.mAdapter.setFolders(folders));
        }

        void workingAccount(int res) {
            folderList.runOnUiThread(new FolderList$FolderListHandler$3(this, res));
        }

        void accountSizeChanged(long oldSize, long newSize) {
            folderList.runOnUiThread(new FolderList$FolderListHandler$4(this, oldSize, newSize));
        }

        void folderLoading(String folder, boolean loading) {
            folderList.runOnUiThread(new FolderList$FolderListHandler$5(this, folder, loading));
        }

        /**
         * Unlike the other methods, this one reads mRefreshMenuItem on the calling thread before
         * posting.
         */
        void progress(boolean progress) {
            // The refresh item exists only once the options menu is built.
            if (folderList.mRefreshMenuItem == null) {
                return;
            }
            folderList.runOnUiThread(new FolderList$FolderListHandler$6(this, progress));
        }

        void dataChanged() {
            folderList.runOnUiThread(new FolderList$FolderListHandler$7(this));
        }

        void folderStatusChanged(String folderName, int unreadMessageCount) {
            // Looks the folder up among all rows, not only the filtered ones, so a hidden row
            // still gets its new count and shows it once the search is cleared.
            folderList.runOnUiThread(() -> {
                FolderInfoHolder folder = folderList.mAdapter.getFolder(folderName);
                if (folder != null) {
                    folder.unreadMessageCount = unreadMessageCount;
                    folderList.mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /** Passes the controller's news of this list's account to the handler. */
    static class FolderListListener extends MessagingListener {
        private final FolderList folderList;

        FolderListListener(FolderList folderList) {
            this.folderList = folderList;
        }

        private boolean isMine(Account account) {
            // Callbacks about any other account are ignored, as decided by Account.equals.
            return account.equals(folderList.mAccount);
        }

        @Override
        public void listFoldersStarted(Account account) {
            if (isMine(account)) {
                folderList.mHandler.progress(true);
            }
        }

        @Override
        public void listFolders(Account account, List<? extends Folder> folders) {
            if (!isMine(account)) {
                return;
            }
            // A folder whose unread count cannot be read is logged and left out, so the list can
            // be shorter than the controller's.
            List<FolderInfoHolder> holders = new ArrayList<>();
            for (Folder folder : folders) {
                try {
                    holders.add(new FolderInfoHolder(folderList, folder, account));
                } catch (MessagingException e) {
                    Log.e(TAG, "listFolders " + folder.getName(), e);
                }
            }
            // Sorting happens on the callback's thread, so the handler posts a list that already
            // has the inbox first.
            Collections.sort(holders);
            folderList.mHandler.newFolders(holders);
        }

        @Override
        public void listFoldersFinished(Account account) {
            if (isMine(account)) {
                // Progress ends after a successful listing here and after a failed one in
                // listFoldersFailed.
                folderList.mHandler.progress(false);
            }
        }

        @Override
        public void listFoldersFailed(Account account, String message) {
            if (isMine(account)) {
                folderList.mHandler.progress(false);
            }
        }

        @Override
        public void synchronizeMailboxStarted(Account account, String folder) {
            if (isMine(account)) {
                folderList.mHandler.folderLoading(folder, true);
                folderList.mHandler.dataChanged();
            }
        }

        @Override
        public void synchronizeMailboxFinished(Account account, String folder, int totalMessagesInMailbox,
                int numNewMessages) {
            if (isMine(account)) {
                // Finished and failed syncs both clear the row's loading mark, so a failed sync
                // does not leave it marked.
                folderList.mHandler.folderLoading(folder, false);
                folderList.mHandler.dataChanged();
            }
        }

        @Override
        public void synchronizeMailboxFailed(Account account, String folder, String message) {
            if (isMine(account)) {
                folderList.mHandler.folderLoading(folder, false);
                folderList.mHandler.dataChanged();
            }
        }

        @Override
        public void folderStatusChanged(Account account, String folderName, int unreadMessageCount) {
            if (isMine(account)) {
                // Only the count changes; the row keeps its place in the sorted list.
                folderList.mHandler.folderStatusChanged(folderName, unreadMessageCount);
            }
        }

        @Override
        public void accountSizeChanged(Account account, long oldSize, long newSize) {
            if (isMine(account)) {
                // The handler gets the new size before the folders are listed again.
                folderList.mHandler.accountSizeChanged(oldSize, newSize);
                // The counts of the rows are read again from the cleared store
                MessagingController.getInstance(folderList.getApplication()).listFolders(account, false, this);
            }
        }
    }

    /** The rows: all folders, or those whose display name holds the search text. */
    static class FolderListAdapter extends BaseAdapter implements Filterable {
        final FolderList folderList;
        /**
         * All rows, in the order the listener delivered them.
         */
        private List<FolderInfoHolder> mFolders = new ArrayList<>();
        /**
         * Rows on screen; the field starts as the same list as mFolders and is replaced by a new
         * list on every filter pass.
         */
        private List<FolderInfoHolder> mFilteredFolders = mFolders;
        /**
         * Kept so that setFolders can apply the current search to new rows.
         */
        private String mFilterText = "";
        private final FolderListFilter mFilter = new FolderListFilter(this);

        FolderListAdapter(FolderList folderList) {
            this.folderList = folderList;
        }

        void setFolders(List<FolderInfoHolder> folders) {
            mFolders = folders;
            applyFilter(mFilterText);
        }

        void applyFilter(String text) {
            mFilterText = text;
            List<FolderInfoHolder> shown = new ArrayList<>();
            for (FolderInfoHolder folder : mFolders) {
                // FolderListFilter already lower-cases the text with Locale.ROOT, and the display
                // name is lowered the same way, so the match ignores case: "inb" matches "Inbox".
                if (folder.displayName.toLowerCase(Locale.ROOT).contains(text)) {
                    shown.add(folder);
                }
            }
            mFilteredFolders = shown;
            notifyDataSetChanged();
        }

        public FolderInfoHolder getFolder(String name) {
            for (FolderInfoHolder folder : mFolders) {
                if (folder.name.equals(name)) {
                    return folder;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return mFilteredFolders.size();
        }

        @Override
        public Object getItem(int position) {
            return mFilteredFolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions in the filtered list, so they change whenever the search changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = folderList.getLayoutInflater().inflate(R.layout.folder_list_item, parent, false);
                // The button listener is set only when a row view is first inflated; recycled
                // views keep the one they already have.
                view.findViewById(R.id.folder_list_item_button).setOnClickListener(new FolderList$FolderListAdapter$2(this));
            }
            FolderInfoHolder folder = mFilteredFolders.get(position);
            ((TextView) view.findViewById(R.id.folder_list_item_name)).setText(folder.displayName);
            ((TextView) view.findViewById(R.id.folder_list_item_unread))
                    .setText(folder.unreadMessageCount > 0 ? String.valueOf(folder.unreadMessageCount) : "");
            view.findViewById(R.id.folder_list_item_loading).setVisibility(folder.loading ? View.VISIBLE : View.GONE);
            return view;
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }
    }

    /** Filters the adapter's rows by the search text (on the UI thread, where the rows change). */
    static class FolderListFilter extends Filter {
        private final FolderListAdapter adapter;

        FolderListFilter(FolderListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Only normalises the text here (null becomes empty, then trim and lower case), so "
            // Sent " becomes "sent"; the rows themselves are filtered in publishResults on the UI
            // thread.
            results.values = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.applyFilter((String) results.values);
        }
    }
}
