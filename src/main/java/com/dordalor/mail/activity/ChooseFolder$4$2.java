/*
 * Replaces the folder adapter's entries with the given list, keeping its order, then refreshes the
 * list and turns on text filtering so the search box can narrow it.
 */
package com.dordalor.mail.activity;

import java.util.List;

public class ChooseFolder$4$2 implements Runnable {
    public final ChooseFolder$4 this$1;
    public final List val$folderList;

    public ChooseFolder$4$2(ChooseFolder$4 this$1, List list) {
        this.this$1 = this$1;
        this.val$folderList = list;
    }

    public void run() {
        // Clearing first stops names from an earlier load from staying in the list.
        this.this$1.this$0.mAdapter.clear();
        for (String folder : (List<String>) this.val$folderList) {
            this.this$1.this$0.mAdapter.add(folder);
        }
        this.this$1.this$0.mAdapter.notifyDataSetChanged();
        this.this$1.this$0.getListView().setTextFilterEnabled(true);
    }
}
