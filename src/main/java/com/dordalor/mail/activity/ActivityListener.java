/*
 * Tracks what the mail controller is doing in a few fields and turns them into one status line.
 * Each controller callback changes the fields while holding this object's lock, then calls
 * informUserOfStatus(), which does nothing in this class. getOperation() reads the same fields
 * under the same lock. It shows a running sync first, then a send, then a remembered failure.
 * onResume() and onPause() must come in pairs, because the tick receiver is registered in one and
 * unregistered in the other.
 */
package com.dordalor.mail.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dordalor.mail.Account;
import com.dordalor.mail.R;
import com.dordalor.mail.controller.MessagingListener;

/**
 * A controller listener that keeps what the controller is doing (checking mail, syncing a folder,
 * sending) as a status line. Each change calls informUserOfStatus(); while the screen is resumed an
 * ActivityListenerReceiver calls it again on every clock tick.
 */
public class ActivityListener extends MessagingListener {
    /**
     * One receiver instance lives as long as the listener, so onPause() unregisters the same
     * object that onResume() registered.
     */
    private final BroadcastReceiver tickReceiver = new ActivityListenerReceiver(this);

    /**
     * A non-null loadingFolderName marks a sync in progress and a non-null
     * sendingAccountDescription marks a send. failedAccountDescription keeps the account that
     * failed last; failureReason is null after a send failure.
     */
    private String loadingAccountDescription;
    private String loadingFolderName;
    private int folderCompleted;
    private int folderTotal;
    private String sendingAccountDescription;
    private String failedAccountDescription;
    private String failureReason;

    /** Called when the status changed; the screen shows getOperation() then. */
    public void informUserOfStatus() {
    }

    /** The status line: the running operation, the last failure, or "" when idle. */
    public synchronized String getOperation(Context context) {
        if (loadingFolderName != null) {
            // folderTotal stays 0 until the first progress call, and then the progress part is
            // empty; after a call with completed 3 and total 10, both numbers are filled in.
            String progress = folderTotal > 0
                    ? context.getString(R.string.accounts_status_progress, folderCompleted, folderTotal) : "";
            return context.getString(R.string.accounts_status_syncing, loadingAccountDescription,
                    loadingFolderName, progress);
        }
        if (sendingAccountDescription != null) {
            return context.getString(R.string.accounts_status_sending, sendingAccountDescription);
        }
        if (failedAccountDescription != null) {
            return context.getString(R.string.accounts_status_failed, failedAccountDescription,
                    failureReason != null ? failureReason : context.getString(R.string.accounts_status_send_failed));
        }
        return "";
    }

    public void onResume(Context context) {
        // ACTION_TIME_TICK arrives once a minute, so the line is refreshed at least that often
        // while the screen is resumed.
        context.registerReceiver(tickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    public void onPause(Context context) {
        // Android throws IllegalArgumentException here if this receiver is not registered, so
        // onResume() must have run first.
        context.unregisterReceiver(tickReceiver);
    }

    @Override
    public void synchronizeMailboxStarted(Account account, String folder) {
        // The lock is released before informUserOfStatus() runs, so that callback never runs while
        // holding the lock.
        synchronized (this) {
            loadingAccountDescription = account.getDescription();
            loadingFolderName = folder;
            // The counts are reset so a new folder doesn't show the previous folder's progress
            // before its own first progress call.
            folderCompleted = 0;
            folderTotal = 0;
            // A failure stays on the line until that same account is checked again
            if (account.getDescription() != null && account.getDescription().equals(failedAccountDescription)) {
                failedAccountDescription = null;
            }
        }
        informUserOfStatus();
    }

    @Override
    public void synchronizeMailboxProgress(Account account, String folder, int completed, int total) {
        synchronized (this) {
            folderCompleted = completed;
            folderTotal = total;
        }
        informUserOfStatus();
    }

    @Override
    public void synchronizeMailboxFinished(Account account, String folder, int totalMessagesInMailbox,
            int numNewMessages) {
        synchronized (this) {
            // The counts are left as they are; getOperation() ignores them once loadingFolderName
            // is null.
            loadingFolderName = null;
        }
        informUserOfStatus();
    }

    @Override
    public void synchronizeMailboxFailed(Account account, String folder, String message) {
        synchronized (this) {
            // The failure only shows once the sync has ended, because getOperation() checks sync
            // and sending first.
            loadingFolderName = null;
            failedAccountDescription = account.getDescription();
            failureReason = message;
        }
        informUserOfStatus();
    }

    @Override
    public void sendPendingMessagesStarted(Account account) {
        synchronized (this) {
            sendingAccountDescription = account.getDescription();
        }
        informUserOfStatus();
    }

    @Override
    public void sendPendingMessagesCompleted(Account account) {
        synchronized (this) {
            sendingAccountDescription = null;
        }
        informUserOfStatus();
    }

    @Override
    public void sendPendingMessagesFailed(Account account) {
        synchronized (this) {
            sendingAccountDescription = null;
            failedAccountDescription = account.getDescription();
            // Cleared so that a message from an earlier sync failure isn't shown for this send
            // failure.
            failureReason = null;
        }
        informUserOfStatus();
    }
}
