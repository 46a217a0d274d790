/*
 * Builds one folder-list row from a Folder and its Account, and defines the order used when the
 * rows are sorted: the inbox before all others, the rest by display name ignoring case. The inbox
 * test compares the folder name with the account's inbox name ignoring case; when it matches, the
 * row shows the resource inbox name instead.
 */
package com.dordalor.mail.activity;

import android.content.Context;

import com.dordalor.mail.Account;
import com.dordalor.mail.R;
import com.melletix.k9.mail.Folder;
import com.melletix.k9.mail.MessagingException;

/**
 * One row of the folder list: the folder's name, the name shown, its unread count and whether a
 * sync of it is running. The inbox comes first, the others by display name.
 */
public class FolderInfoHolder implements Comparable<FolderInfoHolder> {
    public String name;
    public String displayName;
    public int unreadMessageCount;
    public boolean loading;
    public boolean inbox;

    public FolderInfoHolder(Context context, Folder folder, Account account) throws MessagingException {
        name = folder.getName();
        inbox = name.equalsIgnoreCase(account.getInboxFolderName());
        displayName = inbox ? context.getString(R.string.special_mailbox_name_inbox) : name;
        // Reading the unread count may throw MessagingException; FolderList's listener then logs
        // it and leaves the row out.
        unreadMessageCount = folder.getUnreadMessageCount();
    }

    @Override
    public int compareTo(FolderInfoHolder other) {
        if (inbox != other.inbox) {
            return inbox ? -1 : 1;
        }
        // Two non-inbox rows compare by display name, so "archive" sorts before "Sent".
        return displayName.compareToIgnoreCase(other.displayName);
    }

    @Override
    public String toString() {
        return displayName;
    }
}
