package com.dordalor.mail.lock;

/**
 * Syncs the drawer toggle indicator with the drawer state.
 */
public class NavigationFragment$3 implements Runnable {
    public final NavigationFragment fragment;

    public NavigationFragment$3(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The toggle is read when this runs, not captured at construction.
        fragment.mDrawerToggle.syncState();
    }
}
