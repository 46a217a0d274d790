/*
 * Lists the identities of one account as text labels for the user to pick from. It finishes at
 * once if the account uuid matches no account.
 */
package com.dordalor.mail.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the identities of one account (extra EXTRA_ACCOUNT, its uuid); ChooseIdentity$1 returns
 * the chosen one under EXTRA_IDENTITY.
 */
public class ChooseIdentity extends ListActivity {
    public static final String EXTRA_ACCOUNT = "com.dordalor.mail.ChooseIdentity_account";
    public static final String EXTRA_IDENTITY = "com.dordalor.mail.ChooseIdentity_identity";

    Account mAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra or an unknown uuid gives null here, and the screen then closes without a
        // result.
        mAccount = Preferences.getPreferences(this).getAccount(getIntent().getStringExtra(EXTRA_ACCOUNT));
        if (mAccount == null) {
            finish();
            return;
        }
        setTitle(R.string.choose_identity_title);
        // In the order of the account's identities: ChooseIdentity$1 takes the position as index
        List<String> labels = new ArrayList<>();
        for (Identity identity : mAccount.getIdentities()) {
            // Labels come from MessageCompose.address(), so two identities can show the same text
            // but still keep separate positions.
            labels.add(MessageCompose.address(identity));
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // Set after the adapter is filled, so every clickable position has an identity at the same
        // index.
        getListView().setOnItemClickListener(new ChooseIdentity$1(this));
    }
}
