/*
 * Broadcast receiver that maps media mount broadcasts to StorageManager.onMount and several
 * removal broadcasts to onUnmount, using the data URI path as provider id.
 */
package com.dordalor.mail.mailstore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Feeds StorageManager with media mount and unmount broadcasts. The provider id is the mount
 * path. Enabled by K9.setServicesEnabled while an account exists.
 */
public class StorageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Without a data URI or a path, the id is the empty string.
        String providerId = data != null && data.getPath() != null ? data.getPath() : "";
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            StorageManager.getInstance(context).onMount(providerId);
        } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action) || Intent.ACTION_MEDIA_EJECT.equals(action)
                || Intent.ACTION_MEDIA_REMOVED.equals(action) || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
            // Unmounted, eject, removed and bad removal all mark the path unmounted; any other
            // action is ignored.
            StorageManager.getInstance(context).onUnmount(providerId);
        }
    }
}
