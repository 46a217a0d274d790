/*
 * Handles a tap on a folder row by building a result Intent with the account UUID, the current
 * folder, the chosen folder name and the message reference. The chosen name is the row's text. The
 * activity then returns RESULT_OK and closes.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordalor.mail.R;

public class ChooseFolder$2 implements AdapterView.OnItemClickListener {
    public final ChooseFolder this$0;

    public ChooseFolder$2(ChooseFolder this$0) {
        this.this$0 = this$0;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent result = new Intent();
        result.putExtra(ChooseFolder.EXTRA_ACCOUNT, this.this$0.mAccount.getUuid());
        result.putExtra(ChooseFolder.EXTRA_CUR_FOLDER, this.this$0.mFolder);
        // Every row view in this list must be a TextView, or this cast throws ClassCastException.
        String newFolder = ((TextView) view).getText().toString();
        // The localized inbox label stands for the held inbox folder
        if (this.this$0.mHeldInbox != null && this.this$0.getString(R.string.special_mailbox_name_inbox).equals(newFolder)) {
            newFolder = this.this$0.mHeldInbox;
        }
        result.putExtra(ChooseFolder.EXTRA_NEW_FOLDER, newFolder);
        result.putExtra(ChooseFolder.EXTRA_MESSAGE, this.this$0.mMessageReference);
        // The caller treats RESULT_OK as a completed choice.
        this.this$0.setResult(Activity.RESULT_OK, result);
        // setResult comes before finish so that the result reaches the caller.
        this.this$0.finish();
    }
}
