/*
 * Shows one account's identities as list rows and opens EditIdentity to change one or add one.
 * onCreate resolves the account by uuid and closes when there is none. onResume rebuilds the
 * labels every time, so changes saved by EditIdentity show when the user returns. A tap passes the
 * row position, which is also the identity's index in the account, and the menu item passes index
 * -1 for a new identity.
 */
package com.dordalor.mail.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the identities of one account (extra "account" = uuid); a tap edits one, the menu adds one.
 */
public class ManageIdentities extends ListActivity {
    public static final String EXTRA_ACCOUNT = "account";
    private static final int MENU_NEW_IDENTITY = 1;

    private Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = Preferences.getPreferences(this).getAccount(getIntent().getStringExtra(EXTRA_ACCOUNT));
        if (mAccount == null) {
            finish();
            return;
        }
        setTitle(getString(R.string.manage_identities_title) + ": " + mAccount.getDescription());
        getListView().setOnItemClickListener(new ManageIdentities$1(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAccount == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        for (Identity identity : mAccount.getIdentities()) {
            String address = identity.getName() + " <" + identity.getEmail() + ">";
            String description = identity.getDescription();
            // A label is "name <email>", with the description on a line above it when one is set;
            // a null or empty description leaves just the address.
            labels.add(description == null || description.isEmpty() ? address : description + "\n" + address);
        }
        // A fresh adapter on every resume picks up identities added or changed meanwhile.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_NEW_IDENTITY, Menu.NONE, R.string.manage_identities_new)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NEW_IDENTITY) {
            // A null identity with index -1 makes EditIdentity start an empty identity and append
            // it to the list.
            startActivity(EditIdentity.intent(this, mAccount, null, -1));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Opens the identity at this position of the list for editing. */
    private void editItem(int position) {
        // Rows follow the order of getIdentities, so the position is the index EditIdentity
        // replaces.
        startActivity(EditIdentity.intent(this, mAccount, mAccount.getIdentity(position), position));
    }

    static void access$000(ManageIdentities manageIdentities, int position) {
        manageIdentities.editItem(position);
    }
}
