/*
 * Logs the action of each broadcast intent it receives, at debug level, and does nothing else with
 * it.
 */
package com.dordalor.mail.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("", "INTENT RECEIVED: " + intent.getAction());
    }
}
