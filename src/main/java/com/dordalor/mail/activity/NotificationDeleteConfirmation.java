/*
 * Reads the account uuid, folder name and uid list from the launching intent and shows a single
 * confirmation dialog. On confirmation it collects the messages still present in the local folder,
 * queues their deletion on MessagingController and cancels that folder's new-mail notification.
 * The three fields are filled once in onCreate and then read by both the dialog and
 * deleteMessages.
 */
package com.dordalor.mail.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;

import com.dordalor.mail.Account;
import com.dordalor.mail.Preferences;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingController;
import com.dordalor.mail.mailstore.LocalFolder;
import com.dordalor.mail.mailstore.LocalMessage;
import com.melletix.k9.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by the Delete action of the new-mail notification (extras "account" = uuid, "folder",
 * "uids"): asks, then deletes those messages ($1) or only closes ($2).
 */
public class NotificationDeleteConfirmation extends Activity {
    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_FOLDER = "folder";
    public static final String EXTRA_UIDS = "uids";

    private static final String TAG = "NotificationDeleteConfirmation";
    private static final int DIALOG_CONFIRM = 1;

    private Account mAccount;
    private String mFolder;
    private String[] mUids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAccount gets the uuid extra; an unknown or missing uuid leaves mAccount null, which
        // the check below turns into an immediate finish.
        mAccount = Preferences.getPreferences(this).getAccount(getIntent().getStringExtra(EXTRA_ACCOUNT));
        mFolder = getIntent().getStringExtra(EXTRA_FOLDER);
        mUids = getIntent().getStringArrayExtra(EXTRA_UIDS);
        // An incomplete or empty intent closes the activity without showing the dialog, so
        // onCreateDialog and deleteMessages can rely on all three fields being set and mUids
        // holding at least one entry.
        if (mAccount == null || mFolder == null || mUids == null || mUids.length == 0) {
            finish();
            return;
        }
        showDialog(DIALOG_CONFIRM);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id != DIALOG_CONFIRM) {
            return super.onCreateDialog(id);
        }
        // The count shown is mUids.length, the number of messages notified, even when some of them
        // have since left the folder.
        Dialog dialog = ConfirmationDialog.create(this, id, R.string.notification_delete_title,
                getString(R.string.notification_delete_message, mUids.length), R.string.notification_delete_confirm,
                R.string.notification_delete_cancel, new NotificationDeleteConfirmation$1(this),
                new NotificationDeleteConfirmation$2(this));
        // Dismissing the dialog with Back closes the activity without deleting anything.
        dialog.setOnCancelListener(d -> finish());
        return dialog;
    }

    /**
     * Static entry point that runs the private deleteMessages on the given activity, so code
     * outside this class body can trigger the deletion.
     */
    static void access$000(NotificationDeleteConfirmation activity) {
        activity.deleteMessages();
    }

    /** Deletes the notified messages still in the folder and removes the notification. */
    private void deleteMessages() {
        try {
            LocalFolder folder = mAccount.getLocalStore().getFolder(mFolder);
            List<LocalMessage> messages = new ArrayList<>();
            // Uids whose message is no longer in the folder, for example already moved or deleted,
            // are skipped rather than failing the whole batch.
            for (String uid : mUids) {
                LocalMessage message = folder.getMessage(uid);
                if (message != null) {
                    messages.add(message);
                }
            }
            // Only queues the deletion on the controller's worker thread; the messages are removed
            // after this method returns.
            MessagingController.getInstance(getApplication()).deleteMessages(messages, null);
        } catch (MessagingException e) {
            Log.e(TAG, "deleteMessages", e);
        }
        // Runs even when the lookup above threw, so the notification goes away in every case.
        MessagingController.cancelNewMailNotification(this, mAccount, mFolder);
    }
}
