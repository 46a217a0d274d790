/*
 * Forwards each click on a navigation list row to the fragment's selectItem, passing only the row
 * position for the fragment to act on.
 */
package com.dordalor.mail.lock;

import android.view.View;
import android.widget.AdapterView;

/**
 * Event handler for navigation item selection
 */
public class NavigationFragment$1 implements AdapterView.OnItemClickListener {
    public final NavigationFragment fragment;

    public NavigationFragment$1(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectItem(position);
    }
}
