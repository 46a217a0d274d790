/*
 * Shows the fields of one account identity and writes them back into the account when the user
 * leaves with Back. onCreate resolves the account by uuid and reads a serialized copy of the
 * identity and its index from the intent. It then fills the views, and the signature check box
 * toggles the signature area through SignatureToggleListener. saveIdentity copies the views into
 * that copy, puts it at its index in the account's identity list (or appends it for -1) and saves
 * the account to Preferences.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordalor.mail.Account;
import com.dordalor.mail.Identity;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;

import java.util.List;

/**
 * Edits one identity of an account (or a new one); leaving the screen saves it into the account.
 */
public class EditIdentity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_IDENTITY = "com.dordalor.mail.EditIdentity_identity";
    public static final String EXTRA_IDENTITY_INDEX = "com.dordalor.mail.EditIdentity_identity_index";

    private Account mAccount;
    private Identity mIdentity;
    private int mIdentityIndex;
    private EditText mDescriptionView;
    private EditText mNameView;
    private EditText mEmailView;
    private EditText mReplyTo;
    private CheckBox mSignatureUse;
    private LinearLayout mSignatureLayout;
    private EditText mSignatureView;

    /** Edits identity {@code index} of the account, or a new identity when index is -1. */
    public static Intent intent(Context context, Account account, Identity identity, int index) {
        Intent intent = new Intent(context, EditIdentity.class);
        intent.putExtra(EXTRA_ACCOUNT, account.getUuid());
        // The identity travels as a Serializable extra, so this screen edits its own object, and
        // only saveIdentity writes it back into the account by index.
        intent.putExtra(EXTRA_IDENTITY, identity);
        intent.putExtra(EXTRA_IDENTITY_INDEX, index);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccount = Preferences.getPreferences(this).getAccount(getIntent().getStringExtra(EXTRA_ACCOUNT));
        // An unknown or missing uuid gives no account, so the screen closes at once; mAccount then
        // stays null, which onBackPressed checks before saving.
        if (mAccount == null) {
            finish();
            return;
        }
        mIdentity = (Identity) getIntent().getSerializableExtra(EXTRA_IDENTITY);
        // A null identity extra, as ManageIdentities sends for a new identity, starts from an
        // empty Identity.
        if (mIdentity == null) {
            mIdentity = new Identity();
        }
        // -1, which is also the default when the extra is absent, makes saveIdentity append the
        // identity instead of replacing one.
        mIdentityIndex = getIntent().getIntExtra(EXTRA_IDENTITY_INDEX, -1);

        setContentView(R.layout.edit_identity);
        mDescriptionView = (EditText) findViewById(R.id.edit_identity_description);
        mDescriptionView.setText(mIdentity.getDescription());
        mNameView = (EditText) findViewById(R.id.edit_identity_name);
        mNameView.setText(mIdentity.getName());
        mEmailView = (EditText) findViewById(R.id.edit_identity_email);
        mEmailView.setText(mIdentity.getEmail());
        mReplyTo = (EditText) findViewById(R.id.edit_identity_reply_to);
        mReplyTo.setText(mIdentity.getReplyTo());
        mSignatureLayout = (LinearLayout) findViewById(R.id.edit_identity_signature_layout);
        mSignatureView = (EditText) findViewById(R.id.edit_identity_signature);
        mSignatureUse = (CheckBox) findViewById(R.id.edit_identity_signature_use);
        mSignatureUse.setChecked(mIdentity.getSignatureUse());
        mSignatureUse.setOnCheckedChangeListener(new SignatureToggleListener(this));
        mSignatureView.setText(mIdentity.getSignature());
        // The signature area starts hidden when the identity does not use a signature.
        if (!mIdentity.getSignatureUse()) {
            mSignatureLayout.setVisibility(View.GONE);
        }
    }

    /** Writes the fields into the identity and saves it into the account. */
    private void saveIdentity() {
        mIdentity.setDescription(mDescriptionView.getText().toString());
        mIdentity.setName(mNameView.getText().toString());
        mIdentity.setEmail(mEmailView.getText().toString());
        // A reply-to made only of blanks is stored as null: "  " trims to "", and the empty string
        // becomes null, so no empty Reply-To is kept.
        String replyTo = mReplyTo.getText().toString().trim();
        mIdentity.setReplyTo(replyTo.isEmpty() ? null : replyTo);
        mIdentity.setSignatureUse(mSignatureUse.isChecked());
        mIdentity.setSignature(mSignatureView.getText().toString());

        List<Identity> identities = mAccount.getIdentities();
        if (mIdentityIndex == -1) {
            identities.add(mIdentity);
        } else {
            // set replaces the entry at the caller's index; an index at or past the list's end
            // throws IndexOutOfBoundsException.
            identities.set(mIdentityIndex, mIdentity);
        }
        // The identity list belongs to the account, so saving the account is what stores the edit.
        mAccount.save(Preferences.getPreferences(getApplicationContext()));
    }

    @Override
    public void onBackPressed() {
        // Back is the only place that calls saveIdentity, so leaving the screen any other way
        // keeps none of the edits.
        if (mAccount != null) {
            saveIdentity();
        }
        super.onBackPressed();
    }

    static LinearLayout access$000(EditIdentity editIdentity) {
        return editIdentity.mSignatureLayout;
    }

    static Identity access$100(EditIdentity editIdentity) {
        return editIdentity.mIdentity;
    }

    static EditText access$200(EditIdentity editIdentity) {
        return editIdentity.mSignatureView;
    }
}
