/*
 * Drawer toggle that keeps the navigation fragment in step with its drawer. On each open or close
 * it sets the fragment's open flag, rebuilds the activity's options menu and notifies the
 * fragment's callbacks. The first open also marks the drawer as learned, both on the fragment and
 * in default shared preferences.
 */
package com.dordalor.mail.lock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle that tracks the drawer's open state for the navigation fragment.
 */
public class NavigationFragment$2 extends ActionBarDrawerToggle {
    public final NavigationFragment fragment;

    public NavigationFragment$2(NavigationFragment fragment, Activity activity, DrawerLayout drawerLayout,
            int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);

        // The flag is set before the isAdded check, so it stays accurate even when the fragment is
        // detached and the rest is skipped.
        fragment.mPanelOpen = false;

        if (!fragment.isAdded()) {
            return;
        }

        // Rebuild the options menu
        fragment.getActivity().supportInvalidateOptionsMenu();

        fragment.mCallbacks.onDrawerClosed();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        fragment.mPanelOpen = true;

        if (!fragment.isAdded()) {
            return;
        }

        if (!fragment.mLearned) {
            // The user manually opened the drawer; remember it
            fragment.mLearned = true;

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // apply writes in the background, so the UI thread is not blocked while the drawer
            // opens.
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }

        // Rebuild the options menu
        fragment.getActivity().supportInvalidateOptionsMenu();

        fragment.mCallbacks.onDrawerOpened();
    }
}
