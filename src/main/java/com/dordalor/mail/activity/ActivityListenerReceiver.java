package com.dordalor.mail.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *	Performs a callback on an activity listener when a broadcast is received.
 */
public class ActivityListenerReceiver extends BroadcastReceiver {

  public final ActivityListener activityListener;

  /**
   * A null listener is accepted here and fails only when a broadcast arrives.
   */
  public ActivityListenerReceiver(final ActivityListener activityListener) {
    this.activityListener = activityListener;
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {
    // Intent contents are ignored; every broadcast this receiver gets triggers the same callback.
    activityListener.informUserOfStatus();
  }
}
