/*
 * Ties the folder search box to the list: each text change filters the folder adapter, and a
 * submit collapses the folder menu item's action view.
 */
package com.dordalor.mail.activity;

import android.view.MenuItem;
import android.widget.SearchView;

public class ChooseFolder$3 implements SearchView.OnQueryTextListener {
    public final ChooseFolder this$0;
    public final MenuItem val$folderMenuItem;

    public ChooseFolder$3(ChooseFolder this$0, MenuItem menuItem) {
        this.this$0 = this$0;
        this.val$folderMenuItem = menuItem;
    }

    public boolean onQueryTextSubmit(String query) {
        this.val$folderMenuItem.collapseActionView();
        // Returning true marks the submit as handled, so no further search runs.
        return true;
    }

    public boolean onQueryTextChange(String newText) {
        this.this$0.mAdapter.getFilter().filter(newText);
        return true;
    }
}
